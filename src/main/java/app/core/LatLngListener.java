/*
 * Callback interface that receives a single map coordinate value.
 */
package app.core;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngListener
{

    void onLatLng(LatLng latLng);
}
