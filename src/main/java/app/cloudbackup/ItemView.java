/*
 * A RelativeLayout subclass that carries per-item state in public fields. Only the context
 * constructor is defined, and it leaves every field at its default.
 */
package app.cloudbackup;

import android.content.Context;
import android.widget.RelativeLayout;

import app.core.ChooseBetBinding;
import app.home.listeners.TaggedDelegate;

public final class ItemView extends RelativeLayout {
    public ChooseBetBinding data;
    public TaggedDelegate adapter;
    public String title;
    public int count;
    public boolean expanded;

    public ItemView(Context context) {
        super(context);
    }
}
