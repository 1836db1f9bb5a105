/*
 * RelativeLayout with three untyped public slots, extra, payload and tag, all null until set.
 */
package app.event.ui;

import android.content.Context;
import android.widget.RelativeLayout;

public final class ItemLayout extends RelativeLayout {
    public Object extra;
    public Object payload;
    public Object tag;

    public ItemLayout(Context context) {
        super(context);
    }
}
