// Stand-in for Firebase Analytics (measurement) internal UploadScheduler: only the members app/core/TaskRunnable.java calls.
package measurement;

public class UploadScheduler {
    public Object controller;

    public UploadScheduler(measurement.UploadController p0) {
    }
}
