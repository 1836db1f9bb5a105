// Stand-in for Google Sign-In: hands out clients, reads a sign-in result, and keeps the signed-in account in preferences.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Unlike Google Sign-In, no Play services call is made: the account comes only from intent extras
 * that the stub client wrote, and it is saved as JSON in this app's own preferences.
 * getLastSignedInAccount therefore returns an account only after this stub has stored one.
 */
public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String saved = prefs(context).getString("googleSignInAccount", null);
        if (saved == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(saved);
            ArrayList<String> scopes = new ArrayList<>();
            JSONArray array = json.getJSONArray("scopes");
            for (int i = 0; i < array.length(); i++) {
                scopes.add(array.getString(i));
            }
            return new GoogleSignInAccount(json.getString("id"), json.optString("email", null), json.optString("displayName", null), scopes);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        Status status = data.getParcelableExtra("googleSignInStatus");
        GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
        if (account == null) {
            return Tasks.forException(new ApiException(status != null ? status : Status.RESULT_INTERNAL_ERROR));
        }
        try {
            // The application context is taken the way the platform keeps it, as the sign-in screen would have it.
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            store(context, account);
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        return Tasks.forResult(account);
    }

    static void store(Context context, GoogleSignInAccount account) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (account == null) {
            editor.remove("googleSignInAccount");
        } else {
            try {
                JSONObject json = new JSONObject();
                json.put("id", account.getId());
                json.put("email", account.getEmail());
                json.put("displayName", account.getDisplayName());
                json.put("scopes", new JSONArray(account.scopeUris()));
                editor.putString("googleSignInAccount", json.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        editor.commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }
}
