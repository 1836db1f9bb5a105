// Stand-in for AppCompat internal TintedView: only the members app/dispatch3/TaskRunnable.java calls.
package widget;

public class TintedView {
    public Object tint;

    public void drawableStateChanged() {
    }
}
