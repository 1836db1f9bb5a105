// Stand-in for Firebase Analytics (measurement) internal StringPref: only the members app/measurement/task/MeasurementTask.java calls.
package common;

public class StringPref {
    private String value;

    public String get() {
        return value;
    }

    public void set(Object value) {
        this.value = (String) value;
    }
}
