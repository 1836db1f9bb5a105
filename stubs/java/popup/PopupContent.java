// Stand-in for AppCompat internal PopupContent: only the members records/LayoutCallback.java calls.
package popup;

public class PopupContent {
    public boolean dismissed;

    public void refresh() {
    }
}
