// Stand-in for Firebase Analytics (measurement) internal U_2: only the members app/measurement/task/MeasurementTask.java calls.
package com.google.android.gms.internal.measurement;

public class U_2 {
    public long l;
    public Object p;
    public android.os.Bundle r;
}
