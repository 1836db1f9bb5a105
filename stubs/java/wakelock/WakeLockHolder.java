// Stand-in for Play services base internal WakeLockHolder: only the members app/core/TaskRunnable.java calls.
package wakelock;

public class WakeLockHolder {
    public Object count;
    public Object lock;
    public Object tag;

    public void clearHolds() {
    }

    public boolean isHeld() {
        return false;
    }

    public void release() {
    }
}
