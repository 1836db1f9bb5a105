// Stand-in for Firebase Analytics (measurement) internal Logger: only the members app/home/listeners/TaggedDelegate.java and app/measurement/task/MeasurementTask.java call.
package measurement;

public class Logger {
    public LogChannel debug;
    public LogChannel error;
    public LogChannel info;
    public LogChannel internalError;
    public LogChannel monitoredError;
    public LogChannel monitoredWarning;
    public LogChannel notice;
    public LogChannel serviceError;
    public LogChannel serviceWarning;
    public LogChannel verbose;
    public LogChannel warning;

    public static MaskedValue mask(String p0) {
        return null;
    }
}
