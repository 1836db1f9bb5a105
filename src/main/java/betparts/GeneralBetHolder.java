package betparts;

import app.lottery.model.SelectableItem;
import app.picker.ActionListener;
import app.picker.ItemSelectListener;

import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetFragment;

/**
 * GeneralBetFragment callbacks. As a picker listener: kind 0 multiplier, 1 super number count,
 * 2 big/small multiplier, 3 next-draw date. As a number-sheet listener: kind 4 zone one,
 * 5 multi-draw count, 6 big/small.
 */
public final class GeneralBetHolder implements ItemSelectListener, ActionListener {
    public final GeneralBetFragment fragment;
    public final int kind;

    public GeneralBetHolder(GeneralBetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemChosen(int index, SelectableItem item) {
        GeneralBetFragment f = fragment;
        switch (kind) {
            case 0:
                f.multiplierIndex = index;
                f.updateMultiplierLabel();
                break;
            case 1:
                // A new count keeps nothing else of the super bet.
                f.superNumberIndex = index;
                GeneralBetFragment.resetSuperBet(f);
                break;
            case 2:
                f.bigSmallMultiplierIndex = index;
                f.updateBigSmallMultiplier();
                break;
            case 3:
                // The multi-draw limit follows the chosen date.
                f.nextDrawIndex = index;
                f.updateNextDrawUi(false);
                f.updateMaxMultiDrawUi(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAction() {
        GeneralBetFragment f = fragment;
        switch (kind) {
            case 4:
                f.updateZoneOneSheet();
                f.syncZoneSheets();
                f.updateRandomEnabled();
                f.updateRandomButtonState();
                break;
            case 5:
                f.multiDrawIndex = f.views.multiDrawSelector.getCurrSelIndex();
                break;
            case 6:
                f.bigSmallSelection = f.views.bigSmallSheet.getAllSelectedNumViewIndex();
                f.updateBigSmallMultiplier();
                break;
            default:
                break;
        }
    }
}
