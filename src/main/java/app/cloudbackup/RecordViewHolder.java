/*
 * A view holder with a public item field for an ItemView. The constructor leaves that field null.
 */
package app.cloudbackup;

import android.view.View;

import recycler.ViewHolderBase;

public final class RecordViewHolder extends ViewHolderBase {
    public ItemView item;

    public RecordViewHolder(View view) {
        super(view);
    }
}
