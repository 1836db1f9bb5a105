package app.net;

import android.content.DialogInterface;

/** Generic callback interface for dialog button actions. */
public interface DialogCallback {
    /**
     * Called when a dialog button is clicked.
     *
     * @param dialog The dialog that received the action.
     * @param data   Custom data associated with the action.
     */
    public void onDialogAction(DialogInterface dialog, Object data);
}
