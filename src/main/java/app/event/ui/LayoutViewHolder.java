/*
 * View holder whose ItemLayout field stays null until something assigns it.
 */
package app.event.ui;

import android.view.View;

import recycler.ViewHolderBase;

public final class LayoutViewHolder extends ViewHolderBase {
    public ItemLayout layout;

    public LayoutViewHolder(View itemView) {
        super(itemView);
    }
}
