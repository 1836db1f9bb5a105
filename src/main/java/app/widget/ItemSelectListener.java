package app.widget;

import app.picker.EntryChangeListener;

/** Told when an option in a row of options is checked or unchecked (an option row's EntryChangeListener). */
public interface ItemSelectListener extends EntryChangeListener {
    void onItemSelect(String key, boolean checked, int index);

    @Override
    default void onValueChanged(String value, boolean checked, int order) {
        onItemSelect(value, checked, order);
    }
}
