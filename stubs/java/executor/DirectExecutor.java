// Stand-in for library internal DirectExecutor: only the members app/dispatch3/ExecutorCallback.java calls.
package executor;

public class DirectExecutor {
}
