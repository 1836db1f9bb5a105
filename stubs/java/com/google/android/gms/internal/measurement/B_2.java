// Stand-in for Firebase Analytics (measurement) internal B_2: only the members app/measurement/task/MeasurementTask.java calls.
package com.google.android.gms.internal.measurement;

public interface B_2 {
}
