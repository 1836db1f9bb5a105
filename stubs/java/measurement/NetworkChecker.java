// Stand-in for Firebase Analytics (measurement) internal NetworkChecker: only the members app/core/TaskRunnable.java calls.
package measurement;

public class NetworkChecker {
    public NetworkChecker(UploadController p0) {
    }
}
