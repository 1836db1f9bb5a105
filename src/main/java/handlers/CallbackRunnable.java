package handlers;

import android.content.DialogInterface;

import app.measurement.task.MeasurementTask;
import app.net.DialogCallback;

import com.midero.newmobileselect.ui.event.EventScannerFragment;

/**
 * A callback holding a target. Kind 21 is the button of the event scanner's "wrong code" dialog:
 * it closes the dialog and restarts the preview of the scanner the task (kind 8) ran for. Kind 9
 * carries a font callback (target) for MeasurementTask kind 9.
 */
public final class CallbackRunnable implements DialogCallback, Runnable {
    public final int kind;
    public Object target;

    public CallbackRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.kind == 21 && this.target instanceof MeasurementTask) {
            Object owner = ((MeasurementTask) this.target).owner;
            if (owner instanceof EventScannerFragment) {
                ((EventScannerFragment) owner).restartPreview();
            }
        }
    }

    @Override
    public final void run() {
    }
}
