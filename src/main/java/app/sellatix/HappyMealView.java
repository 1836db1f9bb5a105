/*
 * Handles clicks on the multiple options of one happy-meal row: the clicked view's tag is the
 * multiple, and gameId names the game. Multiples 2000 and 4000 send a Lottery/MaxMultiDraw POST
 * through the host ChooseBetTabFragment, which is reached via the listener's target adapter. Every
 * other multiple goes straight to onHappyMealSelected. Each handled click then logs an analytics
 * event built from the game name and a rate label.
 */
package app.sellatix;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import iconbinding.IconGridBinding;
import version.CallbackDispatcher;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.net.AppUtils;

import com.midero.newmobileselect.ui.base.RequestFragment;
import com.midero.newmobileselect.ui.choosebet.ChooseBetTabFragment;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public final class HappyMealView extends RelativeLayout implements View.OnClickListener
{
	public HappyMealView(Context context)
	{
		super(context);
	}
	
	@Override
	public final void onClick(View view)
	{
		Integer multiple = (Integer)view.getTag();
		int multipleValue = multiple;
		CallbackDispatcher presenter = this.listener;
		if(presenter != null)
		{
			int mode = this.position;
			int betIndex = this.gameId;
			AppUtils.logDebug((new StringBuilder("onClickHappyMeal ")).append(mode).append(", ").append(betIndex).append(", ").append(multipleValue).toString());
			MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter)presenter.target;
			// For these two values, the multiple travels in the MaxDrawParams gameCode field and
			// gameId in betPosition, attached to the request.
			if(multipleValue != 2000 && multipleValue != 4000)
				((ChooseBetTabFragment)multiTypeAdapter.fragment).onHappyMealSelected(betIndex, multipleValue);
			else
			{
				RequestFragment loadingFragment = ((ChooseBetTabFragment)multiTypeAdapter.fragment);
				JSONObject gameCodeJson = AppUtils.buildGameCodeJson(betIndex);
				MaxDrawParams params = new MaxDrawParams();
				params.gameCode = multipleValue;
				params.betPosition = betIndex;
				loadingFragment.sendRequest(AppUtils.createPostRequest("Lottery/MaxMultiDraw", gameCodeJson, true, params));
			}
			// Cloned so the append below does not change the shared label set.
			String[] labels = (String[])AppUtils.labelSetUpperA.clone();
			GameInfo gameInfo = GameRegistry.getInstance().getGame(betIndex);
			String betRateText = "";
			// These six multiples share one format string filled with the multiple. A multiple not
			// listed here or below leaves betRateText empty, so the label ends in "_".
			if(multipleValue == 100 || multipleValue == 200 || multipleValue == 250 || multipleValue == 500 || multipleValue == 800 || multipleValue == 1000)
				betRateText = String.format(Locale.getDefault(), ((ChooseBetTabFragment)multiTypeAdapter.fragment).getString(2131820967), multiple);
			else if(multipleValue == 2000)
				betRateText = ((ChooseBetTabFragment)multiTypeAdapter.fragment).getString(2131820965);
			else if(multipleValue == 4000)
				betRateText = ((ChooseBetTabFragment)multiTypeAdapter.fragment).getString(2131820966);
			labels[2] = labels[2] + gameInfo.name + "_" + betRateText;
			AppUtils.logAnalyticsTriple(labels);
		}
	}
	/**
	 * Null until assigned; while null, clicks are ignored.
	 */
	public CallbackDispatcher listener;
	public int position;
	public IconGridBinding binding;
	public ArrayList optionViews;
	public int gameId;

}
