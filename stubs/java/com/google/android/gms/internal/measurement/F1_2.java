// Stand-in for Firebase Analytics (measurement) internal F1_2: only the members app/core/StartupTask.java calls.
package com.google.android.gms.internal.measurement;

public class F1_2 {
    public static java.util.concurrent.atomic.AtomicInteger i;
}
