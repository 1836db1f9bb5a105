/*
 * Builds a screen with a two-column game grid, an optional banner image and a compare button.
 * onCreateView starts bigRedImage from the PrefStore cache and collects the codes of selected
 * games from the first nine GameInfo.GAME_CODES entries. It then wires the grid and click
 * listeners and calls loadBigRedImage. While no banner is held, procOnResume posts a
 * Lottery/BigRedImage request, and handleResponseError handles the reply; on success it wraps the
 * JSON in a BetSlip, writes it back to PrefStore and reloads the banner. Clicks either snapshot
 * the host activity's root layout into PrefStore before opening RecordCompActivity, or open
 * manualMatchUrl from reference data.
 */
package com.midero.newmobileselect.ui.bralavex;

import app.core.RefDataManager;
import app.core.PrefStore;

import app.base.BaseActivity;

import app.sellatix.GridSpacingDecoration;
import app.sellatix.MultiTypeAdapter;

import api.ApiResponse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.record.RecordCompActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import ui.binding.DependencyGraph;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;

import app.net.AppUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import views.ViewFinder;

public class BralaVexFragment extends BaseFragment
{
    /**
     * Holds the root, compare button, banner image, game list and toolbar found in onCreateView;
     * it is null until then, and loadBigRedImage dereferences it, so that method must not run
     * before onCreateView has built it.
     */
    public DependencyGraph binding = null;
    public MultiTypeAdapter adapter = null;
    /**
     * Banner data shared with PrefStore.store: onCreateView copies the cached value in, and a
     * successful BigRedImage reply replaces both; while it stays null, each procOnResume asks the
     * server again.
     */
    public BetSlip bigRedImage = null;
    /**
     * Codes of games whose GameInfo is marked selected, appended in GAME_CODES order by
     * onCreateView; it is a raw list, so elements are untyped.
     */
    public final ArrayList selectedGameIds = new ArrayList();

    /* =========================================================
     *
     *                      Lifecycle
     *
     * ========================================================= */

    @Override
    public final void procOnResume()
    {
        super.procOnResume();

        // retrieve big red image if necessary
        if (bigRedImage == null)
        {
            // The request body is an empty JSON object; the reply is picked out in
            // handleResponseError by the same Lottery/BigRedImage title.
            JSONObject postData = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Lottery/BigRedImage", postData, true, null));
        }
    }// end of procOnResume

    @Override
    public final void onCustomAction(int which)
    {
        // Action 5 is the value given to setToolbarStyle in onCreateView; it switches the host to
        // tab 2 and then closes this activity, and any other value is ignored.
        if (which == 5)
        {
            BaseActivity parent;

            parent = (BaseActivity) requireActivity();
            if (parent != null)
            {
                parent.navigateToTab(2);
            }

            finishActivity();
        }
    }// end of onCustomAction

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        // With saved state no view is built and null is returned, so binding and adapter stay
        // unset for this call.
        if (savedInstanceState != null)
        {
            return null;
        }

        // Starts from the cached banner, so a previously fetched image shows at once and
        // procOnResume skips the request.
        bigRedImage = PrefStore.getInstance().store;

        View view = inflater.inflate(2131492948, container, false);

        // look up the required child views
        AppCompatButton compareButton = (AppCompatButton) ViewFinder.findChildViewById(view, 2131296396);
        // Each required child is looked up, and a missing one aborts creation with the
        // NullPointerException built by missingView.
        if (compareButton == null)
        {
            throw missingView(view, 2131296396);
        }
        // This image view and the NestedScrollView below are only checked for presence; neither is
        // passed to DependencyGraph.
        if ((ImageView) ViewFinder.findChildViewById(view, 2131296630) == null)
        {
            throw missingView(view, 2131296630);
        }
        ImageView bannerImage = (ImageView) ViewFinder.findChildViewById(view, 2131296632);
        if (bannerImage == null)
        {
            throw missingView(view, 2131296632);
        }
        if ((ImageView) ViewFinder.findChildViewById(view, 2131296636) == null)
        {
            throw missingView(view, 2131296636);
        }
        if ((NestedScrollView) ViewFinder.findChildViewById(view, 2131296870) == null)
        {
            throw missingView(view, 2131296870);
        }
        RecyclerView gameList = (RecyclerView) ViewFinder.findChildViewById(view, 2131297004);
        if (gameList == null)
        {
            throw missingView(view, 2131297004);
        }
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297138);
        if (toolbar == null)
        {
            throw missingView(view, 2131297138);
        }
        binding = new DependencyGraph((RelativeLayout) view, compareButton, bannerImage, gameList, toolbar);

        bindToolbar(toolbar, 0);

        setTitle(getString(2131821141));
        setToolbarLeftIcon(1);
        // The 5 passed here is the action id that onCustomAction handles.
        setToolbarStyle(getString(2131821143), 5);

        // Reads only the first nine entries of GameInfo.GAME_CODES, so that array must hold at
        // least nine or the loop throws ArrayIndexOutOfBoundsException; codes the registry does
        // not know yield null and are skipped.
        for (int i = 0; i < 9; i++)
        {
            GameInfo game;

            game = GameRegistry.getInstance().getGame(GameInfo.GAME_CODES[i]);
            if (game != null)
            {
                if (game.selected)
                {
                    selectedGameIds.add(game.code);
                }
            }
        }

        adapter = new MultiTypeAdapter(11, this);

        ((RecyclerView) binding.gameList).setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Both spacings come from dimension resources, and spanCount is set to 2 to match the two
        // columns of the GridLayoutManager.
        GridSpacingDecoration decoration = new GridSpacingDecoration(1);
        decoration.spacing = getResources().getDimensionPixelOffset(2131166230);
        decoration.topSpacing = getResources().getDimensionPixelOffset(2131165975);
        decoration.spanCount = 2;
        ((RecyclerView) binding.gameList).addItemDecoration(decoration);
        ((RecyclerView) binding.gameList).setHasFixedSize(true);
        ((RecyclerView) binding.gameList).setAdapter(adapter);

        ((ImageView) binding.bannerImage).setOnClickListener(this);
        ((AppCompatButton) binding.compareButton).setOnClickListener(this);

        // Runs after the listeners are set; it leaves the banner hidden unless the cached BetSlip
        // has a non-empty image URL.
        loadBigRedImage();

        // google analytics
        AppUtils.logAnalyticsProperty("\u5c0d\u734e\u5c0f\u5e6b\u624b_\u624b\u52d5_\u9078\u64c7\u904a\u6232");

        return (RelativeLayout) binding.root;
    }// end of onCreateView

    /**
     * Builds the exception for a missing child view by resolving the id to its resource name;
     * getResourceName itself throws if the id is not a resource.
     */
    private static NullPointerException missingView(View view, int id)
    {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the banner first, so a null BetSlip or empty URL leaves it gone; only a non-empty URL
     * starts an ImageLoader load and makes the view visible. Called from onCreateView and after a
     * fresh BigRedImage reply.
     */
    public final void loadBigRedImage()
    {
        ((ImageView) binding.bannerImage).setVisibility(View.GONE);

        if (bigRedImage != null)
        {
            String url = bigRedImage.getImageUrl();
            if (!TextUtils.isEmpty(url))
            {
                ImageLoader.getInstance().displayImage(url, (ImageView) binding.bannerImage);
                ((ImageView) binding.bannerImage).setVisibility(View.VISIBLE);
            }
        }
    }// end of loadBigRedImage

    /* =========================================================
     *
     *                  User Event Handlers
     *
     * ========================================================= */

    @Override
    public final void onClick(View v)
    {
        int id = v.getId();

        // compare button: capture the activity layout and open the record comparison
        if (id == 2131296396)
        {
            Bitmap bm;
            BaseActivity activity = (BaseActivity) requireActivity();

            // The snapshot is of the host activity's root layout, not this fragment's view, and it
            // is handed over through the shared PrefStore.bitmap field before RecordCompActivity
            // starts.
            bm = AppUtils.captureView((RelativeLayout) activity.binding.root);
            PrefStore.getInstance().bitmap = bm;

            Intent intent = new Intent(requireActivity(), RecordCompActivity.class);
            startActivity(intent);
        }
        // banner image: open the manual match page
        else if (id == 2131296632)
        {
            // url stays null when there is no reference data, its JSON is null, or manualMatchUrl
            // is absent or JSON null; confirmOpenUrl then receives null.
            String url = null;
            RefDataManager refData = RefDataManager.getInstance();
            if (refData.hasRefData())
            {
                JSONObject jRef = refData.refData.json;
                if ((jRef != null) && !jRef.isNull("manualMatchUrl"))
                {
                    url = jRef.optString("manualMatchUrl");
                }
            }

            confirmOpenUrl(url);
        }
    }// end of onClick

    /* =========================================================
     *
     *                  Network Handlers
     *
     * ========================================================= */

    // get big red image
    @Override
    public final void handleResponseError(ApiResponse quasarResponse)
    {
        // Every error response goes to the base handler first; only replies whose request title
        // equals Lottery/BigRedImage, ignoring case, are handled further.
        super.handleResponseError(quasarResponse);

        // The response's request must be an ApiRequest, or this cast throws ClassCastException.
        ApiRequest apiName = (ApiRequest) quasarResponse.request;
        if (apiName.title.compareToIgnoreCase("Lottery/BigRedImage") == 0)
        {
            // Three outcomes: an expired session passes the result string to showProgressDialog,
            // any other unsuccessful reply shows it in a message dialog, and otherwise the JSON
            // data becomes the new banner.
            if (quasarResponse.isSessionExpired())
            {
                String s = (String) quasarResponse.result;
                showProgressDialog(s);
            }
            else if (!quasarResponse.isSuccess())
            {
                String s = (String) quasarResponse.result;
                AppUtils.showMessageDialog(requireActivity(), s);
            }
            else
            {
                // The new BetSlip replaces both the field and the PrefStore cache;
                // BralaVexResultFragment reads this same cache for the header image of game code
                // 9999.
                bigRedImage = new BetSlip(2, quasarResponse.getJsonData());

                // store image object
                PrefStore.getInstance().store = bigRedImage;
                loadBigRedImage();
            }

        }
    }// end of handleResponseError

}// end of BralaVexFragment
