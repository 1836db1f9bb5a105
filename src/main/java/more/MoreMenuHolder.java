package more;

import android.view.View;

import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class MoreMenuHolder extends ViewHolderBase {
    public MoreMenuItem view;

    public MoreMenuHolder(View itemView) {
        super(itemView);
    }
}
