/*
 * Shows the draw history of the game registered under code 9999, grouped by draw date, with a date
 * picker, two tab buttons, a last-result card and a list. onCreateView binds and checks the
 * required views, wires the listeners and adapter, and draws an empty state. procOnResume calls
 * requestData, which posts the next-draw-date and number-history requests only for data not yet
 * held. Both replies come back through handleResponseError: the first updates the header, and the
 * second rebuilds entries before updateLastNumber and refreshEntries redraw the screen. entries,
 * selectedIndex and firstTabSelected are the state shared by onClick and these render methods.
 */
package com.midero.newmobileselect.ui.numberdetail;

import app.core.SortComparator;
import app.core.RefDataManager;

import app.base.BaseActivity;

import app.picker.ItemPickerDialog;

import api.ApiResponse;

import model.ApiRequest;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.JsonWrapper;
import app.lottery.model.LotteryResult;
import app.lottery.model.ResultList;
import app.lottery.model.SelectableItem;

import app.sellatix.MultiTypeAdapter;

import app.ui.ListenerAdapter;
import app.ui.MultiListener;

import app.ui.click.ScrollListener;

import app.numberdetail.ui.BigRedState;

import recycler.RecyclerUtils;

import app.net.AppUtils;

import shape.LotteryNoteViews;

import views.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.choosebet.ChooseBetActivity;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.common.NoDataView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONObject;

public class NumberDetailBigRedFragment extends BaseFragment
{
    public LotteryNoteViews views = null;
    /**
     * Created in onCreateView with this fragment and attached to the list; refreshEntries calls
     * notifyDataSetChanged on it.
     */
    public MultiTypeAdapter adapter = null;
    public GameInfo drawInfo = null;
    /**
     * Parsed next-draw info for the header. It is set in advance from the fragment arguments when
     * they carry a non-empty string, and in that case requestData does not fetch it.
     */
    public JsonWrapper nextDrawDate = null;
    /**
     * Last number-history reply; while it is non-null, requestData skips that request unless
     * forced.
     */
    public ResultList numberHistory = null;
    /**
     * One state per distinct draw date, in the order the dates first appear in the history reply;
     * positions here match the picker list built in onClick.
     */
    public final ArrayList<BigRedState> entries = new ArrayList<BigRedState>();
    /**
     * Index into entries for the chosen date; it is reset to 0 each time the history reply is
     * rebuilt.
     */
    public int selectedIndex = 0;
    /**
     * True when btnChooseBet is the active tab and false for btnChoose546; updateTabSelection
     * reads it.
     */
    public boolean firstTabSelected = true;

    @Override
    public final void procOnResume() {
        super.procOnResume();
        // Runs on every resume, but with false it only requests data that is not already loaded.
        requestData(false);
    }

    @Override
    public final void onCustomAction(int actionId) {
        switch (actionId)
        {
            case 3:
                // lottoResultUrl is read from the reference data only once the manager reports
                // ready; a missing, null or empty value means nothing is opened.
                RefDataManager manager = RefDataManager.getInstance();
                boolean ready = manager.isReady();
                String httpURL = null;
                if (ready) {
                    JSONObject o = manager.refData.json;
                    if (o != null && !o.isNull("lottoResultUrl")) {
                        httpURL = o.optString("lottoResultUrl");
                    }
                }
                if (!TextUtils.isEmpty(httpURL)) {
                    confirmOpenUrl(httpURL);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());

        // When the fragment is restored from saved state, no view is built, so views, adapter and
        // drawInfo stay unset for this instance.
        if (savedInstanceState != null)
        {
            return null;
        }

        String nextDrawDateStr = "";
        if (this.getArguments() != null)
        {
            nextDrawDateStr = this.getArguments().getString("BUNDLE_KEY_NEXT_DRAW_DATE", "");
            // Only a non-empty argument is parsed; otherwise nextDrawDate stays null and
            // requestData fetches it.
            if (!TextUtils.isEmpty(nextDrawDateStr))
            {
                this.nextDrawDate = new JsonWrapper(nextDrawDateStr);
            }
        }

        // This game supplies the title, the header type, the tracked screen name and the game code
        // sent with the history request.
        this.drawInfo = GameRegistry.getInstance().getGame(9999);

        View view = inflater.inflate(R.layout.layout_number_detail, container, false);

        // Every required view must exist, otherwise the exception below names the missing one
        int missingId;
        bind:
        {
            missingId = R.id.btingChooseBet;
            Button btnChooseBet = (Button) ViewFinder.findChildViewById(view, R.id.btingChooseBet);
            if (btnChooseBet == null)
            {
                break bind;
            }
            missingId = R.id.btingChoose546;
            Button btnChoose546 = (Button) ViewFinder.findChildViewById(view, R.id.btingChoose546);
            if (btnChoose546 == null)
            {
                break bind;
            }
            missingId = R.id.btingTypeDetail;
            CustomSelectItemBtn btnTypeDetail = (CustomSelectItemBtn) ViewFinder.findChildViewById(view, R.id.btingTypeDetail);
            if (btnTypeDetail == null)
            {
                break bind;
            }
            missingId = R.id.vwNumberDetailHeader;
            NumberDetailHeaderView headerView = (NumberDetailHeaderView) ViewFinder.findChildViewById(view, R.id.vwNumberDetailHeader);
            if (headerView == null)
            {
                break bind;
            }
            missingId = R.id.btingDrawMainPage;
            ImageButton btnDrawMainPage = (ImageButton) ViewFinder.findChildViewById(view, R.id.btingDrawMainPage);
            if (btnDrawMainPage == null)
            {
                break bind;
            }
            missingId = R.id.btingNumberDetail;
            ImageButton btnNumberDetail = (ImageButton) ViewFinder.findChildViewById(view, R.id.btingNumberDetail);
            if (btnNumberDetail == null)
            {
                break bind;
            }
            missingId = R.id.vwLastNumberDetail;
            NumberDetailBigRedLastNumberView lastNumberView = (NumberDetailBigRedLastNumberView) ViewFinder.findChildViewById(view, R.id.vwLastNumberDetail);
            if (lastNumberView == null)
            {
                break bind;
            }
            // Ids given as bare numbers are only checked for existence; these layouts are not kept
            // in views.
            missingId = 2131296745;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296745) == null)
            {
                break bind;
            }
            missingId = 2131296765;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296765) == null)
            {
                break bind;
            }
            missingId = R.id.pnDetailTabSwitch;
            LinearLayout tabSwitchPanel = (LinearLayout) ViewFinder.findChildViewById(view, R.id.pnDetailTabSwitch);
            if (tabSwitchPanel == null)
            {
                break bind;
            }
            missingId = R.id.NoDataPage;
            NoDataView noDataView = (NoDataView) ViewFinder.findChildViewById(view, R.id.NoDataPage);
            if (noDataView == null)
            {
                break bind;
            }
            missingId = R.id.rvOption;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvOption);
            if (recyclerView == null)
            {
                break bind;
            }
            missingId = R.id.vwRefresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.vwRefresh);
            if (refreshLayout == null)
            {
                break bind;
            }
            missingId = R.id.ToolBarCommon;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.ToolBarCommon);
            if (toolbar == null)
            {
                break bind;
            }

            this.views = new LotteryNoteViews(0);
            this.views.root = ((RelativeLayout) view);
            this.views.btnChooseBet = btnChooseBet;
            this.views.btnChoose546 = btnChoose546;
            this.views.btnTypeDetail = btnTypeDetail;
            this.views.headerView = headerView;
            this.views.btnDrawMainPage = btnDrawMainPage;
            this.views.btnNumberDetail = btnNumberDetail;
            this.views.lastNumberView = lastNumberView;
            this.views.tabSwitchPanel = tabSwitchPanel;
            this.views.noDataView = noDataView;
            this.views.recyclerView = recyclerView;
            this.views.refreshLayout = refreshLayout;

            this.bindToolbar(toolbar, 6);
            this.setTitle(this.drawInfo.name);
            this.setToolbarLeftIcon(1);
            this.setToolbarStyle(this.getString(R.string.rule_text), 3);

            // Setup Event
            ((SwipeRefreshLayout) this.views.refreshLayout).setOnRefreshListener(new MultiListener(2, this));

            // Set Header
            ((NumberDetailHeaderView) this.views.headerView).bindType(this.drawInfo.code, null);
            ((NumberDetailHeaderView) this.views.headerView).setDetail(this.nextDrawDate, null, null);

            ((CustomSelectItemBtn) this.views.btnTypeDetail).setOnClickListener(this);
            ((Button) this.views.btnChooseBet).setOnClickListener(this);
            ((Button) this.views.btnChoose546).setOnClickListener(this);
            ((ImageButton) this.views.btnDrawMainPage).setOnClickListener(this);
            ((ImageButton) this.views.btnNumberDetail).setOnClickListener(this);

            // Init Adapter & RecyclerView
            this.adapter = new MultiTypeAdapter(17, this);
            RecyclerUtils.setupLayoutManager(RecyclerView.VERTICAL, (RecyclerView) this.views.recyclerView);
            ((RecyclerView) this.views.recyclerView).setHasFixedSize(false);
            ((RecyclerView) this.views.recyclerView).setAdapter(this.adapter);
            ((RecyclerView) this.views.recyclerView).setOnScrollChangeListener(new ScrollListener(this, 3));

            ((NoDataView) this.views.noDataView).setVisibility(View.GONE);
            // This runs before any reply arrives: entries is empty here, so the last-number card
            // is hidden and the first tab is shown as selected.
            this.updateLastNumber();
            this.updateTabSelection();

            Locale aLocale = Locale.getDefault();
            // The tracked screen name is a fixed prefix followed by the game's name.
            String mandaryAppGAText = "獎號資訊_" + this.drawInfo.name;

            AppUtils.trackScreen(mandaryAppGAText);

            return (RelativeLayout) this.views.root;
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // ===== Business Logics =====
    public final void requestData(boolean forceReload)
    {
        // The two checks are independent: with forceReload false only the missing piece is
        // requested, so once both replies have arrived, later resumes send nothing.
        if (this.nextDrawDate == null || forceReload)
        {
            this.sendRequest(AppUtils.createPostRequest("Lottery/NextDrawDate", new JSONObject(), true, null));
        }

        if (this.numberHistory == null || forceReload)
        {
            // The request body is built from the game code of drawInfo.
            this.sendRequest(AppUtils.createPostRequest("Lottery/NumberHistory", AppUtils.buildGameCodeTextJson(drawInfo.code), true, null));
        }
    }

    public final void refreshEntries()
    {
        // The picker button shows an empty label when there are no entries or selectedIndex is
        // past the end, for example 3 entries with selectedIndex 3.
        if (this.entries.size() == 0 || this.selectedIndex >= this.entries.size())
        {
            ((CustomSelectItemBtn) this.views.btnTypeDetail).setText("");
        }
        else
        {
            BigRedState state = this.entries.get(this.selectedIndex);
            ((CustomSelectItemBtn) this.views.btnTypeDetail).setText(state.item.getName());
        }

        // With no entries, the no-data view replaces the list. Otherwise the adapter is told
        // everything changed and the list jumps back to the top.
        if (this.entries.size() == 0)
        {
            ((NoDataView) this.views.noDataView).setVisibility(View.VISIBLE);
            ((RecyclerView) this.views.recyclerView).setVisibility(View.GONE);
        }
        else
        {
            ((NoDataView) this.views.noDataView).setVisibility(View.GONE);
            ((RecyclerView) this.views.recyclerView).setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            ((RecyclerView) this.views.recyclerView).scrollToPosition(0);
        }
    }

    public final void updateLastNumber()
    {
        LotteryResult detail = null;

        if (this.entries.size() > 0)
        {
            // Reads entries at selectedIndex, so selectedIndex must be below entries.size()
            // whenever entries is non-empty. The history handler sets detail only from results
            // with an empty red group, and a null detail hides the card.
            detail = this.entries.get(this.selectedIndex).detail;
        }
        if (detail == null)
        {
            ((NumberDetailBigRedLastNumberView) this.views.lastNumberView).setVisibility(View.GONE);
        }
        else
        {
            ((NumberDetailBigRedLastNumberView) this.views.lastNumberView).setBigRedLastNumber(detail);
            ((NumberDetailBigRedLastNumberView) this.views.lastNumberView).setVisibility(View.VISIBLE);
        }
    }

    public final void updateTabSelection()
    {
        // The panel background and the selected state of both buttons switch together, so the
        // highlighted half matches firstTabSelected.
        if (firstTabSelected)
        {
            ((LinearLayout) this.views.tabSwitchPanel).setBackgroundResource(R.drawable.pn_round_left_on_bg);
            ((Button) this.views.btnChooseBet).setSelected(true);
            ((Button) this.views.btnChoose546).setSelected(false);
        }
        else
        {
            ((LinearLayout) this.views.tabSwitchPanel).setBackgroundResource(R.drawable.pn_round_right_on_bg);
            ((Button) this.views.btnChooseBet).setSelected(false);
            ((Button) this.views.btnChoose546).setSelected(true);
        }
    }

    // ===== Listeners =====
    @Override
    public final void onClick(View view)
    {
        int viewID = view.getId();

        if (viewID == R.id.btingTypeDetail)
        {
            // Items are copied in entries order, so positions in the picker list match positions
            // in entries; selectedIndex is passed along with them.
            ArrayList<SelectableItem> list = new ArrayList<SelectableItem>();

            for (int i = 0; i < this.entries.size(); ++i)
            {
                SelectableItem item = this.entries.get(i).item;
                list.add(item);
            }

            ItemPickerDialog dialog = new ItemPickerDialog(this.requireActivity(), this.getString(R.string.date), list, this.selectedIndex, new ListenerAdapter(2, this));
            dialog.show();
        }
        else if (viewID == R.id.btingChooseBet)
        {
            // Clicking the tab that is already active does nothing. Otherwise the flag flips, the
            // tab visuals update and the entries view is redrawn.
            if (this.firstTabSelected)
            {
                return;
            }
            this.firstTabSelected = true;
            this.updateTabSelection();
            this.refreshEntries();
        }
        else if (viewID == R.id.btingChoose546)
        {
            // Same handling as the first tab, for btnChoose546.
            if (!this.firstTabSelected)
            {
                return;
            }
            this.firstTabSelected = false;
            this.updateTabSelection();
            this.refreshEntries();
        }
        else if (viewID == R.id.btingDrawMainPage)
        {
            //Open Choose-Bet Page
            Intent intent = new Intent(this.requireActivity(), ChooseBetActivity.class);
            this.startActivity(intent);
        }
        else if (viewID == R.id.btingNumberDetail)
        {
            // Asks the host, cast to BaseActivity, to navigate to tab 2.
            BaseActivity activity = (BaseActivity) this.requireActivity();
            if (activity != null)
            {
                activity.navigateToTab(2);
            }
        }
    }

    @Override
    public final void handleResponseError(ApiResponse resp)
    {
        // The base handling runs first. The reply is then routed by its request's API name,
        // compared case-insensitively with the two names used in requestData.
        super.handleResponseError(resp);
        String msg;
        ApiRequest request;
        request = (ApiRequest) resp.request;

        if (request.apiName.compareToIgnoreCase("Lottery/NextDrawDate") == 0)
        {
            // Both replies follow the same order: a critical error passes its message to
            // showProgressDialog, any other failure shows it in a message dialog, and only a
            // success changes state.
            if (resp.isCriticalError())
            {
                msg = (String) resp.message;
                showProgressDialog(msg);
            }
            else if (!resp.isSuccess())
            {
                msg = (String) resp.message;
                AppUtils.showMessageDialog(this.requireActivity(), msg);
            }
            else
            {
                JSONObject jsonText = resp.getJson();
                ResultList resultList = new ResultList(10, jsonText);
                // The entry for game code 5118 is picked from the reply and pushed to the header,
                // whatever that lookup returns.
                this.nextDrawDate = resultList.findTicketByGameCode(5118);
                ((NumberDetailHeaderView) this.views.headerView).setDetail(this.nextDrawDate, null, null);
            }
        }
        else if (request.apiName.compareToIgnoreCase("Lottery/NumberHistory") == 0)
        {
            if (resp.isCriticalError())
            {
                msg = (String) resp.message;
                showProgressDialog(msg);
            }
            else if (!resp.isSuccess())
            {
                msg = (String) resp.message;
                AppUtils.showMessageDialog(this.requireActivity(), msg);
            }
            else
            {
                JSONObject jsonText = resp.getJson();
                ResultList resultList = new ResultList(5, jsonText);
                this.numberHistory = resultList;
                // The selection goes back to the first date and entries is cleared, so a repeated
                // reply replaces the grouping instead of adding to it.
                this.selectedIndex = 0;

                int count = resultList.getSize();
                this.entries.clear();

                for (int i = 0; i < count; ++i)
                {
                    BigRedState state = null;
                    LotteryResult lotteryResult = this.numberHistory.getOption(i);

                    String drawDate = lotteryResult.getDrawDate();
                    String redGroup = lotteryResult.getLotRedGroup();

                    // A linear search finds an entry with the same draw date, compared
                    // case-insensitively with the item id. For example, results dated X, X, Y
                    // produce two entries, X then Y.
                    for (int j = 0; j < this.entries.size(); ++j)
                    {
                        BigRedState existingState = this.entries.get(j);
                        if (existingState.item.getId().compareToIgnoreCase(drawDate) == 0)
                        {
                            state = existingState;
                            break;
                        }
                    }

                    if (state == null)
                    {
                        // A new date becomes a picker item whose id is the raw date and whose
                        // label is that date passed through formatRocDateTime with 11.
                        SelectableItem item = new SelectableItem(drawDate, AppUtils.formatRocDateTime(drawDate, 11), false);
                        state = new BigRedState(this, item);
                        this.entries.add(state);
                    }

                    // A result with an empty red group becomes the date's detail, and a later one
                    // replaces an earlier one; any other result is grouped under the same date.
                    if (TextUtils.isEmpty(redGroup))
                    {
                        state.detail = lotteryResult;
                    }
                    else
                    {
                        // cachedItems keeps results in reply order. cachedDetails gets a
                        // LotteryResult rebuilt from the result's toString() text and is re-sorted
                        // with SortComparator(4) after every insert.
                        state.cachedItems.add(lotteryResult);
                        ArrayList sortedResults = state.cachedDetails;
                        sortedResults.add(new LotteryResult(lotteryResult.toString()));
                        Collections.sort(sortedResults, new SortComparator(4));
                    }
                }

                // The card is redrawn before the list, so both reflect the new entries and the
                // reset selection.
                this.updateLastNumber();
                this.refreshEntries();
            }
        }
    }
}
