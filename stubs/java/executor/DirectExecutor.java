// Stand-in for Play services Tasks internal DirectExecutor: only the members app/dispatch3/ExecutorCallback.java calls.
package executor;

public class DirectExecutor implements java.util.concurrent.Executor {
    public void execute(Runnable command) {
        command.run();
    }
}
