package app.binding;

import android.view.View;

/**
 * Holder of a two-child layout, told apart by kind: 8 the home-menu reorder dialog (drag list,
 * done button), 10 a number cell (container, number text). Children are kept untyped; readers
 * cast them.
 */
public final class PictureViewBinding {
    public final int kind;
    public final View root;
    public final Object firstChild;
    public final Object secondChild;

    public PictureViewBinding(View root, Object firstChild, Object secondChild, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
    }
}
