// Stand-in for Firebase Analytics (measurement) internal FilterStore: only the members app/core/TaskRunnable.java calls.
package measurement;

public class FilterStore {
    public FilterStore(UploadController p0) {
    }

    public void initialize() {
    }
}
