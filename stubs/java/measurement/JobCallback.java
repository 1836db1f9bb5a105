// Stand-in for Firebase Analytics (measurement) internal JobCallback: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public interface JobCallback {
    default void onJobFinished(android.app.job.JobParameters p0) {
    }
}
