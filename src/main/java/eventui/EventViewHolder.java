package eventui;

import android.view.View;

import app.picker.NewsItemView;
import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class EventViewHolder extends ViewHolderBase {
    public NewsItemView view;

    public EventViewHolder(View itemView) {
        super(itemView);
    }
}
