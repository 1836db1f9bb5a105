package app.cloudbackup;

import android.accounts.Account;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.q_2;

import app.api.ClientOptions;
import app.checks.ArgumentChecks;
import app.core.AppUpdateManager;
import app.net.DialogCallback;
import app.signin.SignInClientFactory;
import app.signin.intent.SignInIntentFactory;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.clearcut.S_2;
import com.midero.newmobileselect.ui.login.LoginActivity;
import com.midero.newmobileselect.ui.more.CloudBackupFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class CloudBackupSignInClickListener implements DialogCallback {

    public final int type;
    public final CloudBackupFragment fragment;

    public CloudBackupSignInClickListener(CloudBackupFragment cloudBackupFragment, int i) {
        this.type = i;
        this.fragment = cloudBackupFragment;
    }

    @Override // app.net.DialogCallback
    public final void onDialogAction(DialogInterface dialogInterface, Object obj) {
        switch (this.type) {
            case 0:
                CloudBackupFragment cloudBackupFragment = this.fragment;
                dialogInterface.dismiss();
                GoogleSignInOptions google = GoogleSignInOptions.v;
                ArgumentChecks.checkNotNull(google);
                HashSet hashSet = new HashSet();
                hashSet.addAll(google.m);
                boolean z = google.o;
                boolean z2 = google.p;
                boolean z3 = google.q;
                String str = google.r;
                Account account = google.n;
                String str2 = google.s;
                HashMap extensions = GoogleSignInOptions.w(google.t);
                String str3 = google.u;
                hashSet.add(GoogleSignInOptions.w);
                hashSet.add(new Scope("https://www.googleapis.com/auth/drive.appdata", 1));
                for (Scope scope : new Scope[0]) {
                    hashSet.add(scope);
                }
                if (hashSet.contains(GoogleSignInOptions.z)) {
                    Scope scope2 = GoogleSignInOptions.y;
                    if (hashSet.contains(scope2)) {
                        hashSet.remove(scope2);
                    }
                }
                if (z && (account == null || !hashSet.isEmpty())) {
                    hashSet.add(GoogleSignInOptions.x);
                }
                GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList(hashSet), account, z, z2, z3, str, str2, extensions, str3);
                S_2 client = SignInClientFactory.getClient(cloudBackupFragment.requireActivity(), googleSignInOptions);
                client.e();
                int apiMode = client.f();
                int i = apiMode - 1;
                if (apiMode == 0) {
                    throw null;
                }
                ClientOptions clientOptions = client.d_2;
                Context context = client.a;
                Intent intent;
                if (i != 2) {
                    if (i != 3) {
                        GoogleSignInOptions noImplOptions = (GoogleSignInOptions) clientOptions;
                        SignInIntentFactory.logger.debug("getNoImplementationSignInIntent()", new Object[0]);
                        intent = SignInIntentFactory.createIntent(context, noImplOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = SignInIntentFactory.createIntent(context, (GoogleSignInOptions) clientOptions);
                    }
                } else {
                    GoogleSignInOptions fallbackOptions = (GoogleSignInOptions) clientOptions;
                    SignInIntentFactory.logger.debug("getFallbackSignInIntent()", new Object[0]);
                    intent = SignInIntentFactory.createIntent(context, fallbackOptions);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                cloudBackupFragment.d(1000, intent);
                cloudBackupFragment.updateViews();
                return;
            case 1:
                q_2 fragment2 = this.fragment;
                dialogInterface.dismiss();
                if (!AppUpdateManager.isInitialized() || AppUpdateManager.getInstance().versionInfo == null) {
                    if (AppUpdateManager.isInitialized()) {
                        AppUpdateManager.getInstance().fetchPending = true;
                        return;
                    }
                    return;
                }
                String downloadUrl = AppUpdateManager.getInstance().getDownloadUrl();
                if (!TextUtils.isEmpty(downloadUrl)) {
                    fragment2.c0(new Intent("android.intent.action.VIEW", Uri.parse(downloadUrl)));
                    return;
                }
                return;
            case 2:
                CloudBackupFragment cloudBackupFragment3 = this.fragment;
                dialogInterface.dismiss();
                GoogleSignInOptions google2 = GoogleSignInOptions.v;
                ArgumentChecks.checkNotNull(google2);
                HashSet hashSet2 = new HashSet();
                hashSet2.addAll(google2.m);
                boolean z4 = google2.o;
                boolean z5 = google2.p;
                boolean z6 = google2.q;
                String str4 = google2.r;
                Account account2 = google2.n;
                String str5 = google2.s;
                HashMap extensions2 = GoogleSignInOptions.w(google2.t);
                String str6 = google2.u;
                hashSet2.add(GoogleSignInOptions.w);
                hashSet2.add(new Scope("https://www.googleapis.com/auth/drive.appdata", 1));
                for (Scope scope3 : new Scope[0]) {
                    hashSet2.add(scope3);
                }
                if (hashSet2.contains(GoogleSignInOptions.z)) {
                    Scope scope4 = GoogleSignInOptions.y;
                    if (hashSet2.contains(scope4)) {
                        hashSet2.remove(scope4);
                    }
                }
                if (z4 && (account2 == null || !hashSet2.isEmpty())) {
                    hashSet2.add(GoogleSignInOptions.x);
                }
                GoogleSignInOptions googleSignInOptions2 = new GoogleSignInOptions(3, new ArrayList(hashSet2), account2, z4, z5, z6, str4, str5, extensions2, str6);
                SignInClientFactory.getClient(cloudBackupFragment3.requireActivity(), googleSignInOptions2).e();
                cloudBackupFragment3.googleAccount = null;
                cloudBackupFragment3.noteBackupFile = null;
                cloudBackupFragment3.recordBackupFile = null;
                cloudBackupFragment3.lastRecordSyncTime = 0;
                cloudBackupFragment3.lastNoteSyncTime = 0;
                cloudBackupFragment3.updateViews();
                return;
            default:
                q_2 fragment4 = this.fragment;
                dialogInterface.dismiss();
                fragment4.c0(new Intent(fragment4.m(), LoginActivity.class));
                return;
        }
    }
}
