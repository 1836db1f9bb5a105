package action;

import android.view.View;

import com.midero.newmobileselect.ui.common.RecordItemView;

/**
 * Row click listener; kind 3 is a RecordItemView tap: a checkable row, or any row while the list is
 * in edit or delete mode, flips its tick first; then the row's listener hears the tap with the
 * row's position, ticket and tick.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            RecordItemView itemView = (RecordItemView) target;
            if (itemView.checkable || itemView.editMode || itemView.deleteMode) {
                itemView.checked = !itemView.checked;
                itemView.updateState();
            }
            itemView.clickListener.onItemChecked(itemView.position, itemView.ticket, itemView.checked);
        }
    }
}
