// Stand-in for Guava internal MoreObjects.ToStringHelper: only the members app/measurement/task/MeasurementTask.java calls.
package app.core;

public class StringHelper {
    public Object tail;

    public StringHelper(String p0) {
    }
}
