package app.binding;

import android.view.View;

/**
 * Holder of a two-child layout, told apart by kind: 8 the home-menu reorder dialog (drag list,
 * done button), 10 a number cell (container, number text), 12 the PickNumberSheet grid (grid =
 * the GridLayout of number cells, header = the title text), and (two-argument constructor, kind 0)
 * the manual prize checker's list footer (root, actionButton). Children are kept untyped; readers
 * cast them.
 */
public final class PictureViewBinding {
    public final int kind;
    public final View root;
    public final Object firstChild;
    public final Object secondChild;
    // The names PickNumberSheet reads (kind 12): the same two children.
    public final Object grid;
    public final Object header;
    public final Object actionButton;

    public PictureViewBinding(View root, Object firstChild, Object secondChild, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.grid = firstChild;
        this.header = secondChild;
        this.actionButton = firstChild;
    }

    /** The footer of the manual prize checker's result list: its root and the action button. */
    public PictureViewBinding(View root, Object actionButton) {
        this(root, actionButton, null, 0);
    }
}
