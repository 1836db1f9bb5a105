/*
 * Shows stations as markers on an embedded map, with a row of filter tabs and a view pager.
 * onCreateView binds the views, fills three filter items, creates the MapView, and asks for the
 * map asynchronously through StationMapReadyCallback. enableLocation waits until map is set and
 * locationGranted is true. It then either falls back to fixed coordinates and loads stations, or
 * turns on the my-location layer and requests the device location, or offers to open the location
 * settings. loadStations sends the Home/Station request for the selected filter. A successful
 * response stores stations, redraws every marker and refreshes the pager. procOnResume,
 * procOnPause and onDestroy pass the fragment's lifecycle on to the MapView.
 */
package com.midero.newmobileselect.ui.station;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import java.util.ArrayList;

import org.json.JSONArray;

import app.base.BaseActivity;

import app.sellatix.MultiModePagerAdapter;
import app.sellatix.PagePositionListener;

import callbacks.StationMapDialogAction;
import callbacks.StationMapListener;
import callbacks.StationMapReadyCallback;

import app.core.AppContext;

import layout.OnBoardingBinding;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.ResultList;
import app.lottery.model.SelectableItem;

import api.ApiResponse;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import views.ViewFinder;

public class StationMapFragment extends BaseFragment {

    // Constants
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Fallback used as the request origin while selectedLocation is null, and as the camera target
     * when neither location permission is held.
     */
    public static final LatLng defaultLocation = new LatLng(25.059922, 121.615203);

    // View bindings
    public OnBoardingBinding binding = null;

    // Pager adapter
    public MultiModePagerAdapter pagerAdapter = null;

    // Data
    public GoogleMap map = null;
    /**
     * Latest Home/Station result. While it is null, loadStations(false) sends a request, and
     * drawMarkers leaves the marker list as it was.
     */
    public ResultList stations = null;

    /**
     * Camera target and request origin. moveToSelectedLocation needs it to be non-null.
     */
    public LatLng selectedLocation = null;

    /**
     * Gate checked by enableLocation. It is set when requestPermissions returns false and in
     * onPermissionDenied.
     */
    public boolean locationGranted = false;

    /**
     * Rebuilt by drawMarkers, where entry i belongs to station i and carries i as its title. Every
     * entry is added to the map again after each clear.
     */
    public final ArrayList<MarkerOptions> markers = new ArrayList<>();

    /**
     * Station index drawn with the selected icon and a raised zIndex. This class never assigns it,
     * so it stays at the first station.
     */
    public int selectedIndex = 0;
    /**
     * Index into filterItems, from 0 to 2, set by the three tab views. It picks both the filter
     * title shown and the type sent with the request.
     */
    public int tabIndex = 0;
    public float zoom = 16.0F;

    /**
     * Filled in onCreateView with three items whose ids "1", "2" and "5" become the request type.
     * tabIndex must stay below its size of three.
     */
    public final ArrayList<SelectableItem> filterItems = new ArrayList<>();

    @Override
    public final void procOnResume() {
        // binding is read without a null check, so this needs onCreateView to have built the
        // views.
        super.procOnResume();
        ((MapView) binding.mapView).onResume();
    }

    @Override
    public final void onCustomAction(int actionType) {
        // Go to station list page
        if (actionType == 9) {
            navigateToFragment(StationListFragment.class.getName());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + StationMapFragment.this.getClass().getSimpleName());

        // Nothing to build when restored from a saved state
        if (savedInstanceState != null) {
            // binding stays null on this path, which onDestroy checks before touching the MapView.
            return null;
        }

        View root = inflater.inflate(R.layout.fragment_map, container, false);
        // missingId follows each lookup, so the exception at the end names the first of the nine
        // views that is absent.
        int missingId = 2131296753;
        if ((LinearLayout) ViewFinder.findChildViewById(root, 2131296753) != null) {
            missingId = 2131296786;
            MapView mapView = (MapView) ViewFinder.findChildViewById(root, 2131296786);
            if (mapView != null) {
                missingId = 2131296969;
                if ((RelativeLayout) ViewFinder.findChildViewById(root, 2131296969) != null) {
                    missingId = 2131297138;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, 2131297138);
                    if (toolbar != null) {
                        missingId = R.id.station_tab_3;
                        TextView stationTab3 = (TextView) ViewFinder.findChildViewById(root, R.id.station_tab_3);
                        if (stationTab3 != null) {
                            missingId = R.id.station_tab_1;
                            TextView stationTab1 = (TextView) ViewFinder.findChildViewById(root, R.id.station_tab_1);
                            if (stationTab1 != null) {
                                missingId = R.id.station_tab_1_filter;
                                TextView stationTabFilter = (TextView) ViewFinder.findChildViewById(root, R.id.station_tab_1_filter);
                                if (stationTabFilter != null) {
                                    missingId = R.id.station_tab_2;
                                    TextView stationTab2 = (TextView) ViewFinder.findChildViewById(root, R.id.station_tab_2);
                                    if (stationTab2 != null) {
                                        missingId = 2131297393;
                                        ViewPager pager = (ViewPager) ViewFinder.findChildViewById(root, 2131297393);
                                        if (pager != null) {
                                            binding = new OnBoardingBinding((RelativeLayout) root, mapView, toolbar,
                                                    stationTab3, stationTab1, stationTabFilter, stationTab2, pager);

                                            // Prepare toolbar
                                            bindToolbar(toolbar, 4);
                                            setTitle(getString(R.string.app_station_tab));
                                            setToolbarLeftIcon(1);
                                            // 9 is the action value that onCustomAction answers by
                                            // opening the list page.
                                            setToolbarStyle(null, 9);

                                            // Prepare filter status
                                            ArrayList<SelectableItem> items = filterItems;
                                            // Cleared first, so running onCreateView again on the
                                            // same instance does not add a second set of three
                                            // items.
                                            items.clear();
                                            items.add(new SelectableItem("1", getString(R.string.app_station_filter_type_1), false));
                                            items.add(new SelectableItem("2", getString(R.string.app_station_filter_type_2), false));
                                            items.add(new SelectableItem("5", getString(R.string.app_station_filter_type_5), false));

                                            // Create the map view
                                            MapView createdMapView = (MapView) binding.mapView;
                                            // StrictMode is relaxed to permitAll only around
                                            // MapView.onCreate. The finally block restores the
                                            // previous policy even if onCreate throws.
                                            StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
                                            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy)
                                                    .permitAll().build());
                                            try {
                                                // null hands the MapView no saved state, which fits
                                                // the early return for restored instances above.
                                                createdMapView.onCreate(null);
                                            } finally {
                                                StrictMode.setThreadPolicy(policy);
                                            }
                                            // A failure to initialize the Maps SDK is only
                                            // printed, and setup goes on.
                                            try {
                                                // Initialize the SDK
                                                MapsInitializer.initialize(getContext().getApplicationContext());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // Request the map asynchronously
                                            MapView asyncMapView = (MapView) binding.mapView;
                                            // map stays null until this callback delivers it,
                                            // which is why enableLocation and drawMarkers check
                                            // map before use.
                                            StationMapReadyCallback mapReadyCallback = new StationMapReadyCallback(this);
                                            asyncMapView.getMapAsync(mapReadyCallback);

                                            // Add pager
                                            MultiModePagerAdapter adapter = pagerAdapter = new MultiModePagerAdapter(
                                                    StationMapFragment.this, getChildFragmentManager(), 5);
                                            ((ViewPager) binding.pager).setAdapter(adapter);
                                            ((ViewPager) binding.pager).addOnPageChangeListener(new PagePositionListener(5, this));

                                            ((TextView) binding.stationTabFilter).setOnClickListener(this);
                                            ((TextView) binding.stationTab1).setOnClickListener(this);
                                            ((TextView) binding.stationTab2).setOnClickListener(this);
                                            ((TextView) binding.stationTab3).setOnClickListener(this);
                                            // The three filter choices start hidden; tapping the
                                            // filter view shows them.
                                            setFilterVisible(false);
                                            // Shows the name of the first filter item, since
                                            // tabIndex starts at 0.
                                            updateTabTitle();

                                            // Initial request
                                            if (requestPermissions(locationPermissions)) {
                                            } else {
                                                // The true branch is empty, so only a false result
                                                // marks location as granted here. After a true
                                                // result, enableLocation stays blocked until
                                                // onPermissionDenied sets the flag.
                                                locationGranted = true;
                                            }

                                            // Callback
                                            AppUtils.logAnalyticsProperty("\u9644\u8fd1\u6295\u6ce8\u7ad9");

                                            // Done initialization
                                            return (RelativeLayout) binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The base onDestroy runs first; then the MapView is destroyed with the fragment.
        super.onDestroy();
        if (binding != null) ((MapView) binding.mapView).onDestroy();
    }

    //
    // Data process
    //

    public final void moveToSelectedLocation() {
        // Moves the camera at once, with no animation, to selectedLocation at zoom 16. Both map
        // and selectedLocation must be non-null.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLocation, 16.0F));
    }

    public final void enableLocation() {
        // Returns at once until both the map has arrived and locationGranted is set, so an early
        // call has no effect.
        if (this.map != null && locationGranted) {
            AppUtils.logDebug("onViewReady");

            // When neither permission is held, the camera goes to defaultLocation and stations
            // load for it right away. Holding either permission takes the other branch.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                selectedLocation = defaultLocation;
                moveToSelectedLocation();

                // Without force, this sends only if no stations are loaded yet.
                loadStations(false);
            } else {
                // Enable the my-location layer
                GoogleMap map = this.map;
                // The my-location layer needs a location permission; the check above ensures at
                // least one is held.
                map.setMyLocationEnabled(true);

                // Check location provider setting and alert user
                if (Settings.Secure.getInt(((BaseActivity) AppContext.getInstance().currentActivity).getContentResolver(),
                        Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF) {
                    // LOCATION_MODE defaults to OFF when unreadable, so a missing setting takes
                    // the dialog branch. With location on, the location result goes to
                    // StationMapDialogAction built with 2.
                    showLoading(getString(R.string.app_lottery_loading));
                    AppContext.getInstance().requestLocation(new StationMapDialogAction(this, 2));
                } else {
                    // The app_alert_setting button is paired with StationMapDialogAction built
                    // with 1, and the app_alert_cancel button with StationMapListener.
                    AppUtils.showDialogFull(getContext(), getString(R.string.app_location_open_location_message),
                            new DialogClickAdapter(new StationMapDialogAction(this, 1), null), getString(R.string.app_alert_setting),
                            new DialogClickAdapter(new StationMapListener(this), null), getString(R.string.app_alert_cancel));
                }
            }
        }
    }

    /**
     * force=true resends even when stations exist, as every tab click does. Without force, only
     * the first load sends.
     */
    public final void loadStations(boolean force) {
        // Send station Request
        if (stations == null || force) {
            LatLng location = selectedLocation != null ? selectedLocation : defaultLocation;
            // The selected filter's id string becomes the request type, e.g. tabIndex 2 picks id
            // "5". get throws if tabIndex is outside 0 to 2.
            int type = AppUtils.parseIntSafe(filterItems.get(tabIndex).getId());
            sendRequest(AppUtils.createGetRequest("Home/Station",
                    AppUtils.buildLocationJson(location.latitude, location.longitude, type), true, null));
        }
    }

    public final void setFilterVisible(boolean visible) {
        // Shows or hides the three choices together; the filter view itself stays visible either
        // way.
        if (visible) {
            ((TextView) binding.stationTab1).setVisibility(View.VISIBLE);
            ((TextView) binding.stationTab2).setVisibility(View.VISIBLE);
            ((TextView) binding.stationTab3).setVisibility(View.VISIBLE);
        } else {
            ((TextView) binding.stationTab1).setVisibility(View.GONE);
            ((TextView) binding.stationTab2).setVisibility(View.GONE);
            ((TextView) binding.stationTab3).setVisibility(View.GONE);
        }
    }

    /**
     * Reads the current tabIndex, so tabIndex must be set before this runs.
     */
    public final void updateTabTitle() {
        ((TextView) binding.stationTabFilter).setText(filterItems.get(tabIndex).getName());
    }

    /**
     * Builds the full marker list from stations first, then returns early if map is still null.
     * With a map, it clears it and adds every marker.
     */
    public final void drawMarkers() {
        ResultList stations = this.stations;
        ArrayList<MarkerOptions> markers = this.markers;
        int markerIndex = 0;

        // Prepare markers
        if (stations != null) {
            JSONArray jsonArray = stations.list;
            // A null JSON list counts as zero stations, which leaves the marker list empty after
            // the clear below.
            int count = jsonArray == null ? 0 : jsonArray.length();
            markers.clear();
            for (int i = 0; i < count; i++) {
                // Each entry comes from getCellType20(i) and supplies its position through getLat
                // and getLon.
                BetSlip slip = this.stations.getCellType20(i);
                MarkerOptions options = new MarkerOptions();
                // Anchor (0.5, 1.0) puts the icon's bottom center on the station's position, and
                // the info window anchors at the icon's top center.
                options.anchor(0.5F, 1.0F);
                options.visible(true);
                options.flat(false);
                options.rotation(0.0F);
                options.infoWindowAnchor(0.5F, 0.0F);
                options.alpha(1.0F);
                // The title is the entry's index as text, e.g. "3" for the fourth station, which
                // ties a marker back to its entry in stations.
                options.title("" + i);
                double latitude = slip.getLat();
                double longitude = slip.getLon();
                options.position(new LatLng(latitude, longitude));

                // Selected marker is drawn on top
                int resourceId;
                if (i == selectedIndex) {
                    // zIndex 1 draws the selected marker above the others, which keep the default
                    // of 0.
                    options.zIndex(1.0F);
                    resourceId = R.mipmap.ic_selected_marker_icon;
                } else {
                    resourceId = R.mipmap.ic_marker;
                }

                // Create bitmap
                Drawable icon = getResources().getDrawable(resourceId);
                Canvas canvas = new Canvas();
                // The drawable is painted into an ARGB_8888 bitmap of its intrinsic size, because
                // BitmapDescriptorFactory.fromBitmap takes a bitmap rather than a drawable.
                Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                icon.draw(canvas);

                // Turn the bitmap into a marker icon
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                options.icon(descriptor);
                markers.add(options);
            }
        }

        // Clear the map
        GoogleMap map = this.map;
        if (map == null) {
            return;
        }
        // Every earlier marker is removed before the new set is added, so redraws do not stack
        // duplicate markers.
        map.clear();

        // Add markers
        while (markerIndex < markers.size()) {
            GoogleMap targetMap = this.map;
            MarkerOptions options = markers.get(markerIndex);
            targetMap.addMarker(options);
            markerIndex++;
        }

        // Info window click listener
        GoogleMap listenerMap = this.map;
        StationMapListener listener = new StationMapListener(this);
        // Setting the listener on each redraw replaces the one from the previous call.
        listenerMap.setOnInfoWindowClickListener(listener);
    }

    //
    // UI event handler
    //

    @Override
    public final void onClick(View v) {
        // The filter view only reveals the choices. Picking a tab sets tabIndex (tab 1 to 0, tab 2
        // to 1, tab 3 to 2), hides the choices, updates the title and forces a reload.
        if (v.getId() == R.id.station_tab_1_filter) {
            setFilterVisible(true);
        } else if (v.getId() == R.id.station_tab_1) {
            tabIndex = 0;
            setFilterVisible(false);
            updateTabTitle();
            loadStations(true);
        } else if (v.getId() == R.id.station_tab_2) {
            tabIndex = 1;
            setFilterVisible(false);
            updateTabTitle();
            loadStations(true);
        } else if (v.getId() == R.id.station_tab_3) {
            tabIndex = 2;
            setFilterVisible(false);
            updateTabTitle();
            loadStations(true);
        }
    }

    //
    // HTTP response
    //

    @Override
    public final void handleResponseError(ApiResponse response) {
        // Base handling runs first. Only the Home/Station request, matched by title ignoring case,
        // is processed here.
        super.handleResponseError(response);
        // Station request
        if (((ApiRequest) response.request).title.compareToIgnoreCase("Home/Station") == 0) {
            if (response.isFailed()) {
                showProgressDialog((String) response.data);
            } else if (response.isSuccess() == false) {
                AppUtils.showMessageDialog(getContext(), (String) response.data);
            } else {
                // Read json data
                stations = new ResultList(13, response.getJson());
                // Markers are redrawn from the new result before the pager refreshes. pagerAdapter
                // is assigned in onCreateView, so that method must have completed.
                drawMarkers();
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    //
    // Permission result
    //

    @Override
    public final void onPermissionGranted() {
        AppUtils.showAlertDialog(getContext(), getString(R.string.app_location_permission_explain_message),
                new DialogClickAdapter(new StationMapDialogAction(this, 0), null));
    }

    @Override
    public final void onPermissionDenied() {
        // Setting the flag first lets enableLocation go on if the map already exists. It then
        // rechecks the actual permissions to choose its branch.
        locationGranted = true;
        enableLocation();
    }

    @Override
    public final void procOnPause() {
        // Like procOnResume, this reads binding without a null check.
        super.procOnPause();
        ((MapView) binding.mapView).onPause();
    }
}
