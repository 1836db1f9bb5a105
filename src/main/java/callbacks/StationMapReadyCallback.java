package callbacks;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.midero.newmobileselect.ui.station.StationMapFragment;

/**
 * The station map is ready: keep it, centre it on the last known place and, once location use is
 * settled, turn on the device location (which then loads the stations).
 */
public final class StationMapReadyCallback implements OnMapReadyCallback {

    public final StationMapFragment fragment;

    public StationMapReadyCallback(StationMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        StationMapFragment fragment = this.fragment;
        fragment.map = map;
        if (fragment.selectedLocation == null)
            fragment.selectedLocation = StationMapFragment.defaultLocation;
        fragment.moveToSelectedLocation();
        fragment.enableLocation();
        if (fragment.stations != null)
            fragment.drawMarkers();
    }
}
