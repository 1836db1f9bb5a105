// Stand-in for Material Components internal LoadingDrawable: only the members app/dispatch3/TaskRunnable.java calls.
package drawable;

public class LoadingDrawable {
    public void invalidateSelf() {
    }

    public void setRunning(boolean p0) {
    }
}
