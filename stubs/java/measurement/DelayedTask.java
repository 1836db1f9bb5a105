// Stand-in for Firebase Analytics (measurement) internal DelayedTask: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class DelayedTask {
    public DelayedTask(MeasurementFrontend p0, AppServices p1, int p2) {
    }

    public void cancel() {
    }

    public void restart() {
    }

    public void schedule(long p0) {
    }
}
