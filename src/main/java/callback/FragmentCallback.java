/*
 * Writes picker choices into the registration fragment's state and select views. On confirmation
 * it builds a JSON object from that state and the form inputs, and hands it to VerifyCodeActivity
 * as a string extra. Values picked earlier are read from the fragment at that moment, so the last
 * choice made is the one sent.
 */
package callback;

import android.content.DialogInterface;
import android.content.Intent;

import app.lottery.model.SelectableItem;
import app.net.AppUtils;
import app.net.DialogCallback;
import app.picker.DateSelectListener;
import app.picker.ItemSelectListener;

import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.forgetpwd.VerifyCodeActivity;
import com.midero.newmobileselect.ui.register.RegisterProfileFragment;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Registration form callbacks: the birthday picker, the district picker, and "correct" in the
 * account confirmation dialog, which goes on to the one-time code step (flow 1) with the form.
 */
public final class FragmentCallback implements DateSelectListener, ItemSelectListener, DialogCallback {
    public final RegisterProfileFragment fragment;

    public FragmentCallback(RegisterProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDatePicked(Calendar date) {
        // The picked Calendar is kept for the later JSON. The same format 12 is used there, so the
        // shown text and the sent birthday match.
        fragment.birthday = date;
        ((CustomSelectView) fragment.binding.birthdaySelect).setText(AppUtils.formatDate(date, 12));
    }

    @Override
    public final void onItemChosen(int index, SelectableItem item) {
        // Only the district is replaced here. The city is set by ListSelectListener, which also
        // clears the district when the city changes.
        fragment.selectedDistrict = item;
        ((CustomSelectView) fragment.binding.districtSelect).setText(item.getName());
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        // dismiss is called on the given dialog without a null check, so this callback expects a
        // non-null dialog.
        dialog.dismiss();
        JSONObject info = new JSONObject();
        try {
            // Account is lower-cased and the id number upper-cased, so the letter case the user
            // typed does not change those values. The password and name go as typed.
            info.put("account", ((CustomInputView) fragment.binding.emailInput).getText().toLowerCase());
            info.put("pwd", ((CustomInputView) fragment.binding.passwordInput).getText());
            info.put("id_no", ((CustomInputView) fragment.binding.idNumberInput).getText().toUpperCase());
            info.put("name", ((CustomInputView) fragment.binding.nameInput).getText());
            info.put("birthday", AppUtils.formatDate(fragment.birthday, 12));
            // An unset city or district gives a null value, which org.json's put treats as
            // removing the key, so that key is left out.
            info.put("home_city", fragment.selectedCity == null ? null : fragment.selectedCity.getId());
            info.put("home_district", fragment.selectedDistrict == null ? null : fragment.selectedDistrict.getId());
            info.put("gender", fragment.gender);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(fragment.requireActivity(), VerifyCodeActivity.class);
        intent.putExtra("BUNDLE_KEY_FLOW_TYPE", 1);
        // The form goes as JSON text, not as separate extras, so the receiving activity must parse
        // it back.
        intent.putExtra("BUNDLE_KEY_FLOW_INFO", info.toString());
        fragment.startActivity(intent);
    }
}
