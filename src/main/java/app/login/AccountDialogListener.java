/*
 * Handles the callbacks of two login-screen dialogs for a LoginFragment. Text input opens the
 * forgotten-account screen. A dialog action first dismisses the dialog, then takes one of two
 * paths chosen by the mode fixed at construction. Mode 0 asks the server to delete the bound
 * biometric device; any other mode opens the user statement screen with biometric authentication
 * requested.
 */
package app.login;

import app.core.LoginSession;

import app.picker.InputListener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import app.net.AppUtils;
import app.net.DialogCallback;

import com.midero.newmobileselect.ui.base.RequestFragment;
import com.midero.newmobileselect.ui.forgetpwd.ForgetAccountActivity;
import com.midero.newmobileselect.ui.login.LoginFragment;
import com.midero.newmobileselect.ui.register.UserStatementActivity;

import org.json.JSONObject;

public final class AccountDialogListener implements DialogCallback, InputListener {
    /*
    * 0    刪除已綁定的生物辨識裝置
    * 其他 開啟使用者聲明頁並進行生物辨識驗證
    * */
    public final int mode;

    /**
     * Owns the screen used for every action. Mode 0 also uses it as a RequestFragment to send the
     * delete request.
     */
    public final LoginFragment fragment;

    public AccountDialogListener(LoginFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onInput() {
        LoginFragment loginFragment   = fragment;
        Context context = loginFragment.requireActivity();
        Intent intent = new Intent(context, ForgetAccountActivity.class);
        loginFragment.startActivity(intent);
    }
    @Override
    public void onDialogAction(DialogInterface dialog, Object _obj) {
        switch (mode) {
            case 0: {
                // Dismissed before any check, so the dialog closes even when no request goes out.
                dialog.dismiss();
                final RequestFragment fragment  = this.fragment;
                // 發送刪除綁定裝置的請求
                if(LoginSession.getInstance().hasBiometricToken()) {
                    final String account = LoginSession.getInstance().getAccount();
                    if(!TextUtils.isEmpty(account)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("account", account);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        fragment.sendRequest(AppUtils.createGetRequest("Member/DeleteAuthDevice", jsonObject, true, null));
                    }
                }
                break;
            }
            default: {
                dialog.dismiss();
                LoginFragment loginFragment   = fragment;
                final Intent intent = new Intent(loginFragment.requireActivity(), UserStatementActivity.class);
                // This true flag under BUNDLE_KEY_DO_BIOMETRICS_AUTH is the only difference from
                // the plain statement launch in LoginDialogListener.
                intent.putExtra("BUNDLE_KEY_DO_BIOMETRICS_AUTH", true);
                loginFragment.startActivity(intent);
            }
        }
    }
}
