// Stand-in for DragListView internal StateHolder: only the members app/core/TaskRunnable.java calls.
package dragstate;

public class StateHolder {
    public void setState(int p0) {
    }
}
