/*
 * Holds the views of one inflated layout so callers reach them by field name; every field is final
 * and set once by the constructor.
 */
package iconbinding;

import android.view.View;

/** Views of the meal row with a game icon and six amount options. */
public final class IconGridBinding {
    public final View root;
    /**
     * Stored as Object, so each reader casts to the type its layout declares, and a wrong cast
     * fails only where it is read.
     */
    public final Object iconView, firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption;

    public IconGridBinding(View root, View iconView, View firstOption, View secondOption, View thirdOption,
                           View fourthOption, View fifthOption, View sixthOption) {
        this.root = root;
        this.iconView = iconView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.sixthOption = sixthOption;
    }
}
