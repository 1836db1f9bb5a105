package notification;

import android.view.View;

import app.event.ui.ItemLayout;
import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class NotificationViewHolder extends ViewHolderBase {
    public ItemLayout view;

    public NotificationViewHolder(View itemView) {
        super(itemView);
    }
}
