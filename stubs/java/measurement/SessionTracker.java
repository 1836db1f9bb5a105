// Stand-in for Firebase Analytics (measurement) internal SessionTracker: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class SessionTracker {
    public Object host;
    public DelayedTask timer;
}
