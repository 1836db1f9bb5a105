package app.ui.click;

import android.view.View;

/**
 * One on/off option of the cover-all bet screen, shown by view. A click (ClickHandler kind 1)
 * flips it when enabled; an exclusive option acts like a radio button and cannot be turned off by
 * a click. The listener hears every change.
 */
public final class FullMealBetBinding {

    /** Told when an option is turned on or off. */
    public interface SelectionListener {
        void onSelectionChanged(int index, boolean checked);
    }

    public final View view;
    public final int index;
    public boolean enabled = true;
    public boolean exclusive;
    public boolean checked;
    public SelectionListener listener;

    public FullMealBetBinding(View view, int index) {
        this.view = view;
        this.index = index;
        view.setOnClickListener(new ClickHandler(1, this));
    }

    /** Shows the checked and enabled state on the view. */
    public void refresh() {
        view.setSelected(checked);
        view.setEnabled(enabled);
    }
}
