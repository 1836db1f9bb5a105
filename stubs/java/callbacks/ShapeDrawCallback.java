// Stand-in for library internal ShapeDrawCallback: only the members app/dispatch3/TaskRunnable.java calls.
package callbacks;

public class ShapeDrawCallback {
    public Object client;
}
