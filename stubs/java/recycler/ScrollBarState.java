// Stand-in for library internal ScrollBarState: only the members app/dispatch3/TaskRunnable.java calls.
package recycler;

public class ScrollBarState {
    public int animationState;
    public android.animation.ValueAnimator animator;
}
