package app.draglist;

/**
 * List callback type held by the drag list view; DragTouchListener asks the home-menu picker
 * behind it whether a row may be dragged.
 */
public interface DragListCallback {
}
