package app.core;

import android.annotation.SuppressLint;
import android.os.Looper;

import app.base.BaseActivity;
import app.location.LocationRequester;
import app.location.LocationState;
import app.net.AppUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * App-wide holder of the running activity, started at boot (StartupTask 0 waits for PrefStore),
 * and the location helper of the station screens: one position per request, handed to a
 * LatLngListener.
 */
public final class AppContext {
    public static AppContext instance = null;

    public BaseActivity activity = null;
    public BaseActivity currentActivity = null;
    public final LocationState state = new LocationState();

    public static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /**
     * Starts a location request on the fused provider (TLLocationManager); its LocationRequester hands the first
     * result to listener and removes itself. Permission is checked by the caller.
     */
    @SuppressLint("MissingPermission")
    public final void requestLocation(final LatLngListener listener) {
        BaseActivity host = this.currentActivity != null ? this.currentActivity : this.activity;
        if (host == null || listener == null) {
            return;
        }
        try {
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(host);
            LocationRequester requester = new LocationRequester();
            requester.state = state;
            requester.listener = listener;
            requester.client = client;
            client.requestLocationUpdates(new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build(),
                    requester, Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logDebug("requestLocation failed " + e.getMessage());
        }
    }
}
