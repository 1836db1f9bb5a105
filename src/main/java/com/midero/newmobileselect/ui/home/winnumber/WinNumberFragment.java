/*
 * Shows a list of lottery result rows, one per game code, filled from four server replies: last
 * numbers, jackpots, next draw dates and an image. onCreateView builds the rows and the list.
 * procOnResume calls requestLotteryData, which sends only the requests whose result field is still
 * null. handleResponseError routes each reply by request title, keeps the parsed list in its
 * field, writes into every row and then notifies the adapter. An extra image row of type 9999 sits
 * at index 2 once an image URL is known; its data is kept in PrefStore so a later onCreateView can
 * add that row at once.
 */
package com.midero.newmobileselect.ui.home.winnumber;

import app.adapter.ResultAdapter;

import api.ApiResponse;

import app.base.BaseActivity;

import app.sellatix.MultiTypeAdapter;

import app.core.PrefStore;

import databinding.FragmentWinnumberBinding;

import app.home.listeners.EventAdapter;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.ResultList;

import recycler.RecyclerUtils;

import lottery.view.ResultData;
import lottery.view.ResultPlaceholderView;

import app.net.AppUtils;

import views.ViewFinder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import java.util.ArrayList;

import org.json.JSONObject;

public class WinNumberFragment extends BaseFragment {
    public FragmentWinnumberBinding binding = null;
    public MultiTypeAdapter adapter = null;
    /**
     * Rows as ResultData objects, in display order. The response handlers change these objects in
     * place, so each handler ends with notifyDataSetChanged instead of rebuilding the list.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Parsed replies, one per request. Null means the reply has not been received, and
     * requestLotteryData checks exactly that before sending the request again.
     */
    public ResultList jackpotData = null;
    /**
     * Unlike the other three fields, this one is also seeded from PrefStore in onCreateView, so a
     * stored value stops an unforced BigRedImage request.
     */
    public BetSlip bigRedImageData = null;
    public ResultList lastNumberData = null;
    public ResultList nextDrawDateData = null;

    @Override
    public final void procOnResume() {
        super.procOnResume();
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null)
            activity.setupWindowFlags();
        // Not forced, so only the lists still missing are requested; data this instance already
        // holds is kept.
        this.requestLotteryData(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());
        // When the fragment is restored from saved state, no view is built and null is returned.
        if (savedInstanceState != null)
            return null;
        View view = inflater.inflate(2131492981, container, false);
        // missingId always holds the id of the view being checked, so the exception at the end
        // names the first required view that is missing.
        int missingId = 2131296630;
        // This ImageView is only checked for presence; it is not kept in the binding.
        if ((ImageView) ViewFinder.find(view, 2131296630) != null) {
            missingId = 2131297004;
            RecyclerView listView = (RecyclerView) ViewFinder.find(view, 2131297004);
            if (listView != null) {
                missingId = 2131297096;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.find(view, 2131297096);
                if (swipeRefresh != null) {
                    missingId = 2131297138;
                    Toolbar toolbar = (Toolbar) ViewFinder.find(view, 2131297138);
                    if (toolbar != null) {
                        binding = new FragmentWinnumberBinding((RelativeLayout) view, listView, swipeRefresh, toolbar);

                        // Read before the rows are built so a stored image can be placed now; it
                        // also makes requestLotteryData skip BigRedImage.
                        bigRedImageData = PrefStore.getInstance().store;

                        this.bindToolbar((Toolbar) binding.toolbar, 0);
                        this.setTitle(this.getString(2131821544));

                        // Cleared first so a second onCreateView on the same instance does not
                        // append a duplicate set of rows.
                        this.items.clear();
                        // Reads the first nine entries of GameInfo.gameCodes; each code other than
                        // 9999 becomes one row, in that order.
                        for (int i = 0; i < 9; i++) {
                            int code = GameInfo.gameCodes[i];
                            ResultData item = new ResultData(code);
                            // 9999 is the image row, added only once an image is known
                            if (code == 9999)
                                continue;
                            this.items.add(item);
                        }

                        // A cached image gets its row now, since its request is not sent again.
                        if (bigRedImageData != null && !TextUtils.isEmpty(bigRedImageData.getImageUrl())) {
                            ResultData imageItem = new ResultData(9999);
                            imageItem.imageUrl = bigRedImageData.getImageUrl();
                            // Index 2 puts the image row third. ArrayList.add throws if fewer than
                            // two game rows exist, and the BigRedImage handler uses the same
                            // index.
                            this.items.add(2, imageItem);
                        }

                        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new EventAdapter(17, this));
                        this.adapter = new MultiTypeAdapter(9, this);
                        // The list shows this wrapper, which carries the placeholder footer; later
                        // row updates go through this.adapter.
                        ResultAdapter wrapper = new ResultAdapter(this.adapter);

                        FragmentActivity activity = this.getActivity();
                        ResultPlaceholderView placeholderView = new ResultPlaceholderView(activity);
                        // Inflated without a parent. The message TextView must exist in it, or a
                        // NullPointerException is thrown, the same check as for the main layout.
                        View placeholderItem = LayoutInflater.from(activity).inflate(2131493108, null, false);
                        if ((TextView) ViewFinder.find(placeholderItem, R.id.message) == null) {
                            throw new NullPointerException("Missing required view with ID: " + placeholderItem.getResources().getResourceName(R.id.message));
                        }
                        placeholderView.addView((RelativeLayout) placeholderItem);
                        wrapper.footerView = placeholderView;
                        wrapper.notifyDataSetChanged();

                        // setHasFixedSize(false) lets the list size change as rows fill in and the
                        // image row is inserted.
                        RecyclerUtils.setupGrid(1, (RecyclerView) binding.listView);
                        ((RecyclerView) binding.listView).setHasFixedSize(false);
                        ((RecyclerView) binding.listView).setAdapter(wrapper);

                        AppUtils.logAnalyticsProperty("獎號資訊_全遊戲");

                        return (RelativeLayout) binding.root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }

    @Override
    public final void handleResponseError(ApiResponse response) {
        super.handleResponseError(response);
        // Each reply is matched to its request by title, ignoring case. A title not listed here
        // gets only the base class handling.
        if (((ApiRequest) response.request).title.compareToIgnoreCase("Lottery/LastNumber") == 0) {
            // All four branches use the same order: isFailed first, then any other non-success
            // shows response.data as a message, and only a success is parsed.
            if (response.isFailed()) {
                this.showProgressDialog((String) response.data);
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(WinNumberFragment.this.getActivity(), (String) response.data);
            } else {
                lastNumberData = new ResultList(5, response.getJson());
                for (int i = 0; i < this.items.size(); i++) {
                    ResultData item = (ResultData) this.items.get(i);
                    // Rows are matched by game code. When 1197 or 1121 finds nothing, the entry
                    // for 5197 or 5121 is used; for example, a 1197 row with no 1197 entry shows
                    // the 5197 one.
                    item.lastNumber = lastNumberData.findOptionByGameCode(item.type);
                    if (item.lastNumber == null) {
                        if (item.type == 1197)
                            item.lastNumber = lastNumberData.findOptionByGameCode(5197);
                        else if (item.type == 1121)
                            item.lastNumber = lastNumberData.findOptionByGameCode(5121);
                    }
                }
                this.adapter.notifyDataSetChanged();
            }

        } else if (((ApiRequest) response.request).title.compareToIgnoreCase("Lottery/Jackpot") == 0) {
            if (response.isFailed()) {
                this.showProgressDialog((String) response.data);
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(WinNumberFragment.this.getActivity(), (String) response.data);
            } else {
                // No fallback codes here: a row whose code has no match gets a null jackpot.
                jackpotData = new ResultList(4, response.getJson());
                for (int i = 0; i < this.items.size(); i++) {
                    ResultData item = (ResultData) this.items.get(i);
                    item.jackpot = jackpotData.findMatchByGameCode(item.type);
                }
                this.adapter.notifyDataSetChanged();
            }

        } else if (((ApiRequest) response.request).title.compareToIgnoreCase("Lottery/BigRedImage") == 0) {
            if (response.isFailed()) {
                this.showProgressDialog((String) response.data);
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(WinNumberFragment.this.getActivity(), (String) response.data);
            } else {
                bigRedImageData = new BetSlip(2, response.getJson());
                // Saved in PrefStore so the next onCreateView can place the image row before any
                // reply arrives.
                PrefStore.getInstance().store = bigRedImageData;
                String imageUrl = bigRedImageData.getImageUrl();
                // An empty URL leaves the rows unchanged and skips the refresh, although the
                // stored data has already been replaced.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ResultData dataHolder = null;
                    // Reuses an existing 9999 row, for example one added from PrefStore, so a
                    // reply never produces two image rows.
                    for (int i = 0; i < this.items.size(); i++) {
                        ResultData item = (ResultData) this.items.get(i);
                        if (item.type == 9999) {
                            dataHolder = item;
                            break;
                        }
                    }
                    if (dataHolder == null) {
                        dataHolder = new ResultData(9999);
                        this.items.add(2, dataHolder);
                    }
                    dataHolder.imageUrl = imageUrl;
                    // The other replies may already have been handled, so the row is filled from
                    // whatever lists are held; a later NextDrawDate reply fills it as well. Its
                    // draw date comes from code 5118, not 9999.
                    dataHolder.lastNumber = this.lastNumberData == null ? null : lastNumberData.findOptionByGameCode(dataHolder.type);
                    dataHolder.nextDraw = this.nextDrawDateData == null ? null : nextDrawDateData.findTicketByGameCode(5118);
                    this.adapter.notifyDataSetChanged();
                }
            }

        } else if (((ApiRequest) response.request).title.compareToIgnoreCase("Lottery/NextDrawDate") == 0) {
            if (response.isFailed()) {
                this.showProgressDialog((String) response.data);
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(WinNumberFragment.this.getActivity(), (String) response.data);
            } else {
                nextDrawDateData = new ResultList(10, response.getJson());
                for (int i = 0; i < this.items.size(); i++) {
                    ResultData item = (ResultData) this.items.get(i);
                    // The image row takes its date from code 5118. Game rows use their own code,
                    // with the same 1197/1121 fallback as LastNumber.
                    if (item.type == 9999)
                        item.nextDraw = nextDrawDateData.findTicketByGameCode(5118);
                    else {
                        item.nextDraw = nextDrawDateData.findTicketByGameCode(item.type);
                        if (item.nextDraw == null) {
                            if (item.type == 1197)
                                item.nextDraw = nextDrawDateData.findTicketByGameCode(5197);
                            else if (item.type == 1121)
                                item.nextDraw = nextDrawDateData.findTicketByGameCode(5121);
                        }
                    }
                }
                this.adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Opens the latest big-red results page (row 9999) in the in-app web view; an empty URL does
     * nothing.
     */
    public final void openResultUrl(String url) {
        openLink(url, getString(2131821544));
    }

    public final void requestLotteryData(boolean forceUpdate) {
        // Each request goes out only when its field is null or forceUpdate is true, so a forced
        // call sends all four. Every request body is an empty JSON object.
        if (jackpotData == null || forceUpdate) {
            JSONObject postData = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Lottery/Jackpot", postData, true, null));
        }
        if (bigRedImageData == null || forceUpdate) {
            JSONObject postData = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Lottery/BigRedImage", postData, true, null));
        }
        if (lastNumberData == null || forceUpdate) {
            JSONObject postData = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Lottery/LastNumber", postData, true, null));
        }
        if (nextDrawDateData == null || forceUpdate) {
            JSONObject postData = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Lottery/NextDrawDate", postData, true, null));
        }
    }

}
