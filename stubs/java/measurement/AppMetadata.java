// Stand-in for Firebase Analytics (measurement) internal AppMetadata: only the members app/core/TaskRunnable.java and app/measurement/task/MeasurementTask.java call.
package measurement;

public class AppMetadata {
}
