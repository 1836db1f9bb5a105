// Stand-in for Firebase Analytics (measurement) internal SessionManager: only the members app/core/TaskRunnable.java calls.
package measurement;

public class SessionManager {
    public Object backgrounded;
    public EngagementTracker engagementTracker;
    public Object runtime;

    public void checkOnWorkerThread() {
    }
}
