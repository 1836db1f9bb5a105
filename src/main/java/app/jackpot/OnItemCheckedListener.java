package app.jackpot;

/** Told when the item at index is checked or unchecked. */
public interface OnItemCheckedListener {
    void onItemChecked(int index, boolean checked);
}
