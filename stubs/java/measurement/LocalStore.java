// Stand-in for Firebase Analytics (measurement) internal LocalStore: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class LocalStore {
    public LocalStore(AppServices p0) {
    }

    public void register() {
    }

    public void reset() {
    }
}
