// Stand-in for AppCompat internal SpinnerPopup: only the members records/LayoutCallback.java calls.
package widget;

public class SpinnerPopup {
    public boolean isReady() {
        return false;
    }
}
