/*
 * Handles the end-date picker for a NumberDetailCommonFragment. The picked date is stored as
 * endDate and shown on the end-date button, formatted with the same formatDate call that the start
 * date uses.
 */
package app.numberdetail.ui;

import app.picker.DateSelectListener;

import app.net.AppUtils;

import com.midero.newmobileselect.ui.numberdetail.NumberDetailCommonFragment;

import java.util.Calendar;

public final class DatePickCallback implements DateSelectListener {
    public final NumberDetailCommonFragment fragment;
    public DatePickCallback(NumberDetailCommonFragment f) { this.fragment = f; }

    @Override // app.picker.DateSelectListener
    public final void onDatePicked(Calendar date) {
        NumberDetailCommonFragment f = this.fragment;
        f.endDate = date;
        f.binding.endDateButton.setText(AppUtils.formatDate(date, 12));
    }
}
