package app.bralavex.result;

import app.lottery.model.SelectableItem;
import app.picker.ActionListener;
import app.picker.ItemSelectListener;

import com.midero.newmobileselect.ui.bralavex.BralaVexNumberFragment;

/**
 * BralaVexNumberFragment callbacks. As a picker listener: kind 4 picks the 1102 draw id, kind 3 the
 * super-number option. As a number-sheet listener: kind 0 is the big/small sheet, kind 1 zone one,
 * kind 2 the super-number sheet.
 */
public final class SheetCallback implements ItemSelectListener, ActionListener {
    public final BralaVexNumberFragment fragment;
    public final int kind;

    public SheetCallback(BralaVexNumberFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemChosen(int index, SelectableItem item) {
        if (kind == 4) {
            fragment.zoneTwoIndex = index;
            fragment.updateZoneOneText();
        } else if (kind == 3) {
            // A new super-number option changes its cap, so its picks start over.
            fragment.secondaryIndex = index;
            fragment.binding.viewA.clearSelection();
            fragment.updateSecondaryZone();
        }
        fragment.updateConfirmButton();
    }

    @Override
    public void onAction() {
        if (kind == 0) {
            fragment.bigSmallSelections = fragment.binding.relativeLayout1.getAllSelectedNumViewIndex();
        }
        fragment.updateConfirmButton();
    }
}
