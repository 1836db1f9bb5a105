/*
 * Shows two jackpot notification rows and keeps them in step with the "Member/JackpotSwitch"
 * settings. onCreateView builds the two JackpotItem rows and the adapter. procOnResume queries the
 * settings while logged in and none are cached. handleResponseError stores the reply in
 * jackpotInfo, and refreshItems copies its prize and switch values into the rows.
 * updateJackpotSwitch sends changed settings and attaches them to the request as its extra, so a
 * successful update shows them without another query.
 */
package com.midero.newmobileselect.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiResponse;
import cloudbackup.JackpotItem;
import app.sellatix.MultiTypeAdapter;
import app.core.LoginSession;
import app.net.AppUtils;
import recycler.RecyclerUtils;
import app.lottery.model.JsonBuilder;
import model.ApiRequest;
import views.ViewFinder;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import java.util.ArrayList;

import org.json.JSONObject;

import ui.binding.RecyclerScreenHolder;

/**
 * 頭獎通知使用這個fragment
 */
public class NotifyJackpotFragment extends BaseFragment {
    /**
     * Null until onCreateView has found all required views.
     */
    public RecyclerScreenHolder binding = null;
    public MultiTypeAdapter adapter = null;

    /**
     * The last known settings; while null, a logged-in resume queries them.
     */
    public JsonBuilder jackpotInfo = null; // 頭獎通知
    /**
     * Rows shown by the adapter; refreshItems expects the 5134 item at index 0 and the 5118 item
     * at index 1, the order they are added in onCreateView.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());

        // A restored instance returns no view and builds no rows or adapter.
        if (savedInstanceState != null) {
            return null;
        }

        final View rootView = inflater.inflate(R.layout.layer_recycler_screen, container, false);

        // Look up the required views; the first missing one is reported below.
        int missingId = 2131297004;
        // missingId follows the lookup in progress, so the exception below names the first view
        // not found.
        final RecyclerView list = (RecyclerView) ViewFinder.findChildView(rootView, missingId);
        if (list != null) {
            missingId = 2131297138;
            final Toolbar toolbar = (Toolbar) ViewFinder.findChildView(rootView, missingId);
            if (toolbar != null) {
                missingId = 2131297224;
                // This text view is only checked for presence and is not kept in the binding.
                if ((TextView) ViewFinder.findChildView(rootView, missingId) != null) {
                    this.binding = new RecyclerScreenHolder((RelativeLayout) rootView, list, toolbar);
                    bindToolbar(toolbar, 6);
                    setTitle(getString(R.string.competition));
                    setToolbarLeftIcon(1);

                    // Clearing first keeps exactly two rows if the view is created again.
                    this.items.clear();
                    this.items.add(new JackpotItem(5134));
                    this.items.add(new JackpotItem(5118));
                    this.adapter = new MultiTypeAdapter(14, this);
                    RecyclerUtils.setLinearLayout(1, this.binding.recyclerView);
                    this.binding.recyclerView.setHasFixedSize(true);
                    this.binding.recyclerView.setAdapter(this.adapter);

                    AppUtils.logAnalyticsProperty("頭獎通知");
                    return this.binding.rootView;
                }
            }
        }

        final String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();

        // Once settings are cached, later resumes skip the query.
        if (LoginSession.getInstance().isLoggedIn() && (this.jackpotInfo == null)) {
            final JSONObject postData = new JSONObject();
            sendRequest(AppUtils.createPostRequest(
                    "Member/JackpotSwitch", postData, true, null));
        }
    }

    public final void refreshItems() {
        // Missing or null keys give 0.0 and false; a reply without "prizeOn5118", for example,
        // leaves the second row's notify false.
        if (this.jackpotInfo != null) {
            // Set the status of services.
            final JSONObject json = this.jackpotInfo.json;
            final JackpotItem item0 = (JackpotItem) this.items.get(0);
            item0.amount = (json != null && !json.isNull("prize5134")) ? json.optDouble("prize5134") : 0.0;
            item0.notify = (json != null && !json.isNull("prizeOn5134")) ? json.optBoolean("prizeOn5134") : false;

            final JackpotItem item1 = (JackpotItem) this.items.get(1);
            item1.amount = (json != null && !json.isNull("prize5118")) ? json.optDouble("prize5118") : 0.0;
            item1.notify = (json != null && !json.isNull("prizeOn5118")) ? json.optBoolean("prizeOn5118") : false;
        }

        // The adapter is notified even when jackpotInfo is null, so it must already have been
        // created by onCreateView.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onClick(final View v) {
        v.getId();
    }

    @Override
    public final void handleResponseError(final ApiResponse response) {
        super.handleResponseError(response);

        final ApiRequest task = (ApiRequest) response.request;
        final String action = task.title;

        // Loading, success and failure for this action are all handled here.
        if (action.compareToIgnoreCase("Member/JackpotSwitch") == 0) {
            if (task.isQuery()) {
                if (response.isLoading()) {
                    showProgressDialog((String) response.data);
                } else if (response.isOk()) {
                    final JSONObject data = response.getJsonData();
                    // The query reply is wrapped in a new JsonBuilder that becomes the cached
                    // settings.
                    final JsonBuilder info = new JsonBuilder();
                    info.json = data;
                    this.jackpotInfo = info;
                    refreshItems();
                } else {
                    AppUtils.showMessageDialog(this.getContext(),
                            (String) response.data);
                }
            } else if (task.isUpdate()) {
                if (response.isLoading()) {
                    showProgressDialog((String) response.data);
                } else if (response.isOk()) {
                    // Refresh items
                    this.jackpotInfo = (JsonBuilder) task.extra;
                    // A successful update takes the settings that updateJackpotSwitch attached as
                    // the request's extra, so the rows show what was sent.
                    refreshItems();
                } else {
                    AppUtils.showMessageDialog(this.getContext(),
                            (String) response.data);
                }
            }
        }
    }

    /**
     * Does nothing when logged out; the four values are copied from jackpotSwitch, with 0.0 or
     * false for missing keys.
     */
    public static void updateJackpotSwitch(final NotifyJackpotFragment fragment,
                                           final JsonBuilder jackpotSwitch) {
        if (LoginSession.getInstance().isLoggedIn()) {
            final JSONObject json = jackpotSwitch.json;
            final double prize5118 = (json != null && !json.isNull("prize5118")) ? json.optDouble("prize5118") : 0.0;
            final boolean prizeOn5118 = (json != null && !json.isNull("prizeOn5118")) ? json.optBoolean("prizeOn5118") : false;
            final double prize5134 = (json != null && !json.isNull("prize5134")) ? json.optDouble("prize5134") : 0.0;
            final boolean prizeOn5134 = (json != null && !json.isNull("prizeOn5134")) ? json.optBoolean("prizeOn5134") : false;

            final JSONObject postData = new JSONObject();
            try {
                postData.put("prize5118", prize5118);
                postData.put("prizeOn5118", prizeOn5118);
                postData.put("prize5134", prize5134);
                postData.put("prizeOn5134", prizeOn5134);
            } catch (Exception exception) {
                // A failed put is only printed, and the request is still sent.
                exception.printStackTrace();
            }

            // jackpotSwitch travels as the request's extra and returns to the update branch of
            // handleResponseError.
            fragment.sendRequest(AppUtils.createGetRequest(
                    "Member/JackpotSwitch", postData, true, jackpotSwitch));
        }
    }
}
