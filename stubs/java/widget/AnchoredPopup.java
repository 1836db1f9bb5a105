// Stand-in for AppCompat internal AnchoredPopup: only the members records/LayoutCallback.java calls.
package widget;

public class AnchoredPopup {
    public android.view.View anchor;
    public android.graphics.Rect visibleRect;

    public void dismiss() {
    }

    public void layout() {
    }

    public void show() {
    }
}
