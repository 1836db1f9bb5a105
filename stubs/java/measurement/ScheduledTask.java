// Stand-in for Firebase Analytics (measurement) internal ScheduledTask: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ScheduledTask {
    public long scheduledAt;

    public void execute() {
    }
}
