package app.home.listeners;

import com.woxthebox.draglistview.DragListView;

import app.picker.PickerDialog;

/**
 * Drag handling of the home-menu picker's list (the picker is the target): only picked entries
 * can be dragged and dropped, and a drop reorders them.
 */
public final class TaggedCallback implements DragListView.DragListCallback, DragListView.DragListListener {
    public final int kind;
    public final PickerDialog target;

    public TaggedCallback(int kind, PickerDialog target) {
        this.kind = kind;
        this.target = target;
    }

    private OrderListAdapter adapter() {
        return (OrderListAdapter) target.dateOrAdapter;
    }

    @Override
    public boolean canDragItemAtPosition(int dragPosition) {
        return adapter().getItemType(dragPosition) == 1;
    }

    @Override
    public boolean canDropItemAtPosition(int dropPosition) {
        return adapter().getItemType(dropPosition) == 1;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragEnded(int fromPosition, int toPosition) {
        adapter().movePicked(fromPosition, toPosition);
    }
}
