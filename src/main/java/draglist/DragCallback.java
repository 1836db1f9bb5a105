package draglist;

/**
 * Drag-start listener of the drag list: the list's own handling of a started drag is carried by
 * the implementing object's fields, so the type has no methods.
 */
public interface DragCallback {
}
