package betparts;

import android.view.View;

import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetFragment;

/**
 * GeneralBetFragment tab clicks: kind 0 switches to the tapped slip tab (index + 1000 in its tag),
 * kind 1 adds a new empty slip tab. The slip being edited is saved first in both cases.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final GeneralBetFragment fragment;
    public final int kind;

    public ViewClickListener(GeneralBetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        GeneralBetFragment f = fragment;
        if (kind == 0) {
            int index = ((Integer) view.getTag()) - 1000;
            if (index == f.currentTab) {
                return;
            }
            f.saveCurrentTab();
            f.currentTab = index;
            f.refreshTabs(false);
            f.loadTabData(false);
        } else {
            if (f.tabs.size() >= f.maxTabCount) {
                return;
            }
            f.saveCurrentTab();
            f.tabs.add(new BetTabItem(null));
            f.currentTab = f.tabs.size() - 1;
            f.refreshTabs(true);
            f.loadTabData(true);
        }
    }
}
