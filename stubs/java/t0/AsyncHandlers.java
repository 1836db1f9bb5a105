// Stand-in for AndroidX core internal AsyncHandlers: only the members app/dispatch2/TaskRunnable.java calls.
package t0;

public class AsyncHandlers {
    public static android.os.Handler create(android.os.Looper p0) {
        return null;
    }
}
