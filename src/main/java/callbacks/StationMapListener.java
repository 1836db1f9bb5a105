package callbacks;

import android.content.DialogInterface;

import androidx.viewpager.widget.ViewPager;

import app.net.AppUtils;
import app.net.DialogCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.midero.newmobileselect.ui.station.StationMapFragment;

/**
 * Station map listener. As a dialog button (location switched off, "cancel"): the map stays on the
 * fallback place and loads its stations. As the info-window listener: a tapped marker (titled with
 * its station index) turns the card pager to that station.
 */
public final class StationMapListener implements DialogCallback, GoogleMap.OnInfoWindowClickListener {

    public final StationMapFragment fragment;

    public StationMapListener(StationMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        dialog.dismiss();
        StationMapFragment fragment = this.fragment;
        fragment.selectedLocation = StationMapFragment.defaultLocation;
        if (fragment.map != null)
            fragment.moveToSelectedLocation();
        fragment.loadStations(false);
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        int index = AppUtils.parseIntSafe(marker.getTitle());
        StationMapFragment fragment = this.fragment;
        if (fragment.binding != null && index >= 0)
            ((ViewPager) fragment.binding.pager).setCurrentItem(index);
    }
}
