// Stand-in for library internal BetNumberList: only the members app/dispatch3/ExecutorCallback.java and app/dispatch3/TaskRunnable.java calls.
package app.dispatch3;

public interface BetNumberList {
    void cancel();
}
