package scancomp;

import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;

import java.util.TimerTask;

/**
 * Arms the next scan: the barcode processor takes the first code it sees after this runs.
 */
public final class ScanTimerTask extends TimerTask {
    public final ScanCompFragment fragment;

    public ScanTimerTask(ScanCompFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.scanning = true;
    }
}
