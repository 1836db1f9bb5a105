// Stand-in for Firebase Analytics (measurement) internal MeasurementLogger: only the members app/core/TaskRunnable.java calls.
package measurement;

public class MeasurementLogger {
    public LogChannel debug;
    public LogChannel error;
    public LogChannel info;
    public LogChannel verbose;
    public LogChannel warning;
}
