/*
 * Adapter base whose item ids are simply positions; it keeps the dragged item's id and clears
 * drawInfo on recycled holders.
 */
package app.draglist;

import app.home.listeners.DrawViewHolder;

import recycler.LayoutHelper;
import recycler.ViewHolderBase;

public abstract class DragItemAdapter extends LayoutHelper {
    public long dragItemId;
    public app.ui.ListenerAdapter dragInfo;
    public long dragTimestamp;

    /**
     * Because ids equal positions, this returns id when 0 <= id < getItemCount(), else -1; 5 items
     * and id 7 give -1.
     */
    public final int findPositionForId(long id) {
        int lastPosition = this.getItemCount();

        for(int position = 0; position < lastPosition; ++position) {
            if (id == (long)position) {
                return position;
            }
        }

        return -1;
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final void onViewRecycled(ViewHolderBase holder) {
        ((DrawViewHolder)holder).drawInfo = null;
    }
}
