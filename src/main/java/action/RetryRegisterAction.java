package action;

import android.content.DialogInterface;

import app.net.DialogCallback;

import com.midero.newmobileselect.ui.forgetpwd.VerifyCodeFragment;

/**
 * Dialog callback for reply code 8002 (the flow must start over), in either flow (0 forgot
 * password, 1 register): closes the verify page so the previous step can be done again.
 */
public final class RetryRegisterAction implements DialogCallback {
    public final VerifyCodeFragment fragment;
    public final int flowType;

    public RetryRegisterAction(VerifyCodeFragment fragment, int flowType) {
        this.fragment = fragment;
        this.flowType = flowType;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        dialog.dismiss();
        fragment.requireActivity().finish();
    }
}
