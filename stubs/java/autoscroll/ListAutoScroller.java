// Stand-in for AndroidX core internal ListAutoScroller: only the members app/core/TaskRunnable.java calls.
package autoscroll;

public class ListAutoScroller {
    public boolean animating;
    public android.widget.ListView listView;
    public boolean needsCancel;
    public boolean needsReset;
    public ScrollAnimator scroller;
    public android.view.View targetView;

    public boolean shouldAnimate() {
        return false;
    }
}
