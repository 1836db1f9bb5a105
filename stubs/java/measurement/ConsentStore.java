// Stand-in for Firebase Analytics (measurement) internal ConsentStore: only the members app/core/TaskRunnable.java calls.
package measurement;

public class ConsentStore {
    public ConsentStore(UploadController p0, int p1) {
    }

    public void initialize() {
    }
}
