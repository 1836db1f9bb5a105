package fullmeal;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

import com.midero.newmobileselect.ui.choosebet.fullmealbet.FullMealBetFragment;

/**
 * FullMealBetFragment work: kind 0 scrolls the screen to the bottom; kinds 1 (first fill) and 2
 * ("next") build a new set of slips off the main thread and then hand them to the screen on the
 * main thread, where the list and totals are refreshed and the loading dialog closed.
 */
public final class FragmentRunnable implements Runnable {
    public final FullMealBetFragment fragment;
    public final int kind;
    public ArrayList<BetGroup> groups = null;

    public FragmentRunnable(FullMealBetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        final FullMealBetFragment f = fragment;
        if (kind == 0) {
            ((NestedScrollView) f.binding.scrollView).fullScroll(View.FOCUS_DOWN);
        } else if (kind == 1 || kind == 2) {
            FragmentRunnable apply = new FragmentRunnable(f, 3);
            apply.groups = FullMealBetFragment.buildBetGroups(f, null, null);
            f.handler.post(apply);
        } else if (kind == 3) {
            f.dismissProgressDialog();
            if (f.getActivity() == null) {
                return;
            }
            f.betItems = groups;
            if (f.adapter != null) {
                f.adapter.notifyDataSetChanged();
            }
            f.updateSelectedCountText();
            f.updateTotalAmount();
            f.updateActionButtonState();
            f.updateConfirmButton();
        }
    }
}
