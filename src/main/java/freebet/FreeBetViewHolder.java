package freebet;

import android.view.View;

import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class FreeBetViewHolder extends ViewHolderBase {
    public FreeBetRowView view;

    public FreeBetViewHolder(View itemView) {
        super(itemView);
    }
}
