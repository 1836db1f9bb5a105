// Stand-in for the Google Sign-In client: its sign-in intent carries the result of signing in the device's first Google account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.UUID;

public final class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            // With no Google account on the device the sign-in ends as cancelled (12501).
            intent.putExtra("googleSignInStatus", new Status(12501));
            return intent;
        }
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.getScopes()) {
            scopes.add(scope.getScopeUri());
        }
        // There is no picker or consent screen: the first Google account is taken. Its id is a
        // name-based UUID of the account name, not a Google account id, and the display name is
        // that same name.
        String id = UUID.nameUUIDFromBytes(accounts[0].name.getBytes()).toString();
        intent.putExtra("googleSignInAccount", new GoogleSignInAccount(id, accounts[0].name, accounts[0].name, scopes));
        intent.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        return intent;
    }

    public Task<Void> signOut() {
        GoogleSignIn.store(context, null);
        return Tasks.forResult(null);
    }
}
