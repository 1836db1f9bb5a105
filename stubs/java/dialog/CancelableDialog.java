// Stand-in for AppCompat internal CancelableDialog: only the members app/ui/click/ClickHandler.java calls.
package dialog;

public class CancelableDialog extends android.app.Dialog {
    public CancelableDialog(android.content.Context context) { super(context); }
    public boolean cancelOnOutside;
    public boolean touchCancelable;
    public boolean touchFlagsResolved;

    public void cancel() {
    }
}
