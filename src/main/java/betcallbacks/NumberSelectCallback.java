package betcallbacks;

import app.lottery.model.SelectableItem;
import app.picker.ActionListener;
import app.picker.ItemSelectListener;

import com.midero.newmobileselect.ui.choosebet.compositebet.CompositeBetFragment;

/**
 * CompositeBetFragment: as a picker listener it takes the chosen multiplier; as the number sheet's
 * listener it refreshes the remaining-count line after each pick.
 */
public final class NumberSelectCallback implements ItemSelectListener, ActionListener {
    public final CompositeBetFragment fragment;

    public NumberSelectCallback(CompositeBetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChosen(int index, SelectableItem item) {
        fragment.multiplierIndex = index;
        fragment.updateMultiplierText();
    }

    @Override
    public void onAction() {
        fragment.updateRemainingCount();
    }
}
