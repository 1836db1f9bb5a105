// Stand-in for Firebase Analytics (measurement) internal I3: only the members app/measurement/task/MeasurementTask.java calls.
package com.google.android.gms.internal.measurement;

public class I3 {
    public static void b() {
    }
}
