package moresettings;

import android.view.View;

import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class JackpotViewHolder extends ViewHolderBase {
    public JackpotView view;

    public JackpotViewHolder(View itemView) {
        super(itemView);
    }
}
