// Stand-in for Play services Tasks internal BetNumberList: only the members app/dispatch3/ExecutorCallback.java and app/dispatch3/TaskRunnable.java call.
package app.dispatch3;

public interface BetNumberList {
    void cancel();
}
