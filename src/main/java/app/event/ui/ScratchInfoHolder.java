/*
 * Holder for scratch rows; keeps the ItemContainer the adapter fills.
 */
package app.event.ui;

import android.view.View;

import recycler.ViewHolderBase;

public final class ScratchInfoHolder extends ViewHolderBase {
    public ItemContainer container;

    public ScratchInfoHolder(View view) {
        super(view);
    }
}
