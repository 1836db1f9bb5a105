/*
 * Handles clicks on the option views of one advanced-bet row: each clicked view's tag carries a
 * game code, and the row's position decides which bet screen the host ChooseBetTabFragment starts.
 * The click is routed through listener, a BetTypeSelector whose host adapter supplies that
 * fragment. After any launch, and also for positions that launch nothing, an analytics event
 * naming the game is logged.
 */
package app.sellatix;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import multibinding.PairedRowBinding;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.net.AppUtils;

import com.midero.newmobileselect.ui.choosebet.ChooseBetTabFragment;
import com.midero.newmobileselect.ui.choosebet.compositebet.CompositeBetActivity;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetNumberActivity;
import com.midero.newmobileselect.ui.choosebet.fullmealbet.FullMealBetActivity;

import java.util.ArrayList;

public final class AdvanceMealView extends RelativeLayout implements View.OnClickListener
{
	public ArrayList games;
	public ArrayList optionViews;
	/**
	 * Null until assigned; while null, onClick returns without launching or logging anything.
	 */
	public BetTypeSelector listener;
	/**
	 * 0 opens the free-bet number screen and 1 the composite or full-meal screen; any other value
	 * launches nothing but still logs.
	 */
	public int position;
	public PairedRowBinding binding;
	public AdvanceMealView(Context context)
	{
		super(context);
	}
	@Override
	public final void onClick(View view)
	{
		// The tag must be an Integer game code; a view without one throws when it is unboxed.
		int gameCode = (int)((Integer)view.getTag());
		BetTypeSelector presenter = this.listener;
		if (presenter != null)
		{
			int key = position;
			AppUtils.logDebug((new StringBuilder()).append("onClickAdvanceMeal ").append(key).append(", ").append(gameCode).toString());
			MultiTypeAdapter multiTypeAdapter = presenter.host;
			if (key == 0)
			{
				Intent intent = new Intent(((ChooseBetTabFragment)multiTypeAdapter.fragment).requireActivity(), FreeBetNumberActivity.class);
				intent.putExtra("BUNDLE_KEY_GAME_CODE", gameCode);
				((ChooseBetTabFragment)multiTypeAdapter.fragment).startActivity(intent);
			} else
			if (key == 1)
			{
				GameInfo gameInfo = GameRegistry.getInstance().getGame(gameCode);
				// A game missing from the registry falls through to FullMealBetActivity.
				if (gameInfo != null && gameInfo.compositeBet)
				{
					Intent intent = new Intent(((ChooseBetTabFragment)multiTypeAdapter.fragment).requireActivity(), CompositeBetActivity.class);
					intent.putExtra("BUNDLE_KEY_GAME_CODE", gameCode);
					intent.putExtra("BUNDLE_KEY_TO_RECORD_DETAIL", true);
					((ChooseBetTabFragment)multiTypeAdapter.fragment).startActivity(intent);
				} else
				{
					Intent intent = new Intent(((ChooseBetTabFragment)multiTypeAdapter.fragment).requireActivity(), FullMealBetActivity.class);
					intent.putExtra("BUNDLE_KEY_GAME_CODE", gameCode);
					((ChooseBetTabFragment)multiTypeAdapter.fragment).startActivity(intent);
				}
			}
			// Cloned so that appending below never changes the shared label set between clicks.
			String[] labels = (String[])AppUtils.labelSetUpperB.clone();
			GameInfo gameInfo = GameRegistry.getInstance().getGame(gameCode);
			// An unregistered game code appends an empty name.
			labels[2] = labels[2] + (gameInfo != null ? gameInfo.name : "");
			AppUtils.logAnalyticsTriple(labels);
		}
	}
}
