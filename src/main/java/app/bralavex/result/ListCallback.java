package app.bralavex.result;

import app.lottery.model.SelectableItem;
import app.picker.ActionListener;
import app.picker.ItemSelectListener;

import com.midero.newmobileselect.ui.bralavex.BralaVexNumberFragment;

/**
 * BralaVexNumberFragment callbacks. As a picker listener: kind 3 picks the draw date, kind 2 the play
 * type. As a number-sheet listener: kind 0 is the odd/even sheet, kind 1 the zone-two sheet.
 */
public final class ListCallback implements ItemSelectListener, ActionListener {
    public final BralaVexNumberFragment fragment;
    public final int kind;

    public ListCallback(BralaVexNumberFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemChosen(int index, SelectableItem item) {
        if (kind == 3) {
            fragment.zoneOneIndex = index;
            fragment.updateZoneOneSelector();
            // For 1102 the draw ids of the newly chosen date are fetched again.
            if (fragment.gameInfo.gameCode == 1102) {
                fragment.zoneTwoOptions.clear();
                fragment.zoneTwoIndex = 0;
                fragment.updateZoneOneText();
                fragment.requestSelectedHistory();
            }
            fragment.updateConfirmButton();
        } else if (kind == 2) {
            // A new play type changes the pick count, so the picks start over.
            fragment.primaryIndex = index;
            fragment.resetSelections();
        }
    }

    @Override
    public void onAction() {
        if (kind == 0) {
            fragment.oddEvenSelections = fragment.binding.relativeLayout2.getAllSelectedNumViewIndex();
        }
        fragment.updateConfirmButton();
    }
}
