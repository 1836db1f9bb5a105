/*
 * RecyclerView holder that carries a ListenerAdapter, a MoreHolder and a timestamp; the
 * constructor leaves all three unset for callers to fill.
 */
package app.home.listeners;

import android.view.View;

import app.ui.ListenerAdapter;

import recycler.ViewHolderBase;

public final class DrawViewHolder extends ViewHolderBase {
    public ListenerAdapter drawInfo;
    public MoreHolder details;
    public long timestamp;

    public DrawViewHolder(View view) {
        super(view);
    }
}
