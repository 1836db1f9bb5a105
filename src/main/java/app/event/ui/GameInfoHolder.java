/*
 * Holder for mode 0 rows; keeps the ItemContainer the adapter fills.
 */
package app.event.ui;

import android.view.View;

import recycler.ViewHolderBase;

public final class GameInfoHolder extends ViewHolderBase {
    public ItemContainer container;

    public GameInfoHolder(View view) {
        super(view);
    }
}
