package app.ui.click;

import android.view.View;

import com.midero.newmobileselect.ui.base.BaseFragment;

/**
 * Scroll-change listener of the long lists (kind 0 free-bet groups, 1 home page, 2 records, 3 big-red
 * numbers; all behave alike): scrolling down hides the bottom tab bar, scrolling up or not moving
 * shows it again (BaseFragment.setLoadingVisible hands on to BaseActivity.setTabBarVisible). Only
 * View.OnScrollChangeListener, so a NestedScrollView takes it through View's setter (its
 * onScrollChanged reports to View's listener too) without an ambiguous call.
 */
public final class ScrollListener implements View.OnScrollChangeListener {
    public final BaseFragment fragment;
    public final int kind;

    public ScrollListener(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A move from 100 to 120 hides the bar; 120 to 100 (or no change) shows it.
        fragment.setLoadingVisible(scrollY - oldScrollY <= 0);
    }
}
