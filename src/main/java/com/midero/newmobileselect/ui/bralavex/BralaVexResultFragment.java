/*
 * Shows a draw result screen. onCreateView parses the record list, last number and last number
 * list strings from the arguments, then builds a RecyclerView whose ResultAdapter wraps a
 * MultiTypeAdapter with a header (game image and title) and a footer action button. It fills the
 * header from the parsed data according to the game code. The first procOnResume posts message 1
 * to the inherited handler after 100 ms, and onPrepare shows a loading message and starts
 * ResultLoadTask on a new thread. getWinIndex maps the game code to a play-method index, the
 * footer button finishes the activity, and toolbar action 13 switches the host to tab 0.
 */
package com.midero.newmobileselect.ui.bralavex;

import app.core.PrefStore;

import app.base.BaseActivity;

import app.sellatix.MultiTypeAdapter;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;

import app.net.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import app.binding.PictureViewBinding;

import org.json.JSONArray;

import recycler.RecyclerUtils;

import ui.binding.RecyclerLayoutHolder;
import ui.binding.ImageTextHolder;

import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.LotteryResult;
import app.lottery.model.ResultList;
import app.lottery.model.LottoTicket;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.bralavex.result.ResultLoadTask;

import app.adapter.ResultAdapter;

import views.ViewFinder;

public class BralaVexResultFragment extends BaseFragment
{
    public RecyclerLayoutHolder binding = null;
    public ImageTextHolder itemBinding = null;
    public PictureViewBinding actionBinding = null;
    public MultiTypeAdapter adapter = null;
    /**
     * Parsed from BUNDLE_KEY_LOTTO_RECORD_LIST; its game code selects lotteryGame, and getWinIndex
     * reads its records for some codes.
     */
    public LottoTicket recordList = null;
    /**
     * Parsed from BUNDLE_KEY_LAST_NUMBER; the header title uses it for every game except code
     * 9999.
     */
    public LotteryResult lastNumber = null;
    /**
     * Built from BUNDLE_KEY_LAST_NUMBER_LIST; for game code 9999 the header title uses its first
     * option.
     */
    public ResultList lastNumberList = null;
    /**
     * Looked up from recordList's game code; onCreateView and getWinIndex dereference it without a
     * check, so a record list must be supplied and its game must be known to GameRegistry.
     */
    public GameInfo lotteryGame = null;
    public final ArrayList itemsList = new ArrayList();
    /**
     * Guards the delayed message so that only the first resume posts it.
     */
    public boolean resultRequested = false;

    /* =========================================================
     *
     *                      Lifecycle
     *
     * ========================================================= */

    @Override
    public final void procOnResume()
    {
        super.procOnResume();

        if (!resultRequested)
        {
            resultRequested = true;
            handler.sendEmptyMessageDelayed(1, 100);
        }
    }// end of procOnResume

    @Override
    public final void onCustomAction(int which)
    {
        // Action 13 matches the value given to setToolbarStyle in onCreateView; it switches the
        // host to tab 0 without finishing this activity.
        if (which == 13)
        {
            BaseActivity parent;

            parent = (BaseActivity) requireActivity();
            if (parent != null)
            {
                parent.navigateToTab(0);
            }
        }
    }// end of onCustomAction

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        // With saved state no view is built and null is returned, so the bindings and adapter stay
        // unset for this call.
        if (savedInstanceState != null)
        {
            return null;
        }

        BaseBundle argData;

        // Get data from arguments
        argData = getArguments();
        // Each key is parsed only when its string is non-empty, so an absent key leaves the
        // matching field null.
        if (argData != null)
        {
            String dataStr;

            dataStr = argData.getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
            if (!TextUtils.isEmpty(dataStr))
            {
                recordList = new LottoTicket(dataStr);
                lotteryGame = GameRegistry.getInstance().getGame(recordList.getGameCode());
            }

            dataStr = argData.getString("BUNDLE_KEY_LAST_NUMBER", "");
            if (!TextUtils.isEmpty(dataStr))
            {
                lastNumber = new LotteryResult(dataStr);
            }

            dataStr = argData.getString("BUNDLE_KEY_LAST_NUMBER_LIST", "");
            if (!TextUtils.isEmpty(dataStr))
            {
                // Once the key is non-empty, lastNumberList is always set; if the text is not a
                // valid JSON array, the exception is printed and list.list stays null.
                ResultList list = new ResultList(5, false);
                list.list = null;
                try
                {
                    list.list = new JSONArray(dataStr);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                lastNumberList = list;
            }

            AppUtils.logDebug("lotto record list " + ((recordList == null) ? "" : recordList.toString()));
            AppUtils.logDebug("last number " + ((lastNumber == null) ? "" : lastNumber.toString()));
            AppUtils.logDebug("last number list " + ((lastNumberList == null) ? "" : lastNumberList.toString()));
        }

        View view = inflater.inflate(2131492950, container, false);

        // look up the required child views
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297004);
        if (recyclerView == null)
        {
            throw missingView(view, 2131297004);
        }
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297138);
        if (toolbar == null)
        {
            throw missingView(view, 2131297138);
        }
        binding = new RecyclerLayoutHolder((RelativeLayout) view, recyclerView, toolbar);

        bindToolbar(toolbar, 6);

        setTitle(getString(2131821138));
        setToolbarLeftIcon(1);
        // The 13 passed here is the action id that onCustomAction handles.
        setToolbarStyle(getString(2131821139), 13);

        // list header view
        View itemView = LayoutInflater.from(requireActivity()).inflate(2131493080, null, false);
        ImageView headerImage = (ImageView) ViewFinder.findChildViewById(itemView, 2131296663);
        if (headerImage == null)
        {
            throw missingView(itemView, 2131296663);
        }
        TextView subtitleView = (TextView) ViewFinder.findChildViewById(itemView, 2131297162);
        if (subtitleView == null)
        {
            throw missingView(itemView, 2131297162);
        }
        TextView titleView = (TextView) ViewFinder.findChildViewById(itemView, 2131297185);
        if (titleView == null)
        {
            throw missingView(itemView, 2131297185);
        }
        itemBinding = new ImageTextHolder((RelativeLayout) itemView, headerImage, subtitleView, titleView);

        // result action -----------
            View actionView = LayoutInflater.from(requireActivity()).inflate(2131493079, null, false);
            CustomActionBtn actionBtn = (CustomActionBtn) ViewFinder.findChildViewById(actionView, 2131296407);
            if (actionBtn == null)
            {
                throw missingView(actionView, 2131296407);
            }
            // This text view is only checked for presence; PictureViewBinding keeps just the root
            // and the action button.
            if ((TextView) ViewFinder.findChildViewById(actionView, 2131297252) == null)
            {
                throw missingView(actionView, 2131297252);
            }
            actionBinding = new PictureViewBinding((RelativeLayout) actionView, actionBtn);

            adapter = new MultiTypeAdapter(12, this);

            // ResultAdapter wraps the MultiTypeAdapter and adds the header and footer views, and
            // each assignment is followed by notifyDataSetChanged.
            ResultAdapter resultAdapter = new ResultAdapter(adapter);
            resultAdapter.headerView = itemBinding.root;
            resultAdapter.notifyDataSetChanged();
            resultAdapter.footerView = (RelativeLayout) actionBinding.root;
            resultAdapter.notifyDataSetChanged();

            RecyclerUtils.setLinearLayoutManager(1, binding.recyclerView);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(resultAdapter);

            ((CustomActionBtn) actionBinding.actionButton).setOnClickListener(this);
        // ----------------------------------------

        int imgResId;

        // setup image view
        if (lotteryGame.code == 9999)
        {
            // For game code 9999 the header image comes from the cached BetSlip URL in PrefStore,
            // the object BralaVexFragment stores; with no cache or an empty URL the image view is
            // left as inflated.
            BetSlip bs = PrefStore.getInstance().store;
            if (bs != null)
            {
                String url = bs.getImageUrl();
                if (!TextUtils.isEmpty(url))
                {
                    ImageLoader.getInstance().displayImage(url, itemBinding.imageView);
                }
            }
        }
        else
        {
            // Other games use the registry's icon resource and fall back to a fixed drawable when
            // the game is unknown or its iconResId is -1.
            imgResId = -1;

            GameInfo gi = GameRegistry.getInstance().getGame(lotteryGame.code);
            if (gi != null)
            {
                imgResId = gi.iconResId;
            }

            if (imgResId == -1)
            {
                imgResId = 2131231184;
            }

            itemBinding.imageView.setImageResource(imgResId);
        }

        // The subtitle is hidden by default and shown only for code 9999, where it is set to an
        // empty string.
        itemBinding.subtitleText.setVisibility(View.GONE);

        // game title --------------------------------------
            String dateStr;
            LotteryResult lr;

            // Picks the result and date format by game: 1102 uses lastNumber with format 41, 9999
            // uses the first option of lastNumberList with format 11, and every other game uses
            // lastNumber with format 11. The chosen source must have been supplied, since it is
            // dereferenced without a check.
            if (lotteryGame.code == 1102)
            {
                lr = lastNumber;
                dateStr = AppUtils.formatRocDateTime(lr.getDrawDate(), 41);
            }
            else if (lotteryGame.code == 9999)
            {
                lr = lastNumberList.getOption(0);
                dateStr = lr.getDrawDate();
                dateStr = AppUtils.formatRocDateTime(dateStr, 11);

                itemBinding.subtitleText.setVisibility(View.VISIBLE);
                itemBinding.subtitleText.setText("");
            }
            // common
            else
            {
                lr = lastNumber;
                dateStr = AppUtils.formatRocDateTime(lr.getDrawDate(), 11);
            }

            String periodStr = lr.getDrawNo();
            // The title resource is formatted with the date and then the draw number; an empty
            // draw number becomes empty text.
            String temp = String.format(Locale.getDefault(), getString(2131821129), dateStr, (TextUtils.isEmpty(periodStr) ? "" : periodStr));

            itemBinding.titleText.setText(temp);
        // -------------------------------------------------


        // google analytics, with the game name appended
        AppUtils.logAnalyticsProperty("\u5c0d\u734e\u5c0f\u5e6b\u624b_\u624b\u52d5_\u7d50\u679c_" + lotteryGame.name);

        return binding.root;
    }// end of onCreateView

    private static NullPointerException missingView(View view, int id)
    {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Codes 5122, 1197 and 1121 use the first record's play method, and 2108 and 2109 are fixed at
     * 1. Code 1102 uses the first record's play method only when the list holds exactly one
     * record, so two records leave it at 0. Every other code uses the game's defaultWinIndex.
     */
    public final int getWinIndex()
    {
        int winIndex;

        winIndex = 0;
        switch (lotteryGame.code)
        {
            case 5122:
            case 1197:
            case 1121:
                winIndex = recordList.getRecord(0).getPlayMethod();
                break;
            case 2108:
            case 2109:
                winIndex = 1;
                break;
            case 1102:
                if (recordList.getRecordCount() == 1)
                {
                    winIndex = recordList.getRecord(0).getPlayMethod();
                }
                break;
            default:
                winIndex = lotteryGame.defaultWinIndex;
                break;
        }

        return winIndex;
    }// end of getWinIndex

    /* =========================================================
     *
     *                  User Event Handlers
     *
     * ========================================================= */

    @Override
    public final void onClick(View v)
    {
        int id = v.getId();

        // Matches the footer action button found in onCreateView by the same id; any other click
        // is ignored.
        if (id == 2131296407)
        {
            finishActivity();
        }
    }// end of onClick

    /* =========================================================
     *
     *                       Data Loading
     *
     * ========================================================= */

    @Override
    public final void onPrepare()
    {
        // Shows the loading message first, then runs ResultLoadTask on a new thread with this
        // fragment and 0, so onPrepare returns without waiting for the result list.
        String msg = getString(2131820575);
        showLoading(msg);

        // prepare result list
        new Thread(new ResultLoadTask(this, 0)).start();
    }

}// end of BralaVexResultFragment
