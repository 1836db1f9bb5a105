// Stand-in for Firebase Analytics (measurement) internal upload event: only the members app/core/NetworkSession.java calls.
package com.google.android.gms.internal.measurement;

public class V0_2 {
    public long d() {
        return 0;
    }

    public long q() {
        return 0;
    }
}
