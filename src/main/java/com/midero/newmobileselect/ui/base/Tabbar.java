/*
 * Bottom tab bar that inflates its own layout, binds five clickable tab areas and keeps one tab
 * marked as selected. Each tab area carries its index as a tag. A click passes a 500 ms debounce
 * shared through AppUtils, then switchTab looks up the tab's fragment class in tabData, asks the
 * host activity's navigator to show it, updates the selected state and logs a screen name. The
 * selection styling comes only from setSelIndex, which the constructor calls with 0 and switchTab
 * calls after a switch, and switchTab does nothing until setCallback has supplied a callback.
 */
package com.midero.newmobileselect.ui.base;

import app.base.AppConfig;
import app.base.BaseActivity;
import app.base.TabCallback;
import app.base.TabItem;

import app.net.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.midero.newmobileselect.ui.home.home.HomeFragment;
import com.midero.newmobileselect.ui.home.more.MoreFragment;
import com.midero.newmobileselect.ui.home.record.RecordFragment;
import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;
import com.midero.newmobileselect.ui.home.winnumber.WinNumberFragment;

import fragments.EditTextHolder;

import java.util.ArrayList;

import ui.binding.FreeBetNumberViews;

import views.ViewFinder;

/**
 * 主選單
 */
public class Tabbar extends RelativeLayout implements View.OnClickListener {

    /**
     * Holds the bound child views; it is assigned only when every required view is found, and
     * otherwise the constructor throws.
     */
    public FreeBetNumberViews viewBinding = null;
    /**
     * One entry per tab, in the same order as the tags 0 to 4 set on the tab areas, so a tag also
     * serves as an index into this list.
     */
    public ArrayList<TabItem> tabData = null;

    /**
     * Index of the highlighted tab; it is -1 only until the constructor calls setSelIndex(0).
     */
    public int selIndex = -1;
    /**
     * Must be set before taps have any effect, because switchTab returns early while it is null;
     * switchTab casts it to AppConfig to reach the host activity.
     */
    public TabCallback callback = null;
    /**
     * Not assigned in this class; switchTab reads this flag from the host activity's tab bar to
     * choose between showing a fragment by class name and creating a new instance.
     */
    public boolean fragmentsRestored = false;

    public Tabbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with no parent and attached later with addView, once every view has been
        // checked.
        View rootView = LayoutInflater.from(context).inflate(2131493105, null, false);

        // bind the tab views; a missing one is reported by its resource name
        int id;
        // Each lookup first stores its resource id in id, so breaking out of this block leaves id
        // naming the first view that was not found, which the exception after the block reports.
        missingId:
        {
            id = 2131296484;
            // Some views are only checked for presence and are not kept in the binding.
            if ((CardView) ViewFinder.find(rootView, id) == null) break missingId;
            id = 2131296708;
            ImageView tabIcon1 = (ImageView) ViewFinder.find(rootView, id);
            if (tabIcon1 == null) break missingId;
            id = 2131296709;
            ImageView tabIcon2 = (ImageView) ViewFinder.find(rootView, id);
            if (tabIcon2 == null) break missingId;
            id = 2131296710;
            ImageView tabIcon3 = (ImageView) ViewFinder.find(rootView, id);
            if (tabIcon3 == null) break missingId;
            id = 2131296711;
            ImageView tabIcon4 = (ImageView) ViewFinder.find(rootView, id);
            if (tabIcon4 == null) break missingId;
            id = 2131296712;
            ImageView tabIcon5 = (ImageView) ViewFinder.find(rootView, id);
            if (tabIcon5 == null) break missingId;
            id = 2131296713;
            ImageView tabIcon6 = (ImageView) ViewFinder.find(rootView, id);
            if (tabIcon6 == null) break missingId;
            id = 2131296779;
            if ((LinearLayout) ViewFinder.find(rootView, id) == null) break missingId;
            id = 2131296983;
            RelativeLayout tabLayout1 = (RelativeLayout) ViewFinder.find(rootView, id);
            if (tabLayout1 == null) break missingId;
            id = 2131296984;
            RelativeLayout tabLayout2 = (RelativeLayout) ViewFinder.find(rootView, id);
            if (tabLayout2 == null) break missingId;
            id = 2131296985;
            RelativeLayout tabLayout3 = (RelativeLayout) ViewFinder.find(rootView, id);
            if (tabLayout3 == null) break missingId;
            id = 2131296986;
            RelativeLayout tabLayout4 = (RelativeLayout) ViewFinder.find(rootView, id);
            if (tabLayout4 == null) break missingId;
            id = 2131296987;
            RelativeLayout tabLayout5 = (RelativeLayout) ViewFinder.find(rootView, id);
            if (tabLayout5 == null) break missingId;
            id = 2131296988;
            if ((RelativeLayout) ViewFinder.find(rootView, id) == null) break missingId;
            // The cast means the layout root must be a RelativeLayout, or construction fails here.
            RelativeLayout root = (RelativeLayout) rootView;
            id = 2131297343;
            TextView tabText1 = (TextView) ViewFinder.find(rootView, id);
            if (tabText1 == null) break missingId;
            id = 2131297344;
            TextView tabText2 = (TextView) ViewFinder.find(rootView, id);
            if (tabText2 == null) break missingId;
            id = 2131297345;
            TextView tabText3 = (TextView) ViewFinder.find(rootView, id);
            if (tabText3 == null) break missingId;
            id = 2131297346;
            TextView tabText4 = (TextView) ViewFinder.find(rootView, id);
            if (tabText4 == null) break missingId;
            id = 2131297347;
            TextView tabText5 = (TextView) ViewFinder.find(rootView, id);
            if (tabText5 == null) break missingId;

            viewBinding = new FreeBetNumberViews(root, tabIcon1, tabIcon2, tabIcon3, tabIcon4, tabIcon5, tabIcon6,
                    tabLayout1, tabLayout2, tabLayout3, tabLayout4, tabLayout5,
                    tabText1, tabText2, tabText3, tabText4, tabText5);
            this.addView(root);

            // Tags 0 to 4 match the positions in tabData, and onClick passes the tag straight to
            // switchTab.
            this.viewBinding.tabHome.setOnClickListener(this);
            this.viewBinding.tabHome.setTag(0);
            ((RelativeLayout) this.viewBinding.tabWinNumber).setOnClickListener(this);
            ((RelativeLayout) this.viewBinding.tabWinNumber).setTag(1);
            ((RelativeLayout) this.viewBinding.tabScan).setOnClickListener(this);
            ((RelativeLayout) this.viewBinding.tabScan).setTag(2);
            ((RelativeLayout) this.viewBinding.tabRecord).setOnClickListener(this);
            ((RelativeLayout) this.viewBinding.tabRecord).setTag(3);
            ((RelativeLayout) this.viewBinding.tabMore).setOnClickListener(this);
            ((RelativeLayout) this.viewBinding.tabMore).setTag(4);

            // set for the first time
            tabData = new ArrayList<>();
            // Only the scan tab has a second icon; the others pass null, which setSelIndex skips.
            tabData.add(new TabItem(HomeFragment.class, this.viewBinding.textHome, this.viewBinding.iconHome, null));
            tabData.add(new TabItem(WinNumberFragment.class, this.viewBinding.textWinNumber, (ImageView) this.viewBinding.iconWinNumber, null));
            tabData.add(new TabItem(ScanCompFragment.class, this.viewBinding.textScan, (ImageView) this.viewBinding.iconScan, (ImageView) this.viewBinding.iconScanExtra));
            tabData.add(new TabItem(RecordFragment.class, this.viewBinding.textRecord, (ImageView) this.viewBinding.iconRecord, null));
            tabData.add(new TabItem(MoreFragment.class, this.viewBinding.textMore, (ImageView) this.viewBinding.iconMore, null));

            // Sets the initial highlight directly rather than through switchTab, so no fragment is
            // shown and no screen is logged here.
            setSelIndex(0);
            return;
        }
        // Reached only by a break above; getResourceName turns the stored id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public int getSelIndex() {
        return selIndex;
    }

    public ArrayList<TabItem> getTabData() {
        return tabData;
    }

    public final void switchTab(int idx) {
        // Tapping the tab that is already selected does nothing.
        if (selIndex == idx) return;

        // With no callback the whole switch is skipped, including the highlight change.
        if (callback != null) {
            TabItem item = tabData.get(idx);
            Class<?> targetClass = item.fragmentClass;
            AppConfig handler = (AppConfig) callback;
            AppUtils.log("onSwitchTab targetClass: ".concat(targetClass.getSimpleName()));
            // All five classes that the constructor puts in tabData have names ending in Fragment,
            // so this check passes for every tab built there.
            if (targetClass.getSimpleName().endsWith("Fragment")) {
                BaseActivity host = handler.host;
                boolean hostUsesFragment = ((Tabbar) host.binding.tabbar).fragmentsRestored;
                EditTextHolder navigator = host.navigator;
                // When the flag is set, the navigator is asked for the fragment by its fully
                // qualified class name; otherwise a new instance is built by reflection through
                // the no-argument constructor.
                if (hostUsesFragment) {
                    navigator.showByName(targetClass.getName());
                } else {
                    try {
                        navigator.show((Fragment) Class.forName(targetClass.getName()).newInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The highlight is updated after the navigator call, and each index from 0 to 4
                // then logs its own fixed screen name.
                setSelIndex(idx);
                int sel = selIndex;
                if (sel == 0) {
                    AppUtils.logScreen("\u9996\u9801");
                } else if (sel == 1) {
                    AppUtils.logScreen("\u734e\u865f\u8cc7\u8a0a");
                } else if (sel == 2) {
                    AppUtils.logScreen("\u5c0d\u734e\u5c0f\u5e6b\u624b");
                } else if (sel == 3) {
                    AppUtils.logScreen("\u9078\u865f\u7d00\u9304");
                } else if (sel == 4) {
                    AppUtils.logScreen("\u66f4\u591a(\u6703\u54e1\u5c08\u5340)");
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // ignore clicks that come within 500 ms of the last accepted one
        long now = System.currentTimeMillis();
        // lastClickTime is a static in AppUtils that Toolbar also updates, so a tap on either bar
        // blocks the other for 500 ms. Example: with the last accepted tap at 1000 ms, a tap at
        // 1400 ms gives 400 ≤ 500 and is dropped without moving the timestamp, so a tap at 1501 ms
        // is accepted.
        boolean fastClick = now - AppUtils.lastClickTime <= 500L;
        if (!fastClick) AppUtils.lastClickTime = now;
        if (fastClick) return;

        Object obj = v.getTag();
        // Views without a tag are ignored; tagged ones are unboxed to the tab index.
        if (obj == null) return;

        switchTab((int) obj);
    }

    /**
     * Marks only the entry at index as selected and clears all the others; an index outside 0 to
     * size-1 clears every tab, and tabData must already be built.
     */
    public void setSelIndex(int index) {
        selIndex = index;
        for (int i = 0; i < tabData.size(); i++) {
            TabItem ti = tabData.get(i);

            if (i == selIndex) {
                ti.title.setSelected(true);
                ti.icon.setSelected(true);
                if (ti.subIcon != null) ti.subIcon.setSelected(true);
            } else {
                ti.title.setSelected(false);
                ti.icon.setSelected(false);
                if (ti.subIcon != null) ti.subIcon.setSelected(false);
            }
        }
    }

    public void setCallback(TabCallback callback) {
        this.callback = callback;
    }
}
