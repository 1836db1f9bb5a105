/*
 * A dialog callback for the cloud backup screen whose type picks one of four actions, each of
 * which dismisses the dialog first. Type 0 starts Google sign-in with email and Drive app-data
 * access and hands the result to the fragment through startActivityForResult. Type 2 signs out
 * with the same options and clears the fragment's account, its cached Drive files and its sync
 * times. Type 1 opens the app download link from AppUpdateManager when version information is
 * loaded, or else marks a pending fetch. Any other type opens LoginActivity.
 */
package app.cloudbackup;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.core.AppUpdateManager;
import app.net.DialogCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.midero.newmobileselect.ui.login.LoginActivity;
import com.midero.newmobileselect.ui.more.CloudBackupFragment;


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
                // Sign in with the Drive app-data scope; the client is signed out first so the
                // account chooser always shows.
                GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata")).build();
                GoogleSignInClient client = GoogleSignIn.getClient(cloudBackupFragment.requireActivity(), googleSignInOptions);
                client.signOut();
                Intent intent = client.getSignInIntent();
                // The sign-in result arrives in the fragment's onActivityResult under request code
                // 1000, so that handler must check for the same code.
                cloudBackupFragment.startActivityForResult(intent, 1000);
                cloudBackupFragment.updateViews();
                return;
            case 1:
                CloudBackupFragment fragment2 = this.fragment;
                dialogInterface.dismiss();
                // Nothing opens without version info. If the manager exists but has no info yet,
                // fetchPending is set; if it was never initialized, the click is dropped.
                if (!AppUpdateManager.isInitialized() || AppUpdateManager.getInstance().versionInfo == null) {
                    if (AppUpdateManager.isInitialized()) {
                        AppUpdateManager.getInstance().fetchPending = true;
                        return;
                    }
                    return;
                }
                String downloadUrl = AppUpdateManager.getInstance().getDownloadUrl();
                // A null or empty URL leaves the dialog closed without starting any activity.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    fragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(downloadUrl)));
                    return;
                }
                return;
            case 2:
                CloudBackupFragment cloudBackupFragment3 = this.fragment;
                dialogInterface.dismiss();
                GoogleSignInOptions googleSignInOptions2 = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail().requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata")).build();
                // signOut runs asynchronously. The local fields below are cleared at once without
                // waiting for it to finish.
                GoogleSignIn.getClient(cloudBackupFragment3.requireActivity(), googleSignInOptions2).signOut();
                cloudBackupFragment3.googleAccount = null;
                // With the cached Drive files cleared, the next upload in CloudFileTask creates
                // new files instead of updating, until the folder is listed again.
                cloudBackupFragment3.noteBackupFile = null;
                cloudBackupFragment3.recordBackupFile = null;
                cloudBackupFragment3.lastRecordSyncTime = 0;
                cloudBackupFragment3.lastNoteSyncTime = 0;
                cloudBackupFragment3.updateViews();
                return;
            default:
                CloudBackupFragment fragment4 = this.fragment;
                dialogInterface.dismiss();
                fragment4.startActivity(new Intent(fragment4.requireActivity(), LoginActivity.class));
                return;
        }
    }
}
