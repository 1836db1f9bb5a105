package app.location;

import app.dispatch.TaggedDispatcher;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * One location request on the fused provider (client): each result goes to a TaggedDispatcher,
 * which records it in state, tells listener (a LatLngListener) and removes this request.
 */
public final class LocationRequester extends LocationCallback {
    public Object state = new LocationState();
    public Object listener;
    public Object client;

    @Override
    public void onLocationResult(LocationResult result) {
        new TaggedDispatcher(0, result).onLocationResult(this);
    }
}
