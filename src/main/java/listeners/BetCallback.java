package listeners;

import com.midero.newmobileselect.ui.choosebet.fullmealbet.FullMealBetFragment;

import app.jackpot.OnItemCheckedListener;
import app.sellatix.MultiTypeAdapter;
import fullmeal.BetGroup;

/**
 * Row checks of the cover-all bet list (kind 8): the bet at the row position is picked or
 * dropped, and the list, counts, total and buttons are refreshed.
 */
public final class BetCallback implements OnItemCheckedListener {
    public final int kind;
    public final MultiTypeAdapter adapter;

    public BetCallback(int kind, MultiTypeAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onItemChecked(int index, boolean checked) {
        FullMealBetFragment fragment = (FullMealBetFragment) adapter.fragment;
        BetGroup item = fragment.betItems.get(index);
        item.selected = checked;
        adapter.notifyDataSetChanged();
        fragment.updateSelectedCountText();
        fragment.updateTotalAmount();
        fragment.updateActionButtonState();
        fragment.updateConfirmButton();
    }
}
