/*
 * Builds the bet-choosing screen by reading the last tab index from preferences, inflating the
 * layout and wiring a four-tab TabLayout to a ViewPager backed by MultiModePagerAdapter.
 * onCreateView must find all four required child views; otherwise it throws, naming the first one
 * missing. Only after that check are the binding, toolbar, tab labels and listeners set up.
 * tabItems is cleared and refilled with the four entries, in order 0 to 3, before the adapter is
 * created on each view creation.
 */
package com.midero.newmobileselect.ui.choosebet;

import app.sellatix.HelpMenuListener;
import app.sellatix.MultiModePagerAdapter;
import app.sellatix.PagePositionListener;
import app.sellatix.TabItem;
import app.core.ChooseBetBinding;
import app.core.PrefStore;
import app.core.RefDataManager;
import app.net.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import java.util.ArrayList;

import views.ViewFinder;

public class ChooseBetFragment extends BaseFragment {

	public ChooseBetBinding binding = null;
	public final ArrayList<TabItem> tabItems = new ArrayList<>();
	
	public int tabIndex = 0;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

		if (savedInstanceState != null) return null;

		// Any stored text that Integer.parseInt rejects, including a null, falls back to -1. For
		// example, "2" selects the third tab, while "x" gives -1.
		String str = PrefStore.getInstance().getString("SP_KEY_CHOOSE_BET_TAB_INDEX");
		int value;
		try {
			value =  Integer.parseInt(str);
		} catch (Exception ex) {
			ex.printStackTrace();
			value = -1;
		}
		tabIndex = value;

		View view = inflater.inflate(2131492921, container, false);
		// every required child view must exist, otherwise fail with its resource name
		int id = 2131296741;
		if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296741) != null) {
			// id is reassigned before each lookup, so when the chain stops, id names the view that
			// was not found and the exception below reports it.
			id = 2131297098;
			TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, 2131297098);
			if (tabs != null) {
				id = 2131297138;
				Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297138);
				if (toolbar != null) {
					id = 2131297389;
					ViewPager pager = (ViewPager) ViewFinder.findChildViewById(view, 2131297389);
					if (pager != null) {
						binding = new ChooseBetBinding((RelativeLayout) view, tabs, toolbar, pager, 21);
						bindToolbar(toolbar, 5);
						setTitle(getString(2131820620));
						setToolbarLeftIcon(1);
						setToolbarStyle(null, 10);

						// Clearing first keeps repeated view creation from appending a second set
						// of four tabs.
						tabItems.clear();
						tabItems.add(new TabItem(getString(2131820616), 0));
						tabItems.add(new TabItem(getString(2131820617), 1));
						tabItems.add(new TabItem(getString(2131820618), 2));
						tabItems.add(new TabItem(getString(2131820615), 3));

						MultiModePagerAdapter adapter = new MultiModePagerAdapter(this, getChildFragmentManager(), 0);
						((ViewPager) binding.pager).setAdapter(adapter);
						((ViewPager) binding.pager).setCurrentItem(tabIndex);
						((ViewPager) binding.pager).setOffscreenPageLimit(tabItems.size());
						((ViewPager) binding.pager).addOnPageChangeListener(new PagePositionListener(0, this));
						((TabLayout) binding.tabs).setupWithViewPager((ViewPager) binding.pager, false);

						TabLayout tabLayout = (TabLayout) binding.tabs;
						HelpMenuListener listener = new HelpMenuListener();
						// A new listener is created on every call, so the library's duplicate
						// check only helps if HelpMenuListener defines equals.
						tabLayout.addOnTabSelectedListener(listener);

						AppUtils.logAnalyticsProperty("我要選號");

						return (RelativeLayout) binding.root;
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + resourceName);
	}

	@Override
	public final void onCustomAction(int action) {
		// Code 10 is the same value given to setToolbarStyle during setup, and it opens the FAQ
		// URL from RefDataManager under a localized title.
		if (action == 10) {
			String child = RefDataManager.getInstance().getFaqUrl();
			String title = getString(2131820706);
			openLink(child, title);
		}
	}

	@Override
	public final void onClick(View v) {
		v.getId();
	}
}
