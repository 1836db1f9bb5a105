/*
 * Lets the user enter lottery numbers by hand for one game and compare them against a past draw.
 * onCreateView binds the layout and reads the game from the arguments; onPrepare then configures
 * the number sheets for that game code and calls requestHistory. The history response, handled in
 * handleResponseError, fills historyRecords and rebuilds the draw-date options. Clicks open
 * pickers for draw date, draw number, play type and super number, clear the sheets, or, on
 * confirm, turn the picks into a LottoTicket and start BralaVexResultActivity with the matching
 * draw. updateConfirmButton recomputes whether confirm is enabled and is rerun after selection
 * resets, onPrepare and the second history response.
 */
package com.midero.newmobileselect.ui.bralavex;

import api.ApiResponse;

import app.base.BaseActivity;

import app.core.PrefStore;
import app.core.RefDataManager;

import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.LotteryResult;
import app.lottery.model.LottoTicket;
import app.lottery.model.RandomSelection;
import app.lottery.model.ResultList;
import app.lottery.model.SelectableItem;
import model.ApiRequest;

import app.bralavex.result.ListCallback;
import app.bralavex.result.SheetCallback;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.net.AppUtils;

import app.picker.ItemPickerDialog;
import app.picker.NumberItemView;

import views.ViewFinder;

import ui.binding.HomeScreenBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.common.PickNumberSheet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the per-game selection state that the update methods and onClick share; every method that
 * touches binding or gameInfo needs onCreateView to have completed first.
 */
public class BralaVexNumberFragment extends BaseFragment {

    /**
     * Set only when onCreateView finds every required view; all update methods dereference it
     * without a null check.
     */
    public HomeScreenBinding binding = null;
    /**
     * Ensures the delayed handler message is posted only on the first resume of this instance.
     */
    public boolean initialLoadSent = false;
    /**
     * Looked up from GameRegistry by the BUNDLE_KEY_GAME_CODE argument; stays null when there are
     * no arguments, yet most methods read gameInfo.gameCode directly.
     */
    public GameInfo gameInfo = null;
    /**
     * Parsed from the query-type history response; requestHistory sends only while this is null,
     * so history is fetched once per fragment instance.
     */
    public ResultList historyRecords = null;
    /**
     * Parsed from the update-type history response; its draw numbers fill zoneTwoOptions and its
     * entries are searched by name on confirm for game code 1102.
     */
    public ResultList secondHistoryRecords = null;
    /**
     * Draw-date choices whose id is the raw date string and whose name is the formatted display
     * text; zoneOneIndex picks one.
     */
    public final ArrayList<SelectableItem> zoneOneOptions = new ArrayList<>();
    /**
     * Draw-number choices built from secondHistoryRecords, with id and name both set to the same
     * string.
     */
    public final ArrayList<SelectableItem> zoneTwoOptions = new ArrayList<>();
    /**
     * Index into zoneOneOptions; each reader bounds-checks it against the list size, except the
     * confirm path.
     */
    public int zoneOneIndex = 0;
    /**
     * Index into zoneTwoOptions, used to label the marquee and to find the draw on confirm for
     * game code 1102.
     */
    public int zoneTwoIndex = 0;
    /**
     * Index into gameInfo.playTypes; onPrepare resets it to 0 and the selected item's numeric id
     * drives pick counts for several game codes.
     */
    public int primaryIndex = 0;
    /**
     * Raw list; in this file it is only cleared and read for size, and a non-empty list alone can
     * enable confirm for game code 1102.
     */
    public ArrayList bigSmallSelections = new ArrayList<>();
    /**
     * Same role as bigSmallSelections: cleared by the clear button and counted by
     * updateConfirmButton for game code 1102.
     */
    public ArrayList oddEvenSelections = new ArrayList<>();
    /**
     * Expansion flag for the first collapsible group; starts expanded, flipped by a title click
     * and applied by toggleZoneVisibility.
     */
    public boolean zoneOneExpanded = true;
    /**
     * Expansion flag for the second collapsible group; starts collapsed.
     */
    public boolean zoneTwoExpanded = false;
    /**
     * Index into gameInfo.superNumberOptions; the selected item's id is the super-number pick
     * limit, and 0 means no super-number pick.
     */
    public int secondaryIndex = 0;

    /**
     * On the first resume posts message 1 to the handler after 10 ms; on later resumes only asks
     * for history, which does nothing once historyRecords is loaded.
     */
    @Override
    public final void procOnResume() {
        super.procOnResume();

        if (!this.initialLoadSent) {
            this.initialLoadSent = true;
            handler.sendEmptyMessageDelayed(1, 10L);
        }
        else {
            requestHistory();
        }
    }

    /**
     * Action id 13 is the value passed to setToolbarStyle in onCreateView; it sends the host
     * activity to tab 0, and does nothing if the fragment is detached.
     */
    @Override
    public final void onCustomAction(int id) {
        if (id == 13) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null)
                activity.navigateToTab(0);
        }
    }

    /**
     * Builds the view only on a fresh creation: reads the game, inflates the layout, verifies
     * every required child and wires the toolbar and click listeners.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        AppUtils.logDebug("onCreateView " + BralaVexNumberFragment.this.getClass().getSimpleName());

        // When restoring from saved state no view is returned and binding stays unset.
        if (savedInstanceState != null) {
            return null;
        }

        // Obtain parameters
        Bundle args = getArguments();
        // Without arguments gameInfo stays null, and the analytics line below would then
        // dereference it.
        if (args != null) {
            int gameCode = args.getInt("BUNDLE_KEY_GAME_CODE", 0);

            this.gameInfo = GameRegistry.getInstance().getGame(gameCode);
        }

        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(2131492949, container, false);

        // Look up the required child views; the first one missing is reported below
        int missingId;
        // Each step sets missingId before its lookup, so a break leaves missingId naming the first
        // absent view; for example, if only pickSheet2 is missing, the loop stops at 2131296355
        // and that resource name goes into the exception.
        bind: {
            missingId = 2131296354;
            PickNumberSheet pickSheet1 = (PickNumberSheet) ViewFinder.findView(view, 2131296354);
            if (pickSheet1 == null) break bind;

            missingId = 2131296355;
            PickNumberSheet pickSheet2 = (PickNumberSheet) ViewFinder.findView(view, 2131296355);
            if (pickSheet2 == null) break bind;

            missingId = 2131296368;
            CustomActionBtn clearButton = (CustomActionBtn) ViewFinder.findView(view, 2131296368);
            if (clearButton == null) break bind;

            missingId = 2131296407;
            CustomActionBtn confirmButton = (CustomActionBtn) ViewFinder.findView(view, 2131296407);
            if (confirmButton == null) break bind;

            missingId = 2131296458;
            CustomSelectView playTypeSelect1 = (CustomSelectView) ViewFinder.findView(view, 2131296458);
            if (playTypeSelect1 == null) break bind;

            missingId = 2131296461;
            CustomSelectView drawDateSelect = (CustomSelectView) ViewFinder.findView(view, 2131296461);
            if (drawDateSelect == null) break bind;

            missingId = 2131296462;
            CustomSelectView bingoDrawSelect = (CustomSelectView) ViewFinder.findView(view, 2131296462);
            if (bingoDrawSelect == null) break bind;

            missingId = 2131296465;
            CustomSelectView playTypeSelect2 = (CustomSelectView) ViewFinder.findView(view, 2131296465);
            if (playTypeSelect2 == null) break bind;

            missingId = 2131296468;
            CustomSelectView superTypeSelect = (CustomSelectView) ViewFinder.findView(view, 2131296468);
            if (superTypeSelect == null) break bind;

            // Some views are only checked for presence and are not passed to the binding.
            missingId = 2131296633;
            if ((ImageView) ViewFinder.findView(view, 2131296633) == null) break bind;

            missingId = 2131296634;
            if ((ImageView) ViewFinder.findView(view, 2131296634) == null) break bind;

            missingId = 2131296663;
            ImageView gameIcon = (ImageView) ViewFinder.findView(view, 2131296663);
            if (gameIcon == null) break bind;

            missingId = 2131296706;
            if ((ImageView) ViewFinder.findView(view, 2131296706) == null) break bind;

            missingId = 2131296736;
            if ((LinearLayout) ViewFinder.findView(view, 2131296736) == null) break bind;

            missingId = 2131296737;
            LinearLayout rowLayout1 = (LinearLayout) ViewFinder.findView(view, 2131296737);
            if (rowLayout1 == null) break bind;

            missingId = 2131296762;
            LinearLayout rowLayout2 = (LinearLayout) ViewFinder.findView(view, 2131296762);
            if (rowLayout2 == null) break bind;

            missingId = 2131296764;
            if ((LinearLayout) ViewFinder.findView(view, 2131296764) == null) break bind;

            missingId = 2131296777;
            LinearLayout rowLayout3 = (LinearLayout) ViewFinder.findView(view, 2131296777);
            if (rowLayout3 == null) break bind;

            missingId = 2131296918;
            if ((RelativeLayout) ViewFinder.findView(view, 2131296918) == null) break bind;

            missingId = 2131296922;
            RelativeLayout sectionLayout1 = (RelativeLayout) ViewFinder.findView(view, 2131296922);
            if (sectionLayout1 == null) break bind;

            missingId = 2131296925;
            RelativeLayout sectionLayout2 = (RelativeLayout) ViewFinder.findView(view, 2131296925);
            if (sectionLayout2 == null) break bind;

            missingId = 2131297094;
            ScrollView scrollView = (ScrollView) ViewFinder.findView(view, 2131297094);
            if (scrollView == null) break bind;

            missingId = 2131297138;
            Toolbar toolbar = (Toolbar) ViewFinder.findView(view, 2131297138);
            if (toolbar == null) break bind;

            missingId = 2131297164;
            TextView zoneOneTitle = (TextView) ViewFinder.findView(view, 2131297164);
            if (zoneOneTitle == null) break bind;

            missingId = 2131297165;
            if ((TextView) ViewFinder.findView(view, 2131297165) == null) break bind;

            missingId = 2131297166;
            TextView zoneTwoTitle = (TextView) ViewFinder.findView(view, 2131297166);
            if (zoneTwoTitle == null) break bind;

            missingId = 2131297340;
            if ((TextView) ViewFinder.findView(view, 2131297340) == null) break bind;

            missingId = 2131297407;
            PickNumberSheet pickSheet3 = (PickNumberSheet) ViewFinder.findView(view, 2131297407);
            if (pickSheet3 == null) break bind;

            missingId = 2131297408;
            PickNumberSheet pickSheet4 = (PickNumberSheet) ViewFinder.findView(view, 2131297408);
            if (pickSheet4 == null) break bind;

            missingId = 2131297409;
            PickNumberSheet pickSheet5 = (PickNumberSheet) ViewFinder.findView(view, 2131297409);
            if (pickSheet5 == null) break bind;

            // Initialization UI
            binding = new HomeScreenBinding((RelativeLayout) view, pickSheet1, pickSheet2, clearButton,
                    confirmButton, playTypeSelect1, drawDateSelect, bingoDrawSelect, playTypeSelect2,
                    superTypeSelect, gameIcon, rowLayout1, rowLayout2, rowLayout3, sectionLayout1,
                    sectionLayout2, scrollView, toolbar, zoneOneTitle, zoneTwoTitle, pickSheet3,
                    pickSheet4, pickSheet5);

            // Top bar
            bindToolbar(binding.toolbar, 5);
            // The title and the right-side style come from string resources; the 13 passed with
            // the style is the action id that onCustomAction answers.
            setTitle(getString(2131821128));
            setToolbarLeftIcon(1);
            setToolbarStyle(getString(2131821139), 13);

            // Click listener
            binding.prizeCardB.setOnClickListener(this);
            // These views all report clicks to onClick, which dispatches by view ID.
            binding.containerB.setOnClickListener(this);
            binding.marqueeView.setOnClickListener(this);
            binding.prizeCardA.setOnClickListener(this);
            binding.textView2.setOnClickListener(this);
            binding.dividerA.setOnClickListener(this);
            binding.dividerB.setOnClickListener(this);
            binding.textView1.setOnClickListener(this);
            binding.textView2.setOnClickListener(this);
            binding.prizeCardA.setOnClickListener(this);
            binding.recyclerA.setOnClickListener(this);

            // Hidden until onPrepare shows it
            binding.refreshLayout.setVisibility(View.GONE);

            // Log Event
            Locale locale = Locale.getDefault();

            // The analytics property is a fixed prefix followed by the game name, so gameInfo must
            // be non-null here.
            AppUtils.logAnalyticsProperty("對獎小幫手_手動_" + this.gameInfo.gameName);

            return binding.rootView;
        }

        // Reached only through a break from the bind block, so missingId names the first view that
        // was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Enables the confirm view (dividerB) only when the picks are complete for the current game
     * and a draw to compare against is loaded.
     */
    public final void updateConfirmButton() {
        // Required count for the main sheet: the selected play type's id for codes 5122, 1197,
        // 1121 and 1102, 1 for 2108/2109, otherwise zoneOnePickCount; e.g. a play type with id 3
        // and three picked numbers makes zoneOneReady true.
        boolean zoneOneReady = (binding.viewB.getTotalSelectCount() >= (gameInfo.gameCode == 5122 || gameInfo.gameCode == 1197 || gameInfo.gameCode == 1121 ? ((SelectableItem) gameInfo.playTypes.get(primaryIndex)).getIdAsInt() : (gameInfo.gameCode == 2108 || gameInfo.gameCode == 2109 ? 1 : (gameInfo.gameCode == 1102 ? ((SelectableItem) gameInfo.playTypes.get(primaryIndex)).getIdAsInt() : gameInfo.zoneOnePickCount))));
        // Compared even when the second sheet is hidden; with zoneTwoPickCount 0 any count passes.
        boolean zoneTwoReady = (binding.relativeLayout3.getTotalSelectCount() >= gameInfo.zoneTwoPickCount);
        boolean gameConfirmOk = false;

        // Only game code 5134 needs both sheets complete.
        if (gameInfo.gameCode == 5134) {
            gameConfirmOk = (zoneOneReady && zoneTwoReady);
        }
        else if (gameInfo.gameCode == 1102) {
            // A play type id or super-number id of 0 means that zone cannot contribute, so for
            // 1102 confirm can rest on the main sheet, a full super-number sheet, or any big/small
            // or odd/even entry.
            int num1 = ((SelectableItem) gameInfo.playTypes.get(primaryIndex)).getIdAsInt();
            int num2 = ((SelectableItem) gameInfo.superNumberOptions.get(secondaryIndex)).getIdAsInt();
            boolean okZoneOne = false;
            boolean okZoneTwo = false;

            if (num1 > 0)
                okZoneOne = zoneOneReady;

            if (num2 > 0)
                okZoneTwo = binding.viewA.isSelectionFull();

            gameConfirmOk = (okZoneOne || okZoneTwo || (bigSmallSelections.size() > 0) || (oddEvenSelections.size() > 0));
        }
        else if (gameInfo.gameCode == 2108 || gameInfo.gameCode == 2109) {
            //多個NumberSheet，要判斷是否都選號完成了
            gameConfirmOk = true;
            // Every column must have a pick; e.g. with 3 columns and column 1 empty the result is
            // false even if the others are filled.
            for (int k = 0; k < binding.viewB.getColCount(); k++) {
                if (!binding.viewB.isColumnSelected(k)) {
                    gameConfirmOk = false;
                }
            }
        }
        else {
            gameConfirmOk = zoneOneReady;
        }

        // A draw to compare against must be available (for 1102 also from the second list)
        if (gameInfo.gameCode == 1102) {
            // Game code 1102 also needs draw-number options from the second history response.
            gameConfirmOk = (gameConfirmOk && zoneOneOptions.size() > 0 && zoneTwoOptions.size() > 0);
        }
        else {
            gameConfirmOk = (gameConfirmOk && zoneOneOptions.size() > 0);
        }
        // Called after any change to the counts or option lists so the button state matches them.
        binding.dividerB.setEnabled(gameConfirmOk);
    }

    /**
     * Returns the super-number sheet header: an empty string when the selected super option id is
     * 0, the formatted header with that id when positive, and null for negative ids or games other
     * than 1102.
     */
    public final String buildHeaderText() {
        if (gameInfo.gameCode == 1102) {
            int num = ((SelectableItem) gameInfo.superNumberOptions.get(secondaryIndex)).getIdAsInt();
            if (num == 0) { return ""; }
            else if (num > 0) { return String.format(Locale.getDefault(), getString(2131821124), num); }
        }
        return null;
    }

    /**
     * Rebuilds the draw-date choices and refreshes the selector text; for 1102 it also asks for
     * that date's history.
     */
    public final void reloadZoneOneOptions() {
        zoneOneOptions.clear();

        if (this.gameInfo.gameCode == 1102) {
            // Both bounds are parsed with format 11; if either fails to parse, the range filter is
            // skipped entirely.
            Calendar minDate = AppUtils.parseDate(RefDataManager.getInstance().getCurrentStartDate(), 11);
            Calendar maxDate = AppUtils.parseDate(RefDataManager.getInstance().getCurrentEndDate(), 11);
            // Starts from the current moment, so comparisons with the bounds include the time of
            // day.
            Calendar cal1 = Calendar.getInstance();

            // Offer the last 90 days
            for (int i = 0; i < 90; i++) {
                // The bounds are exclusive: a day equal to either bound instant is not offered.
                if ((minDate != null) && (maxDate != null)) {
                    if (cal1.after(minDate) && cal1.before(maxDate)) {
                        zoneOneOptions.add(new SelectableItem(AppUtils.formatDate(cal1, 11), AppUtils.formatRocDate(cal1), false));
                    }
                }
                else {
                    zoneOneOptions.add(new SelectableItem(AppUtils.formatDate(cal1, 11), AppUtils.formatRocDate(cal1), false));
                }

                // Stepping back one day per pass builds the list newest first, so index 0 is today
                // when today is in range.
                cal1.add(Calendar.DATE, -1);
            }

            // Fetches history for whichever date zoneOneIndex now points to; the request is
            // skipped if the list came out empty.
            requestSelectedHistory();
        }
        else {
            // Before history has loaded the list stays empty, and the selector shows an empty
            // label.
            if (this.historyRecords != null) {
                ArrayList<String> dateList = this.historyRecords.getDrawDates();

                if (dateList.size() > 0) {
                    // The bounds here are parsed with format 2, while each draw date is parsed
                    // with format 11.
                    Calendar minDate = AppUtils.parseDate(RefDataManager.getInstance().getCurrentStartDate(), 2);
                    Calendar maxDate = AppUtils.parseDate(RefDataManager.getInstance().getCurrentEndDate(), 2);

                    for (String dateStr : dateList) {
                        Calendar itemDate = AppUtils.parseDate(dateStr, 11);

                        // Draw dates that do not parse are skipped rather than offered without a
                        // filter.
                        if (itemDate == null)
                            continue;

                        if ((minDate != null) && (maxDate != null)) {
                            if (itemDate.after(minDate) && itemDate.before(maxDate)) {
                                zoneOneOptions.add(new SelectableItem(dateStr, AppUtils.formatRocDateTime(dateStr, 11), false));
                            }
                        }
                        else {
                            zoneOneOptions.add(new SelectableItem(dateStr, AppUtils.formatRocDateTime(dateStr, 11), false));
                        }
                    }
                }
            }
        }

        // Updates the label from zoneOneIndex; an index past the new list's end shows an empty
        // label.
        updateZoneOneSelector();
    }

    /**
     * Sends the full-history request for this game only if none is loaded; the response arrives in
     * handleResponseError.
     */
    public final void requestHistory() {
        if (this.historyRecords == null) {
            sendRequest(AppUtils.createPostRequest(
                    "Lottery/NumberHistory",
                    AppUtils.buildGameCodeTextJson(this.gameInfo.gameCode),
                    true,
                    null
            ));
        }
    }

    /**
     * Requests history limited to the selected date, using the date as both range start and end so
     * a single day is returned.
     */
    public final void requestSelectedHistory() {
        // Does nothing when there are no dates or zoneOneIndex is past the end.
        if (zoneOneOptions == null || zoneOneOptions.size() <= 0 || zoneOneIndex >= zoneOneOptions.size())
            return;

        String itemId = zoneOneOptions.get(zoneOneIndex).getId();
        sendRequest(AppUtils.createGetRequest(
                "Lottery/NumberHistory",
                AppUtils.buildDateRangeJson(itemId, itemId, this.gameInfo.gameCode),
                true,
                null
        ));
    }

    /**
     * Clears the main sheet, and the second sheet if visible, then refreshes labels, headers and
     * limits; updateConfirmButton runs last because it reads the new counts.
     */
    public final void resetSelections() {
        binding.viewB.clearSelection();

        if (binding.relativeLayout3.getVisibility() == View.VISIBLE)
            binding.relativeLayout3.clearSelection();

        updatePrimaryText();

        // Only game code 1102 has the collapsible groups and play-type label that
        // updatePrimaryZone refreshes.
        if (gameInfo.gameCode == 1102)
            updatePrimaryZone();

        updateSheetHeaders();
        updateBonusSheet();
        updateConfirmButton();
    }

    /**
     * Reapplies the expansion state, the draw-number label and, for 1102 with play types, the
     * play-type label.
     */
    public final void updatePrimaryZone() {
        toggleZoneVisibility();
        updateZoneOneText();

        if (gameInfo.hasPlayTypes() && gameInfo.gameCode == 1102) {
            binding.prizeCardA.setText(((SelectableItem) gameInfo.playTypes.get(primaryIndex)).getName());
        }
    }

    /**
     * Shows the selected draw-number option on the marquee, or an empty string when the list is
     * empty or the index is out of range.
     */
    public final void updateZoneOneText() {
        String text;

        if (zoneTwoOptions != null && zoneTwoOptions.size() > 0 && zoneTwoIndex < zoneTwoOptions.size()) {
            SelectableItem option = zoneTwoOptions.get(zoneTwoIndex);
            text = option.getName();
        }
        else { text = ""; }

        binding.marqueeView.setText(text);
    }

    /**
     * Each flag shows or hides its pair of views and swaps the end drawable on its title, one icon
     * for expanded and another for collapsed.
     */
    public final void toggleZoneVisibility() {
        if (zoneOneExpanded) {
            binding.linearLayout1.setVisibility(View.VISIBLE);
            binding.linearLayout2.setVisibility(View.VISIBLE);
            binding.textView1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230875, 0);
        }
        else {
            binding.linearLayout1.setVisibility(View.GONE);
            binding.linearLayout2.setVisibility(View.GONE);
            binding.textView1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230874, 0);
        }

        if (zoneTwoExpanded) {
            binding.recyclerB.setVisibility(View.VISIBLE);
            binding.viewA.setVisibility(View.VISIBLE);
            binding.textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230875, 0);
        }
        else {
            binding.recyclerB.setVisibility(View.GONE);
            binding.viewA.setVisibility(View.GONE);
            binding.textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230874, 0);
        }
    }

    /**
     * Shows the selected super-number option and sets that sheet's header and limit; the limit is
     * the option id for 1102 and 0 otherwise.
     */
    public final void updateSecondaryZone() {
        if (gameInfo.hasPlayTypes() && gameInfo.gameCode == 1102) {
            binding.recyclerA.setText(((SelectableItem) gameInfo.superNumberOptions.get(secondaryIndex)).getName());
        }

        binding.viewA.setHeader(buildHeaderText());
        binding.viewA.setMaxSelectedCount(gameInfo.gameCode == 1102 ? ((SelectableItem) gameInfo.superNumberOptions.get(secondaryIndex)).getIdAsInt() : 0);
    }

    /**
     * Writes the selected draw-date name to the date selector, or an empty string when no valid
     * choice exists.
     */
    public final void updateZoneOneSelector() {
        String text;

        if (zoneOneOptions != null && zoneOneOptions.size() > 0 && zoneOneIndex < zoneOneOptions.size()) {
            SelectableItem option = zoneOneOptions.get(zoneOneIndex);
            text = option.getName();
        }
        else { text = ""; }

        binding.prizeCardB.setText(text);
    }

    /**
     * Labels the play-type selector with the selected play type's name; without play types the
     * label is left as is.
     */
    public final void updatePrimaryText() {
        if (gameInfo.hasPlayTypes()) {
            binding.containerB.setText(((SelectableItem) gameInfo.playTypes.get(primaryIndex)).getName());
        }
    }

    /**
     * Sets the main sheet's header and pick limit per game code.
     */
    public final void updateSheetHeaders() {
        String headerText;

        // Header shows the play type's id as the pick count out of zoneOneMaxNumber; e.g. id 5
        // with max 80 fills both placeholders with 5 and 80.
        if (gameInfo.gameCode == 5122 || gameInfo.gameCode == 1197 || gameInfo.gameCode == 1121) {
            int num = ((SelectableItem) gameInfo.playTypes.get(primaryIndex)).getIdAsInt();

            headerText = String.format(Locale.getDefault(), getString(2131821122), num, gameInfo.zoneOneMaxNumber);
        }
        else if (gameInfo.gameCode == 2108 || gameInfo.gameCode == 2109) {
            // Games 2108/2109 always show a count of 1.
            headerText = String.format(Locale.getDefault(), getString(2131821123), 1, gameInfo.zoneOneMaxNumber);
        }
        else if (gameInfo.gameCode == 1102) {
            int num = ((SelectableItem) gameInfo.playTypes.get(primaryIndex)).getIdAsInt();

            headerText = String.format(Locale.getDefault(), getString(2131821124), num);
        }
        else {
            headerText = String.format(Locale.getDefault(), getString(2131821122), gameInfo.zoneOnePickCount, gameInfo.zoneOneMaxNumber);
        }

        binding.viewB.setHeader(headerText);
        // The limit is the play type id for 1102 and the largest number otherwise.
        binding.viewB.setMaxSelectedCount((gameInfo.gameCode == 1102 ? ((SelectableItem) gameInfo.playTypes.get(primaryIndex)).getIdAsInt() : gameInfo.zoneOneMaxNumber));
    }

    /**
     * Configures the second sheet only for games that have a second zone; only 5134 gets a header
     * text, others get an empty header.
     */
    public final void updateBonusSheet() {
        if (gameInfo.zoneTwoPickCount > 0) {

            String headerText = "";
            if (gameInfo.gameCode == 5134) {
                headerText = String.format(Locale.getDefault(), getString(2131821122), gameInfo.zoneTwoPickCount, gameInfo.zoneTwoMaxNumber);
            }

            binding.relativeLayout3.setHeader(headerText);
            // The limit is set from zoneOneMaxNumber, matching onPrepare.
            binding.relativeLayout3.setMaxSelectedCount(gameInfo.zoneOneMaxNumber);
        }
    }

    /**
     * Dispatches clicks by view ID; the IDs are the same ones looked up in onCreateView.
     */
    @Override
    public final void onClick(View view) {
        int viewId = view.getId();

        // The zone-one title toggles its group.
        if (viewId == 2131297164) {
            zoneOneExpanded = !zoneOneExpanded;
            toggleZoneVisibility();
        }
        else if (viewId == 2131297166) {
            zoneTwoExpanded = !zoneTwoExpanded;
            toggleZoneVisibility();
        }
        else if (viewId == 2131296461) {
            FragmentActivity activity = getActivity();

            if (zoneOneOptions == null || zoneOneOptions.size() == 0)
                return;

            String title = getString(2131821119);
            int index = zoneOneIndex;
            ItemPickerDialog dialog = new ItemPickerDialog(activity, title, zoneOneOptions, index, new ListCallback(this, 3));
            dialog.show();
        }
        else if (viewId == 2131296462) {
            FragmentActivity activity = getActivity();

            if (zoneTwoOptions == null || zoneTwoOptions.size() == 0)
                return;

            String title = getString(2131821121);
            int index = zoneTwoIndex;

            new ItemPickerDialog(
                    activity,
                    title,
                    zoneTwoOptions,
                    index,
                    new SheetCallback(this, 4)).show();

        }
        else if (viewId == 2131296368) {
            // 清除號碼
            bigSmallSelections.clear();
            // Clears the selection lists and the big/small, odd/even and super-number sheets, then
            // resetSelections clears the number sheets and updates the button.
            oddEvenSelections.clear();
            binding.relativeLayout1.clearSelection();
            binding.relativeLayout2.clearSelection();
            binding.viewA.clearSelection();
            resetSelections();
        }
        else if (viewId == 2131296407) { // 確認鍵
            // Builds a BetSlip from the main sheet's picks, adds second-zone, super-number and
            // big/small/odd-even data as the game needs, then opens the result screen if the
            // chosen draw is found.
            int gameCode = gameInfo.gameCode;
            BetSlip slip = new BetSlip(gameCode);
            int gameCode1 = gameInfo.gameCode;
            ArrayList<NumberItemView> zoneOneNumViews = binding.viewB.getAllSelectedNumView();
            JSONArray zoneOneNumberArr = new JSONArray();

            for (int k = 0; k < zoneOneNumViews.size(); k++) {
                NumberItemView numberItemView = zoneOneNumViews.get(k);

                // Games 2108/2109 also record the column of each number
                if (gameInfo.gameCode == 2108 || gameInfo.gameCode == 2109) {
                    // The column is the view index modulo the column count; e.g. with 5 columns,
                    // index 7 is column 2.
                    RandomSelection selection = new RandomSelection(numberItemView.getRawNumber(), numberItemView.getIndex() % binding.viewB.getColCount(), numberItemView.dimmed);
                    zoneOneNumberArr.put(selection.json);
                }
                else {
                    RandomSelection selection = new RandomSelection(numberItemView.getRawNumber(), numberItemView.dimmed);
                    zoneOneNumberArr.put(selection.json);
                }
            }

            // The key is written only when at least one number was picked.
            if (zoneOneNumberArr.length() > 0) {
                slip.putValue(zoneOneNumberArr, "zone_one_number");
            }

            // Only game code 5134 serializes the second sheet.
            if (gameCode1 == 5134) {
                ArrayList<NumberItemView> zoneTwoNumViews = binding.relativeLayout3.getAllSelectedNumView();
                JSONArray zoneTwoNumberArr = new JSONArray();

                for (int k = 0; k < zoneTwoNumViews.size(); k++) {
                    NumberItemView numberItemView = zoneTwoNumViews.get(k);
                    RandomSelection selection = new RandomSelection(numberItemView.getRawNumber(), numberItemView.dimmed);
                    zoneTwoNumberArr.put(selection.json);
                }

                if (zoneTwoNumberArr.length() > 0) {
                    slip.putValue(zoneTwoNumberArr, "zone_two_number");
                }
            }

            // Games 2108/2109 always use play method 1; others use the selected play type id when
            // play types exist, and otherwise leave the method unset.
            if (gameInfo.gameCode != 2108 && gameInfo.gameCode != 2109) {
                if (gameInfo.hasPlayTypes()) {
                    int methodId = ((SelectableItem) gameInfo.playTypes.get(primaryIndex)).getIdAsInt();
                    slip.setPlayMethod(methodId);
                }
            }
            else {
                slip.setPlayMethod(1);
            }

            int gameCode2 = gameInfo.gameCode;
            LottoTicket record = new LottoTicket(gameCode2);
            int currentGameCode = slip.getGameCode();

            // For 1102 a slip whose play method is 0 is left out, so a ticket can carry only
            // super-number or big/small/odd-even data.
            if (currentGameCode != 1102) {
                record.addEntry(slip);
            }
            else {
                // 賓果特別代碼
                if (slip.getPlayMethod() != 0) {
                    record.addEntry(slip);
                }
            }

            if (currentGameCode == 1102) {
                int superPrizeSelectionId = ((SelectableItem) gameInfo.superNumberOptions.get(secondaryIndex)).getIdAsInt();

                // The super-number sub-slip uses the super option id as its play method and is
                // added only when numbers were picked.
                if (superPrizeSelectionId > 0) {
                    ArrayList<NumberItemView> numberItems = binding.viewA.getAllSelectedNumView();
                    JSONArray numberArr = new JSONArray();

                    for (int k = 0; k < numberItems.size(); k++) {
                        NumberItemView numberItem = numberItems.get(k);
                        RandomSelection selection = new RandomSelection(numberItem.getRawNumber(), numberItem.dimmed);
                        numberArr.put(selection.json);
                    }

                    if (numberArr.length() > 0) {
                        BetSlip subRecord = new BetSlip(gameInfo.gameCode);
                        subRecord.putValue(numberArr, "zone_one_number");
                        subRecord.setPlayMethod(superPrizeSelectionId);
                        record.put(subRecord.json, "bingo_super_number");
                    }
                }

                if (binding.relativeLayout1.getTotalSelectCount() > 0) {
                    ArrayList<SelectableItem> selectionItems = gameInfo.bigSmallOptions;
                    ArrayList<Integer> selectedIndices = binding.relativeLayout1.getAllSelectedNumViewIndex();
                    JSONArray arr = new JSONArray();

                    for (int k = 0; k < selectedIndices.size(); k++) {
                        // Selected indices from the sheet map directly into
                        // gameInfo.bigSmallOptions, and the ids of those items are what is stored.
                        SelectableItem item = selectionItems.get(selectedIndices.get(k));
                        arr.put(item.getId());
                    }

                    record.put(arr, "bingo_big_small");
                }

                if (binding.relativeLayout2.getTotalSelectCount() > 0) {
                    ArrayList<SelectableItem> selectionItems = gameInfo.oddEvenOptions;
                    ArrayList<Integer> selectedIndices = binding.relativeLayout2.getAllSelectedNumViewIndex();
                    JSONArray arr = new JSONArray();

                    for (int k = 0; k < selectedIndices.size(); k++) {
                        SelectableItem item2 = selectionItems.get(selectedIndices.get(k));
                        arr.put(item2.getId());
                    }

                    record.put(arr, "bingo_odd_even");
                }
            }
            AppUtils.logDebug("save record list " + record.toString());

            int gameCode3 = gameInfo.gameCode;

            // Code 9999 compares against every history entry drawn on the chosen date, passed as a
            // list; other games compare against a single draw.
            if (gameCode3 == 9999) {
                ResultList compared = null;

                if (gameCode3 == 9999) {
                    String itemId = zoneOneOptions.get(zoneOneIndex).getId();
                    ResultList listSelection = historyRecords;
                    int arrSize = listSelection.getSize();

                    // Collect every history entry drawn on the selected date
                    for (int k = 0; k < arrSize; k++) {
                        JSONObject entry = listSelection.list.optJSONObject(k);

                        if (null == entry) {
                            continue;
                        }

                        String drawDate = (entry.isNull("drawDate") ? null : entry.optString("drawDate"));

                        // The date match ignores case; entries with a null drawDate never match.
                        if (drawDate != null && drawDate.compareToIgnoreCase(itemId) == 0) {
                            if (compared == null) {
                                compared = new ResultList(5, false);
                                compared.list = null;
                                compared.list = new JSONArray();
                            }

                            compared.list.put(entry);
                        }
                    }
                }

                // When no entry matches the chosen date, no screen is opened.
                if (compared != null) {
                    FragmentActivity activity2 = getActivity();

                    Intent intent = new Intent(activity2, BralaVexResultActivity.class);
                    intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", record.toString());
                    intent.putExtra("BUNDLE_KEY_LAST_NUMBER_LIST", compared.toString());
                    startActivity(intent);
                }
            }
            else {
                LotteryResult comparedResult = null;

                // For 1102 the draw is looked up by name using the selected draw number in
                // secondHistoryRecords; other games look up by code using the selected date in
                // historyRecords.
                if (gameCode3 == 1102) {
                    String itemId = zoneTwoOptions.get(zoneTwoIndex).getId();
                    comparedResult = (secondHistoryRecords != null) ? secondHistoryRecords.findOptionByName(itemId) : null;
                }
                else {
                    String itemId = zoneOneOptions.get(zoneOneIndex).getId();
                    comparedResult = (historyRecords != null) ? historyRecords.findOptionByCode(itemId) : null;
                }

                // If the history is not loaded or has no matching draw, the click does nothing
                // visible.
                if (comparedResult != null) {
                    FragmentActivity activity2 = getActivity();
                    Intent intent = new Intent(activity2, BralaVexResultActivity.class);
                    intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", record.toString());
                    intent.putExtra("BUNDLE_KEY_LAST_NUMBER", comparedResult.toString());
                    startActivity(intent);
                }
            }
        }
        else if (viewId == 2131296468) {
            // The super-number selector opens a picker over superNumberOptions at secondaryIndex.
            FragmentActivity activity = getActivity();
            String title = getString(2131820903);
            ArrayList<SelectableItem> items = gameInfo.superNumberOptions;
            int index = secondaryIndex;
            new ItemPickerDialog(activity, title, items, index, new SheetCallback(this, 3)).show();
        }
        else if (viewId == 2131296465 || viewId == 2131296458) {
            FragmentActivity activity = getActivity();
            String title = getString(2131821125);
            ArrayList<SelectableItem> items = gameInfo.playTypes;
            int index = primaryIndex;

            new ItemPickerDialog(activity, title, items, index, new ListCallback(this, 2)).show();
        }
    }

    /**
     * After the base handling, processes NumberHistory responses: query ones set historyRecords
     * and rebuild the dates, update ones set secondHistoryRecords and rebuild the draw numbers.
     */
    @Override
    public final void handleResponseError(ApiResponse response) {
        super.handleResponseError(response);

        ApiRequest wsResponse = (ApiRequest) response.request;

        if (wsResponse.title.compareToIgnoreCase("Lottery/NumberHistory") == 0) {

            if (wsResponse.isQuery()) {
                // A session-expired response shows a progress dialog with its message, any other
                // failure shows a message dialog, and only success changes state.
                if (response.isSessionExpired()) {
                    showProgressDialog((String) response.message);
                }
                else if (!response.isSuccess()) {
                    AppUtils.showMessageDialog(getActivity(), (String) response.message);
                }
                else {
                    this.historyRecords = new ResultList(5, response.getData());
                    reloadZoneOneOptions();
                }
            }
            else if (wsResponse.isUpdate()) {
                if (response.isSessionExpired()) {
                    showProgressDialog((String) response.message);
                }
                else if (!response.isSuccess()) {
                    AppUtils.showMessageDialog(getActivity(), (String) response.message);
                }
                else {
                    this.secondHistoryRecords = new ResultList(5, response.getData());

                    // Each draw number becomes one option whose id and name are the same string;
                    // an empty result leaves zoneTwoOptions empty, which keeps confirm disabled
                    // for 1102.
                    ArrayList<String> dateList = this.secondHistoryRecords.getDrawNos();

                    zoneTwoOptions.clear();

                    if (dateList.size() > 0) {
                        for (String stringItem : dateList) {
                            zoneTwoOptions.add(new SelectableItem(stringItem, stringItem, false));
                        }
                    }

                    // Refreshes the marquee and rechecks confirm, since 1102 needs this list
                    // non-empty.
                    updateZoneOneText();
                    updateConfirmButton();
                }
            }
        }
    }

    /**
     * Configures the whole screen for the current game, then reveals it and requests history;
     * needs binding and gameInfo set.
     */
    @Override
    public final void onPrepare() {
        this.primaryIndex = 0;

        // Game code 9999 loads its icon from the stored slip's image URL when one exists; other
        // games use their icon resource, or a default when it is -1.
        if (gameInfo.gameCode == 9999) {
            BetSlip currentSlip = PrefStore.getInstance().store;

            if (currentSlip != null) {
                String imageUrl = currentSlip.getImageUrl();
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageLoader.getInstance().displayImage(imageUrl, binding.imageView);
                }
            }
        }
        else {
            int iconResId = gameInfo.iconResId == -1 ? 2131231184 : gameInfo.iconResId;
            binding.imageView.setImageResource(iconResId);
        }

        // Runs before history loads, so for games other than 1102 the dates start empty and are
        // rebuilt when the response arrives.
        reloadZoneOneOptions();

        // Game 1102 hides this selector and shows its play type in its own group instead.
        if (gameInfo.hasPlayTypes() && gameInfo.gameCode != 1102) {
            binding.containerB.setVisibility(View.VISIBLE);
            updatePrimaryText();
        }
        else {
            binding.containerB.setVisibility(View.GONE);
        }

        if (gameInfo.gameCode == 1102) {
            binding.marqueeView.setVisibility(View.VISIBLE);
            binding.relativeLayout1.setVisibility(View.VISIBLE);
            binding.relativeLayout2.setVisibility(View.VISIBLE);
            binding.bingoLayout1.setVisibility(View.VISIBLE);
            binding.bingoLayout2.setVisibility(View.VISIBLE);
            ArrayList<SelectableItem> specialItems = gameInfo.bigSmallOptions;

            // Big/small sheet
            binding.relativeLayout1.setHeader(getString(2131820888));
            binding.relativeLayout1.setMaxSelectedCount(specialItems.size());
            binding.relativeLayout1.setAllowDeselect(true);
            binding.relativeLayout1.clearSelection();
            binding.relativeLayout1.setupItems(2, gameInfo.bigSmallOptions, -1, 2, new SheetCallback(this, 0));

            specialItems = gameInfo.oddEvenOptions;

            // Odd/even sheet
            binding.relativeLayout2.setHeader(getString(2131820895));
            binding.relativeLayout2.setMaxSelectedCount(specialItems.size());
            binding.relativeLayout2.setAllowDeselect(true);
            binding.relativeLayout2.clearSelection();
            binding.relativeLayout2.setupItems(1, specialItems, -1, 3, new ListCallback(this, 0));

            // The super-number sheet is sized from the selected super option before its numbers
            // are set up.
            binding.viewA.setMaxSelectedCount((gameInfo.gameCode == 1102 ? ((SelectableItem) gameInfo.superNumberOptions.get(secondaryIndex)).getIdAsInt() : 0));
            binding.viewA.setHeader(buildHeaderText());
            binding.viewA.setupNumbers(gameInfo.gameCode, gameInfo.getZoneOneNumbers(), new SheetCallback(this, 2));

            // Applies the expansion state and labels once the sheets exist.
            updatePrimaryZone();
            updateSecondaryZone();
        }
        else {
            binding.bingoLayout1.setVisibility(View.GONE);
            binding.marqueeView.setVisibility(View.GONE);
            binding.relativeLayout1.setVisibility(View.GONE);
            binding.relativeLayout2.setVisibility(View.GONE);
            binding.bingoLayout2.setVisibility(View.GONE);
        }

        // Same limit rule as updateSheetHeaders: the play type id for 1102, otherwise the largest
        // number.
        binding.viewB.setMaxSelectedCount((gameInfo.gameCode == 1102 ? ((SelectableItem) gameInfo.playTypes.get(primaryIndex)).getIdAsInt() : gameInfo.zoneOneMaxNumber)); // 總共要選的號碼(sheet)

        binding.viewB.setupNumbers(gameInfo.gameCode, gameInfo.getZoneOneNumbers(), new SheetCallback(this, 1));

        // Games 2108/2109: any row and column may be used and the max count is not checked
        if (gameInfo.gameCode == 2108 || gameInfo.gameCode == 2109) {
            binding.viewB.setAllowAllInTheSameRow(true);
            binding.viewB.setAllowSameColumn(true);
            // Max-count checking is off for these games, so completeness is judged per column in
            // updateConfirmButton.
            binding.viewB.setCheckMaxSelCount(false);
        }

        updateSheetHeaders();

        // Games without a second zone hide that sheet, and resetSelections then skips clearing it.
        if (gameInfo.zoneTwoPickCount > 0) {
            binding.relativeLayout3.setMaxSelectedCount(gameInfo.zoneOneMaxNumber);
            binding.relativeLayout3.setupNumbers(gameInfo.gameCode, gameInfo.getZoneTwoNumbers(), new ListCallback(this, 1));
            updateBonusSheet();
        }
        else {
            binding.relativeLayout3.setVisibility(View.GONE);
        }

        // Runs after all sheets are configured, so the first button state reflects their empty
        // selections.
        updateConfirmButton();

        binding.refreshLayout.setVisibility(View.VISIBLE);

        // Runs last; its response fills historyRecords and calls reloadZoneOneOptions again.
        requestHistory();
    }
}
