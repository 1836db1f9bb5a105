/*
 * Bundles a row's root view and its six child views, all final and set once by the constructor, so
 * a binding always holds the views it was built with. kind is the first field but the last
 * constructor argument.
 */
package app.layout;

import android.view.View;

/** Views of the news row (kind 11). Kept untyped; readers cast them. */
public final class FragmentLayoutBinding {
    public final int kind;
    public final View root;
    public final Object image, markIcon, tagLayout, clickArea, dateText, titleText;

    public FragmentLayoutBinding(View root, View image, View markIcon, View tagLayout, View clickArea, View dateText,
                                 View titleText, int kind) {
        this.kind = kind;
        this.root = root;
        this.image = image;
        this.markIcon = markIcon;
        this.tagLayout = tagLayout;
        this.clickArea = clickArea;
        this.dateText = dateText;
        this.titleText = titleText;
    }
}
