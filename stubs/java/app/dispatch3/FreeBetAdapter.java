// Stand-in for Play services Tasks internal FreeBetAdapter: only the members app/dispatch3/TaskRunnable.java calls.
package app.dispatch3;

public class FreeBetAdapter {
    public boolean tryFail(java.io.IOException p0) {
        return false;
    }
}
