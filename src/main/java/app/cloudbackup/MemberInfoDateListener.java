/*
 * Picker callbacks for MemberInfoFragment that store the chosen region or birthday in the fragment
 * and show it in the matching select view.
 */
package app.cloudbackup;

import app.lottery.model.SelectableItem;
import app.net.AppUtils;
import app.picker.DateSelectListener;
import app.picker.ItemSelectListener;

import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.more.MemberInfoFragment;

import java.util.Calendar;

public final class MemberInfoDateListener implements DateSelectListener, ItemSelectListener {
    public final MemberInfoFragment fragment;

    public MemberInfoDateListener(MemberInfoFragment memberInfoFragment) {
        this.fragment = memberInfoFragment;
    }

    @Override // app.picker.ItemSelectListener
    public void onItemChosen(int i, SelectableItem selectableItem) {
        MemberInfoFragment memberInfoFragment = this.fragment;
        SelectableItem selectableItem2 = memberInfoFragment.region;
        // Items are compared by id, ignoring case. A matching pick leaves the field and its text
        // unchanged, and a null current region accepts any pick. A null chosen item throws
        // NullPointerException.
        if (selectableItem2 == null || selectableItem2.getId().compareToIgnoreCase(selectableItem.getId()) != 0) {
            memberInfoFragment.region = selectableItem;
            ((CustomSelectView) memberInfoFragment.binding.regionSelect).setText(selectableItem.getName());
        }
    }

    @Override // app.picker.DateSelectListener
    public void onDatePicked(Calendar calendar) {
        MemberInfoFragment memberInfoFragment = this.fragment;
        // The Calendar is stored as the same object, not copied.
        memberInfoFragment.birthday = calendar;
        // Formats the date with AppUtils.formatDate using argument 12, then passes the result
        // through stripSeparators before display.
        String str = AppUtils.formatDate(calendar, 12);
        ((CustomSelectView) memberInfoFragment.binding.birthdaySelect).setText(AppUtils.stripSeparators(str));
    }
}
