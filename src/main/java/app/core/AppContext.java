package app.core;

import android.annotation.SuppressLint;
import android.location.Location;

import app.base.BaseActivity;
import app.net.AppUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * App-wide holder of the running activity, started at boot (StartupTask 0 waits for PrefStore),
 * and the location helper of the station screens: one position per request, handed to a
 * LatLngListener.
 */
public final class AppContext {
    public static AppContext instance = null;

    public BaseActivity activity = null;
    public BaseActivity currentActivity = null;
    public LatLng lastLatLng = null;
    public long lastTimestamp = 0L;

    public static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /** Asks the fused location provider for the device position; permission is checked by the caller. */
    @SuppressLint("MissingPermission")
    public final void requestLocation(final LatLngListener listener) {
        BaseActivity host = this.currentActivity != null ? this.currentActivity : this.activity;
        if (host == null || listener == null) {
            return;
        }
        try {
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(host);
            client.getLastLocation().addOnSuccessListener(host, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        lastTimestamp = System.currentTimeMillis();
                        listener.onLatLng(lastLatLng);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logDebug("requestLocation failed " + e.getMessage());
        }
    }
}
