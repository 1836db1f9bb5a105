package holder;

import android.view.View;

/**
 * View holder shared by the activity frame (kind 25: content, main/loading layout, tab bar) and
 * the button dialogs (kinds 26 to 28: cancel, confirm, the picker or input view, the title).
 */
public final class PagerHolder {
    public final int kind;
    public final View root;
    public View contentLayout, mainLayout, loadingLayout, tabbar;
    public View cancelButton, confirmButton, picker, inputText, title, titleText;

    public PagerHolder(View root, View contentLayout, View mainLayout, View tabbar, int kind) {
        this.kind = kind;
        this.root = root;
        this.contentLayout = contentLayout;
        this.mainLayout = mainLayout;
        this.loadingLayout = mainLayout;
        this.tabbar = tabbar;
    }

    public PagerHolder(View root, View cancelButton, View confirmButton, View picker, View title, int kind) {
        this.kind = kind;
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.picker = picker;
        this.inputText = picker;
        this.title = title;
        this.titleText = title;
    }
}
