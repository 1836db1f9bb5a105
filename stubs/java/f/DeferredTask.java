// Stand-in for AndroidX profileinstaller internal DeferredTask: only the members app/dispatch2/TaskRunnable.java calls.
package f;

public class DeferredTask implements Runnable {
    public DeferredTask(android.content.Context p0, int p1) {
    }

    public void run() {
    }
}
