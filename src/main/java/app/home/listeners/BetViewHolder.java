package app.home.listeners;

import android.view.View;

import app.picker.NewsItemView;

import v0.Y_2;

/**
 * item is assigned after construction, never by this constructor.
 */
public final class BetViewHolder extends Y_2 {
    public NewsItemView item;

    public BetViewHolder(View view) {
        super(view);
    }
}
