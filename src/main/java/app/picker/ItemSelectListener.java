/*
 * Callback that ItemPickerDialog invokes on confirm with the chosen index and its item.
 */
package app.picker;

import app.lottery.model.SelectableItem;

public interface ItemSelectListener {

    void onItemChosen(int index, SelectableItem item);
}
