// Stand-in for Firebase Components internal ProviderHandler: only the members app/dispatch2/TaskRunnable.java calls.
package E3;

public class ProviderHandler {
    public void handle(ComponentProvider p0) {
    }
}
