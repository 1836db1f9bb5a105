/*
 * RelativeLayout subclass with only a context constructor and no behavior of its own.
 */
package lottery.view;

import android.content.Context;
import android.widget.RelativeLayout;

public final class ResultPlaceholderView extends RelativeLayout {
    public ResultPlaceholderView(Context context) {
        super(context);
    }
}
