// Stand-in for Firebase Analytics (measurement) internal LogChannel: only the members app/home/listeners/TaggedDelegate.java and app/measurement/task/MeasurementTask.java call.
package measurement;

public class LogChannel {
    public void log(Object... args) {
    }

    public void logValue(Object p0, String p1) {
    }

    public void logValues(Object p0, Object p1, String p2) {
    }

    public void logWithArg(Object p0, String p1) {
    }

    public void logWithThreeArgs(String p0, Object p1, Object p2, Object p3) {
    }

    public void logWithTwoArgs(Object p0, Object p1, String p2) {
    }
}
