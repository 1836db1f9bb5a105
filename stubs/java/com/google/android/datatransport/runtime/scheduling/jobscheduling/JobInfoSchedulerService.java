// Stand-in for Google datatransport internal JobInfoSchedulerService: only the members app/dispatch2/TaskRunnable.java calls.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class JobInfoSchedulerService {
    public static int l;

    public void jobFinished(android.app.job.JobParameters p0, boolean p1) {
    }
}
