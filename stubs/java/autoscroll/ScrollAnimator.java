// Stand-in for library internal ScrollAnimator: only the members app/core/TaskRunnable.java calls.
package autoscroll;

public class ScrollAnimator {
    public Object deltaTime;
    public Object rampDownDuration;
    public Object startTime;
    public Object stopTime;
    public Object stopValue;
    public Object velocityY;

    public float getValueAt(long p0) {
        return 0;
    }
}
