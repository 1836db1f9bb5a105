// Stand-in for Firebase Components internal ComponentProvider: only the members app/dispatch2/TaskRunnable.java calls.
package E3;

public class ComponentProvider {
    public Object get() {
        return null;
    }
}
