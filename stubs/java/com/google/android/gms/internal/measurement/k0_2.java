// Stand-in for Firebase Analytics (measurement) internal k0_2: only the members app/home/listeners/EventAdapter.java calls.
package com.google.android.gms.internal.measurement;

public class k0_2 {
    public Object a;
    public java.util.ArrayList e;
    public Object h;

    public void b(com.google.android.gms.internal.measurement.Y_2 p0) {
    }
}
