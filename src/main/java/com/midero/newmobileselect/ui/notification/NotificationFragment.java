/*
 * Shows notifications in two tabs, all (type 1) and member (type 2), each cached in its own
 * ResultList. onCreateView checks the required views, builds the binding, wires both buttons and
 * pull-to-refresh, and then calls selectType(1). selectType updates the buttons and calls
 * requestData. requestData either redraws from the cache for the current type or posts
 * "Home/Notification" with the type in the body. handleResponseError reads the type back from the
 * request tag, fills that cache and calls updateList, which picks between the no-data view and the
 * recycler. currentType drives the count, the requests and the button states; the member tab needs
 * a login, and an unauthorized member reply logs out and falls back to tab 1.
 */
package com.midero.newmobileselect.ui.notification;

import app.sellatix.MultiTypeAdapter;

import core.FragmentLayoutBinding;
import api.ApiResponse;

import app.ui.MultiListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.NoDataView;
import com.midero.newmobileselect.ui.login.LoginActivity;

import app.net.AppUtils;

import org.json.JSONObject;

import model.ApiRequest;
import app.lottery.model.ResultList;

import recycler.RecyclerUtils;

import app.core.LoginSession;

import views.ViewFinder;

public class NotificationFragment extends BaseFragment {

    public FragmentLayoutBinding binding = null;

    /**
     * Cache for type 1 and stays null until its first successful load.
     */
    public ResultList allNotifications = null;
    /**
     * Cache for type 2; it is reset to null on an unauthorized reply so it is fetched again after
     * the next login.
     */
    public ResultList memberNotifications = null;
    /**
     * Starts at -1 so the first selectType(1) is not skipped by the equality check in selectType.
     */
    public int currentType = -1;

    public MultiTypeAdapter adapter = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());
        // With saved state no view is built, so binding and adapter stay null.
        if (null != savedInstanceState) {
            return null;
        } else {
            View view = inflater.inflate(R.layout.fragment_notification, container, false);

            // Look up the required child views; the first missing one is reported below
            int id = R.id.btn_member;
            Button memberButton = (Button) ViewFinder.findView(view, R.id.btn_member);
            if (memberButton != null) {
                id = R.id.btn_all;
                Button allButton = (Button) ViewFinder.findView(view, R.id.btn_all);
                if (allButton != null) {
                    id = 2131296736;
                    // This view, the one checked at the next RelativeLayout lookup and the
                    // TextView further down are only checked for presence and are not kept in the
                    // binding.
                    if ((LinearLayout) ViewFinder.findView(view, 2131296736) != null) {
                        id = 2131296861;
                        NoDataView noDataView = (NoDataView) ViewFinder.findView(view, 2131296861);
                        if (noDataView != null) {
                            id = 2131296930;
                            if ((RelativeLayout) ViewFinder.findView(view, 2131296930) != null) {
                                id = 2131297004;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, 2131297004);
                                if (recyclerView != null) {
                                    id = 2131297096;
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findView(view, 2131297096);
                                    if (refreshLayout != null) {
                                        id = 2131297138;
                                        Toolbar toolbar = (Toolbar) ViewFinder.findView(view, 2131297138);
                                        if (toolbar != null) {
                                            id = 2131297224;
                                            if ((TextView) ViewFinder.findView(view, 2131297224) != null) {
                                                // Positional slots used below: first is the member
                                                // button, second the all button, third the no-data
                                                // view, fourth the recycler, fifth the refresh
                                                // layout.
                                                binding = new FragmentLayoutBinding((RelativeLayout) view, memberButton,
                                                        allButton, noDataView, recyclerView, refreshLayout, toolbar, 8);
                                                bindToolbar(toolbar, 6);
                                                setTitle(getString(R.string.label_title_notice));
                                                setToolbarLeftIcon(1);

                                                ((Button) binding.second).setOnClickListener(this);
                                                ((Button) binding.first).setOnClickListener(this);

                                                ((SwipeRefreshLayout) binding.fifth).setOnRefreshListener(new MultiListener(0, this));

                                                ((NoDataView) binding.third).setVisibility(View.GONE);

                                                adapter = new MultiTypeAdapter(16, this);
                                                RecyclerUtils.setupLinearLayout(1, (RecyclerView) binding.fourth);
                                                ((RecyclerView) binding.fourth).setHasFixedSize(false);
                                                ((RecyclerView) binding.fourth).setAdapter(adapter);

                                                // Must come after binding and adapter are set,
                                                // because selectType touches the buttons and may
                                                // redraw the list.
                                                selectType(1);
                                                return (RelativeLayout) binding.root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // id still holds the failed lookup, which getResourceName turns into a readable name
            // for the exception.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Counts only the list for the current type, and any other type gives 0. Example: with
     * currentType 2 and memberNotifications null, the result is 0 even when allNotifications holds
     * 10 items.
     */
    public final int getItemCount() {
        int count = 0;
        if (currentType == 1 && null != allNotifications && null != allNotifications.list) {
            count = allNotifications.list.length();
        } else if (currentType == 2 && null != memberNotifications && null != memberNotifications.list) {
            count = memberNotifications.list.length();
        }

        return count;
    }

    /**
     * sendForce skips the cache and always posts a new request; a type other than 1 or 2 does
     * nothing. Example: type 1 with allNotifications loaded and sendForce false only calls
     * updateList.
     */
    public final void requestData(boolean sendForce) {
        if (currentType == 1) {
            if (null != allNotifications && !sendForce) {
                updateList();
            } else {
                final JSONObject data = new JSONObject();
                // A failed put is only logged, and the request is still sent.
                try {
                    data.put( "type", currentType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // currentType goes along with the request, and the handler reads the type back
                // from the request tag rather than from currentType.
                sendRequest(AppUtils.createPostRequest("Home/Notification", data, true, currentType));
            }
        } else if (currentType == 2) {
            if (null != memberNotifications && !sendForce ) {
                updateList();
            } else {
                final JSONObject data = new JSONObject();
                try {
                    data.put( "type", currentType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendRequest(AppUtils.createPostRequest("Home/Notification", data, true, currentType));
            }
        }
    }

    public final void selectType(int type) {
        // Tapping the active tab returns here, so there is no reload and no analytics event.
        if (currentType == type) return;

        currentType = type;
        AppUtils.logDebug("type " + currentType);

        // Type 1 marks the all button (second) and type 2 the member button (first).
        if (currentType == 1) {
            ((Button) binding.second).setSelected(true);
            ((Button) binding.first).setSelected(false);
        } else if (currentType == 2) {
            ((Button) binding.second).setSelected(false);
            ((Button) binding.first).setSelected(true);
        }

        // Passing false reuses a loaded cache instead of asking the server again.
        requestData(false);

        // Any type other than 1 logs the member-message property.
        if(currentType == 1){
            AppUtils.logAnalyticsProperty("通知中心_全體通知");
        }else{
            AppUtils.logAnalyticsProperty("通知中心_會員訊息");
        }
    }

    /**
     * The adapter is refreshed only when there are items; the empty case just swaps visibility.
     */
    public final void updateList() {
        int itemCount = getItemCount();
        if (itemCount == 0) {
            ((NoDataView) binding.third).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.fourth).setVisibility(View.GONE);
        } else {
            ((NoDataView) binding.third).setVisibility(View.GONE);
            ((RecyclerView) binding.fourth).setVisibility(View.VISIBLE);
            adapter.refresh();
        }

    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The all tab is always reachable, but the member tab needs a login, and otherwise the
        // login screen opens while the tab stays the same.
        if (id == R.id.btn_all) {
            selectType(1);
        } else if (id == R.id.btn_member) {
            if (LoginSession.getInstance().isLoggedIn()) {
                selectType(2);
            } else {
                final Intent i = new Intent(requireActivity(), LoginActivity.class);
                startActivity(i);
            }
        }
    }

    @Override
    public final void handleResponseError(ApiResponse result) {
        super.handleResponseError(result);

        if (((ApiRequest)result.request).path.compareToIgnoreCase("Home/Notification") == 0 ) {
            if (result.isError()) {
                showProgressDialog((String) result.message);
            } else if (result.isUnauthorized()) {
                if( currentType == 2) {
                    LoginSession.getInstance().logout();
                    memberNotifications = null;
                    selectType(1);
                }
            } else if (! result.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) result.message);
            } else {
                // The tag is unboxed as an Integer, and a tag other than 1 or 2 fills neither
                // cache.
                int type = (Integer) ((ApiRequest)result.request).tag;
                if( type == 1 ) {
                    allNotifications = new ResultList(11, result.getData());
                } else if( type == 2 ) {
                    memberNotifications = new ResultList(11, result.getData());
                }
                // Redraws for currentType, so a reply for the other tab fills its cache without
                // changing what is on screen.
                updateList();
            }
        }

    }
}
