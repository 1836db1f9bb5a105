// Stand-in for Firebase Analytics (measurement) internal Telemetry: only the members app/core/BackgroundTask.java calls.
package measurement;

public class Telemetry {
    public TelemetryLog collectionLog;
    public TelemetryLog mismatchLog;
}
