/*
 * Wraps a list row's view for the recycler; the public layout binding is left null by the
 * constructor and assigned later.
 */
package app.ui;

import app.event.ui.ItemLayout;

import android.view.View;

import recycler.ViewHolderBase;

public final class ItemHolder extends ViewHolderBase {
    public ItemLayout binding;

    public ItemHolder(View view) {
        super(view);
    }
}
