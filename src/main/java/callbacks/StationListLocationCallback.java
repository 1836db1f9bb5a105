package callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import app.core.LatLngListener;
import app.net.DialogCallback;

import com.google.android.gms.maps.model.LatLng;
import com.midero.newmobileselect.ui.station.StationListFragment;

/**
 * Station list location callback: the device location arrived, so the stations around it are
 * loaded. As a dialog button ("settings") it opens the system location settings.
 */
public final class StationListLocationCallback implements LatLngListener, DialogCallback {

    public final StationListFragment fragment;

    public StationListLocationCallback(StationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLatLng(LatLng latLng) {
        this.fragment.dismissProgressDialog();
        this.fragment.location = latLng;
        StationListFragment.requestStations(this.fragment);
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        dialog.dismiss();
        this.fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
