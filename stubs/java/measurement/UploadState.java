// Stand-in for Firebase Analytics (measurement) internal UploadState: only the members app/core/TaskRunnable.java calls.
package measurement;

public class UploadState {
    public LongPreference firstRunTime;

    public UploadState(UploadController p0) {
    }

    public void initialize() {
    }
}
