// Stand-in for Firebase Analytics (measurement) internal SchedulerOwner: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class SchedulerOwner {
    public WorkerScheduler getScheduler() {
        return null;
    }

    public void prepare() {
    }
}
