// Stand-in for Firebase Analytics (measurement) internal TelemetryLog: only the members app/core/BackgroundTask.java calls.
package measurement;

public class TelemetryLog {
    public void logMismatch(boolean p0, boolean p1, String p2) {
    }

    public void logState(boolean p0, String p1) {
    }
}
