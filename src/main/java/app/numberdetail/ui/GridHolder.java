/*
 * Recycler view holder whose layout field carries a NumberGridHolder row.
 */
package app.numberdetail.ui;

import android.view.View;

import recycler.ViewHolderBase;

public final class GridHolder extends ViewHolderBase {
    public NumberGridHolder layout;

    public GridHolder(View parent) {
        super(parent);
    }
}
