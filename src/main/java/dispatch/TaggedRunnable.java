package dispatch;

import app.base.BaseActivity;

/**
 * Posted by an activity to run a step later on the main thread. Kind 5: the activity's tabs are
 * set up, so its onTabsReady step runs while the start-up loading dialog is still shown
 * (HomeActivity starts polling the start-up managers).
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaggedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 5) {
            BaseActivity activity = (BaseActivity) target;
            // Only while the start-up loading dialog is still up; once the start finished the
            // dialog is cleared and later resumes change nothing.
            if (!activity.isFinishing() && activity.progressDialog != null) {
                activity.onTabsReady();
            }
        }
    }
}
