package callbacks;

import android.content.DialogInterface;

import app.net.DialogCallback;

import com.midero.newmobileselect.ui.station.StationListFragment;

/**
 * Station list dialog buttons that go on without the device location (kind 0: location switched
 * off, "cancel"; kind 1: the location-permission notice): the list loads around the fallback place.
 */
public final class StationListDialogAction implements DialogCallback {

    public final StationListFragment fragment;
    public final int kind;

    public StationListDialogAction(StationListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        dialog.dismiss();
        this.fragment.location = null;
        StationListFragment.requestStations(this.fragment);
    }
}
