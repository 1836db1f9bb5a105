/*
 * Applies zone two picker choices and picker actions to the fragment's current bet item, with kind
 * choosing the behaviour. For choices, kind 0 changes the zone two option, turning off randomTwoOn
 * and clearing the zone two sheet. Other kinds change the zone two index and refresh its hint. For
 * actions, kind 2 recounts zone one and the buttons, while other kinds copy the multi-draw
 * picker's selection into multiDrawIndex.
 */
package callator;

import app.lottery.model.SelectableItem;
import app.picker.ActionListener;
import app.picker.ItemSelectListener;

import com.midero.newmobileselect.ui.choosebet.callator.CallaTorFragment;

public final class CallaTorValueListener implements ItemSelectListener, ActionListener {
    public final int kind;
    public final CallaTorFragment fragment;

    public CallaTorValueListener(final CallaTorFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemChosen(final int index, final SelectableItem item) {
        switch (this.kind) {
            default: {
                final CallaTorFragment fragment = this.fragment;
                if (fragment.betItems.get(fragment.currentIndex).zoneTwoIndex != index) {
                    fragment.betItems.get(fragment.currentIndex).zoneTwoIndex = index;
                    fragment.updateZoneTwoHint();
                }
                return;
            }
            case 0: {
                final CallaTorFragment fragment = this.fragment;
                // Re-choosing the same option returns early, leaving the sheet, counts and random
                // flag untouched.
                if (fragment.betItems.get(fragment.currentIndex).zoneTwoOption == index) {
                    return;
                }
                fragment.betItems.get(fragment.currentIndex).zoneTwoOption = index;
                fragment.betItems.get(fragment.currentIndex).randomTwoOn = false;
                fragment.viewHolder.zoneTwoSheet.clearSelection();
                fragment.updateZoneTwoCount();
                fragment.updateSelectButtons();
            }
        }
    }

    @Override
    public void onAction() {
        final int kind = this.kind;
        if (kind != 2) {
            this.fragment.multiDrawIndex = this.fragment.viewHolder.multiDrawPicker.getCurrSelIndex();
            return;
        }
        final CallaTorFragment fragment = this.fragment;
        fragment.updateZoneOneCount();
        fragment.updateSelectButtons();
    }
}
