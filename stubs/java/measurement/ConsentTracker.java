// Stand-in for Firebase Analytics (measurement) internal ConsentTracker: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ConsentTracker {
    public AppServices services;

    public boolean isActive() {
        return false;
    }

    public boolean isPending() {
        return false;
    }
}
