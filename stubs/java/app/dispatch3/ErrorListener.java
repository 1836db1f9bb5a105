// Stand-in for Play services Tasks internal ErrorListener: only the members app/dispatch3/ExecutorCallback.java calls.
package app.dispatch3;

public interface ErrorListener {
    void fail(Exception p0);
}
