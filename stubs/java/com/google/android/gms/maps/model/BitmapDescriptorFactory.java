// Stand-in for Google Maps BitmapDescriptorFactory: makes marker icons from bitmaps once the maps classes are initialized.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.maps.MapsInitializer;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        if (!MapsInitializer.isInitialized()) {
            throw new NullPointerException("IBitmapDescriptorFactory is not initialized");
        }
        return new BitmapDescriptor(image);
    }
}
