// Stand-in for library internal StringPref: only the members app/measurement/task/MeasurementTask.java calls.
package common;

public class StringPref {
    public String get() {
        return null;
    }

    public void set(Object p0) {
    }
}
