/*
 * Handles clicks that either switch to an existing bet item or add a new one, depending on the
 * kind fixed at construction. Both paths first call collectSelectedNumbers so the fragment's
 * current item holds its marks. Each then changes currentIndex, rebuilds the item views and
 * refreshes the shown item, in that order.
 */
package callator;

import android.text.TextUtils;
import android.view.View;

import app.net.AppUtils;

import com.midero.newmobileselect.ui.choosebet.callator.CallaTorFragment;

public final class CallaTorClickListener implements View.OnClickListener {
    public final int kind;
    public final CallaTorFragment fragment;

    public CallaTorClickListener(final CallaTorFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final CallaTorFragment fragment = this.fragment;
                fragment.collectSelectedNumbers();
                // The clicked view's tag holds its item index plus 1000, so a tag of 1002 selects
                // item 2. A tag that isn't an Integer throws here.
                fragment.currentIndex = (int) view.getTag() - 1000;
                fragment.rebuildItemViews(false);
                fragment.refreshCurrentItem();
                return;
            }
            default: {
                final CallaTorFragment fragment = this.fragment;
                fragment.collectSelectedNumbers();
                // getBetStatus gives a code for the current item. Codes 1 to 3 each pick a message
                // to show, and any other code lets a new item be added.
                final int itemIndex = fragment.getBetStatus(fragment.currentIndex);
                String errorMessage = null;
                if (itemIndex == 1) {
                    errorMessage = fragment.getString(2131820663);
                } else if (itemIndex == 2) {
                    errorMessage = fragment.getString(2131820664);
                } else if (itemIndex == 3) {
                    errorMessage = fragment.getString(2131820665);
                }
                if (!TextUtils.isEmpty(errorMessage)) {
                    AppUtils.showMessageDialog(fragment.requireActivity(), errorMessage);
                } else {
                    final BetItem newItem = new BetItem(null);
                    fragment.betItems.add(newItem);
                    // The new item is appended and becomes current, so after it is added to two
                    // items it gets index 2.
                    fragment.currentIndex = fragment.betItems.size() - 1;
                    fragment.rebuildItemViews(true);
                    fragment.refreshCurrentItem();
                }
            }
        }
    }
}
