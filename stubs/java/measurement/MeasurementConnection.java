// Stand-in for Firebase Analytics (measurement) internal MeasurementConnection: only the members app/core/TaskRunnable.java calls.
package measurement;

public class MeasurementConnection {
    public ServiceClient client;
}
