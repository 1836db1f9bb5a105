// Stand-in for AppCompat internal PopupController: only the members app/draglist/PopupTouchListener.java calls.
package popup;

public class PopupController {
    public Runnable dismissRunnable;
    public android.os.Handler handler;
    public android.widget.PopupWindow popupWindow;
}
