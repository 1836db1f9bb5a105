// Stand-in for Material Components internal SettleTask: only the members app/dispatch3/TaskRunnable.java calls.
package sheet;

public class SettleTask {
    public Object behavior;
    public Object pending;
    public int state;

    public void settle(Object p0) {
    }
}
