// Stand-in for Play services Tasks internal ResultDispatcher: only the members app/dispatch3/ExecutorCallback.java calls.
package app.dispatch3;

public interface ResultDispatcher {
    void dispatch(TokenTask p0);
}
