// Stand-in for Firebase Analytics (measurement) internal ServiceTask: only the members app/core/TaskRunnable.java calls.
package measurement;

public class ServiceTask {
    public ServiceTask(measurement.ServiceClient p0, measurement.AppMetadata p1, int p2) {
    }
}
