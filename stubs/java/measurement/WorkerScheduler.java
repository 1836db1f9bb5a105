// Stand-in for Firebase Analytics (measurement) internal WorkerScheduler: only the members app/core/TaskRunnable.java and app/measurement/task/MeasurementTask.java call.
package measurement;

public class WorkerScheduler {
    public void checkOnWorkerThread() {
    }

    public void post(Object p0) {
    }
}
