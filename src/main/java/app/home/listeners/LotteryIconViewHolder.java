package app.home.listeners;

import android.view.View;

import v0.Y_2;

/**
 * iconView is assigned after construction, never by this constructor.
 */
public final class LotteryIconViewHolder extends Y_2 {
    public LotteryIconView iconView;

    public LotteryIconViewHolder(View view) {
        super(view);
    }
}
