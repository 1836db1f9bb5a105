package binding;

import android.view.View;

/** Views of the jackpot-notify row: the switch button, the game icon (mainView) and the amount label. */
public final class IconRowBinding {
    public final View root;
    public final Object button, iconView, mainView, contentLayout, label;

    public IconRowBinding(View root, View button, View iconView, View mainView, View label) {
        this.root = root;
        this.button = button;
        this.iconView = iconView;
        this.contentLayout = mainView;
        this.mainView = iconView;
        this.label = label;
    }
}
