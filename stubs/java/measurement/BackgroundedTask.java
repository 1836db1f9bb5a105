// Stand-in for Firebase Analytics (measurement) internal BackgroundedTask: only the members app/core/TaskRunnable.java calls.
package measurement;

public class BackgroundedTask {
    public long elapsedMillis;
    public EngagementTracker lifecycle;
    public Object timestampMillis;
}
