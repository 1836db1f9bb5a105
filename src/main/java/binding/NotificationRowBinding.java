/*
 * Holds the four views of one notification row in final fields, set once by the constructor.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the notification row. */
public final class NotificationRowBinding {
    public final RelativeLayout root;
    public final RelativeLayout container;
    /**
     * Date and message are both TextView, so only their argument order keeps them from being
     * swapped.
     */
    public final TextView dateText;
    public final TextView messageText;

    public NotificationRowBinding(RelativeLayout root, RelativeLayout container, TextView dateText, TextView messageText) {
        this.root = root;
        this.container = container;
        this.dateText = dateText;
        this.messageText = messageText;
    }
}
