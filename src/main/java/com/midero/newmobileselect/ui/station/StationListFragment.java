/*
 * Shows stations in a recycler list, and opens the map page when onCustomAction receives action 8.
 * onCreateView builds the list and calls requestPermissions with both location permissions; a
 * false result goes straight to checkLocationPermission. That method shows an explanation dialog,
 * requests the device location, or offers to open the location settings. A Home/Station response
 * arrives in handleResponseError, is stored in stationList, and the adapter is refreshed.
 * requestStations sends that request with the current location, or with fixed fallback
 * coordinates.
 */
package com.midero.newmobileselect.ui.station;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import app.base.BaseActivity;

import app.sellatix.MultiTypeAdapter;

import callbacks.StationListDialogAction;
import callbacks.StationListLocationCallback;

import androidx.core.content.ContextCompat;

import app.core.AppContext;

import ui.binding.RecyclerLayoutHolder;

import model.ApiRequest;
import app.lottery.model.ResultList;

import api.ApiResponse;

import recycler.RecyclerUtils;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import views.ViewFinder;

public class StationListFragment extends BaseFragment {

    // Constants
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Fallback coordinates that requestStations uses while location is null.
     */
    public static final LatLng defaultLocation = new LatLng(25.059922, 121.615203);

    // View bindings
    public RecyclerLayoutHolder binding = null;

    // Data
    public ResultList stationList = null;
    /**
     * Not assigned anywhere in this class; requestStations reads it and falls back to
     * defaultLocation when it is null.
     */
    public LatLng location = null;

    // List adapter
    public MultiTypeAdapter adapter = null;

    //
    // Data process
    //

    public static void requestStations(StationListFragment fragment) {
        // Does nothing once stationList holds a result. Each call made before the first successful
        // response sends its own request.
        if (fragment.stationList == null) {
            LatLng location = fragment.location != null ? fragment.location : defaultLocation;
            // The third argument to buildLocationJson is 0 here, whereas the map page passes the
            // selected filter's id.
            fragment.sendRequest(AppUtils.createGetRequest("Home/Station",
                    AppUtils.buildLocationJson(location.latitude, location.longitude, 0), true, null));
        }
    }

    @Override
    public final void onCustomAction(int actionType) {
        // Go to station map page
        if (actionType == 8) {
            navigateToFragment(StationMapFragment.class.getName());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + StationListFragment.this.getClass().getSimpleName());

        // Nothing to build when restored from a saved state
        if (savedInstanceState != null) {
            return null;
        }

        View root = inflater.inflate(R.layout.fragment_recycler, container, false);
        // missingId names the view being looked up, so the exception at the end reports the first
        // view that is absent.
        int missingId = 2131297004;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, 2131297004);
        if (recyclerView != null) {
            missingId = 2131297138;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, 2131297138);
            if (toolbar != null) {
                // The cast requires the inflated root of fragment_recycler to be a RelativeLayout.
                binding = new RecyclerLayoutHolder((RelativeLayout) root, recyclerView, toolbar);

                // Prepare toolbar
                bindToolbar(toolbar, 4);
                setTitle(getString(R.string.app_station_tab));
                setToolbarLeftIcon(1);
                // The 8 passed here is the same action value that onCustomAction answers by
                // opening the map page.
                setToolbarStyle(null, 8);

                // Prepare recycler view
                adapter = new MultiTypeAdapter(21, this);
                RecyclerUtils.applyLinearLayout(1, binding.recyclerView);
                // The list size changes when results arrive, so the view is not told its size is
                // fixed.
                binding.recyclerView.setHasFixedSize(false);
                binding.recyclerView.setAdapter(adapter);

                // Initial request
                if (requestPermissions(locationPermissions) == false) {
                    // Only a false result checks right away. Both permission callbacks below also
                    // end in checkLocationPermission.
                    checkLocationPermission();
                }

                // Callback
                AppUtils.logAnalyticsProperty("\u6295\u6ce8\u7ad9\u8cc7\u8a0a");

                // Done initialization
                return binding.rootView;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holding either one of the two permissions counts as granted. In that case the location
     * provider setting decides between the location request and the settings dialog.
     */
    public final void checkLocationPermission() {
        // Ask for permission when neither location permission is granted
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The confirm click goes to StationListDialogAction built with this fragment and 1.
            AppUtils.showAlertDialog(getContext(), getString(R.string.app_location_permission_explain_message),
                    new DialogClickAdapter(new StationListDialogAction(this, 1), null));
        }
        // Location provider is on
        else if (Settings.Secure.getInt(((BaseActivity) AppContext.getInstance().currentActivity).getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF) {
            // LOCATION_MODE is read with LOCATION_MODE_OFF as the default, so an unreadable
            // setting leads to the settings dialog. The content resolver comes from AppContext's
            // current activity, which must be a BaseActivity.
            showLoading(getString(R.string.app_lottery_loading));
            AppContext.getInstance().requestLocation(new StationListLocationCallback(this));
        }
        // Ask to open the location settings
        else {
            // Each click adapter is passed next to a label: the app_alert_setting button goes to
            // StationListLocationCallback, and the app_alert_cancel button goes to
            // StationListDialogAction with 0.
            AppUtils.showDialogFull(getContext(), getString(R.string.app_location_open_location_message),
                    new DialogClickAdapter(new StationListLocationCallback(this), null), getString(R.string.app_alert_setting),
                    new DialogClickAdapter(new StationListDialogAction(this, 0), null), getString(R.string.app_alert_cancel));
        }
    }

    //
    // UI event handler
    //

    @Override
    public final void onClick(View v) {
        v.getId();
    }

    //
    // HTTP response
    //

    @Override
    public final void handleResponseError(ApiResponse response) {
        // The base handling runs first. Only the Home/Station request, matched by title ignoring
        // case, is handled here, and response.request must be an ApiRequest for the cast.
        super.handleResponseError(response);
        if (((ApiRequest) response.request).title.compareToIgnoreCase("Home/Station") == 0) {
            // A failed response passes its data string to showProgressDialog; any other
            // non-success shows it in a message dialog.
            if (response.isFailed()) {
                showProgressDialog((String) response.data);
            } else if (response.isSuccess() == false) {
                AppUtils.showMessageDialog(getContext(), (String) response.data);
            }
            // Success
            else {
                // Replaces any earlier list; from then on requestStations skips sending.
                stationList = new ResultList(13, response.getJson());
                adapter.notifyDataSetChanged();
            }
        }
    }

    //
    // Permission result
    //

    @Override
    public final void onPermissionGranted() {
        // checkLocationPermission rechecks the real permission state, so an explanation dialog
        // appears again if neither permission is held.
        checkLocationPermission();
    }

    @Override
    public final void onPermissionDenied() {
        // Same path as a grant; the outcome depends only on the permission state checked inside
        // checkLocationPermission.
        checkLocationPermission();
    }
}
