// Stand-in for Firebase Analytics (measurement) internal AppMeasurementDynamiteService: only the members app/measurement/task/MeasurementTask.java calls.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public measurement.AppServices b;
}
