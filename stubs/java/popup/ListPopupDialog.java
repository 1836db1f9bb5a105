// Stand-in for AppCompat internal ListPopupDialog: only the members records/LayoutCallback.java calls.
package popup;

public class ListPopupDialog {
    public android.view.View anchor;
    public java.util.ArrayList items;

    public void dismiss() {
    }

    public boolean isReady() {
        return false;
    }
}
