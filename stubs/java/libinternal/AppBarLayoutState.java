// Stand-in for AndroidX/Material internal AppBarLayoutState: only the members app/ui/MultiListener.java calls.
package libinternal;

public class AppBarLayoutState {
    public Object G;
    public Object r;

    public boolean getFitsSystemWindows() {
        return false;
    }

    public int getTopInset() {
        return 0;
    }

    public void requestLayout() {
    }

    public void setWillNotDraw(boolean p0) {
    }
}
