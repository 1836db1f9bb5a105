// Stand-in for AndroidX core internal ViewHelper: only the members app/core/TaskRunnable.java calls.
package viewcompat;

public class ViewHelper {
    public static java.util.WeakHashMap viewMap;
}
