package callback;

import android.content.DialogInterface;

import app.net.DialogCallback;

/**
 * A callback that only marks its owner as attached (a non-null value counts) and, on a dialog
 * button, closes the dialog. The kind tells the places that create it apart.
 */
public final class ClickTarget implements DialogCallback {
    public final int kind;

    public ClickTarget(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object data) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
