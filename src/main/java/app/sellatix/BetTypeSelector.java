/*
 * Launches the bet screen for a tapped game icon and logs an analytics event naming the game. The
 * screen is chosen from the tab type of the ChooseBetTabFragment held by the host adapter: 0 opens
 * GeneralBetActivity and 2 opens CallaTorActivity, both with the game code and the record-detail
 * flag set to true. Any other tab type does nothing.
 */
package app.sellatix;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.net.AppUtils;
import app.picker.IconClickListener;

import com.midero.newmobileselect.ui.choosebet.ChooseBetTabFragment;
import com.midero.newmobileselect.ui.choosebet.callator.CallaTorActivity;
import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetActivity;


public final class BetTypeSelector implements IconClickListener
{
	public BetTypeSelector(MultiTypeAdapter host)
	{
		this.host = host;
	}

	@Override
	public void onIconClicked(int gameCode)
	{
		MultiTypeAdapter host = this.host;
		// host.fragment must be a ChooseBetTabFragment, or this cast throws.
		int tabType = ((ChooseBetTabFragment)host.fragment).tabType;
		Fragment hostFragment = (ChooseBetTabFragment)host.fragment;
		if (tabType == 0)
		{
			Intent intent = new Intent(hostFragment.requireActivity(), GeneralBetActivity.class);
			((Intent)intent.putExtra("BUNDLE_KEY_GAME_CODE", gameCode)).putExtra("BUNDLE_KEY_TO_RECORD_DETAIL", true);
			hostFragment.startActivity(intent);

			// Cloned so appending the game name never changes the shared label set.
			String[] parts = (String[]) AppUtils.labelSetY.clone();
			GameInfo gameInfo = GameRegistry.getInstance().getGame(gameCode);
			String gameName = gameInfo.name;
			parts[2] = parts[2] + gameName;
			AppUtils.logAnalyticsTriple(parts);

		} else
		if (tabType == 2)
		{
			Intent intent = new Intent(hostFragment.requireActivity(), CallaTorActivity.class);
			((Intent)intent.putExtra("BUNDLE_KEY_GAME_CODE", gameCode)).putExtra("BUNDLE_KEY_TO_RECORD_DETAIL", true);
			hostFragment.startActivity(intent);

			// Same pattern as the tab type 0 branch, with its own label set.
			String[] parts = (String[]) AppUtils.labelSetZ.clone();
			GameInfo gameInfo = GameRegistry.getInstance().getGame(gameCode);
			String gameName = gameInfo.name;
			parts[2] = parts[2] + gameName;
			AppUtils.logAnalyticsTriple(parts);
		}
	}

	public final MultiTypeAdapter host;
}
