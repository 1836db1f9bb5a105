// Stand-in for Google Maps GoogleMap: keeps the camera and markers set on a MapView, shows each marker's icon at its place, and reports taps on them.
package com.google.android.gms.maps;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;

/**
 * Unlike Google Maps, there are no map tiles or animation: markers are plain ImageViews placed
 * over the MapView by a Mercator projection. The flat flag and the info-window anchor have no
 * effect here.
 */
public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView view;
    private final LinkedHashMap<Marker, ImageView> markers = new LinkedHashMap<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0F);
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom);
        view.requestLayout();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        Marker marker = new Marker(options);
        ImageView icon = new ImageView(view.getContext());
        // With no icon the ImageView stays empty, so the marker shows nothing, whereas Google Maps
        // draws its default pin.
        if (options.getIcon() != null) {
            icon.setImageBitmap(options.getIcon().bitmap);
        }
        icon.setContentDescription(options.getTitle());
        icon.setTag(options);
        icon.setVisibility(options.isVisible() ? View.VISIBLE : View.GONE);
        icon.setAlpha(options.getAlpha());
        icon.setRotation(options.getRotation());
        // A higher zIndex draws above the other markers.
        icon.setZ(options.getZIndex());
        icon.setOnClickListener(v -> {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                // Google Maps animates this default move to the marker; the stub sets the camera
                // at once.
                moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
                // The stand-in has no separate info window: a tap on the marker stands for a tap on it.
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        markers.put(marker, icon);
        view.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public void clear() {
        for (ImageView icon : markers.values()) {
            view.removeView(icon);
        }
        markers.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && view.getContext().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Places each marker icon by Web Mercator projection around the camera target, 256 dp per world width at zoom 0. */
    void layoutMarkers(int width, int height) {
        double scale = 256.0 * view.getResources().getDisplayMetrics().density * Math.pow(2.0, camera.zoom);
        double[] centre = project(camera.target);
        for (ImageView icon : markers.values()) {
            MarkerOptions options = (MarkerOptions) icon.getTag();
            double[] point = project(options.getPosition());
            int x = (int) Math.round(width / 2.0 + (point[0] - centre[0]) * scale);
            int y = (int) Math.round(height / 2.0 + (point[1] - centre[1]) * scale);
            int w = icon.getMeasuredWidth();
            int h = icon.getMeasuredHeight();
            int left = x - Math.round(w * options.getAnchorU());
            int top = y - Math.round(h * options.getAnchorV());
            icon.layout(left, top, left + w, top + h);
        }
    }

    private static double[] project(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180.0) / 360.0, 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)};
    }
}
