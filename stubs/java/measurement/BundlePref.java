// Stand-in for Firebase Analytics (measurement) internal BundlePref: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class BundlePref {
    public android.os.Bundle getBundle() {
        return null;
    }
}
