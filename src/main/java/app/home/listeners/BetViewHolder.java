package app.home.listeners;

import android.view.View;

import app.picker.NewsItemView;

import recycler.ViewHolderBase;

/**
 * view is assigned after construction, never by this constructor.
 */
public final class BetViewHolder extends ViewHolderBase {
    public NewsItemView view;

    public BetViewHolder(View view) {
        super(view);
    }
}
