/*
 * Handles two callbacks for the attendance fragment: a picked date becomes the fragment's start
 * date and the start date button's label, and a dialog action closes the dialog and asks the
 * fragment to finish activities other than EventActivity.
 */
package app.event.ui;

import android.content.DialogInterface;

import app.net.AppUtils;
import app.net.DialogCallback;
import app.picker.DateSelectListener;

import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.event.EventActivity;
import com.midero.newmobileselect.ui.event.EventAttendanceFragment;

import java.util.Calendar;

public final class AttendanceCallbacks implements DialogCallback, DateSelectListener {
    public final EventAttendanceFragment fragment;

    public AttendanceCallbacks(EventAttendanceFragment eventAttendanceFragment) {
        this.fragment = eventAttendanceFragment;
    }

    @Override // app.picker.DateSelectListener
    public void onDatePicked(Calendar calendar) {
        EventAttendanceFragment eventAttendanceFragment = this.fragment;
        // The start date is stored on the fragment before the button label changes, so the
        // fragment's date and the label match.
        eventAttendanceFragment.startDate = calendar;
        ((CustomSelectItemBtn) eventAttendanceFragment.viewBinding.startDateButton).setText(AppUtils.formatDate(calendar, 12));
    }

    @Override // app.net.DialogCallback
    public void onDialogAction(DialogInterface dialogInterface, Object obj) {
        // The dialog is dismissed before the fragment finishes the other activities; the Object
        // argument is not used.
        dialogInterface.dismiss();
        this.fragment.finishActivitiesExcept(EventActivity.class.getName());
    }
}
