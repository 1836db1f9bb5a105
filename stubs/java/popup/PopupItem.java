// Stand-in for AppCompat internal PopupItem: only the members records/LayoutCallback.java calls.
package popup;

public class PopupItem {
    public PopupContent content;
}
