package app.event.ui;

import android.view.SurfaceHolder;

import com.midero.newmobileselect.ui.event.EventScannerFragment;
import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;

/**
 * Camera preview surface callback of the two scanner screens (kind 0 EventScannerFragment, kind 1
 * ScanCompFragment): the camera may start only while the preview surface exists.
 */
public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {

    public final Object fragment;
    public final int kind;

    public PreviewSurfaceCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    private void setReady(boolean ready) {
        if (this.kind == 0)
            ((EventScannerFragment) this.fragment).surfaceReady = ready;
        else
            ((ScanCompFragment) this.fragment).cameraReady = ready;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        setReady(true);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        setReady(false);
    }
}
