// Stand-in for AndroidX/Material internal CollapsingToolbarState: only the members app/ui/ListenerAdapter.java calls.
package libinternal;

public class CollapsingToolbarState {
    public Object L;

    public boolean getFitsSystemWindows() {
        return false;
    }

    public void requestLayout() {
    }
}
