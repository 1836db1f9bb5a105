// Stand-in for Play services base internal handler runnable: only the members app/dispatch3/TaskRunnable.java calls.
package l1;

public class b_2 implements Runnable {
    public b_2(int p0) {
    }

    public void run() {
    }
}
