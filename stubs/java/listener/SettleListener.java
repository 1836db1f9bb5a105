// Stand-in for DragListView internal SettleListener: only the members app/dispatch3/TaskRunnable.java calls.
package listener;

public class SettleListener extends android.animation.AnimatorListenerAdapter {
    public SettleListener(app.dispatch3.TaskRunnable p0, int p1, recycler.ViewHolderBase p2) {
    }
}
