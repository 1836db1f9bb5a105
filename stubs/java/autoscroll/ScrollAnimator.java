// Stand-in for AndroidX core internal ScrollAnimator: only the members app/core/TaskRunnable.java calls.
package autoscroll;

public class ScrollAnimator {
    public long deltaTime;
    public int rampDownDuration;
    public Object startTime;
    public long stopTime;
    public Object stopValue;
    public float velocityY;

    public float getValueAt(long p0) {
        return 0;
    }
}
