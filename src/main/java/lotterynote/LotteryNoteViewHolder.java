package lotterynote;

import android.view.View;

import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class LotteryNoteViewHolder extends ViewHolderBase {
    public LotteryNoteRowView view;

    public LotteryNoteViewHolder(View itemView) {
        super(itemView);
    }
}
