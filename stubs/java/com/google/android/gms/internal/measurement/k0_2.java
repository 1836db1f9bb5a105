// Stand-in for Firebase Analytics (measurement) internal k0_2: only the members app/home/listeners/EventAdapter.java calls.
package com.google.android.gms.internal.measurement;

public class k0_2 {
    public String a;
    public java.util.ArrayList e;
    public MeasurementService h;

    public void b(Y_2 p0) {
    }
}
