package listener;

import android.content.DialogInterface;

import app.core.PrefStore;
import app.lottery.model.GameRecord;
import app.net.AppUtils;
import app.net.DialogCallback;
import app.picker.DateSelectListener;

import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.forgetpwd.ForgetAccountFragment;

import java.util.Calendar;

/**
 * For the forgotten-account page: as the date picker's listener it keeps and shows the picked
 * birthday; as the "account found" dialog's callback it hands the found account (dialog data, a
 * JsonHolder) to the login form and closes the page.
 */
public final class BirthdaySelectListener implements DateSelectListener, DialogCallback {
    public final ForgetAccountFragment fragment;

    public BirthdaySelectListener(ForgetAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDatePicked(Calendar date) {
        fragment.birthday = date;
        ((CustomSelectView) fragment.binding.visiting).setText(AppUtils.formatDate(date, 12));
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        dialog.dismiss();
        if (data != null && PrefStore.isCreated()) {
            PrefStore.getInstance().listener = new GameRecord(data.toString());
        }
        fragment.requireActivity().finish();
    }
}
