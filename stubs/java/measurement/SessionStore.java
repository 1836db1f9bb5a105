// Stand-in for Firebase Analytics (measurement) internal SessionStore: only the members app/core/TaskRunnable.java calls.
package measurement;

public class SessionStore {
    public SessionStore(UploadController p0) {
    }

    public void initialize() {
    }
}
