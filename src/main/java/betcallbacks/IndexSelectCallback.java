package betcallbacks;

import app.lottery.model.SelectableItem;
import app.picker.ActionListener;
import app.picker.ItemSelectListener;

import com.midero.newmobileselect.ui.choosebet.compositebet.CompositeBetFragment;

/**
 * CompositeBetFragment pickers: kind 2 future-draw date, kind 1 select count. As the multi-draw
 * sheet's listener (kind 0) it records the chosen multi-draw entry.
 */
public final class IndexSelectCallback implements ItemSelectListener, ActionListener {
    public final CompositeBetFragment fragment;
    public final int kind;

    public IndexSelectCallback(CompositeBetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemChosen(int index, SelectableItem item) {
        CompositeBetFragment f = fragment;
        if (kind == 2) {
            // The multi-draw limit follows the chosen date.
            f.futureDrawIndex = index;
            f.updateMultiDrawView(false);
            f.updateFutureDrawView(false);
        } else if (kind == 1) {
            f.selectCountIndex = index;
            // Picks beyond the new count are dropped, and zones that need more numbers are
            // unselected.
            int count = (Integer) f.getSelectCountOptions().get(index);
            if (f.binding.numberSheet.getTotalSelectCount() > count) {
                f.binding.numberSheet.clearSelection();
            }
            CompositeBetFragment.removeUnavailableZones(f);
            f.updateSelectCountText();
            f.updateZoneButtons();
            f.updateRemainingCount();
        }
    }

    @Override
    public void onAction() {
        if (kind == 0) {
            fragment.multiDrawIndex = fragment.binding.multiDrawPicker.getCurrSelIndex();
        }
    }
}
