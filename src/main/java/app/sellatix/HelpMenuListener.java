package app.sellatix;

import app.net.AppUtils;
import app.tabs.TabEntry;
import app.tabs.TabSelectListener;

public final class HelpMenuListener implements TabSelectListener
{
	@Override
	public final void onItemSelected(TabEntry tab)
	{
		int position = tab.position;
		// Tabs 0 to 3 each log their own label set, and other positions log nothing. Positions 1
		// and 2 map to W and V, in that order.
		if (position == 0)
			AppUtils.logAnalyticsTriple(AppUtils.labelSetU);
		else if (position == 1)
			AppUtils.logAnalyticsTriple(AppUtils.labelSetW);
		else if (position == 2)
			AppUtils.logAnalyticsTriple(AppUtils.labelSetV);
		else if (position == 3)
			AppUtils.logAnalyticsTriple(AppUtils.labelSetX);
	}
}
