// Stand-in for DragListView's DragItemRecyclerView: a RecyclerView whose rows can be dragged to a new place (long press, or startDrag from a row's handle).
package com.woxthebox.draglistview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragItemRecyclerView extends RecyclerView {
    DragListView.DragListListener dragListListener;
    DragListView.DragListCallback dragListCallback;
    boolean canDragHorizontally = true;
    private int dragFrom = NO_POSITION;
    private int dragTo = NO_POSITION;
    // State read by the library's own drag internals (app/draglist, app/dispatch3/TaskRunnable kind 17).
    public int W0;
    public app.draglist.DragItemAdapter X0;
    public app.draglist.DragItemOverlay Y0;
    public long Z0;
    public int a1;
    public app.draglist.DragItemCallback V0;
    public draglist.DragCallback U0;
    public app.draglist.AutoScroller2 T0;
    public boolean i1, e1, f1;

    /**
     * Rows move by AndroidX ItemTouchHelper in this stub, unlike DragListView, which drags a
     * floating copy of the row with its own touch handling and auto scroller.
     */
    private final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder holder) {
            int position = holder.getAdapterPosition();
            if (dragListCallback != null && !dragListCallback.canDragItemAtPosition(position)) {
                return 0;
            }
            int directions = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            if (canDragHorizontally) {
                directions |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            return makeMovementFlags(directions, 0);
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, ViewHolder current, ViewHolder target) {
            return dragListCallback == null || dragListCallback.canDropItemAtPosition(target.getAdapterPosition());
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder holder, ViewHolder target) {
            int from = holder.getAdapterPosition();
            dragTo = target.getAdapterPosition();
            getAdapter().notifyItemMoved(from, dragTo);
            return true;
        }

        @Override
        public void onSelectedChanged(ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && holder != null) {
                dragFrom = dragTo = holder.getAdapterPosition();
                if (dragListListener != null) {
                    dragListListener.onItemDragStarted(dragFrom);
                }
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, ViewHolder holder) {
            super.clearView(recyclerView, holder);
            if (dragFrom != NO_POSITION && dragListListener != null) {
                dragListListener.onItemDragEnded(dragFrom, dragTo);
            }
            dragFrom = dragTo = NO_POSITION;
        }

        @Override
        public void onSwiped(ViewHolder holder, int direction) {
        }
    });

    public DragItemRecyclerView(Context context) {
        super(context);
        touchHelper.attachToRecyclerView(this);
    }

    public DragItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchHelper.attachToRecyclerView(this);
    }

    /** Starts dragging the row of holder, as a touch on its drag handle does. */
    public void startDrag(ViewHolder holder) {
        touchHelper.startDrag(holder);
    }

    public void r0() {
    }

    public static void q0(DragItemRecyclerView view) {
    }
}
