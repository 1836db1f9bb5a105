/*
 * Reacts to ViewPager page changes by updating the owner passed as target, with kind naming the
 * owner's type. Kind 0 stores the chosen bet tab, 1 moves the home banner, 2 steps the onboarding
 * screen, 3 tracks the picture index, 4 moves the scratch indicator, and any other value recenters
 * the station map. Scroll events are ignored, and target must be the class its kind expects or the
 * cast throws.
 */
package app.sellatix;

import app.core.PrefStore;
import app.home.BannerHolder;
import app.lottery.model.BetSlip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.maps.model.LatLng;
import com.midero.newmobileselect.ui.choosebet.ChooseBetFragment;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.home.onboarding.OnBoardingFragment;
import com.midero.newmobileselect.ui.picture.PictureViewFragment;
import com.midero.newmobileselect.ui.scratch.ScratchDetailFragment;
import com.midero.newmobileselect.ui.station.StationMapFragment;

public final class PagePositionListener implements ViewPager.OnPageChangeListener
{

	public PagePositionListener(int kind, Object presenter)
	{
		this.kind = kind;
		target = presenter;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {}
	
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {}

	@Override
	public void onPageSelected(int position)
	{
		switch (kind)
		{

			case 0:
			{
				ChooseBetFragment fragment = (ChooseBetFragment)target;
				fragment.tabIndex = position;
				// The index is stored as a decimal string, so position 2 is saved as "2".
				PrefStore.getInstance().putString("SP_KEY_CHOOSE_BET_TAB_INDEX", (new StringBuilder()).append("").append(fragment.tabIndex).toString());
			}
			break;

			case 1:
			{
				((BannerHolder)target).selectPage(position);
			}
			break;

			case 2:
			{
				OnBoardingFragment fragment = (OnBoardingFragment)target;
				fragment.currentPage = position;
				// The last entry of pageIds gets one button label and every other page gets the
				// other; with 4 pages, only position 3 takes the first branch.
				if(position == fragment.pageIds.length - 1)
					((CustomActionBtn)fragment.binding.actionButton).setText(fragment.getString(2131821324));
				else
					((CustomActionBtn)fragment.binding.actionButton).setText(fragment.getString(2131821322));
				fragment.updateIndicators();
			}
			break;

			case 3:
			{
				PictureViewFragment fragment = (PictureViewFragment)target;
				fragment.index = position;
				fragment.updatePageIndicator();
			}
			break;

			case 4:
				((ScratchDetailFragment)target).selectIndicator(position);
				break;
			

			default:
			{
				StationMapFragment fragment = (StationMapFragment)target;
				fragment.selectedIndex = position;
				// Markers are redrawn after selectedIndex changes; then the camera jumps without
				// animation to the selected station at the fragment's zoom.
				fragment.drawMarkers();
				BetSlip slip = fragment.stations.getCellType20(fragment.selectedIndex);
				fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(
						new LatLng(slip.getLat(), slip.getLon()), fragment.zoom));
			}

			break;
		}
	}
	
	
	public final int kind;
	public final Object target;
}
