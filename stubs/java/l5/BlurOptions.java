// Stand-in for library internal BlurOptions: only the members app/dispatch2/TaskRunnable.java calls.
package l5;

public class BlurOptions {
    public Object height;
    public Object overlayColor;
    public Object scale;
    public Object width;
}
