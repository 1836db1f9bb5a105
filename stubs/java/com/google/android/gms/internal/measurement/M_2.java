// Stand-in for Firebase Analytics (measurement) internal M_2: only the members app/measurement/task/MeasurementTask.java calls.
package com.google.android.gms.internal.measurement;

public class M_2 {
    public void i(Object p0) {
    }
}
