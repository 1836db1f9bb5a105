package app.widget;

/** Told when an option in a row of options is checked or unchecked. */
public interface ItemSelectListener {
    void onItemSelect(String key, boolean checked, int index);
}
