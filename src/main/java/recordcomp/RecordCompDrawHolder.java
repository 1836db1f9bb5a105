package recordcomp;

import android.view.View;

import app.numberdetail.ui.BigRedDrawHolder;
import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class RecordCompDrawHolder extends ViewHolderBase {
    public BigRedDrawHolder view;

    public RecordCompDrawHolder(View itemView) {
        super(itemView);
    }
}
