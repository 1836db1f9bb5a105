// Stand-in for Firebase Analytics (measurement) internal NetworkChecker: only the members app/core/TaskRunnable.java calls.
package measurement;

public class NetworkChecker {
    public NetworkChecker(measurement.UploadController p0) {
    }
}
