// Stand-in for Firebase Analytics (measurement) internal h0_2: only the members app/home/listeners/EventAdapter.java calls.
package com.google.android.gms.internal.measurement;

public class h0_2 {
    public h0_2(c3.b_2 p0) {
    }
}
