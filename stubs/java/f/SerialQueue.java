// Stand-in for AndroidX profileinstaller internal SerialQueue: only the members app/dispatch2/TaskRunnable.java calls.
package f;

public class SerialQueue {
    public void scheduleNext() {
    }
}
