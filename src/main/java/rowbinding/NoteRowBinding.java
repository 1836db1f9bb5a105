/*
 * Holds a notebook row's root view and ten child views, all fixed when it is built. The children
 * are typed as Object, so each reader must cast them to the view type it expects, and a wrong cast
 * fails only at run time.
 */
package rowbinding;

import android.view.View;

/** Views of the lottery-notebook row. Kept untyped; readers cast them. */
public final class NoteRowBinding {
    public final View root;
    public final Object iconView, checkIcon, container, amountText, dateText, indexText, nameText, remarkText, hintText,
            statusText;

    public NoteRowBinding(View root, View iconView, View checkIcon, View container, View amountText, View dateText,
                          View indexText, View nameText, View remarkText, View hintText, View statusText) {
        this.root = root;
        this.iconView = iconView;
        this.checkIcon = checkIcon;
        this.container = container;
        this.amountText = amountText;
        this.dateText = dateText;
        this.indexText = indexText;
        this.nameText = nameText;
        this.remarkText = remarkText;
        this.hintText = hintText;
        this.statusText = statusText;
    }
}
