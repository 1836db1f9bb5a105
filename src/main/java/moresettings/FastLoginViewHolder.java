package moresettings;

import android.view.View;

import app.cloudbackup.ItemView;
import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class FastLoginViewHolder extends ViewHolderBase {
    public ItemView view;

    public FastLoginViewHolder(View itemView) {
        super(itemView);
    }
}
