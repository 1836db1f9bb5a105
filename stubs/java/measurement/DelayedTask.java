// Stand-in for Firebase Analytics (measurement) internal DelayedTask: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class DelayedTask {
    public DelayedTask(measurement.MeasurementFrontend p0, measurement.AppServices p1, int p2) {
    }
}
