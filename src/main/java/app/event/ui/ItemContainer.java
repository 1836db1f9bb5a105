/*
 * Row container holding per-row state: onCreateViewHolder sets activity and binding, and each bind
 * overwrites position, item and callback.
 */
package app.event.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

public final class ItemContainer extends RelativeLayout {
    public FragmentActivity activity;
    public Object binding;
    public Object callback;
    public Object item;
    public int position;

    public ItemContainer(Context context) {
        super(context);
    }
}
