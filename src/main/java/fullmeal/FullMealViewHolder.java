package fullmeal;

import android.view.View;

import freebet.FreeBetRowView;
import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class FullMealViewHolder extends ViewHolderBase {
    public FreeBetRowView view;

    public FullMealViewHolder(View itemView) {
        super(itemView);
    }
}
