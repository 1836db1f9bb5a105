// Stand-in for Blurry internal BlurOptions: only the members app/dispatch2/TaskRunnable.java calls.
package l5;

public class BlurOptions {
    public int height;
    public int overlayColor;
    public int scale;
    public int width;
}
