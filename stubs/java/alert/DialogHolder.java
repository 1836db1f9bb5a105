// Stand-in for AppCompat internal DialogHolder: only the members app/ui/click/ClickHandler.java calls.
package alert;

public class DialogHolder {
    public android.os.Handler handler;
    public android.os.Message negativeMessage;
    public android.view.View negativeView;
    public android.os.Message neutralMessage;
    public android.view.View neutralView;
    public android.os.Message positiveMessage;
    public android.view.View positiveView;
    public Object value;
}
