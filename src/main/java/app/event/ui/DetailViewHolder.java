/*
 * View holder that wraps an item view; its NewsItemView binding stays null until something assigns
 * it.
 */
package app.event.ui;

import android.view.View;

import app.picker.NewsItemView;
import recycler.ViewHolderBase;

public final class DetailViewHolder extends ViewHolderBase {
    public NewsItemView binding;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
