// Stand-in for AppCompat internal PopupSpinner: only the members records/LayoutCallback.java calls.
package widget;

public class PopupSpinner extends android.widget.Spinner {
    public PopupSpinner(android.content.Context context) { super(context); }
    public AlignmentHelper alignmentHelper;

    public SpinnerPopup getInternalPopup() {
        return null;
    }
}
