/*
 * Runs a four-page onboarding guide. onCreateView inflates the layout, confirms that each required
 * child view exists, and wires the toolbar, the Next button, the page indicators and a ViewPager.
 * The pager's adapter and its page listener both receive this fragment, and the indicator for
 * currentPage is then marked. Next advances the pager until currentPage reaches the last index of
 * pageIds. On that page, or on action code 14, it stores SP_KEY_ON_BOARDING_READ as true in
 * PrefStore, asks the hosting BaseActivity to show its selected tab and turns loading on. Only the
 * Next path also logs the onboarding-done event.
 */
package com.midero.newmobileselect.ui.home.onboarding;

import app.core.PrefStore;

import app.base.BaseActivity;

import app.sellatix.PagePositionListener;

import app.guide.OnBoardingAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;

import app.net.AppUtils;

import java.util.ArrayList;

import app.binding.OnBoardingBinding;

import views.ViewFinder;

public class OnBoardingFragment extends BaseFragment {
    /**
     * Holds four layout ids, one per guide page; its length is what makes onClick treat index 3 as
     * the last page.
     */
    public static final int[] pageLayoutIds = new int[]{2131493092, 2131493093, 2131493094, 2131493095};

    /**
     * Stays null until every required view has been found; onClick reads
     * binding.level3ContentPager, so it relies on onCreateView having completed.
     */
    public OnBoardingBinding binding = null;
    /**
     * Holds the indicator images in page order, index 0 for the first page, because
     * updateIndicators matches list positions against currentPage.
     */
    public final ArrayList indicators = new ArrayList();
    // 當前在第幾頁（從 0 開始）
    public int currentPage = 0;
    // 頁面配置 array
    public final int[] pageIds = pageLayoutIds;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        if (savedInstanceState != null) {
            return null;
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131492958, container, false);

        // View binding: the id of the first missing view goes into the error message
        int missingId = R.id.btnNext;
        // Each lookup first stores its id in missingId, so when a view is absent the nested checks
        // fall through with that id. For example, if Next is found but the toolbar is not, the
        // exception names the toolbar id.
        CustomActionBtn btnNext = (CustomActionBtn) ViewFinder.findChildViewById(view, R.id.btnNext);
        if (btnNext != null) {
            missingId = 2131296635;
            // This image and the LinearLayout checked further down only have to exist; neither is
            // kept in the binding.
            if ((ImageView) ViewFinder.findChildViewById(view, 2131296635) != null) {
                missingId = 2131296640;
                ImageView indicator01 = (ImageView) ViewFinder.findChildViewById(view, 2131296640);
                if (indicator01 != null) {
                    missingId = 2131296641;
                    ImageView indicator02 = (ImageView) ViewFinder.findChildViewById(view, 2131296641);
                    if (indicator02 != null) {
                        missingId = 2131296642;
                        ImageView indicator03 = (ImageView) ViewFinder.findChildViewById(view, 2131296642);
                        if (indicator03 != null) {
                            missingId = 2131296643;
                            ImageView indicator04 = (ImageView) ViewFinder.findChildViewById(view, 2131296643);
                            if (indicator04 != null) {
                                missingId = 2131296742;
                                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296742) != null) {
                                    missingId = 2131297138;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297138);
                                    if (toolbar != null) {
                                        missingId = 2131297390;
                                        ViewPager pager = (ViewPager) ViewFinder.findChildViewById(view, 2131297390);
                                        if (pager != null) {
                                            binding = new OnBoardingBinding((RelativeLayout) view, btnNext, indicator01,
                                                    indicator02, indicator03, indicator04, toolbar, pager);

                                            // Toolbar
                                            bindToolbar(toolbar, 0);
                                            // Passes toolbar code 14, the same code that
                                            // onCustomAction handles as finishing the guide.
                                            setToolbarStyle(getString(2131821323), 14);

                                            // ImageView indicator（小圖按 page 順序加 list）
                                            indicators.add(binding.indicator01);
                                            indicators.add(binding.indicator02);
                                            indicators.add(binding.indicator03);
                                            ((ImageView) binding.indicator04).setVisibility(View.VISIBLE);
                                            // The fourth indicator is set visible explicitly
                                            // before it joins the list, giving four images to
                                            // match the four entries in pageIds.
                                            indicators.add(binding.indicator04);

                                            // Next
                                            ((CustomActionBtn) binding.btnNext).setOnClickListener(this);

                                            // ViewPager
                                            ((ViewPager) binding.level3ContentPager).setAdapter(new OnBoardingAdapter(this));
                                            ((ViewPager) binding.level3ContentPager).addOnPageChangeListener(new PagePositionListener(2, this));

                                            // indicator init mark
                                            updateIndicators();

                                            AppUtils.logAnalyticsProperty("新手教學");

                                            return (RelativeLayout) binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the resource name turns the numeric
        // missingId into a readable name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCustomAction(int actionCode) {
        // Code 14 runs the same finishing steps as a Next tap on the last page, but logs no
        // onboarding-done event.
        if (actionCode == 14) {
            // Mark one page guide to onBoardingRead.
            PrefStore.getInstance().putBoolean("SP_KEY_ON_BOARDING_READ", true);

            BaseActivity ba = (BaseActivity) getActivity();
            if (ba != null) {
                ba.showSelectedTabFragment();
            }

            this.setLoadingVisible(true);
        }
    }

    /**
     * 顯示當前 page 的小圖
     */
    public final void updateIndicators() {
        // Selects exactly one image when currentPage is 0 to 3. With currentPage 2 only the third
        // image is selected, and a value outside that range leaves all four unselected.
        for (int i = 0; i < indicators.size(); i++) {
            ((ImageView) indicators.get(i)).setSelected(i == currentPage);
        }
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnNext) {
            // With four pages the last index is 3: at currentPage 3 the guide finishes, otherwise
            // the pager moves to currentPage + 1, for example from 1 to 2. No method in this class
            // writes currentPage, so it stays 0 unless code outside the class sets it.
            if (currentPage == pageIds.length - 1) {
                // Mark one page guide to onBoardingRead.
                PrefStore.getInstance().putBoolean("SP_KEY_ON_BOARDING_READ", true);

                BaseActivity ba = (BaseActivity) getActivity();
                if (ba != null) {
                    ba.showSelectedTabFragment();
                }

                this.setLoadingVisible(true);

                // The done event is logged only here, after the read flag is saved and the tab
                // switch is requested.
                AppUtils.logAnalyticsTriple(AppUtils.onboardingDoneEvent);
            } else {
                ((ViewPager) binding.level3ContentPager).setCurrentItem(currentPage + 1);
            }
        }
    }
}
