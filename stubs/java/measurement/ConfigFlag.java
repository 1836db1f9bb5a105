// Stand-in for Firebase Analytics (measurement) internal ConfigFlag: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ConfigFlag {
    public Object get(Object p0) {
        return null;
    }
}
