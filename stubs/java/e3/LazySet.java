// Stand-in for Firebase Components internal LazySet: only the members app/dispatch2/TaskRunnable.java calls.
package e3;

public class LazySet {
    public java.util.Set pending;
    public java.util.Set values;
}
