package app.home.listeners;

import android.view.View;

import app.ui.ListenerAdapter;

import v0.Y_2;

/**
 * drawInfo, details and timestamp are all assigned after construction.
 */
public final class DrawViewHolder extends Y_2 {
    public ListenerAdapter drawInfo;
    public MoreHolder details;
    public long timestamp;

    public DrawViewHolder(View view) {
        super(view);
    }
}
