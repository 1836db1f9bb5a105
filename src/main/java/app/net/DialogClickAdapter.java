/*
 * Bridges a dialog button click to a DialogCallback, passing along the data fixed at construction;
 * the button index is dropped, and a null callback makes the click do nothing.
 */
package app.net;

import android.content.DialogInterface;

/** Adapter to convert OnClickListener to callback-based DialogCallback. */
public final class DialogClickAdapter implements DialogInterface.OnClickListener {
    public final DialogCallback callback;
    public final Object data;

    public DialogClickAdapter(DialogCallback callback, Object data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        DialogCallback callback = this.callback;
        if (callback != null) {
            callback.onDialogAction(dialog, data);
        }
    }
}
