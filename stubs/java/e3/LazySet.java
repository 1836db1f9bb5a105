// Stand-in for Firebase Components internal LazySet: only the members app/dispatch2/TaskRunnable.java calls.
package e3;

public class LazySet {
    public Object pending;
    public Object values;
}
