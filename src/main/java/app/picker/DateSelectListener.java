/*
 * Callback that PickerDialog invokes with its Calendar when the user confirms a date.
 */
package app.picker;

import java.util.Calendar;

public interface DateSelectListener {

	void onDatePicked(Calendar date);
}
