/*
 * Reacts to picker choices, dialog confirmation and picker actions for the fragment's current bet
 * item. Each handler writes into betItems at currentIndex and then calls the fragment's update
 * methods so the views follow the changed state. For choices, kind 0 changes the zone one option,
 * kind 1 the next draw index, and other kinds the zone one index. The dialog callback removes the
 * current item, and the action callback recounts zone two and the buttons.
 */
package callator;

import app.lottery.model.SelectableItem;
import app.net.AppUtils;
import app.net.DialogClickAdapter;
import app.net.DialogCallback;
import app.picker.ActionListener;
import app.picker.ItemSelectListener;
import version.CallbackDispatcher;

import android.content.DialogInterface;

import com.midero.newmobileselect.ui.choosebet.callator.CallaTorFragment;

public final class CallaTorListener implements ItemSelectListener, DialogCallback, ActionListener {
    public final int kind;
    public final CallaTorFragment fragment;

    public CallaTorListener(CallaTorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemChosen(final int index, final SelectableItem item) {
        switch (this.kind) {
            case 0: {
                final CallaTorFragment callaTorFragment = this.fragment;
                // Choosing the stored option again does nothing, so re-picking the same value
                // doesn't clear the marked numbers.
                if (callaTorFragment.betItems.get(callaTorFragment.currentIndex).zoneOneOption != index) {
                    callaTorFragment.betItems.get(callaTorFragment.currentIndex).zoneOneOption = index;
                    // A changed option also turns off randomOneOn and clears the zone one sheet
                    // before counts and buttons are recomputed.
                    callaTorFragment.betItems.get(callaTorFragment.currentIndex).randomOneOn = false;
                    callaTorFragment.viewHolder.zoneOneSheet.clearSelection();
                    callaTorFragment.updateZoneOneCount();
                    callaTorFragment.updateSelectButtons();
                    return;
                }
                return;
            }
            case 1: {
                final CallaTorFragment callaTorFragment = this.fragment;
                if (callaTorFragment.nextDrawIndex != index) {
                    callaTorFragment.nextDrawIndex = index;
                    callaTorFragment.updateNextDrawView(false);
                    callaTorFragment.updateMultiDrawView(false);
                    return;
                }
                return;
            }
            default: {
                final CallaTorFragment callaTorFragment = this.fragment;
                // If the index differs while numbers are already marked, a confirm dialog is shown
                // and nothing changes here. One handler wraps this listener in CallbackDispatcher
                // with 4 and the chosen index, and the fragment's negativeCallback is the other.
                if (callaTorFragment.betItems.get(callaTorFragment.currentIndex).zoneOneIndex != index && callaTorFragment.viewHolder.zoneOneSheet.getTotalSelectCount() > 0) {
                    AppUtils.showDialogWithButtons(callaTorFragment.requireActivity(), callaTorFragment.getString(2131820946), new DialogClickAdapter(new CallbackDispatcher(4, this), index), callaTorFragment.negativeCallback);
                    return;
                }
                // With nothing marked, or the same index chosen, the index is applied at once and
                // both zone options go back to 0.
                callaTorFragment.betItems.get(callaTorFragment.currentIndex).zoneOneIndex = index;
                callaTorFragment.betItems.get(callaTorFragment.currentIndex).zoneOneOption = 0;
                callaTorFragment.betItems.get(callaTorFragment.currentIndex).zoneTwoOption = 0;
                callaTorFragment.viewHolder.zoneOneSheet.clearSelection();
                callaTorFragment.updateZoneOneHint();
                callaTorFragment.updateZoneOneCount();
                callaTorFragment.updateZoneTwoCount();
                callaTorFragment.updateSelectButtons();
            }
        }
    }

    @Override
    public void onDialogAction(final DialogInterface dialog, final Object data) {
        dialog.dismiss();
        final CallaTorFragment callaTorFragment = this.fragment;
        // With several items the current one is removed, and if it was the last one currentIndex
        // steps back. Removing index 2 of three items leaves index 1.
        if (callaTorFragment.betItems.size() > 1) {
            callaTorFragment.betItems.remove(callaTorFragment.currentIndex);
            if (callaTorFragment.currentIndex >= callaTorFragment.betItems.size()) {
                --callaTorFragment.currentIndex;
            }
            callaTorFragment.rebuildItemViews(false);
            callaTorFragment.refreshCurrentItem();
        } else if (callaTorFragment.betItems.size() == 1) {
            callaTorFragment.betItems.get(0).slip = null;
            callaTorFragment.refreshCurrentItem();
        }
    }

    @Override
    public void onAction() {
        final CallaTorFragment callaTorFragment = this.fragment;
        callaTorFragment.updateSelectButtons();
        callaTorFragment.updateZoneTwoCount();
    }
}
