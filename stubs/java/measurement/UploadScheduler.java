// Stand-in for Firebase Analytics (measurement) internal UploadScheduler: only the members app/core/TaskRunnable.java calls.
package measurement;

public class UploadScheduler {
    public UploadController controller;

    public UploadScheduler(UploadController p0) {
    }

    public UploadScheduler() {
    }

    public int getStatus() {
        return 0;
    }

    public void scheduleUpload(long p0) {
    }
}
