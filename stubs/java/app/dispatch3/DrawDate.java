// Stand-in for Play services Tasks internal DrawDate: only the members app/dispatch3/ExecutorCallback.java calls.
package app.dispatch3;

public class DrawDate implements Runnable {
    public DrawDate(ExecutorCallback p0, int p1, TokenTask p2) {
    }

    public void run() {
    }
}
