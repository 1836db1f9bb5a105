// Stand-in for Firebase Analytics (measurement) internal PropertyValue: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class PropertyValue {
    public Object getValue() {
        return null;
    }
}
