// Stand-in for Play services Tasks internal FreeBetItem: only the members app/dispatch3/ExecutorCallback.java calls.
package app.dispatch3;

public interface FreeBetItem {
    void complete(Object p0);
}
