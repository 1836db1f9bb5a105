// Stand-in for Firebase Analytics (measurement) internal TriggerManager: only the members app/core/TaskRunnable.java calls.
package measurement;

public class TriggerManager {
    public PendingTrigger pendingTrigger;
    public Object runtime;

    public void checkInitialized() {
    }

    public void checkOnWorkerThread() {
    }
}
