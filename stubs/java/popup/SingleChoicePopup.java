// Stand-in for AppCompat internal SingleChoicePopup: only the members records/LayoutCallback.java calls.
package popup;

public class SingleChoicePopup {
    public android.view.View anchor;
    public PopupContent content;

    public void dismiss() {
    }

    public boolean isReady() {
        return false;
    }
}
