// Stand-in for Firebase Analytics (measurement) internal TriggerTask: only the members app/core/TaskRunnable.java calls.
package measurement;

public class TriggerTask implements Runnable {
    public TriggerTask(TriggerManager p0, int p1) {
    }

    public void run() {
    }
}
