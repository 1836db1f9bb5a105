// Stand-in for OkHttp internal TaskLogger: only the members app/core/TaskRunnable.java calls.
package com.google.android.gms.internal.auth;

public class l_2 {
    public static void a(taskqueue.QueuedTask p0, taskqueue.TaskGroup p1, String p2) {
    }

    public static Object j(long p0) {
        return null;
    }
}
