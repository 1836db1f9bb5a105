/*
 * Builds and runs a detail screen for one game, chosen by the game code in the fragment arguments.
 * onCreateView checks that every child view of the inflated layout exists, sets default date
 * ranges, filter items and two list adapters, and wires the buttons to onClick. loadData, called
 * on each resume, sends only the requests whose result fields are still null unless a reload is
 * forced, and tabIndex chooses which of them. Each reply returns through handleResponseError,
 * which matches the request title, stores the parsed result in a field and repaints the header or
 * the active tab. onClick changes the shared state in tabIndex, isNormalMode, the two dates and
 * selectedFilterIndex, and updateTabView and updateSelectedFilter read it, so binding, gameInfo
 * and both adapters must already be set by onCreateView.
 */
package com.midero.newmobileselect.ui.numberdetail;

import app.core.RefDataManager;

import watcher.CodeInputWatcher;

import app.picker.ItemPickerDialog;
import app.picker.PickerDialog;

import api.ApiResponse;

import app.numberdetail.ui.CommonFragmentCallbacks;
import app.numberdetail.ui.DatePickCallback;
import app.numberdetail.ui.NumberDetailAdapter;
import app.numberdetail.ui.ScrollVisibilityListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.choosebet.ChooseBetActivity;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import recycler.RecyclerUtils;

import ui.binding.MainScreenBinding;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.JsonWrapper;
import app.lottery.model.RawData;
import app.lottery.model.ResultList;
import app.lottery.model.SelectableItem;

import app.base.BaseActivity;

import app.net.AppUtils;

import views.ViewFinder;

public class NumberDetailCommonFragment
        extends BaseFragment {
    /**
     * Holds the views checked in onCreateView, and every method that touches the screen reads them
     * through it. Nothing that paints views may run before onCreateView has returned the layout.
     */
    public MainScreenBinding binding = null;

    /**
     * Looked up from the argument code. Its gameCode picks the default dates, the input length,
     * the request parameters and the titles throughout the class.
     */
    public GameInfo gameInfo = null;

    /**
     * Parsed from a NumberHistory reply whose request reports isQuery. Once it is non-null,
     * loadData(false) no longer fetches it for tab 0.
     */
    public ResultList numberHistory = null;

    /**
     * Date-range history for tab 1, from a NumberHistory reply whose request reports isUpdate. A
     * null list and an empty list show different prompts in updateTabView.
     */
    public ResultList rangeHistory = null;

    /**
     * Jackpot entry for this game, requested only for game codes 5134 and 5118. It is passed to
     * the header together with nextDrawDate.
     */
    public RawData jackpot = null;

    /**
     * Next-draw entry, taken either from the fragment arguments or from a NextDrawDate reply. When
     * the arguments supply it, loadData(false) skips that request.
     */
    public JsonWrapper nextDrawDate = null;

    /**
     * Statistics reply for tab 2. Once it is set, loadStatistic(false) and the mode buttons reuse
     * it instead of fetching again.
     */
    public BetSlip statistic = null;

    /**
     * Adapter built with type 0. It is shown in the first list for both tab 0 and tab 1.
     */
    public NumberDetailAdapter numberAdapter = null;

    /**
     * Adapter built with type 1 for the second list, shown in tab 2. updateSelectedFilter notifies
     * it after every mode change.
     */
    public NumberDetailAdapter optionAdapter = null;

    /**
     * Chooses what loadData fetches and what updateTabView shows: 0 is history by game code, 1 is
     * history by date range, 2 is statistics. Any other value fetches and shows nothing new.
     */
    public int tabIndex = 0; /* 0 1 2 */

    /**
     * True while the first mode button is selected. Only then is the filter picker visible and
     * able to open.
     */
    public boolean isNormalMode = true;

    /**
     * Start of the history range, given a default in onCreateView. The range check in onClick
     * rejects a start that falls after endDate.
     */
    public Calendar startDate = null;

    public Calendar endDate = null;

    /**
     * Untyped list of SelectableItem entries, refilled with exactly two items in each
     * onCreateView. selectedFilterIndex indexes into it.
     */
    public final ArrayList filterItems
            = new ArrayList();

    /**
     * Must stay below filterItems.size() for updateSelectedFilter to work. It is reset to 0 on
     * leaving normal mode.
     */
    public int selectedFilterIndex = 0;

    public String emptyText = "";

    @Override
    public final void onResume() {
        super.onResume();
        // Passing false fetches only what is still missing on each resume, so results already held
        // in the fields are not requested again.
        loadData(false);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());
        // When the fragment is restored from saved state, no view is returned and none of the
        // setup below runs.
        if (savedInstanceState != null) {
            return null;
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing game code defaults to 0 and is looked up like any other code.
            int build = bundle.getInt(
                    "BUNDLE_KEY_GAME_CODE",
                    0);
            gameInfo = GameRegistry.getInstance().getGame(build);
            String jsonString = bundle.getString("BUNDLE_KEY_NEXT_DRAW_DATE", "");
            // An absent or empty next-draw string leaves nextDrawDate null, so loadData will
            // request it.
            if (!TextUtils.isEmpty(jsonString)) {
                nextDrawDate = new JsonWrapper(jsonString);
            }
        }
        // The layout is inflated without being attached to the container, because the fragment
        // framework attaches the returned root itself.
        View view = inflater.inflate(
                2131492957,
                container,
                false);
        // Every required child view must exist; the id of the first missing one is reported
        int i = R.id.btnEndDate;
        // i is set to each id before that view is probed. When a probe fails, i still names the
        // view for the exception at the end. Some views are only checked for existence and never
        // kept.
        CustomSelectItemBtn customSelectItemBtn = (CustomSelectItemBtn) ViewFinder.findChildViewById(view, R.id.btnEndDate);
        if (customSelectItemBtn != null) {
            i = 2131296383;
            Button button = (Button) ViewFinder.findChildViewById(view, 2131296383);
            if (button != null) {
                i = 2131296399;
                Button button2 = (Button) ViewFinder.findChildViewById(view, 2131296399);
                if (button2 != null) {
                    i = 2131296403;
                    CustomSelectItemBtn customSelectItemBtn2 = (CustomSelectItemBtn) ViewFinder.findChildViewById(view, 2131296403);
                    if (customSelectItemBtn2 != null) {
                        i = R.id.btnStartDate;
                        CustomSelectItemBtn customSelectItemBtn3 = (CustomSelectItemBtn) ViewFinder.findChildViewById(view, R.id.btnStartDate);
                        if (customSelectItemBtn3 != null) {
                            i = 2131296501;
                            NumberDetailHeaderView numberDetailHeaderView = (NumberDetailHeaderView) ViewFinder.findChildViewById(view, 2131296501);
                            if (numberDetailHeaderView != null) {
                                i = 2131296536;
                                EditText editText = (EditText) ViewFinder.findChildViewById(view, 2131296536);
                                if (editText != null) {
                                    i = R.id.btnEdit;
                                    ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.btnEdit);
                                    if (imageButton != null) {
                                        i = 2131296603;
                                        ImageButton imageButton2 = (ImageButton) ViewFinder.findChildViewById(view, 2131296603);
                                        if (imageButton2 != null) {
                                            i = R.id.btnQuery;
                                            if ((ImageView) ViewFinder.findChildViewById(view, R.id.btnQuery) != null) {
                                                i = 2131296702;
                                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131296702);
                                                if (imageView != null) {
                                                    i = 2131296772;
                                                    if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296772) != null) {
                                                        i = 2131296775;
                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296775);
                                                        if (linearLayout != null) {
                                                            i = 2131296972;
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296972);
                                                            if (relativeLayout != null) {
                                                                i = 2131296973;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296973);
                                                                if (relativeLayout2 != null) {
                                                                    i = 2131296974;
                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296974);
                                                                    if (relativeLayout3 != null) {
                                                                        i = 2131296978;
                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296978);
                                                                        if (relativeLayout4 != null) {
                                                                            i = 2131297006;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297006);
                                                                            if (recyclerView != null) {
                                                                                i = 2131297012;
                                                                                RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(view, 2131297012);
                                                                                if (recyclerView2 != null) {
                                                                                    i = 2131297096;
                                                                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, 2131297096);
                                                                                    if (swipeRefreshLayout != null) {
                                                                                        i = 2131297138;
                                                                                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297138);
                                                                                        if (toolbar != null) {
                                                                                            i = 2131297181;
                                                                                            if ((TextView) ViewFinder.findChildViewById(view, 2131297181) != null) {
                                                                                                i = 2131297319;
                                                                                                TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131297319);
                                                                                                if (textView != null) {
                                                                                                    i = 2131297350;
                                                                                                    if ((TextView) ViewFinder.findChildViewById(view, 2131297350) != null) {
                                                                                                        // Reached only after every probe has succeeded. The
                                                                                                        // root must be a RelativeLayout, or the cast throws.
                                                                                                        binding = new MainScreenBinding(
                                                                                                                (RelativeLayout) view,
                                                                                                                customSelectItemBtn,
                                                                                                                button,
                                                                                                                button2,
                                                                                                                customSelectItemBtn2,
                                                                                                                customSelectItemBtn3,
                                                                                                                numberDetailHeaderView,
                                                                                                                editText,
                                                                                                                imageButton,
                                                                                                                imageButton2,
                                                                                                                imageView,
                                                                                                                linearLayout,
                                                                                                                relativeLayout,
                                                                                                                relativeLayout2,
                                                                                                                relativeLayout3,
                                                                                                                relativeLayout4,
                                                                                                                recyclerView,
                                                                                                                recyclerView2,
                                                                                                                swipeRefreshLayout,
                                                                                                                toolbar,
                                                                                                                textView);
                                                                                                        bindToolbar(
                                                                                                                toolbar,
                                                                                                                6);
                                                                                                        GameInfo gameInfo = this.gameInfo;
                                                                                                        // The title falls back to an empty string when no
                                                                                                        // game was found.
                                                                                                        setTitle(gameInfo != null ? gameInfo.name : "");
                                                                                                        setToolbarLeftIcon(1);
                                                                                                        // Style value 3 equals the only action code that
                                                                                                        // onCustomAction handles.
                                                                                                        setToolbarStyle(getString(2131821299), 3);
                                                                                                        // The list is a field that outlives the view, so it
                                                                                                        // is cleared first. Without the clear, a second
                                                                                                        // onCreateView would append duplicate entries to the
                                                                                                        // picker.
                                                                                                        ArrayList list = filterItems;
                                                                                                        list.clear();
                                                                                                        list.add(new SelectableItem(
                                                                                                                "1",
                                                                                                                getString(2131821307),
                                                                                                                false));
                                                                                                        list.add(new SelectableItem(
                                                                                                                "2",
                                                                                                                getString(2131821306),
                                                                                                                false));
                                                                                                        // updateTabView makes the same per-game choice of
                                                                                                        // prompt while tab 1 has no range result yet.
                                                                                                        String title = gameInfo.gameCode == 1102 ? getString(2131821300)
                                                                                                                : getString(2131821302);
                                                                                                        binding.titleText.setText(title);
                                                                                                        Calendar instance;
                                                                                                        // Calendar field 5 is DATE and 2 is MONTH. Game 1102
                                                                                                        // starts two days back and ends one day back, giving
                                                                                                        // a one-day range. Every other game runs from six
                                                                                                        // months back to three months back. Both defaults
                                                                                                        // pass the 7-day and 365-day limits checked in
                                                                                                        // onClick.
                                                                                                        if (gameInfo.gameCode == 1102) {
                                                                                                            instance = Calendar.getInstance();
                                                                                                            instance.add(
                                                                                                                    5,
                                                                                                                    -2);
                                                                                                        } else {
                                                                                                            instance = Calendar.getInstance();
                                                                                                            instance.add(
                                                                                                                    2,
                                                                                                                    -6);
                                                                                                        }
                                                                                                        startDate = instance;
                                                                                                        Calendar instance2;
                                                                                                        if (gameInfo.gameCode == 1102) {
                                                                                                            instance2 = Calendar.getInstance();
                                                                                                            instance2.add(
                                                                                                                    5,
                                                                                                                    -1);
                                                                                                        } else {
                                                                                                            instance2 = Calendar.getInstance();
                                                                                                            instance2.add(
                                                                                                                    2,
                                                                                                                    -3);
                                                                                                        }
                                                                                                        endDate = instance2;
                                                                                                        ((CustomSelectItemBtn) binding.headerView).setText(AppUtils.formatDate(
                                                                                                                startDate,
                                                                                                                12));
                                                                                                        binding.selectItemButton.setText(AppUtils.formatDate(
                                                                                                                endDate,
                                                                                                                12));
                                                                                                        ((SwipeRefreshLayout) binding.refreshView).setOnRefreshListener(new CommonFragmentCallbacks(
                                                                                                                this));
                                                                                                        ((NumberDetailHeaderView) binding.containerGroup).bindType(
                                                                                                                gameInfo.gameCode,
                                                                                                                new DatePickCallback(
                                                                                                                        this));
                                                                                                        ((NumberDetailHeaderView) binding.containerGroup).setDetail(
                                                                                                                nextDrawDate,
                                                                                                                jackpot,
                                                                                                                getGameTitle());
                                                                                                        ((CustomSelectItemBtn) binding.headerView).setOnClickListener(this);
                                                                                                        // All these views route to onClick, which tells them
                                                                                                        // apart by view id.
                                                                                                        binding.selectItemButton.setOnClickListener(this);
                                                                                                        binding.contentLayout.setOnClickListener(this);
                                                                                                        ((ImageButton) binding.itemView1).setOnClickListener(this);
                                                                                                        ((ImageButton) binding.itemView2).setOnClickListener(this);
                                                                                                        binding.firstButton.setOnClickListener(this);
                                                                                                        binding.secondButton.setOnClickListener(this);
                                                                                                        ((CustomSelectItemBtn) binding.submitButton).setOnClickListener(this);
                                                                                                        // Game 2109 gets its own hint, and every other game
                                                                                                        // shares the default one.
                                                                                                        String emptyText = getString(2131821303);
                                                                                                        if (gameInfo.gameCode == 2109) {
                                                                                                            emptyText = getString(2131821304);
                                                                                                        }
                                                                                                        ((EditText) binding.subtitleText).setHint(emptyText);
                                                                                                        ((EditText) binding.subtitleText).addTextChangedListener(new CodeInputWatcher(
                                                                                                                2,
                                                                                                                this));
                                                                                                        // Only 2108 and 2109 cap the entry, at 3 and 4
                                                                                                        // characters. Other games keep whatever filters the
                                                                                                        // EditText already has.
                                                                                                        int lotteryValue = gameInfo.gameCode;
                                                                                                        if (lotteryValue == 2108) {
                                                                                                            InputFilter[] inputFilterArr = new InputFilter[1];
                                                                                                            inputFilterArr[0] = new InputFilter.LengthFilter(
                                                                                                                    3);
                                                                                                            ((EditText) binding.subtitleText).setFilters(inputFilterArr);
                                                                                                        } else if (lotteryValue == 2109) {
                                                                                                            InputFilter[] inputFilterArr2 = new InputFilter[1];
                                                                                                            inputFilterArr2[0] = new InputFilter.LengthFilter(
                                                                                                                    4);
                                                                                                            ((EditText) binding.subtitleText).setFilters(inputFilterArr2);
                                                                                                        }
                                                                                                        // The adapters must exist before updateTabView
                                                                                                        // below, because it calls notifyDataSetChanged on
                                                                                                        // them.
                                                                                                        numberAdapter = new NumberDetailAdapter(
                                                                                                                this,
                                                                                                                0);
                                                                                                        optionAdapter = new NumberDetailAdapter(
                                                                                                                this,
                                                                                                                1);
                                                                                                        RecyclerUtils.setupLayoutManager(
                                                                                                                1,
                                                                                                                binding.recyclerView);
                                                                                                        binding.recyclerView.setHasFixedSize(false);
                                                                                                        binding.recyclerView.setAdapter(numberAdapter);
                                                                                                        // Each list gets its own listener instance, told
                                                                                                        // apart by index 0 or 1.
                                                                                                        binding.recyclerView.setOnScrollChangeListener(new ScrollVisibilityListener(
                                                                                                                this,
                                                                                                                0));
                                                                                                        RecyclerUtils.setupLayoutManager(
                                                                                                                1,
                                                                                                                (RecyclerView) binding.refreshRecycler);
                                                                                                        ((RecyclerView) binding.refreshRecycler).setHasFixedSize(false);
                                                                                                        ((RecyclerView) binding.refreshRecycler).setAdapter(optionAdapter);
                                                                                                        ((RecyclerView) binding.refreshRecycler).setOnScrollChangeListener(new ScrollVisibilityListener(
                                                                                                                this,
                                                                                                                1));
                                                                                                        // At first, both mode image buttons are shown,
                                                                                                        // except itemView1 for games 5290 and 5122.
                                                                                                        // updateTabView then paints tab 0, because tabIndex
                                                                                                        // starts at 0.
                                                                                                        updateModeButtons(true);
                                                                                                        updateTabView();
                                                                                                        // Logs an analytics property made from a fixed
                                                                                                        // prefix and the game name.
                                                                                                        AppUtils.logAnalyticsProperty("\u734e\u865f\u8cc7\u8a0a_" + gameInfo.name);
                                                                                                        return binding.rootLayout;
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
                    }
                }
            }
        }
        // Reached only when a probe above returned null. It reports the resource name of the id
        // held in i at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onCustomAction(int i) {
        // Only action code 3 opens the results page, and every other code is ignored.
        if (i != 3) {
            return;
        }
        RefDataManager refDataManager = RefDataManager.getInstance();
        String str = null;
        // The URL comes from the shared reference data. Missing reference data, a null JSON object
        // or a null "lottoResultUrl" leaves str null, and then nothing happens.
        if (refDataManager.hasRefData()) {
            JSONObject jSONObject = refDataManager.refData.json;
            if (!(jSONObject == null || jSONObject.isNull("lottoResultUrl"))) {
                str = jSONObject.optString("lottoResultUrl");
            }
        }
        if (!TextUtils.isEmpty(str)) {
            confirmOpenUrl(str);
            // The shared label array is cloned before its third entry gets the game name appended.
            // This keeps AppUtils.labelSetR unchanged for later calls.
            String[] labels = (String[]) AppUtils.labelSetR.clone();
            labels[2] = labels[2] + gameInfo.name;
            AppUtils.logAnalyticsTriple(labels);
        }
    }

    /**
     * Maps eight game codes to string resources and returns null for any other code, such as 5134.
     * The header then receives that null through setDetail.
     */
    public final String getGameTitle() {
        GameInfo gameInfo2 = gameInfo;
        int i = gameInfo2.gameCode;
        if (i == 5120) {
            return getString(2131821278);
        }
        if (i == 1102) {
            return getString(2131821285);
        }
        if (i == 5290) {
            return getString(2131821275);
        }
        if (i == 1197) {
            return getString(2131821294);
        }
        if (i == 5122) {
            return getString(2131821293);
        }
        if (i == 1121) {
            return getString(2131821295);
        }
        if (i == 2108) {
            return getString(2131821276);
        }
        if (i == 2109) {
            return getString(2131821277);
        }
        return null;
    }

    /**
     * true forces every request relevant to the current tab, and false sends only those whose
     * field is still null. Example: with tabIndex 2, nextDrawDate set, gameCode 5134 and jackpot
     * null, false sends Jackpot, plus Statistic if statistic is null. The replies arrive in
     * handleResponseError.
     */
    public final void loadData(boolean z) {
        if (nextDrawDate == null || z) {
            sendRequest(AppUtils.createPostRequest("Lottery/NextDrawDate", new JSONObject(), true, null));
        }
        int i2 = gameInfo.gameCode;
        if ((i2 == 5134 || i2 == 5118) && (jackpot == null || z)) {
            sendRequest(AppUtils.createPostRequest("Lottery/Jackpot", new JSONObject(), true, null));
        }
        int i3 = tabIndex;
        if (i3 == 0) {
            if (numberHistory == null || z) {
                // Tab 0 posts the game-code parameters. The tab 1 range request uses the same
                // title, so handleResponseError separates the two replies by the request's
                // isUpdate and isQuery flags.
                sendRequest(AppUtils.createPostRequest("Lottery/NumberHistory", AppUtils.buildGameCodeParams(gameInfo.gameCode), true, null));
            }
        } else if (i3 == 1) {
            loadNumberHistory(z);
        } else if (i3 == 2) {
            loadStatistic(z);
        }
    }

    /**
     * Sends the range request only when both dates are set. onClick forces it with true after the
     * range has passed validation.
     */
    public final void loadNumberHistory(boolean z) {
        if (rangeHistory == null || z) {
            Calendar calendar = startDate;
            if (calendar != null && endDate != null) {
                int lotteryValue = gameInfo.gameCode;
                // Both dates are formatted with code 13 for the request, while the buttons show
                // them with code 12.
                sendRequest(AppUtils.createGetRequest("Lottery/NumberHistory",
                        AppUtils.buildDateRangeParams(AppUtils.formatDate(calendar, 13), AppUtils.formatDate(endDate, 13), lotteryValue),
                        true, null));
            }
        }
    }

    /**
     * Only the game code goes into the request, so mode and filter changes that pass false reuse
     * the cached statistic.
     */
    public final void loadStatistic(boolean z) {
        if (statistic == null || z) {
            int lotteryValue = gameInfo.gameCode;
            JSONObject jSONObject = new JSONObject();
            // JSONObject.put declares JSONException, so it is wrapped. If it fails, the request is
            // still sent with an empty body.
            try {
                jSONObject.put("gameCode", "" + lotteryValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendRequest(AppUtils.createPostRequest("Lottery/Statistic", jSONObject, true, null));
        }
    }

    public final void updateModeButtons(boolean z) {
        // z sets visibility, with 0 for VISIBLE and 8 for GONE. For games 5290 and 5122, itemView1
        // stays gone whatever z is.
        int lotteryValue = gameInfo.gameCode;
        if (lotteryValue == 5290 || lotteryValue == 5122) {
            ((ImageButton) binding.itemView1).setVisibility(8);
        } else {
            ((ImageButton) binding.itemView1).setVisibility(z ? 0 : 8);
        }
        ((ImageButton) binding.itemView2).setVisibility(z ? 0 : 8);
    }

    public final void updateSelectedFilter() {
        // Normal mode selects the first button and shows the filter picker. The other mode selects
        // the second button and shows the code EditText instead, each with its own background.
        if (isNormalMode) {
            binding.firstButton.setSelected(true);
            binding.secondButton.setSelected(false);
            ((LinearLayout) binding.itemView3).setBackgroundResource(2131231369);
            ((CustomSelectItemBtn) binding.submitButton).setVisibility(0);
            ((EditText) binding.subtitleText).setVisibility(8);
        } else {
            binding.firstButton.setSelected(false);
            binding.secondButton.setSelected(true);
            ((LinearLayout) binding.itemView3).setBackgroundResource(2131231370);
            ((CustomSelectItemBtn) binding.submitButton).setVisibility(8);
            ((EditText) binding.subtitleText).setVisibility(0);
        }
        ((CustomSelectItemBtn) binding.submitButton).setText(((SelectableItem) filterItems.get(selectedFilterIndex)).getName());
        // The picker text is refreshed in both modes from filterItems at selectedFilterIndex, so
        // the list must already be filled. The options list is then redrawn.
        optionAdapter.notifyDataSetChanged();
    }

    public final void updateTabView() {
        // Shows one of three layouts, depending on tabIndex. Any other value changes nothing.
        int i = tabIndex;
        if (i == 0) {
            // Tab 0 shows only the first list and hides the range and statistics panels.
            binding.recyclerView.setVisibility(0);
            ((RecyclerView) binding.refreshRecycler).setVisibility(8);
            ((RelativeLayout) binding.itemView4).setVisibility(8);
            ((RelativeLayout) binding.itemView5).setVisibility(8);
            ((RelativeLayout) binding.itemView6).setVisibility(8);
            numberAdapter.notifyDataSetChanged();
        } else if (i == 1) {
            binding.recyclerView.setVisibility(0);
            ((RelativeLayout) binding.itemView4).setVisibility(0);
            ((RecyclerView) binding.refreshRecycler).setVisibility(8);
            ((RelativeLayout) binding.itemView6).setVisibility(8);
            // Tab 1 chooses its empty-state panel. Null means no query has run yet, so it shows
            // the per-game prompt and the image. An empty list shows a no-results text without the
            // image. Any results hide the panel.
            ResultList resultList = rangeHistory;
            if (resultList == null) {
                ((RelativeLayout) binding.itemView5).setVisibility(0);
                if (gameInfo.gameCode == 1102) {
                    binding.titleText.setText(getString(2131821300));
                } else {
                    binding.titleText.setText(getString(2131821302));
                }
                binding.imageView.setVisibility(0);
            } else if (resultList.size() == 0) {
                ((RelativeLayout) binding.itemView5).setVisibility(0);
                binding.titleText.setText(getString(2131821301));
                binding.imageView.setVisibility(8);
            } else {
                ((RelativeLayout) binding.itemView5).setVisibility(8);
            }
            // Tabs 0 and 1 both feed the same numberAdapter.
            numberAdapter.notifyDataSetChanged();
        } else if (i == 2) {
            // Tab 2 switches to the second list and leaves the mode-dependent views to
            // updateSelectedFilter.
            binding.recyclerView.setVisibility(8);
            ((RecyclerView) binding.refreshRecycler).setVisibility(0);
            ((RelativeLayout) binding.itemView4).setVisibility(8);
            ((RelativeLayout) binding.itemView5).setVisibility(8);
            ((RelativeLayout) binding.itemView6).setVisibility(0);
            updateSelectedFilter();
        }
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity;
        // Dispatches by view id, and clicks with ids not listed below do nothing.
        int id = view.getId();
        if (id == 2131296603) {
            baseActivity = (BaseActivity) getActivity();
            // Asks the hosting BaseActivity to switch to tab 2. Nothing happens when the fragment
            // has no activity.
            if (baseActivity != null) {
                baseActivity.switchTab(2);
            }
        } else if (id == R.id.btnEdit) {
            startActivity(new Intent(getActivity(), ChooseBetActivity.class));
            // Clones the shared labels, as onCustomAction does, so that AppUtils.labelSetN keeps
            // its original third entry.
            String[] labels = (String[]) AppUtils.labelSetN.clone();
            labels[2] = labels[2] + gameInfo.name;
            AppUtils.logAnalyticsTriple(labels);
        } else if (id == R.id.btnStartDate) {
            // Opens on startDate and also receives the current time. The chosen date comes back
            // through CommonFragmentCallbacks, while the end picker uses DatePickCallback.
            new PickerDialog(
                    getActivity(),
                    getString(2131821308),
                    startDate,
                    null,
                    Calendar.getInstance(),
                    new CommonFragmentCallbacks(this)).show();
        } else if (id == R.id.btnEndDate) {
            new PickerDialog(
                    getActivity(),
                    getString(2131821291),
                    endDate,
                    null,
                    Calendar.getInstance(),
                    new DatePickCallback(this)).show();
        } else if (id == 2131296972) {
            // Checks the range before querying and stops at the first failure: missing start,
            // missing end, start after end, then the span limit. Example: for game 1102,
            // daysBetween reporting 8 shows the 7-day message; other games may span up to 365.
            Calendar calendar = startDate;
            if (calendar == null) {
                AppUtils.showMessageDialog(getActivity(), getString(2131821308));
            } else if (endDate == null) {
                AppUtils.showMessageDialog(getActivity(), getString(2131821291));
            } else if (calendar.after(endDate)) {
                AppUtils.showMessageDialog(getActivity(), getString(2131821287));
            } else if (gameInfo.gameCode == 1102 && AppUtils.daysBetween(startDate, endDate) > 7) {
                AppUtils.showMessageDialog(getActivity(), getString(2131821289));
            } else if (gameInfo.gameCode != 1102 && AppUtils.daysBetween(startDate, endDate) > 365) {
                AppUtils.showMessageDialog(getActivity(), getString(2131821288));
            } else {
                // Forces the range request even when rangeHistory is already set.
                loadNumberHistory(true);
            }
        } else if (id == 2131296383) {
            // A click on the mode already active does nothing. A switch repaints the views, then
            // fetches statistics only if none are cached.
            if (!isNormalMode) {
                isNormalMode = true;
                updateSelectedFilter();
                loadStatistic(false);
            }
        } else if (id == 2131296399) {
            if (isNormalMode) {
                isNormalMode = false;
                // Leaving normal mode resets the filter to the first item.
                selectedFilterIndex = 0;
                updateSelectedFilter();
                loadStatistic(false);
            }
        } else if (id == 2131296403 && isNormalMode) {
            // The filter picker opens only in normal mode, with the current index preselected.
            new ItemPickerDialog(getActivity(), getString(2131821305), filterItems, selectedFilterIndex, new CommonFragmentCallbacks(this)).show();
        }
    }

    @Override
    public final void handleResponseError(ApiResponse apiResponse) {
        // The base handling runs first. Each reply is then matched by request title, ignoring
        // case. A session error goes to showProgressDialog with the result text, another failure
        // shows a message dialog, and a success is parsed into a field and repainted.
        super.handleResponseError(apiResponse);
        if (((ApiRequest) apiResponse.request).title.compareToIgnoreCase("Lottery/NumberHistory") == 0) {
            if (((ApiRequest) apiResponse.request).isUpdate()) {
                if (apiResponse.isSessionError()) {
                    showProgressDialog((String) apiResponse.result);
                } else if (!apiResponse.isSuccess()) {
                    AppUtils.showMessageDialog(getActivity(), (String) apiResponse.result);
                } else {
                    JSONObject e = apiResponse.getJson();
                    this.rangeHistory = new ResultList(5, e);
                    updateTabView();
                }
            } else if (((ApiRequest) apiResponse.request).isQuery()) {
                if (apiResponse.isSessionError()) {
                    showProgressDialog((String) apiResponse.result);
                } else if (!apiResponse.isSuccess()) {
                    AppUtils.showMessageDialog(getActivity(), (String) apiResponse.result);
                } else {
                    JSONObject e2 = apiResponse.getJson();
                    this.numberHistory = new ResultList(5, e2);
                    updateTabView();
                }
            }
        } else if (((ApiRequest) apiResponse.request).title.compareToIgnoreCase("Lottery/NextDrawDate") == 0) {
            if (apiResponse.isSessionError()) {
                showProgressDialog((String) apiResponse.result);
            } else if (!apiResponse.isSuccess()) {
                AppUtils.showMessageDialog(getActivity(), (String) apiResponse.result);
            } else {
                int i = gameInfo.gameCode;
                JSONObject e3 = apiResponse.getJson();
                ResultList resultList = new ResultList(10, e3);
                // A game with no entry of its own may take the entry for code 5197 (for 1197) or
                // 5121 (for 1121). The header is repainted even if nextDrawDate stays null.
                nextDrawDate = resultList.findTicketByGameCode(i);
                // Fall back to the related game code when this one has no entry
                if (nextDrawDate == null) {
                    if (i == 1197) {
                        nextDrawDate = resultList.findTicketByGameCode(5197);
                    } else if (i == 1121) {
                        JsonWrapper findTicketByGameCode = resultList.findTicketByGameCode(5121);
                        if (findTicketByGameCode != null) {
                            nextDrawDate = findTicketByGameCode;
                        }
                    }
                }
                ((NumberDetailHeaderView) binding.containerGroup).setDetail(nextDrawDate, jackpot, getGameTitle());
            }
        } else if (((ApiRequest) apiResponse.request).title.compareToIgnoreCase("Lottery/Jackpot") == 0) {
            if (apiResponse.isSessionError()) {
                showProgressDialog((String) apiResponse.result);
            } else if (!apiResponse.isSuccess()) {
                AppUtils.showMessageDialog(getActivity(), (String) apiResponse.result);
            } else {
                JSONObject e4 = apiResponse.getJson();
                // A miss on this game code stores null in jackpot, and the header is repainted
                // with it.
                jackpot = new ResultList(4, e4).findMatchByGameCode(gameInfo.gameCode);
                ((NumberDetailHeaderView) binding.containerGroup).setDetail(nextDrawDate, jackpot, getGameTitle());
            }
        } else if (((ApiRequest) apiResponse.request).title.compareToIgnoreCase("Lottery/Statistic") == 0) {
            if (apiResponse.isSessionError()) {
                showProgressDialog((String) apiResponse.result);
            } else if (!apiResponse.isSuccess()) {
                AppUtils.showMessageDialog(getActivity(), (String) apiResponse.result);
            } else {
                JSONObject e5 = apiResponse.getJson();
                // The reply JSON is attached to a new BetSlip before updateTabView redraws
                // whichever tab is active.
                BetSlip betSlip = new BetSlip(6, (byte) 0);
                betSlip.json = e5;
                statistic = betSlip;
                updateTabView();
            }
        }
    }
}
