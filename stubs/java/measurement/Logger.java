// Stand-in for Firebase Analytics (measurement) internal Logger: only the members app/home/listeners/TaggedDelegate.java and app/measurement/task/MeasurementTask.java calls.
package measurement;

public class Logger {
    public measurement.LogChannel debug;
    public measurement.LogChannel error;
    public measurement.LogChannel info;
    public Object internalError;
    public measurement.LogChannel monitoredError;
    public measurement.LogChannel monitoredWarning;
    public Object notice;
    public measurement.LogChannel serviceError;
    public measurement.LogChannel serviceWarning;
    public measurement.LogChannel verbose;
    public measurement.LogChannel warning;

    public static measurement.MaskedValue mask(String p0) {
        return null;
    }
}
