package callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import app.core.LatLngListener;
import app.net.DialogCallback;

import com.google.android.gms.maps.model.LatLng;
import com.midero.newmobileselect.ui.station.StationMapFragment;

/**
 * Station map callbacks. Kind 0: the location-permission notice was confirmed, so location use is
 * settled and the map goes on. Kind 1: open the system location settings. Kind 2: the device
 * location arrived; the map moves there and the stations around it are loaded.
 */
public final class StationMapDialogAction implements DialogCallback, LatLngListener {

    public final StationMapFragment fragment;
    public final int kind;

    public StationMapDialogAction(StationMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        dialog.dismiss();
        if (this.kind == 0) {
            this.fragment.locationGranted = true;
            this.fragment.enableLocation();
        } else {
            this.fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    @Override
    public final void onLatLng(LatLng latLng) {
        StationMapFragment fragment = this.fragment;
        fragment.dismissProgressDialog();
        fragment.selectedLocation = latLng != null ? latLng : StationMapFragment.defaultLocation;
        if (fragment.map != null)
            fragment.moveToSelectedLocation();
        fragment.loadStations(true);
    }
}
