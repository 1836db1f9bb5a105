package action;

import android.content.DialogInterface;

import app.net.DialogCallback;

import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.forgetpwd.VerifyCodeFragment;

/**
 * Dialog callback for reply code 8001 (the code must be sent again), in either flow (0 forgot
 * password, 1 register): clears the typed code, lifts the countdown and asks for a new code.
 */
public final class ResendCodeAction implements DialogCallback {
    public final VerifyCodeFragment fragment;
    public final int flowType;

    public ResendCodeAction(VerifyCodeFragment fragment, int flowType) {
        this.fragment = fragment;
        this.flowType = flowType;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        dialog.dismiss();
        ((CustomInputView) fragment.binding.verifyCodeEditText).setText("");
        fragment.sendTimeMillis = 0;
        fragment.requestVerifyCode();
    }
}
