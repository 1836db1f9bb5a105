package app.callback;

import android.content.DialogInterface;

import app.net.DialogCallback;

/**
 * Dialog button callback for plain notices (kind 29 is AppUtils' default, 26 RegisterProfile's
 * incomplete-form tip): the button only closes the dialog.
 */
public final class DialogConfig implements DialogCallback {
    public final int kind;

    public DialogConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
