// Stand-in for Play services base internal ResultHolder: only the members app/dispatch3/TaskRunnable.java calls.
package client;

public class ResultHolder {
    public android.os.Handler handler;
}
