/*
 * Holds a LotteryIconView that is left unassigned by this constructor.
 */
package app.home.listeners;

import android.view.View;

import recycler.ViewHolderBase;

public final class LotteryIconViewHolder extends ViewHolderBase {
    public LotteryIconView view;

    public LotteryIconViewHolder(View view) {
        super(view);
    }
}
