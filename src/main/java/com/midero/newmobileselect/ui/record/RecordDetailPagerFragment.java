/*
 * Hosts a ViewPager2 that pages through several ticket records passed in as one JSON array string.
 * onCreateView parses that array into a ResultList, binds the toolbar, builds one indicator image
 * per record and attaches a RecordPagerAdapter. currentPage is the shared state: updateTitle
 * renders "page of total" from it and updateIndicators marks the matching indicator as selected.
 * The page-change callback receives this fragment. On each resume a tip dialog is shown while a
 * preference flag reads false.
 */
package com.midero.newmobileselect.ui.record;

import app.core.ChooseBetBinding;
import app.core.PrefStore;
import app.lottery.model.ResultList;

import action.ClickAction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import records.RecordPagerAdapter;
import records.RecordTipDialog;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import pager.PageChangeCallback;
import app.net.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

import views.ViewFinder;

public class RecordDetailPagerFragment extends BaseFragment {

    public ChooseBetBinding binding = null;
    public ResultList records = null;
    public final ArrayList<ImageView> pageIndicators = new ArrayList<>();
    public int currentPage = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
        // When restoring from saved state no view is built, and records stays unset.
        if (savedInstanceState != null) return null;

        if (getArguments() != null) {
            String recordData = getArguments().getString("BUNDLE_KEY_LOTTO_RECORD_LIST_MULTIPLE", "");
            if (!TextUtils.isEmpty(recordData)) {
                records = new ResultList(7, false);
                // The list is cleared before parsing; if parsing throws, the exception is printed
                // and list stays null.
                records.list = null;
                try {
                    records.list = new JSONArray(recordData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUtils.logDebug("record data list" + records.toString());
            }
        }

        View v = inflater.inflate(2131492965, container, false);
        // look up the required views; missingId holds the first one not found
        int missingId;
        lookup:
        {
            missingId = 2131296630;
            // This view is looked up only to confirm it exists and is not kept in the binding.
            if ((ImageView) ViewFinder.find(v, missingId) == null) break lookup;
            missingId = 2131296763;
            LinearLayout indicatorContainer = (LinearLayout) ViewFinder.find(v, missingId);
            if (indicatorContainer == null) break lookup;
            missingId = 2131297138;
            Toolbar toolbar = (Toolbar) ViewFinder.find(v, missingId);
            if (toolbar == null) break lookup;
            missingId = 2131297379;
            ViewPager2 pager = (ViewPager2) ViewFinder.find(v, missingId);
            if (pager == null) break lookup;

            binding = new ChooseBetBinding((RelativeLayout) v, indicatorContainer, toolbar, pager, 23);
            bindToolbar(toolbar, 0);

            updateTitle();
            setToolbarLeftIcon(1);

            // With no records argument there are no indicators, and the title shows a total of 0.
            int indicatorCount = records == null ? 0 : records.list.length();
            int imageSize = getResources().getDimensionPixelSize(2131166282);
            int spaceBetweenSide = getResources().getDimensionPixelSize(2131166197);
            int iconSpace = getResources().getDimensionPixelSize(2131166282);
            pageIndicators.clear();
            for (int i = 0; i < indicatorCount; ++i) {
                ImageView imageView = new ImageView(requireActivity());
                imageView.setImageResource(2131231352);
                // Zero width with weight 1 splits the container width evenly between indicators.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, imageSize);
                params.weight = 1;
                // The outer edges use the side spacing and inner gaps use the icon spacing; with
                // three indicators the first gets side/icon, the middle icon/icon and the last
                // icon/side, and a single indicator gets side on both edges.
                params.leftMargin = i == 0 ? spaceBetweenSide : iconSpace;
                params.rightMargin = i == indicatorCount - 1 ? spaceBetweenSide : iconSpace;

                imageView.setLayoutParams(params);
                ((LinearLayout) binding.indicatorContainer).addView(imageView);
                pageIndicators.add(imageView);
            }
            // Marks the indicator for currentPage, which starts at 0.
            updateIndicators();

            RecordPagerAdapter adapter = new RecordPagerAdapter(this, this);
            ((ViewPager2) binding.pager).setAdapter(adapter);
            ((ViewPager2) binding.pager).setCurrentItem(currentPage);

            ((ViewPager2) binding.pager).setOffscreenPageLimit(records != null ? Math.max(1, records.list.length()) : 1);
            ((ViewPager2) binding.pager).registerOnPageChangeCallback(new PageChangeCallback(2, this));

            return (RelativeLayout) binding.root;
        }
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();

        boolean tipShown = PrefStore.getInstance().getBoolean("SP_KEY_RECORD_MULTIPLE_VIEW_PAGE2");
        // Shown on every resume while the flag reads false; nothing in this class sets the flag.
        if (!tipShown) {
            ClickAction action = new ClickAction(11);
            RecordTipDialog dialog = new RecordTipDialog(requireActivity(), 2131886410, 1);
            dialog.extraListener = null;
            dialog.listener = null;
            dialog.setCancelable(false);
            // Both listeners are cleared first, then only the main listener is set to the click
            // action.
            dialog.listener = action;
            dialog.show();
        }
    }

    public final void updateTitle() {
        String format = getString(2131821361);
        // Pages are shown one-based, so currentPage 1 out of five records formats with 2 and 5.
        setTitle(String.format(Locale.getDefault(), format, (currentPage + 1), records == null ? 0 : records.list.length()));
    }

    public final void updateIndicators() {
        for (int i = 0; i < pageIndicators.size(); i++) {
            ImageView imageView = pageIndicators.get(i);
            // Only the indicator at currentPage is selected, and all others are cleared, so the
            // selector drawable shows a single active dot.
            imageView.setSelected(i == currentPage);
        }
    }
}
