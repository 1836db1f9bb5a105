package callback;

import android.content.DialogInterface;

import app.lottery.model.SelectableItem;
import app.net.DialogCallback;
import app.picker.ItemSelectListener;

import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.register.RegisterProfileFragment;

/**
 * Registration form callbacks: the city picker (a new city clears the district) and "edit" in the
 * account confirmation dialog, which just closes it so the form can be changed.
 */
public final class ListSelectListener implements ItemSelectListener, DialogCallback {
    public final RegisterProfileFragment fragment;

    public ListSelectListener(RegisterProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChosen(int index, SelectableItem item) {
        SelectableItem current = fragment.selectedCity;
        if (current == null || current.getId().compareToIgnoreCase(item.getId()) != 0) {
            fragment.selectedCity = item;
            ((CustomSelectView) fragment.binding.citySelect).setText(item.getName());
            fragment.selectedDistrict = null;
            ((CustomSelectView) fragment.binding.districtSelect).setText("");
        }
    }

    @Override
    public final void onDialogAction(DialogInterface dialog, Object data) {
        dialog.dismiss();
    }
}
