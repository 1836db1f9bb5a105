// Stand-in for Firebase Analytics (measurement) internal MeasurementLogger: only the members app/core/TaskRunnable.java calls.
package measurement;

public class MeasurementLogger {
    public Object debug;
    public Object info;
    public Object verbose;
    public Object warning;
}
