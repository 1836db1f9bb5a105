// Stand-in for Install Referrer internal IGetInstallReferrerService proxy: only the members app/measurement/task/MeasurementTask.java calls.
package com.google.android.gms.internal.measurement;

public class z_2 extends binder.BinderProxy implements B_2 {
}
