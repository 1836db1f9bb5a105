package bralavex;

import android.view.View;

import app.picker.IconItemView;
import recycler.ViewHolderBase;

/** Row holder of the list adapter; view is the row view, assigned after construction. */
public final class BralaVexViewHolder extends ViewHolderBase {
    public IconItemView view;

    public BralaVexViewHolder(View itemView) {
        super(itemView);
    }
}
