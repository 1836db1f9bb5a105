// Stand-in for Firebase Analytics (measurement) internal AppReceiver: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class AppReceiver {
    public AppReceiver(measurement.AppServices p0) {
    }
}
