package station;

import android.view.View;

import app.event.ui.ItemContainer;
import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class StationHolder extends ViewHolderBase {
    public ItemContainer view;

    public StationHolder(View itemView) {
        super(itemView);
    }
}
