// Stand-in for Firebase Analytics (measurement) internal EngagementTracker: only the members app/core/TaskRunnable.java calls.
package measurement;

public class EngagementTracker {
    public Object sessionManager;
    public DelayedTask timeoutTask;

    public void recordEngagement(boolean p0, boolean p1, long p2) {
    }
}
