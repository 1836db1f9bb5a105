package recordcomp;

import android.view.View;

import com.midero.newmobileselect.ui.common.RecordItemView;
import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class RecordCompItemHolder extends ViewHolderBase {
    public RecordItemView view;

    public RecordCompItemHolder(View itemView) {
        super(itemView);
    }
}
