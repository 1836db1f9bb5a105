package app.location;

/** The last position a location request got, and when. */
public final class LocationState {
    public Object latLng;
    public long timestamp;
}
