// Stand-in for Google Maps MapsInitializer: marks the map classes ready for use before a map is shown.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    static volatile boolean initialized;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        initialized = true;
        return 0;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
