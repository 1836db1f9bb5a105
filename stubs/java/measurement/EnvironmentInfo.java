// Stand-in for Firebase Analytics (measurement) internal EnvironmentInfo: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class EnvironmentInfo {
    public EnvironmentInfo(AppServices p0) {
    }

    public void attach() {
    }
}
