// Stand-in for Play services base internal Result/Futures helper: only the members app/home/listeners/TaggedDelegate.java and app/measurement/task/MeasurementTask.java call.
package com.google.android.gms.internal.measurement;

public class A1_2 {
    public static Object d(Exception p0) {
        return null;
    }

    public static void g(app.measurement.task.PendingResult p0) throws java.util.concurrent.ExecutionException {
    }
}
