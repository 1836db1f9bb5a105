// Stand-in for Firebase Analytics (measurement) internal PendingTrigger: only the members app/core/TaskRunnable.java calls.
package measurement;

public class PendingTrigger {
    public void cancel() {
    }
}
