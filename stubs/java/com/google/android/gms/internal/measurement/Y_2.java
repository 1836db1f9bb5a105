// Stand-in for Firebase Analytics (measurement) internal Y_2: only the members app/home/listeners/EventAdapter.java calls.
package com.google.android.gms.internal.measurement;

public class Y_2 {
    public Y_2(k0_2 p0, h0_2 p1, int p2) {
    }
}
