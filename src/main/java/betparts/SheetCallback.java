package betparts;

import android.content.DialogInterface;

import app.lottery.model.SelectableItem;
import app.net.DialogCallback;
import app.picker.ActionListener;
import app.picker.ItemSelectListener;

import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetFragment;

/**
 * GeneralBetFragment callbacks. As a picker listener: kind 0 play method, 1 super multiplier,
 * 2 odd/even multiplier. As a dialog callback: kind 3 confirms clearing the current slip. As a
 * number-sheet listener: kind 4 zone two, 5 super numbers, 6 odd/even.
 */
public final class SheetCallback implements ItemSelectListener, ActionListener, DialogCallback {
    public final GeneralBetFragment fragment;
    public final int kind;

    public SheetCallback(GeneralBetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemChosen(int index, SelectableItem item) {
        GeneralBetFragment f = fragment;
        switch (kind) {
            case 0:
                // A new play method changes the pick count, so the slip starts over.
                f.numberIndex = index;
                f.resetTabSelection();
                break;
            case 1:
                f.superMultiplierIndex = index;
                f.updateSuperMultiplier();
                break;
            case 2:
                f.oddEvenMultiplierIndex = index;
                f.updateOddEvenMultiplier();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogAction(DialogInterface dialog, Object data) {
        if (kind == 3) {
            fragment.resetTabSelection();
        }
    }

    @Override
    public void onAction() {
        GeneralBetFragment f = fragment;
        switch (kind) {
            case 4:
                f.updateZoneTwoSheet();
                f.syncZoneSheets();
                f.updateRandomEnabled();
                f.updateRandomButtonState();
                break;
            case 5:
                f.applySuperSelection();
                f.updateRandomButton();
                f.updateSuperQuickPickButton();
                break;
            case 6:
                f.oddEvenSelection = f.views.oddEvenSheet.getAllSelectedNumViewIndex();
                f.updateOddEvenMultiplier();
                break;
            default:
                break;
        }
    }
}
