/*
 * Copies each date the user scrolls to into the owning PickerDialog's Calendar, so the dialog's
 * confirm handler hands back the latest pick.
 */
package app.picker;

import android.widget.DatePicker;

import java.util.Calendar;

public final class DateChangedListener implements DatePicker.OnDateChangedListener {

	public final PickerDialog dialog;

	public DateChangedListener(PickerDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * @see android.widget.DatePicker.OnDateChangedListener#onDateChanged(android.widget.DatePicker,
	 *      int, int, int)
	 */
	@Override
	public final void onDateChanged(DatePicker picker, int year, int monthOfYear,
	                                int dayOfMth) {
		// dateOrAdapter holds a Calendar in date mode, and PickerDialog fills it before
		// registering this listener. The month is zero-based in both APIs.
		PickerDialog dialog = this.dialog;
		((Calendar) dialog.dateOrAdapter).set(Calendar.YEAR, year);
		((Calendar) dialog.dateOrAdapter).set(Calendar.MONTH, monthOfYear);
		((Calendar) dialog.dateOrAdapter).set(Calendar.DATE, dayOfMth);
	}
}
