// Stand-in for DragListView (com.woxthebox): a frame around a DragItemRecyclerView that tells its listener when a row is dragged and asks its callback where rows may go.
package com.woxthebox.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class DragListView extends FrameLayout {

    public interface DragListListener {
        void onItemDragStarted(int position);

        void onItemDragEnded(int fromPosition, int toPosition);
    }

    public interface DragListCallback {
        boolean canDragItemAtPosition(int dragPosition);

        boolean canDropItemAtPosition(int dropPosition);
    }

    public final DragItemRecyclerView mRecyclerView;
    // The same recycler and drag state as the library's own internals (app/draglist) read them.
    public final DragItemRecyclerView l;
    public float q, r;
    public app.draglist.DragListCallback n;

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new DragItemRecyclerView(context);
        mRecyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRecyclerView);
        l = mRecyclerView;
    }

    public DragItemRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setCanDragHorizontally(boolean canDragHorizontally) {
        mRecyclerView.canDragHorizontally = canDragHorizontally;
    }

    public void setDragListListener(DragListListener listener) {
        mRecyclerView.dragListListener = listener;
    }

    public void setDragListCallback(DragListCallback callback) {
        mRecyclerView.dragListCallback = callback;
    }
}
