/*
 * Pages fragments in a ViewPager in the manner of the library's fragment pager adapter, with mode
 * choosing the page source: 0 the ChooseBetFragment tabs, 1 the home banners, 2 a picture list, 3
 * another adapter of this class wrapped for looping, 4 a scratch record's images, and any other
 * value the station map list. instantiateItem, destroyItem and setPrimaryItem queue their steps on
 * one shared transaction, which finishUpdate commits, so they must run between startUpdate and
 * finishUpdate as ViewPager calls them. Page fragments are found again by a tag built from the
 * pager id and the position.
 */
package app.sellatix;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.MultiListener;
import app.home.BannerHolder;
import app.home.listeners.TaggedDelegate;
import app.lottery.model.BetSlip;
import app.lottery.model.GameRecord;
import app.lottery.model.ResultList;

import com.google.android.gms.maps.model.LatLng;
import com.midero.newmobileselect.ui.choosebet.ChooseBetFragment;
import com.midero.newmobileselect.ui.choosebet.ChooseBetTabFragment;
import com.midero.newmobileselect.ui.home.home.HomeBannerFragment;
import com.midero.newmobileselect.ui.home.home.HomeFragment;
import com.midero.newmobileselect.ui.picture.PictureFullViewFragment;
import com.midero.newmobileselect.ui.picture.PictureViewFragment;
import com.midero.newmobileselect.ui.scratch.ScratchDetailFragment;
import com.midero.newmobileselect.ui.scratch.ScratchImageFragment;
import com.midero.newmobileselect.ui.station.StationInfoCardFragment;
import com.midero.newmobileselect.ui.station.StationMapFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiModePagerAdapter extends PagerAdapter
{

	/**
	 * getCount and createFragment cast source by mode, so its class must match the mode given;
	 * holder keeps the same object.
	 */
	public MultiModePagerAdapter(Object source, FragmentManager fragmentManager, int mode)
	{
		this(fragmentManager);
		this.mode = mode;
		this.source = this.holder = source;
	}

	/**
	 * Wrapping constructor: mode 3 delegates count, titles, widths, item positions and page
	 * creation to the inner adapter, and holder stays null.
	 */
	public MultiModePagerAdapter(MultiModePagerAdapter pagerAdapter, FragmentManager fragmentManager)
	{
		this(fragmentManager);
		mode = 3;
		// Throws if pagerAdapter is null.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerAdapter, "pagerAdapter");
		source = pagerAdapter;
	}

	public MultiModePagerAdapter(FragmentManager fragmentManager)
	{
		transaction = null;
		executing = false;
		currentPage = null;
		this.fragmentManager = fragmentManager;
		// Every constructor chains here, so behavior is always 1 and page visibility is limited
		// with setMaxLifecycle on the transaction.
		behavior = 1;
	}

	@Override
	public final void destroyItem(ViewGroup viewPager, int i, Object object)
	{
		Fragment fragment = (Fragment) object;
		if (transaction == null)
			transaction = fragmentManager.beginTransaction();
		FragmentTransaction record = transaction;
		// Only a fragment added to a different manager is rejected; a fragment not yet added has
		// no owner to compare.
		FragmentManager owner = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
		if (owner != null && owner != fragmentManager)
			throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
		// The fragment is detached rather than removed, so it stays in the manager under its tag
		// and instantiateItem can reattach it instead of building a new one.
		record.detach(fragment);
		// Clearing currentPage makes the next setPrimaryItem treat its page as a change.
		if (fragment.equals(currentPage))
			currentPage = null;
	}

	@Override
	public final void finishUpdate(ViewGroup viewpager)
	{
		FragmentTransaction pending = transaction;
		if (pending != null)
		{
			// When a commit is already running, this call does not commit, but the transaction is
			// still cleared below.
			if (!executing)
				try
				{
					executing = true;
					// A record already being added to the back stack cannot be run again (the
					// library checks it and throws).
					pending.commitNowAllowingStateLoss();
				}
				finally
				{
					executing = false;
				}
			// Cleared so the next page change begins a fresh transaction.
			transaction = null;
		}
	}

	@Override
	public final int getCount()
	{

		int i;
		switch (mode)
		{
			case 0:
				i = ((ChooseBetFragment)source).tabItems.size();
				break;
			case 1:
			{
				// Zero pages when bannerData or its list is null.
				ResultList resultlist = ((HomeFragment)((BannerHolder)source).fragment).bannerData;
				i = 0;
				if (resultlist != null)
				{
					JSONArray jsonarray = resultlist.list;
					if (jsonarray != null)
						i = jsonarray.length();
				}
			}
			break;
			case 2:
			{
				ArrayList images = ((PictureViewFragment)source).imageList;
				i = 0;
				if (images != null)
					i = images.size();
			}
			break;
			case 3:
			{
				// The looping wrapper adds one page at each end only when there are at least two
				// real pages: 3 real pages give 5, 1 gives 1, and 0 gives 0.
				i = ((MultiModePagerAdapter)source).getCount();
				int j = i;
				if (i > 1)
				{
					j += 2;
					i = j;
				}
			}
			break;
			case 4:
			{
				GameRecord detail = ((ScratchDetailFragment)source).record;
				// With no record yet, there are no pages.
				i = detail == null ? 0 : detail.getImageUrlCount();
			}
			break;
			default:
			{
				ResultList stations = ((StationMapFragment)source).stations;
				if (stations != null)
				{
					JSONArray jsonArray = stations.list;
					if (jsonArray != null)
					{
						return jsonArray.length();
					}
				}
				return 0;
			}
				
		}
		return i;
	}
	
	@Override
	public int getItemPosition(Object obj)
	{
		// A wrapped adapter reports the inner adapter's answer. Other modes use PagerAdapter's
		// default, POSITION_UNCHANGED, so existing pages are kept on notifyDataSetChanged.
		switch(mode)
		{
			case 3:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "object");
				obj = ((MultiModePagerAdapter)source).getItemPosition(obj);
				break;
			default:
				obj = super.getItemPosition(obj);
				break;
		}
		// At this point obj holds the boxed result, not the page.
		return ((Integer) (obj)).intValue();
	}
	
	@Override
	public CharSequence getPageTitle(int i)
	{
		int k = mode;
		CharSequence charsequence;
		// Only tab mode (the tab item's title) and the wrapping mode supply titles; other modes
		// get the PagerAdapter default of null.
		if (k != 0)
		{
			if (k != 3)
				charsequence = super.getPageTitle(i);
			else
				charsequence = ((MultiModePagerAdapter)source).getPageTitle(i);
		} else
		{
			charsequence = ((TabItem)((ChooseBetFragment)source).tabItems.get(i)).title;
		}
		return charsequence;
	}
	
	@Override
	public float getPageWidth(int i)
	{
		float f;
		// Only the wrapping mode differs from the default full-width page.
		if (mode != 3)
			f = super.getPageWidth(i);
		else
			f = ((MultiModePagerAdapter)source).getPageWidth(i);
		return f;
	}
	
	@Override
	public final Object instantiateItem(ViewGroup viewPager, int i)
	{
		if (transaction == null)
			transaction = fragmentManager.beginTransaction();
		
		switch(mode)
		{
			
		// All modes share this path; only createFragment depends on mode.
		default:
			long l1 = i;
			Fragment fragment;
			// For example, pager id 7 and position 2 give the tag "android:switcher:7:2"; a
			// fragment detached earlier by destroyItem is found here and reattached.
			fragment = fragmentManager.findFragmentByTag((new StringBuilder("android:switcher:")).append(viewPager.getId()).append(":").append(l1).toString());
			if (fragment != null)
			{
				FragmentTransaction record = transaction;
				record.attach(fragment);
			} else
			{
				fragment = createFragment(i);
				transaction.add(viewPager.getId(), fragment, (new StringBuilder("android:switcher:")).append(viewPager.getId()).append(":").append(l1).toString());
			}
			// Non-primary pages start with their menu hidden and are held at STARTED until
			// setPrimaryItem promotes one.
			if (fragment != currentPage)
			{
				fragment.setMenuVisibility(false);
				if (behavior == 1)
					transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
				else
					fragment.setUserVisibleHint(false);
			}
			return fragment;
		}
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj)
	{
		// Compares against the fragment's root view; a fragment with no view yet matches nothing.
		return ((Fragment)obj).getView() == view;
	}

	@Override
	public final void restoreState(Parcelable parcelable, ClassLoader classloader)
	{
		
	}

	/**
	 * Returns null, so the adapter keeps no state of its own across recreation.
	 */
	@Override
	public final Parcelable saveState()
	{
		return null;
	}

	@Override
	public final void setPrimaryItem(ViewGroup viewpager, int i, Object object)
	{
		Fragment fragment = (Fragment)object;
		// Selecting the page that is already current changes nothing.
		if (fragment != currentPage)
		{
			if (currentPage != null)
			{
				currentPage.setMenuVisibility(false);
				if (behavior == 1)
				{
					if (transaction == null)
						transaction = fragmentManager.beginTransaction();
					// The old page is capped at STARTED and the new one raised to RESUMED in the
					// same transaction, which finishUpdate commits.
					transaction.setMaxLifecycle(currentPage, Lifecycle.State.STARTED);
				} else
				{
					currentPage.setUserVisibleHint(false);
				}
			}
			fragment.setMenuVisibility(true);
			if (behavior == 1)
			{
				if (transaction == null)
					transaction = fragmentManager.beginTransaction();
				transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
			} else
			{
				fragment.setUserVisibleHint(true);
			}
			currentPage = fragment;
		}
	}
	
	@Override
	public final void startUpdate(ViewGroup viewpager)
	{
		// -1 is View.NO_ID. The id is needed both for the page tags and as the container id passed
		// to transaction.add.
		if (viewpager.getId() == -1)
			throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
		else
			return;
	}
	
	public final Fragment createFragment(int i)
	{
		switch(mode)
		{
		case 0:
		{
			// The tab item's index becomes the new fragment's tabType, which BetTypeSelector reads
			// to pick a bet screen.
			int index = ((TabItem)((ChooseBetFragment)source).tabItems.get(i)).index;
			ChooseBetTabFragment tabFragment = new ChooseBetTabFragment();
			tabFragment.tabType = index;
			return tabFragment;
		}
			
		case 1:
		{
			JSONArray jsonarray = ((HomeFragment)((BannerHolder)source).fragment).bannerData.list;
			BetSlip betslip = null;
			// An out-of-range position or a non-object entry leaves the banner null.
			if (jsonarray != null && jsonarray.length() != 0 && i >= 0 && i < jsonarray.length())
			{
				JSONObject jsonobject = jsonarray.optJSONObject(i);
				if (jsonobject != null)
				{
					betslip = new BetSlip(1, (byte) 0);
					betslip.json = jsonobject;
				}
			}
			// The banner fragment's presenter holds this adapter.
			TaggedDelegate myPresenter = new TaggedDelegate(0, this);
			
			HomeBannerFragment bannerFragment = new HomeBannerFragment();
			bannerFragment.position = i;
			bannerFragment.banner = betslip;
			bannerFragment.presenter = myPresenter;
			return bannerFragment;
		}
			
		case 2:
		{
			// The page receives its index and image URL as arguments.
			String url = (String)((PictureViewFragment)source).imageList.get(i);
			Bundle bundle = new Bundle();
			bundle.putInt("BUNDLE_KEY_INDEX", i);
			bundle.putString("BUNDLE_KEY_IMG_URL", url);
			Fragment pictureFragment = new PictureFullViewFragment();
			pictureFragment.setArguments(bundle);
			return pictureFragment;
		}
			
		case 3:
		{
			// wraps around: the extra first and last pages show the last and first real pages
			MultiModePagerAdapter inner = (MultiModePagerAdapter)source;
			// Example with count 3: positions 0 to 4 map to real pages 2, 0, 1, 2 and 0, with the
			// last position keeping target 0. Because tags use the outer position, the end pages
			// are separate fragment instances.
			int target = 0;
			int count;
			if (inner != null)
				count = inner.getCount();
			else
				count = 0;
			if (i == 0)
				target = count - 1;
			else if (i != count + 1)
				target = i - 1;
			return inner.createFragment(target);
		}
		
		case 4:
		{
			GameRecord record = ((ScratchDetailFragment)source).record;
			int k = record.getImageUrlCount();
			// Null when the record has no images or i is out of range; otherwise entry i of the
			// record's imageUrl array.
			String realUrl = k != 0 && i >= 0 && i < k ? record.json.optJSONArray("imageUrl").optString(i) : null;
			MultiListener callback = new MultiListener(16, this);
			ScratchImageFragment scratchImageFragment = new ScratchImageFragment();
			scratchImageFragment.position = i;
			scratchImageFragment.imageUrl = realUrl;
			scratchImageFragment.clickListener = callback;
			return scratchImageFragment;
		}

		default:
		{
			StationMapFragment mapFragment = (StationMapFragment)source;
			// Each card gets station i from the list and the map's selectedLocation.
			BetSlip station = mapFragment.stations.getCellType20(i);
			LatLng location = mapFragment.selectedLocation;
			StationInfoCardFragment cardFragment = new StationInfoCardFragment();
			cardFragment.station = station;
			cardFragment.location = location;
			return cardFragment;
		}
		}
	}
	
	public final FragmentManager fragmentManager;
	public final int behavior;
	public FragmentTransaction transaction = null;
	/**
	 * The page last made primary; null before the first setPrimaryItem call, or after that page is
	 * destroyed.
	 */
	public Fragment currentPage = null;
	/**
	 * True only while finishUpdate is committing.
	 */
	public boolean executing;
	public int mode;
	public Object source;
	/** The banner holder of the home pager (mode 1), as the banner pages read it. */
	public Object holder;
}
