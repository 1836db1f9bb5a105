/*
 * Callbacks for MemberInfoFragment's city picker and for one of its dialogs. A newly picked city
 * is stored and shown, and the dialog action closes the dialog and scrolls the form back to the
 * top.
 */
package app.cloudbackup;

import android.content.DialogInterface;
import android.widget.ScrollView;

import app.lottery.model.SelectableItem;
import app.net.DialogCallback;
import app.picker.ItemSelectListener;

import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.more.MemberInfoFragment;

public final class MemberInfoDialogListener implements DialogCallback, ItemSelectListener {
    public final MemberInfoFragment fragment;

    public MemberInfoDialogListener(MemberInfoFragment memberInfoFragment) {
        this.fragment = memberInfoFragment;
    }

    @Override // app.picker.ItemSelectListener
    public void onItemChosen(int i, SelectableItem selectableItem) {
        MemberInfoFragment memberInfoFragment = this.fragment;
        SelectableItem selectableItem2 = memberInfoFragment.city;
        // A different city resets the chosen region.
        if (selectableItem2 == null || selectableItem2.getId().compareToIgnoreCase(selectableItem.getId()) != 0) {
            memberInfoFragment.city = selectableItem;
            memberInfoFragment.region = null;
            ((CustomSelectView) memberInfoFragment.binding.citySelect).setText(selectableItem.getName());
            ((CustomSelectView) memberInfoFragment.binding.regionSelect).setText("");
        }
    }

    @Override // app.net.DialogCallback
    public void onDialogAction(DialogInterface dialogInterface, Object obj) {
        // Dismisses first and then jumps the scroll view to (0, 0) without animation.
        dialogInterface.dismiss();
        ((ScrollView) this.fragment.binding.scrollView).scrollTo(0, 0);
    }
}
