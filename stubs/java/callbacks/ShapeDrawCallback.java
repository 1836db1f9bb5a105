// Stand-in for Play services base internal ShapeDrawCallback: only the members app/dispatch3/TaskRunnable.java calls.
package callbacks;

public class ShapeDrawCallback {
    public Object client;
}
