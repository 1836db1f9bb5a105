/*
 * Holder for mode 1 rows; keeps the ItemContainer the adapter fills.
 */
package app.event.ui;

import android.view.View;

import recycler.ViewHolderBase;

public final class TitleHolder extends ViewHolderBase {
    public ItemContainer container;

    public TitleHolder(View view) {
        super(view);
    }
}
