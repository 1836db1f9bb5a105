/*
 * Logs an analytics event for the newly selected help tab. Positions 0 to 3 each map to their own
 * label set, later positions log nothing, and unselecting or reselecting a tab does nothing.
 */
package app.sellatix;

import app.net.AppUtils;
import com.google.android.material.tabs.TabLayout;

public final class HelpMenuListener implements TabLayout.OnTabSelectedListener
{
	@Override
	public final void onTabSelected(TabLayout.Tab tab)
	{
		int position = tab.getPosition();
		if (position == 0)
			AppUtils.logAnalyticsTriple(AppUtils.labelSetU);
		else if (position == 1)
			AppUtils.logAnalyticsTriple(AppUtils.labelSetW);
		else if (position == 2)
			AppUtils.logAnalyticsTriple(AppUtils.labelSetV);
		else if (position == 3)
			AppUtils.logAnalyticsTriple(AppUtils.labelSetX);
	}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {}
}
