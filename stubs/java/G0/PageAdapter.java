// Stand-in for AndroidX viewpager internal PageAdapter: only the members app/dispatch2/TaskRunnable.java calls.
package G0;

public class PageAdapter {
}
