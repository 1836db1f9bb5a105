/*
 * Thread that applies its stored Android thread priority to itself when started, then runs its
 * Runnable.
 */
package app.jackpot;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable r, String str, int i) {
        super(r, str);
        this.priority = i;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
