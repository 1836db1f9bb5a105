/*
 * Keeps ItemPickerDialog.selectedIndex equal to the wheel's value, which is a position in the
 * dialog's item list because the wheel range is 0 to size minus 1.
 */
package app.picker;

import android.widget.NumberPicker;

public final class NumberValueListener implements NumberPicker.OnValueChangeListener {

    public final ItemPickerDialog dialog;


    public NumberValueListener(ItemPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        dialog.selectedIndex = newValue;
    }
}
