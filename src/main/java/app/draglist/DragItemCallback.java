package app.draglist;

/**
 * Item callback type held by the drag list's recycler view; the checks it stands for are made by
 * DragTouchListener through the holder it is cast to.
 */
public interface DragItemCallback {
}
