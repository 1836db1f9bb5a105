// Stand-in for Install Referrer internal parcel helper: only the members app/measurement/task/MeasurementTask.java calls.
package com.google.android.gms.internal.measurement;

public class y_2 {
    public static Object a(android.os.Parcel p0, android.os.Parcelable.Creator p1) {
        return null;
    }

    public static void c(android.os.Parcel p0, android.os.Bundle p1) {
    }
}
