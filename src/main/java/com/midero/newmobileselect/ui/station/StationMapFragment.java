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

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.maps.MapView;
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

import checks.Checks;

import compat.PermissionCompat;

import app.core.AppContext;

import icons.IconDescriptor;

import ipc.BaseProxy;

import layout.OnBoardingBinding;

import lifecycle.CreateTask;
import lifecycle.DeferredLifecycle;
import lifecycle.LifecycleDelegate;
import lifecycle.LifecycleTask;
import lifecycle.WrappedObject;
import lifecycle.WrappedObjectStub;

import mapcore.CameraUpdates;
import mapcore.MapDelegateProxy;

import mapmarkers.MarkerSpec;

import maps.EditTextHolder;

import mapview.InfoWindowClickBinder;
import mapview.MapLifecycle;
import mapview.MapViewDelegate;
import mapview.MapsLoader;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.ResultList;
import app.lottery.model.SelectableItem;

import net.ApiResponse;

import parcels.BitmapFactoryDelegate;
import parcels.BitmapFactoryProxy;
import parcels.MarkerDelegate;
import parcels.MarkerDelegateStub;
import parcels.ParcelHelper;

import app.net.AppUtils;
import util.DialogButton;

import views.ViewFinder;

/**
 * Map of nearby stations with a pager and three filter choices. Custom action 9 switches to the
 * list page. This fragment forwards resume, pause and destroy to the MapView by hand.
 */
public class StationMapFragment extends BaseFragment {

    // Constants
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Fallback centre used before any device location is known, or when no location permission is
     * granted.
     */
    public static final LatLng defaultLocation = new LatLng(25.059922, 121.615203);

    // View bindings
    public OnBoardingBinding binding = null;

    // Pager adapter
    public MultiModePagerAdapter pagerAdapter = null;

    // Data
    public EditTextHolder map = null;
    public ResultList stations = null;

    public LatLng selectedLocation = null;

    /**
     * enableLocation does nothing until both this flag and map are set.
     */
    public boolean locationGranted = false;

    public final ArrayList<MarkerSpec> markers = new ArrayList<>();

    /**
     * Index into the station list. That marker gets the selected icon and is drawn above the
     * others.
     */
    public int selectedIndex = 0;
    /**
     * Index into filterItems; 0, 1 and 2 correspond to tabs 1, 2 and 3 in onClick.
     */
    public int tabIndex = 0;
    public float zoom = 16.0F;

    /**
     * Filled in onCreateView. The id of the entry at tabIndex is sent as the station type in
     * loadStations.
     */
    public final ArrayList<SelectableItem> filterItems = new ArrayList<>();

    @Override
    public final void procOnResume() {
        super.procOnResume();
        // Resume is handed to runWhenReady on the MapView's deferred lifecycle rather than called
        // on a delegate directly.
        DeferredLifecycle lifecycle = ((MapView) binding.mapView).l;
        lifecycle.runWhenReady(null, new LifecycleTask(lifecycle, 1));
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
            return null;
        }

        View root = inflater.inflate(R.layout.fragment_map, container, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // view missing from the layout.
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
                                            setToolbarStyle(null, 9);

                                            // Prepare filter status
                                            ArrayList<SelectableItem> items = filterItems;
                                            items.clear();
                                            items.add(new SelectableItem("1", getString(R.string.app_station_filter_type_1), false));
                                            items.add(new SelectableItem("2", getString(R.string.app_station_filter_type_2), false));
                                            items.add(new SelectableItem("5", getString(R.string.app_station_filter_type_5), false));

                                            // Create the map view
                                            MapView createdMapView = (MapView) binding.mapView;
                                            // StrictMode is relaxed to permitAll only around the
                                            // create call. The finally block restores the previous
                                            // policy even if creation throws.
                                            StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
                                            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy)
                                                    .permitAll().build());
                                            try {
                                                DeferredLifecycle lifecycle = createdMapView.l;
                                                lifecycle.runWhenReady(null, new CreateTask(lifecycle, null));
                                                // A null delegate right after create means no map
                                                // could be created, so the view shows its
                                                // unavailable message instead.
                                                if (lifecycle.delegate == null) {
                                                    DeferredLifecycle.showUnavailableMessage(createdMapView);
                                                }
                                            } finally {
                                                StrictMode.setThreadPolicy(policy);
                                            }
                                            // An initialization failure is only logged; the map
                                            // request below still runs.
                                            try {
                                                // Initialize the SDK
                                                MapsLoader.initialize(getContext().getApplicationContext());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // Request the map asynchronously
                                            MapView asyncMapView = (MapView) binding.mapView;
                                            StationMapReadyCallback mapReadyCallback = new StationMapReadyCallback(this);
                                            if (Looper.getMainLooper() != Looper.myLooper()) {
                                                throw new IllegalStateException("getMapAsync() must be called on the main thread");
                                            }
                                            MapLifecycle mapLifecycle = asyncMapView.l;
                                            LifecycleDelegate delegate = mapLifecycle.delegate;
                                            // With a delegate, the map is requested now. Without
                                            // one, the callback waits in pendingCallbacks.
                                            if (delegate != null) {
                                                ((MapViewDelegate) delegate).getMapAsync(mapReadyCallback);
                                            } else {
                                                mapLifecycle.pendingCallbacks.add(mapReadyCallback);
                                            }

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
                                            // filter label shows them.
                                            setFilterVisible(false);
                                            updateTabTitle();

                                            // Initial request
                                            if (requestPermissions(locationPermissions)) {
                                            } else {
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
        // Setting mCalled stands in for calling the base onDestroy. The MapView is destroyed
        // through its delegate, or queued lifecycle work is dropped if no delegate ever appeared.
        super.onDestroy();
        DeferredLifecycle lifecycle = ((MapView) binding.mapView).l;
        LifecycleDelegate delegate = lifecycle.delegate;
        if (delegate != null) {
            delegate.onDestroy();
        } else {
            lifecycle.dropPendingTo(1);
        }
    }

    //
    // Data process
    //

    public final void moveToSelectedLocation() {
        // Requires map and selectedLocation to be non-null. The zoom level here is always 16.
        map.moveCamera(CameraUpdates.newLatLngZoom(selectedLocation, 16.0F));
    }

    public final void enableLocation() {
        if (this.map != null && locationGranted) {
            AppUtils.logDebug("onViewReady");

            // Without either permission, the map centres on defaultLocation and stations load from
            // there, unless they are already loaded.
            if (PermissionCompat.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    PermissionCompat.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                selectedLocation = defaultLocation;
                moveToSelectedLocation();

                loadStations(false);
            } else {
                // Enable the my-location layer
                EditTextHolder map = this.map;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A remote failure surfaces as an unchecked RuntimeRemoteException, so callers
                    // need no throws clause.
                    BaseProxy delegate = (MapDelegateProxy) map.delegate;
                    Parcel data = delegate.obtainParcel();
                    int version = ParcelHelper.version;
                    data.writeInt(1);
                    delegate.transactVoid(data, 22);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }

                // Check location provider setting and alert user
                if (Settings.Secure.getInt(((BaseActivity) AppContext.getInstance().currentActivity).getContentResolver(),
                        Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF) {
                    showLoading(getString(R.string.app_lottery_loading));
                    AppContext.getInstance().requestLocation(new StationMapDialogAction(this, 2));
                } else {
                    AppUtils.showDialogFull(getContext(), getString(R.string.app_location_open_location_message),
                            new DialogButton(new StationMapDialogAction(this, 1), null), getString(R.string.app_alert_setting),
                            new DialogButton(new StationMapListener(this), null), getString(R.string.app_alert_cancel));
                }
            }
        }
    }

    /**
     * force resends even when stations is already loaded; the filter tabs use it to refetch with a
     * new type.
     */
    public final void loadStations(boolean force) {
        // Send station Request
        if (stations == null || force) {
            // Before any fix, this falls back to defaultLocation. The type is the numeric form of
            // the id at tabIndex.
            LatLng location = selectedLocation != null ? selectedLocation : defaultLocation;
            int type = AppUtils.parseIntSafe(filterItems.get(tabIndex).getId());
            sendRequest(AppUtils.createGetRequest("Home/Station",
                    AppUtils.buildLocationJson(location.latitude, location.longitude, type), true, null));
        }
    }

    /**
     * The three choices are shown or hidden together; the filter label itself always stays
     * visible.
     */
    public final void setFilterVisible(boolean visible) {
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
     * Requires filterItems to be filled and tabIndex to be within its size.
     */
    public final void updateTabTitle() {
        ((TextView) binding.stationTabFilter).setText(filterItems.get(tabIndex).getTitle());
    }

    /**
     * Rebuilds every marker from stations, clears the map, adds the markers back and reattaches
     * the info-window listener. Requires map to be set.
     */
    public final void drawMarkers() {
        ResultList stations = this.stations;
        ArrayList<MarkerSpec> markers = this.markers;
        int markerIndex = 0;

        // Prepare markers
        if (stations != null) {
            JSONArray jsonArray = stations.data;
            // A null data array counts as zero stations. markers is cleared only when stations is
            // non-null, so with null stations the previous markers are re-added after the map
            // clear.
            int count = jsonArray == null ? 0 : jsonArray.length();
            markers.clear();
            for (int i = 0; i < count; i++) {
                BetSlip slip = this.stations.getItem(i);
                MarkerSpec options = new MarkerSpec();
                // Anchor (0.5, 1) puts the bottom centre of the icon on the coordinate.
                options.anchorU = 0.5F;
                options.anchorV = 1.0F;
                options.visible = true;
                options.flat = false;
                options.rotation = 0.0F;
                options.infoWindowAnchorU = 0.5F;
                options.infoWindowAnchorV = 0.0F;
                options.alpha = 1.0F;
                options.displayMode = 0;
                options.title = k1_2.i("", i);
                double latitude = slip.getLatitude();
                double longitude = slip.getLongitude();
                options.position = new LatLng(latitude, longitude);

                // Selected marker is drawn on top
                int resourceId;
                if (i == selectedIndex) {
                    // Only the selected marker changes zIndex; the others keep the value
                    // MarkerSpec starts with.
                    options.zIndex = 1.0F;
                    resourceId = R.mipmap.ic_selected_marker_icon;
                } else {
                    resourceId = R.mipmap.ic_marker;
                }

                // Create bitmap
                Drawable icon = getResources().getDrawable(resourceId);
                Canvas canvas = new Canvas();
                // The bitmap matches the drawable's intrinsic size, so the marker appears at the
                // resource's own scaled size.
                Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                icon.draw(canvas);

                // Turn the bitmap into a marker icon
                Checks.checkNotNull(bitmap, "image must not be null");
                IconDescriptor descriptor;
                try {
                    BitmapFactoryDelegate factory = A1_2.b;
                    // The bitmap descriptor factory must be initialized before any marker is
                    // drawn, or this check fails.
                    Checks.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
                    BaseProxy proxy = (BitmapFactoryProxy) factory;
                    Parcel data = proxy.obtainParcel();
                    ParcelHelper.writeParcelable(data, bitmap);
                    Parcel reply = proxy.transactForResult(data, 6);
                    WrappedObject wrapped = WrappedObjectStub.asInterface(reply.readStrongBinder());
                    // The reply is recycled only after its binder has been read.
                    reply.recycle();
                    descriptor = new IconDescriptor(wrapped);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                options.icon = descriptor;
                markers.add(options);
            }
        }

        // Clear the map
        EditTextHolder map = this.map;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy delegate = (MapDelegateProxy) map.delegate;
            // Clearing first keeps repeated responses from stacking duplicate markers.
            delegate.transactVoid(delegate.obtainParcel(), 14);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // Add markers
        while (markerIndex < markers.size()) {
            EditTextHolder targetMap = this.map;
            MarkerSpec options = markers.get(markerIndex);
            try {
                Checks.checkNotNull(options, "MarkerOptions must not be null.");
                BaseProxy delegate = (MapDelegateProxy) targetMap.delegate;
                Parcel data = delegate.obtainParcel();
                ParcelHelper.writeParcelable(data, options);
                Parcel reply = delegate.transactForResult(data, 11);
                IBinder binder = reply.readStrongBinder();
                int code = MarkerDelegateStub.code;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                    if (localInterface instanceof MarkerDelegate) {
                        MarkerDelegate markerDelegate = (MarkerDelegate) localInterface;
                    }
                }
                reply.recycle();
                markerIndex++;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        // Info window click listener
        EditTextHolder listenerMap = this.map;
        // A new listener is attached on every redraw, replacing the previous one.
        StationMapListener listener = new StationMapListener(this);
        BaseProxy delegate = (MapDelegateProxy) listenerMap.delegate;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            InfoWindowClickBinder clickBinder = new InfoWindowClickBinder(listener);
            Parcel data = delegate.obtainParcel();
            ParcelHelper.writeStrongInterface(data, clickBinder);
            delegate.transactVoid(data, 30);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    //
    // UI event handler
    //

    @Override
    public final void onClick(View v) {
        // Picking a choice sets tabIndex, hides the choices, relabels the filter and forces a
        // reload with the new type.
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
        super.handleResponseError(response);
        // Station request
        if (((ApiRequest) response.request).title.compareToIgnoreCase("Home/Station") == 0) {
            // isFailed is tested before isSuccess, and both branches cast data to String.
            if (response.isFailed()) {
                showProgressDialog((String) response.data);
            } else if (response.isSuccess() == false) {
                AppUtils.showMessageDialog(getContext(), (String) response.data);
            } else {
                // Read json data
                stations = new ResultList(13, response.getJson());
                // drawMarkers requires map to be set. The pager refreshes after the markers are
                // drawn.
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
                new DialogButton(new StationMapDialogAction(this, 0), null));
    }

    @Override
    public final void onPermissionDenied() {
        // enableLocation still checks the actual permissions. With neither granted, it centres on
        // defaultLocation.
        locationGranted = true;
        enableLocation();
    }

    @Override
    public final void procOnPause() {
        super.procOnPause();
        // Pause goes to the delegate when one exists. Otherwise dropPendingTo discards the queued
        // lifecycle steps instead.
        DeferredLifecycle lifecycle = ((MapView) binding.mapView).l;
        LifecycleDelegate delegate = lifecycle.delegate;
        if (delegate != null) {
            delegate.onPause();
        } else {
            lifecycle.dropPendingTo(5);
        }
    }
}
