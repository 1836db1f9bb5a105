/*
 * Shows two tabs of event data: a signed-in user's record list and a board list, each with its own
 * adapter and cached GameList. onCreateView binds the views, and the tab buttons go through
 * onClick to selectTab. selectTab switches which button and list are shown, redraws through
 * updateTabViews and calls loadData. loadData posts a request only when the current tab's cache is
 * empty or pull-to-refresh forces it. Replies arrive in handleResponseError, which stores the list
 * in recordInfo or boardInfo and redraws, while initTabType holds a tab to open on the next
 * resume.
 */
package com.midero.newmobileselect.ui.event;

import app.core.LoginSession;

import app.event.ui.BetFragmentRef;

import api.ApiResponse;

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

import model.ApiRequest;
import app.lottery.model.GameList;
import app.net.AppUtils;
import app.net.DialogClickAdapter;

import version.CallbackDispatcher;

import databinding.EventRecordBinding;

import recycler.RecyclerUtils;

import views.ViewFinder;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.login.LoginActivity;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventRecordFragment extends BaseFragment {
    /**
     * Null until onCreateView finishes. selectTab and updateTabViews dereference it, so they can
     * only run once the view exists.
     */
    public EventRecordBinding binding = null;
    /**
     * One adapter per list. Each is refreshed with notifyDataSetChanged when its tab's cache holds
     * a non-empty list.
     */
    public BetFragmentRef recordAdapter = null, boardAdapter = null;
    /**
     * selectedTab is 1 for the record tab, 2 for the board tab and -1 before any tab is chosen.
     * initTabType is the tab to open on the next resume and becomes -1 once that resume has used
     * it.
     */
    public int selectedTab = -1, initTabType = 1;
    /**
     * Cached replies. Null means not loaded yet, which loadData takes as a reason to send a
     * request.
     */
    public GameList recordInfo = null, boardInfo = null;

    /**
     * The first resume opens the pending tab. The record tab opens only for a logged-in user, so
     * returning from login without signing in leaves no tab chosen. The flag is cleared in every
     * case, so later resumes only call loadData(false), which requests just the data still
     * missing.
     */
    @Override
    public final void procOnResume() {
        super.procOnResume();
        if (initTabType != -1) {
            if (initTabType == 1 && LoginSession.getInstance().isLoggedIn())
                selectTab(initTabType);
            else if (initTabType == 2)
                selectTab(initTabType);
            initTabType = -1;
        }
        else
            loadData(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
        // A restored instance gets no view and skips all the binding below.
        if (savedInstanceState != null)
            return null;

        if (getArguments() != null)
            initTabType = getArguments().getInt("BUNDLE_KEY_INIT_TAB_TYPE", 1);
        View layoutView = inflater.inflate(2131492931, container, false);
        // Every required child view is looked up in turn; the first missing one is reported below.
        int missingId = R.id.btn_board;
        Button boardButton = (Button) ViewFinder.findChildView(layoutView, R.id.btn_board);
        if (boardButton != null) {
            missingId = R.id.btn_record;
            Button recordButton = (Button) ViewFinder.findChildView(layoutView, R.id.btn_record);
            if (recordButton != null) {
                missingId = 2131296736;
                if ((LinearLayout) ViewFinder.findChildView(layoutView, 2131296736) != null) {
                    missingId = 2131296930;
                    if ((RelativeLayout) ViewFinder.findChildView(layoutView, 2131296930) != null) {
                        missingId = 2131297002;
                        RecyclerView boardList = (RecyclerView) ViewFinder.findChildView(layoutView, 2131297002);
                        if (boardList != null) {
                            missingId = 2131297009;
                            RecyclerView recordList = (RecyclerView) ViewFinder.findChildView(layoutView, 2131297009);
                            if (recordList != null) {
                                missingId = 2131297096;
                                SwipeRefreshLayout refreshLayout =
                                        (SwipeRefreshLayout) ViewFinder.findChildView(layoutView, 2131297096);
                                if (refreshLayout != null) {
                                    missingId = 2131297138;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildView(layoutView, 2131297138);
                                    if (toolbar != null) {
                                        missingId = 2131297224;
                                        TextView summaryText = (TextView) ViewFinder.findChildView(layoutView, 2131297224);
                                        if (summaryText != null) {
                                            missingId = 2131297266;
                                            TextView messageText = (TextView) ViewFinder.findChildView(layoutView, 2131297266);
                                            if (messageText != null) {
                                                // All nine views were found, so the binding can be
                                                // built and the method returns the root instead of
                                                // throwing.
                                                binding = new EventRecordBinding((RelativeLayout) layoutView, boardButton,
                                                        recordButton, boardList, recordList, refreshLayout, toolbar,
                                                        summaryText, messageText);
                                                bindToolbar(toolbar, 6);
                                                setTitle(getString(2131820785));
                                                setToolbarLeftIcon(1);

                                                ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(() -> {
                                                    // Pull-to-refresh forces a request even when the
                                                    // current tab already has cached data.
                                                    loadData(true);
                                                });

                                                recordAdapter = new BetFragmentRef(this, 1);
                                                boardAdapter = new BetFragmentRef(this, 0);

                                                // Both lists start hidden; selectTab reveals only
                                                // the chosen one.
                                                RecyclerUtils.applyLinearLayout(1, (RecyclerView) binding.recordList);
                                                ((RecyclerView) binding.recordList).setHasFixedSize(false);
                                                ((RecyclerView) binding.recordList).setAdapter(recordAdapter);
                                                ((RecyclerView) binding.recordList).setVisibility(View.GONE);

                                                RecyclerUtils.applyLinearLayout(1, (RecyclerView) binding.boardList);
                                                ((RecyclerView) binding.boardList).setHasFixedSize(false);
                                                ((RecyclerView) binding.boardList).setAdapter(boardAdapter);
                                                ((RecyclerView) binding.boardList).setVisibility(View.GONE);

                                                ((Button) binding.recordButton).setOnClickListener(this);
                                                ((Button) binding.boardButton).setOnClickListener(this);

                                                ((TextView) binding.messageText).setVisibility(View.GONE);
                                                return (RelativeLayout) binding.rootView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the lookup that failed, so the message names the first
        // absent view by its resource name.
        String resourceName = layoutView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Sends an empty JSON body for the current tab. The record tab needs a logged-in session, and
     * with selectedTab at -1 nothing is sent. For example, on tab 2 with boardInfo already set,
     * loadData(false) sends nothing, while a refresh passes true and sends the board request.
     */
    public final void loadData(boolean forceUpdate) {
        JSONObject obj = new JSONObject();
        if (selectedTab == 1) {
            if (LoginSession.getInstance().isLoggedIn() && (forceUpdate || recordInfo == null))
                sendRequest( AppUtils.createPostRequest("Event/EventRecord", obj, true, null) );
        }
        else if (selectedTab == 2) {
            if (forceUpdate || boardInfo == null)
                sendRequest( AppUtils.createPostRequest("Event/EventBoard", obj, true, null) );
        }
    }

    /**
     * Choosing the tab already shown returns at once, so repeated clicks cause no reload.
     * Otherwise visibility is set first, then the cached data is drawn, and only then is missing
     * data requested.
     */
    public final void selectTab(int tabType) {
        if (tabType == selectedTab)
            return;
        selectedTab = tabType;
        ((Button) binding.recordButton).setSelected(selectedTab == 1);
        ((Button) binding.boardButton).setSelected(selectedTab == 2);
        ((RecyclerView) binding.recordList).setVisibility(
                selectedTab == 1 ? View.VISIBLE : View.GONE);
        ((RecyclerView) binding.boardList).setVisibility(
                selectedTab == 2 ? View.VISIBLE : View.GONE);
        updateTabViews();
        loadData(false);
    }

    /**
     * The summary starts empty on every call, so a tab with no cache yet, or no tab at all, clears
     * the summary line. A null list counts as zero entries and shows that tab's empty message
     * instead of its list. For example, a board list of 3 entries hides the message and formats 3
     * into the summary string.
     */
    public final void updateTabViews() {
        String summary = "";
        if (selectedTab == 1) {
            if (recordInfo != null) {
                JSONArray list = recordInfo.games;
                if ((list == null ? 0 : list.length()) != 0) {
                    summary = getString(2131820778);

                    ((TextView) binding.messageText).setVisibility(View.GONE);
                    ((RecyclerView) binding.recordList).setVisibility(View.VISIBLE);
                    recordAdapter.notifyDataSetChanged();
                }
                else {
                    ((TextView) binding.messageText).setText(getString(2131820782));
                    ((TextView) binding.messageText).setVisibility(View.VISIBLE);
                    ((RecyclerView) binding.recordList).setVisibility(View.GONE);
                }
            }
        }
        else if (selectedTab == 2) {
            if (boardInfo != null) {
                JSONArray list = boardInfo.games;
                if ((list == null ? 0 : list.length()) != 0) {
                    summary = String.format(Locale.getDefault(), getString(2131820779),
                            Integer.valueOf(list == null ? 0 : list.length()));
                    ((TextView) binding.messageText).setVisibility(View.GONE);
                    ((RecyclerView) binding.boardList).setVisibility(View.VISIBLE);
                    boardAdapter.notifyDataSetChanged();

                }
                else {
                    ((TextView) binding.messageText).setText(getString(2131820781));
                    ((TextView) binding.messageText).setVisibility(View.VISIBLE);
                    ((RecyclerView) binding.boardList).setVisibility(View.GONE);
                }
            }
        }
        ((TextView) binding.summaryText).setText(summary);
    }

    /**
     * Tapping the record tab while logged out sets initTabType to 1 and opens the login screen.
     * When the user comes back, procOnResume opens the record tab if login succeeded.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_record) {
            if (!LoginSession.getInstance().isLoggedIn()) {
                initTabType = 1;
                startActivity( new Intent(requireActivity(), LoginActivity.class) );
            }
            else
                selectTab(1);
        }
        else if (id == R.id.btn_board) {
            selectTab(2);
        }
    }

    /**
     * Handles every reply for this screen, not only failures. The base handler runs first, then
     * the request title is matched ignoring case. updateTabViews runs after each branch, and a
     * failed reply leaves the old cache as it was.
     */
    @Override
    public final void handleResponseError(final ApiResponse response) {
        super.handleResponseError(response);
        if (((ApiRequest) response.request).title.compareToIgnoreCase("Event/EventRecord") == 0) {
            if (response.isInProgress())
                showProgressDialog((String) response.message);
            else {
                // On session expiry the session is cleared before the alert; its click is passed
                // to this fragment through callback 18.
                if (response.isSessionExpired()) {
                    LoginSession.getInstance().logout();

                    AppUtils.showAlertDialog(
                            requireActivity(), (String) response.message,
                            new DialogClickAdapter(new CallbackDispatcher(18, this), null)   );
                }
                else if (!response.isSuccess())
                    AppUtils.showMessageDialog(requireActivity(), (String) response.message);

                else {
                    JSONObject obj = response.getData();
                    GameList info = new GameList(1);
                    info.games = null;
                    // A reply without a "list" array leaves games null, which updateTabViews shows
                    // as the empty-board or empty-record message.
                    info.games = obj.optJSONArray("list");
                    recordInfo = info;
                }
            }
            updateTabViews();
        }
        else if (((ApiRequest) response.request).title.compareToIgnoreCase("Event/EventBoard") == 0) {
            // Board replies have no session-expiry branch; every unsuccessful result shows only a
            // message dialog.
            if (response.isInProgress())
                showProgressDialog((String) response.message);
            else {
                if (!response.isSuccess())
                    AppUtils.showMessageDialog(requireActivity(), (String) response.message);

                else {
                    JSONObject obj = response.getData();
                    GameList info = new GameList(0);
                    info.games = null;
                    info.games = obj.optJSONArray("list");
                    boardInfo = info;
                }
            }
            updateTabViews();
        }
    }
}
