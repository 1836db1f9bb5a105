/*
 * Handles the callbacks of login-screen dialogs for a LoginFragment. Text input opens the
 * forgot-password screen. A dialog action always dismisses the dialog first. Mode 1 then opens the
 * user statement screen, and every other mode calls finishActivity on the fragment.
 */
package app.login;

import app.picker.InputListener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.net.DialogCallback;

import com.midero.newmobileselect.ui.forgetpwd.ForgetPwdActivity;
import com.midero.newmobileselect.ui.login.LoginFragment;
import com.midero.newmobileselect.ui.register.UserStatementActivity;

public final class LoginDialogListener implements InputListener, DialogCallback {

    // mode 1 : 開啟使用者聲明頁
    // 其他    : 關閉對話框後呼叫 k0()
    public final int mode;

    public final LoginFragment fragment;

    public LoginDialogListener(LoginFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onInput() {
        LoginFragment loginFragment   = fragment;
        Context context = loginFragment.requireActivity();
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        loginFragment.startActivity(intent);
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object _obj) {
        switch (mode) {
            case 1: {
                dialog.dismiss();
                LoginFragment loginFragment   = fragment;
                Context context = loginFragment.requireActivity();
                Intent intent = new Intent(context, UserStatementActivity.class);
                loginFragment.startActivity(intent);
                break;
            }
            // Case 0 falls into default, so only mode 1 takes the statement path.
            case 0:
            default: {
                dialog.dismiss();
                LoginFragment _fragment = fragment;
                _fragment.finishActivity();
             }
        }
    }
}
