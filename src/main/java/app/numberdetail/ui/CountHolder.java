/*
 * Recycler view holder whose layout field carries a BigRedDrawHolder row.
 */
package app.numberdetail.ui;

import android.view.View;

import recycler.ViewHolderBase;

public final class CountHolder extends ViewHolderBase {
    public BigRedDrawHolder layout;

    public CountHolder(View parent) {
        super(parent);
    }
}
