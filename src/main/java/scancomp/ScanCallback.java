package scancomp;

import android.content.DialogInterface;
import android.util.SparseArray;

import app.core.PrefStore;
import app.measurement.task.MeasurementTask;
import app.net.DialogCallback;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;

/**
 * Ticket scan screen callbacks.
 * kind 0 and 1: closes the "ticket already in the notebook" dialog.
 * kind 2: accepts the legal notice, remembers it and asks for the camera permission.
 * kind 3: the barcode processor: while a scan is armed, the first code found disarms it and is
 * handed to the UI thread (MeasurementTask kind 13) to be checked.
 */
public final class ScanCallback implements DialogCallback, Detector.Processor<Barcode> {
    public final ScanCompFragment fragment;
    public final int kind;

    public ScanCallback(ScanCompFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        dialog.dismiss();
        if (kind == 2) {
            PrefStore.getInstance().putBoolean("SP_KEY_SCAN_COMP_LEGAL_INFO_V2_READ", true);
            fragment.requestPermissions(ScanCompFragment.CAMERA_PERMISSIONS);
        }
    }

    @Override
    public final void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> items = detections.getDetectedItems();
        FragmentActivity activity = fragment.getActivity();
        if (!fragment.scanning || items == null || items.size() == 0 || activity == null) {
            return;
        }
        fragment.scanning = false;
        activity.runOnUiThread(new MeasurementTask(fragment, items.valueAt(0), 13, false));
    }

    @Override
    public final void release() {
    }
}
