// Stand-in for AndroidX RecyclerView internal ScrollBarState: only the members app/dispatch3/TaskRunnable.java and app/event/ui/ScrollSyncListener.java call.
package recycler;

public class ScrollBarState {
    public int animationState;
    public android.animation.ValueAnimator animator;
    public int horizontalThumbCenter;
    public int horizontalThumbWidth;
    public int minimumRange;
    public boolean needHorizontalBar;
    public boolean needVerticalBar;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public int state;
    public int verticalThumbCenter;
    public int verticalThumbHeight;
    public int viewHeight;
    public int viewWidth;

    /**
     * Empty here, so state is left unchanged, unlike the library's setState, which stores it.
     */
    public void setState(int p0) {
    }
}
