// Stand-in for Install Referrer internal IGetInstallReferrerService: only the members app/measurement/task/MeasurementTask.java calls.
package com.google.android.gms.internal.measurement;

public interface B_2 {
}
