// Stand-in for Firebase Components internal ThreadConfig: only the members app/dispatch2/TaskRunnable.java calls.
package f3;

public class ThreadConfig {
    public int priority;
    public android.os.StrictMode.ThreadPolicy threadPolicy;
}
