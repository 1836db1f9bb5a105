// Stand-in for Firebase Components internal DeferredProvider: only the members app/dispatch2/TaskRunnable.java calls.
package e3;

public class DeferredProvider {
    public static Object EMPTY;
    public Object delegate;
    public E3.ProviderHandler handler;
}
