/*
 * Recycler view holder whose layout field carries a BigRedDrawHolder row.
 */
package app.numberdetail.ui;

import android.view.View;

import recycler.ViewHolderBase;

public final class BigRedHolder extends ViewHolderBase {
    public BigRedDrawHolder layout;

    public BigRedHolder(View parent) {
        super(parent);
    }
}
