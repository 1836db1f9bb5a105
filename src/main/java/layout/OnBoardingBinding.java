/*
 * Collects a map screen's views, the map, toolbar, four tab texts and a pager, into final fields
 * filled once by the constructor.
 */
package layout;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.maps.MapView;
import com.midero.newmobileselect.ui.base.Toolbar;

// View holder for StationMapFragment.java (one per layout: the root and the child views the screen reads).
public final class OnBoardingBinding {

    public final RelativeLayout root;
    /**
     * A MapView needs its host's lifecycle calls forwarded to it, and this field is the handle for
     * doing so.
     */
    public final MapView mapView;
    public final Toolbar toolbar;
    public final TextView stationTab3;
    public final TextView stationTab1;
    public final TextView stationTabFilter;
    public final TextView stationTab2;
    public final ViewPager pager;

    /**
     * The tab arguments come in the order 3, 1, filter, 2 and are assigned by name, so callers
     * must follow this order, not the tab numbering.
     */
    public OnBoardingBinding(RelativeLayout root, MapView mapView, Toolbar toolbar, TextView stationTab3, TextView stationTab1, TextView stationTabFilter, TextView stationTab2, ViewPager pager) {
        this.root = root;
        this.mapView = mapView;
        this.toolbar = toolbar;
        this.stationTab3 = stationTab3;
        this.stationTab1 = stationTab1;
        this.stationTabFilter = stationTabFilter;
        this.stationTab2 = stationTab2;
        this.pager = pager;
    }
}

