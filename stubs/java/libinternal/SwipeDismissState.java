// Stand-in for AndroidX/Material internal SwipeDismissState: only the members app/ui/MultiListener.java calls.
package libinternal;

public class SwipeDismissState {
    public int d;

    public boolean canSwipeDismissView(android.view.View p0) {
        return false;
    }
}
