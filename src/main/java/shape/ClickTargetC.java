package shape;

import android.content.DialogInterface;

import app.net.DialogCallback;
import app.picker.ActionListener;

/**
 * A callback that only marks its owner as attached (a non-null value counts) and, on a dialog
 * button, closes the dialog. The kind tells the places that create it apart.
 */
public final class ClickTargetC implements DialogCallback, ActionListener {
    public final int kind;

    public ClickTargetC(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object data) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAction() {
    }
}
