package actions;

import android.content.DialogInterface;

import app.core.LoginSession;
import app.net.DialogCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.midero.newmobileselect.ui.login.LoginFragment;
import com.midero.newmobileselect.ui.register.UserStatementFragment;

/**
 * kind 10: keeps the push token for LoginFragment once the token task completes.
 * kind 12: closes the dialog.
 * kind 16: stores the encrypted biometric token (the dialog data) and closes the statement page.
 */
public final class DismissAction implements DialogCallback, OnCompleteListener<String> {
    public final int kind;
    public final Object target;

    public DismissAction(int kind) {
        this(kind, null);
    }

    public DismissAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        switch (kind) {
            case 16:
                dialog.dismiss();
                LoginSession.getInstance().setBiometricToken((String) data);
                ((UserStatementFragment) target).requireActivity().finish();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (kind == 10 && task.isSuccessful()) {
            ((LoginFragment) target).pushToken = task.getResult();
        }
    }
}
