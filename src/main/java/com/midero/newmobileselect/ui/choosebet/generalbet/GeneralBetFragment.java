/*
 * Runs a screen where the user fills one or more bet tabs for a single game, chosen by the game
 * code in the fragment arguments, and saves them together as one ticket record. onCreateView binds
 * the layout and adds one empty tab. onPrepare restores any passed-in record into tabs, indexes
 * and bingo picks, sets up the number sheets, then asks the server for next-draw dates and
 * multi-draw limits; their replies arrive in handleResponseError and redraw those sections. While
 * the user picks, onClick and the update methods keep headers, limits and button states in step
 * with the shared index and flag fields, and game-code checks pick the per-game rules. Adding the
 * bet saves the open tab, checks every tab, then saveRecord writes the record and closes the
 * activity.
 */
package com.midero.newmobileselect.ui.choosebet.generalbet;

import app.core.LogEventBuilder;
import app.core.PrefStore;
import app.core.RefDataManager;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.GameRecord;
import app.lottery.model.LottoTicket;
import app.lottery.model.RandomSelection;
import app.lottery.model.ResultList;
import app.lottery.model.SelectableItem;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import app.picker.ItemPickerDialog;
import app.picker.NumberItemView;

import action.ClickAction;

import betparts.BetTabItem;
import betparts.GeneralBetHolder;
import betparts.LinkSpan;
import betparts.ScrollRunnable;
import betparts.SheetCallback;
import betparts.ViewClickListener;

import api.ApiResponse;

import callator.ResetBetOnClickListener;

import ui.binding.SelectScreenBinding;

import tabitem.ImageLoadRequest;

import tabadd.AddTabView;

import views.ViewFinder;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.common.PickNumberSheet;
import com.midero.newmobileselect.ui.record.RecordDetailActivity;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All state lives in public fields, and callback objects such as SheetCallback, GeneralBetHolder,
 * LinkSpan and ViewClickListener are built with this fragment. After any index or flag changes,
 * the matching update method has to run so the labels, limits and buttons read the new value.
 */
public class GeneralBetFragment extends BaseFragment {

    /**
     * Holds every bound view. It stays null until onCreateView finds all required views, and the
     * update methods use it without null checks, so they may only run after binding.
     */
    public SelectScreenBinding views = null;

    /**
     * False until the first resume. That resume only schedules handler message 1; each later
     * resume asks again for the next-draw and multi-draw data.
     */
    public boolean loaded = false;
    public GameInfo gameConfig = null;
    /**
     * Next-draw dates parsed from a successful server reply. requestNextDrawDate sends a request
     * only while this is null, so once filled it is never fetched again by this fragment.
     */
    public BetSlip nextDraw = null;
    /**
     * Multi-draw limits parsed from a successful server reply. It stays null after a failed reply,
     * so the next resume sends the request again.
     */
    public GameRecord maxMultiDraw = null;
    /**
     * One BetTabItem per bet tab, whose slip is null until that tab is saved. onCreateView adds
     * one empty tab, and onPrepare replaces the list when the record has entries.
     */
    public final ArrayList tabs = new ArrayList<>();
    /**
     * Index into tabs of the tab shown in the sheets. saveCurrentTab writes the sheet state into
     * this slot, and setupTabView colours this tab differently from the rest.
     */
    public int currentTab = 0;
    /**
     * Ticket being edited. It is parsed from the record string in the arguments when one is
     * passed; otherwise saveRecord creates it on the first save.
     */
    public LottoTicket record = null;
    /**
     * When true, saveRecord opens RecordDetailActivity, read-only, with the saved record after
     * finishing this activity.
     */
    public boolean toRecordDetail = false;
    /**
     * Quick pick flag for the open tab. For every game except 5134 it lowers the zone-one limit by
     * one in getMaxSelectCount.
     */
    public boolean quickPick = false;
    /**
     * Index into gameConfig.playMethods for the open tab. It is reset to 0 in onPrepare and when
     * loadTabData is called with true.
     */
    public int numberIndex = 0;
    /**
     * Index into gameConfig.multipliers for the open tab. resetTabSelection returns it to 0 before
     * a tab's slip is applied.
     */
    public int multiplierIndex = 0;
    /**
     * Upper bound on the tab count. refreshTabs shows the add-tab button only while there are
     * fewer tabs than this.
     */
    public int maxTabCount = 10;
    /**
     * Set by its toggle, or by a record whose multi-draw value is above 1 and appears in
     * gameConfig.multiDraws. updateMaxMultiDrawUi clears it when the selected draw allows no more
     * than one draw.
     */
    public boolean multiDrawEnabled = false;
    /**
     * Set by its toggle, or by a record whose future draw is 0 or above. A reply with no date at
     * nextDrawIndex turns it off again.
     */
    public boolean nextDrawEnabled = false;
    /**
     * Index into gameConfig.multiDraws. saveRecord stores the value found at this index under
     * "multi_draw".
     */
    public int multiDrawIndex = 0;
    /**
     * Index of a draw date inside nextDraw. saveRecord stores it as the future draw, and it
     * returns to 0 when the server data has no date at this index.
     */
    public int nextDrawIndex = 0;
    // bingo states
    public boolean bigSmallExpanded = true;
    /**
     * Controls whether the odd/even group, including sheet1, is shown. It starts collapsed, while
     * the big/small group above starts expanded.
     */
    public boolean oddEvenExpanded = false;
    /**
     * When set, the super-number limit drops to 0, and on save the super bet counts as complete
     * without any picked numbers.
     */
    public boolean superQuickPick = false;
    /**
     * Mirrors whether sheet1 holds random picks. updateRandomButton recomputes it from the sheet
     * every time it runs, so a toggle in onClick lasts only until that call.
     */
    public boolean superRandom = false;
    /**
     * Index into gameConfig.superNumbers. The chosen item's numeric id is how many super numbers
     * must be picked, and 0 means no super bet.
     */
    public int superNumberIndex = 0;
    public int superMultiplierIndex = 0;
    /**
     * Picks waiting to be pushed into sheet1. applySuperSelection applies them once and clears
     * this field, and saveRecord rebuilds it from sheet1.
     */
    public ResultList superSelection = null;
    /**
     * Indexes into gameConfig.bigSmallItems, restored from a record in onPrepare.
     * refreshBingoPanels pushes them into bigSmallSheet, and a non-empty list makes the big/small
     * multiplier visible.
     */
    public ArrayList bigSmallSelection = new ArrayList<>();
    public ArrayList oddEvenSelection = new ArrayList<>();
    /**
     * Index into gameConfig.multipliers for the big/small bet. The odd/even index below works the
     * same way.
     */
    public int bigSmallMultiplierIndex = 0;
    public int oddEvenMultiplierIndex = 0;

    /**
     * Clears the super-number picks, flags and multiplier, then redraws the labels.
     * superNumberIndex is left unchanged, so the same count stays chosen but with no numbers
     * picked.
     */
    public static void resetSuperBet(GeneralBetFragment fragment) {
        fragment.superQuickPick = false;
        fragment.superRandom = false;
        fragment.superMultiplierIndex = 0;
        fragment.superSelection = null;
        // sheet1 is cleared even while hidden. It is hidden when the odd/even group is collapsed,
        // and saving still reads its picks.
        fragment.views.sheet1.clearSelection();
        fragment.updateSuperLabels();
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();
        if (!loaded) {
            loaded = true;
            // The first resume sends no network request; it only queues message 1 on the fragment
            // handler after 50 ms. onPrepare sends the two requests at its end.
            this.handler.sendEmptyMessageDelayed(1, 50L);
        } else {
            // Later resumes retry both fetches. Each request method sends nothing once its data is
            // cached, so only missing data is asked for again.
            requestNextDrawDate();
            requestMaxMultiDraw();
        }
    }

    @Override
    public final void onCustomAction(int i) {
        // Only custom action 10 is handled; any other value returns without doing anything.
        if (i != 10) {
            return;
        }
        openLink(RefDataManager.getInstance().getFaqUrl(), getString(2131820706));
        // The shared label array is cloned, so adding the game name to its third entry does not
        // change it for later events.
        String[] strArr = (String[]) AppUtils.faqEventLabels.clone();
        strArr[2] = strArr[2] + this.gameConfig.gameName;
        AppUtils.logAnalyticsTriple(strArr);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
        // When the fragment is recreated from saved state, no view is built and null is returned,
        // so none of the fields below are set up.
        if (bundle != null) {
            return null;
        }
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            // The game code defaults to 0 when the key is absent, and the game is looked up from
            // the registry by that code.
            int i2 = bundle2.getInt("BUNDLE_KEY_GAME_CODE", 0);
            this.gameConfig = GameRegistry.getInstance().getGame(i2);
            // A missing or empty record string leaves record null, so saveRecord will later create
            // a new ticket for this game.
            String string = this.getArguments().getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
            if (!TextUtils.isEmpty(string)) {
                this.record = new LottoTicket(string);
                AppUtils.logDebug("record data list loaded " + this.record.toString());
            }
            this.toRecordDetail = this.getArguments().getBoolean("BUNDLE_KEY_TO_RECORD_DETAIL", false);
            this.maxTabCount = 10;
        }
        View inflate = layoutInflater.inflate(2131492940, viewGroup, false);
        // Before each lookup, i3 takes the ID of the view about to be found. When a lookup returns
        // null, the chain falls through to the exception below with i3 still naming that view.
        int i3 = R.id.colNumGridView;
        PickNumberSheet pickNumberSheet = (PickNumberSheet) ViewFinder.findChildViewById(inflate, R.id.colNumGridView);
        if (pickNumberSheet != null) {
            i3 = R.id.colNumGridViewDown;
            PickNumberSheet pickNumberSheet2 = (PickNumberSheet) ViewFinder.findChildViewById(inflate, R.id.colNumGridViewDown);
            if (pickNumberSheet2 != null) {
                i3 = R.id.custom_select_num_in_lee_pick;
                CustomSelectItemBtn customSelectItemBtn = (CustomSelectItemBtn) ViewFinder.findChildViewById(inflate, R.id.custom_select_num_in_lee_pick);
                if (customSelectItemBtn != null) {
                    i3 = R.id.custom_select_reset;
                    CustomActionBtn customActionBtn = (CustomActionBtn) ViewFinder.findChildViewById(inflate, R.id.custom_select_reset);
                    if (customActionBtn != null) {
                        i3 = R.id.custom_select_reset2;
                        CustomActionBtn customActionBtn2 = (CustomActionBtn) ViewFinder.findChildViewById(inflate, R.id.custom_select_reset2);
                        if (customActionBtn2 != null) {
                            i3 = R.id.customAddBet;
                            CustomActionBtn customActionBtn3 = (CustomActionBtn) ViewFinder.findChildViewById(inflate, R.id.customAddBet);
                            if (customActionBtn3 != null) {
                                i3 = R.id.customSaveBet;
                                CustomActionBtn customActionBtn4 = (CustomActionBtn) ViewFinder.findChildViewById(inflate, R.id.customSaveBet);
                                if (customActionBtn4 != null) {
                                    i3 = R.id.customSaveBetBottom;
                                    CustomActionBtn customActionBtn5 = (CustomActionBtn) ViewFinder.findChildViewById(inflate, R.id.customSaveBetBottom);
                                    if (customActionBtn5 != null) {
                                        i3 = R.id.custom_select_method;
                                        CustomSelectView customSelectView = (CustomSelectView) ViewFinder.findChildViewById(inflate, R.id.custom_select_method);
                                        if (customSelectView != null) {
                                            i3 = R.id.custom_select_method_lottery;
                                            CustomSelectView customSelectView2 = (CustomSelectView) ViewFinder.findChildViewById(inflate, R.id.custom_select_method_lottery);
                                            if (customSelectView2 != null) {
                                                i3 = R.id.custom_select_period;
                                                CustomSelectView customSelectView3 = (CustomSelectView) ViewFinder.findChildViewById(inflate, R.id.custom_select_period);
                                                if (customSelectView3 != null) {
                                                    i3 = R.id.custom_select_period_lottery;
                                                    CustomSelectView customSelectView4 = (CustomSelectView) ViewFinder.findChildViewById(inflate, R.id.custom_select_period_lottery);
                                                    if (customSelectView4 != null) {
                                                        i3 = R.id.customize_Period;
                                                        CustomSelectView customSelectView5 = (CustomSelectView) ViewFinder.findChildViewById(inflate, R.id.customize_Period);
                                                        if (customSelectView5 != null) {
                                                            i3 = R.id.customize_Period_lotter;
                                                            CustomSelectView customSelectView6 = (CustomSelectView) ViewFinder.findChildViewById(inflate, R.id.customize_Period_lotter);
                                                            if (customSelectView6 != null) {
                                                                i3 = R.id.custom_selected_period_scroll;
                                                                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewFinder.findChildViewById(inflate, R.id.custom_selected_period_scroll);
                                                                if (horizontalScrollView != null) {
                                                                    i3 = R.id.custom_select_period_scroll_btn;
                                                                    ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(inflate, R.id.custom_select_period_scroll_btn);
                                                                    if (imageButton != null) {
                                                                        i3 = R.id.icCustomSearch;
                                                                        if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.icCustomSearch) != null) {
                                                                            i3 = R.id.icCustomSearch_lottery;
                                                                            if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.icCustomSearch_lottery) != null) {
                                                                                i3 = R.id.img_zone_one_label_1;
                                                                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.img_zone_one_label_1);
                                                                                if (imageView != null) {
                                                                                    i3 = R.id.img_zone_one_label_2;
                                                                                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.img_zone_one_label_2);
                                                                                    if (imageView2 != null) {
                                                                                        i3 = R.id.lineDivider1;
                                                                                        if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.lineDivider1) != null) {
                                                                                            i3 = R.id.lineDivider2;
                                                                                            if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.lineDivider2) != null) {
                                                                                                i3 = R.id.llSaveBet;
                                                                                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llSaveBet);
                                                                                                if (linearLayout != null) {
                                                                                                    i3 = R.id.llScrollTabLayout;
                                                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llScrollTabLayout);
                                                                                                    if (linearLayout2 != null) {
                                                                                                        i3 = R.id.llSelectBig;
                                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llSelectBig);
                                                                                                        if (linearLayout3 != null) {
                                                                                                            i3 = R.id.llSelectOdd;
                                                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llSelectOdd);
                                                                                                            if (linearLayout4 != null) {
                                                                                                                i3 = R.id.llSelectSuper;
                                                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llSelectSuper);
                                                                                                                if (linearLayout5 != null) {
                                                                                                                    i3 = 2131296778;
                                                                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131296778);
                                                                                                                    if (linearLayout6 != null) {
                                                                                                                        i3 = R.id.nums_number_recycler_down;
                                                                                                                        PickNumberSheet pickNumberSheet3 = (PickNumberSheet) ViewFinder.findChildViewById(inflate, R.id.nums_number_recycler_down);
                                                                                                                        if (pickNumberSheet3 != null) {
                                                                                                                            i3 = R.id.random_win_num_sent;
                                                                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.random_win_num_sent);
                                                                                                                            if (relativeLayout != null) {
                                                                                                                                i3 = R.id.rlBackView;
                                                                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rlBackView);
                                                                                                                                if (relativeLayout2 != null) {
                                                                                                                                    i3 = R.id.rlBingoPeriod;
                                                                                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rlBingoPeriod);
                                                                                                                                    if (relativeLayout3 != null) {
                                                                                                                                        i3 = R.id.rlBottomBar;
                                                                                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rlBottomBar);
                                                                                                                                        if (relativeLayout4 != null) {
                                                                                                                                            i3 = R.id.rlFloatingPeriod;
                                                                                                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rlFloatingPeriod);
                                                                                                                                            if (relativeLayout5 != null) {
                                                                                                                                                i3 = 2131296956;
                                                                                                                                                if ((RelativeLayout) ViewFinder.findChildViewById(inflate, 2131296956) != null) {
                                                                                                                                                    i3 = 2131296979;
                                                                                                                                                    if ((RelativeLayout) ViewFinder.findChildViewById(inflate, 2131296979) != null) {
                                                                                                                                                        i3 = R.id.scrollView;
                                                                                                                                                        ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(inflate, R.id.scrollView);
                                                                                                                                                        if (scrollView != null) {
                                                                                                                                                            i3 = R.id.toolbar;
                                                                                                                                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflate, R.id.toolbar);
                                                                                                                                                            if (toolbar != null) {
                                                                                                                                                                i3 = R.id.tvHeader;
                                                                                                                                                                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvHeader);
                                                                                                                                                                if (textView != null) {
                                                                                                                                                                    i3 = R.id.tvHeaderMultiDraw;
                                                                                                                                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvHeaderMultiDraw);
                                                                                                                                                                    if (textView2 != null) {
                                                                                                                                                                        i3 = R.id.tvNextDraw;
                                                                                                                                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvNextDraw);
                                                                                                                                                                        if (textView3 != null) {
                                                                                                                                                                            i3 = R.id.tvNextDrawLeft;
                                                                                                                                                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvNextDrawLeft);
                                                                                                                                                                            if (textView4 != null) {
                                                                                                                                                                                i3 = R.id.tvNextDrawRight;
                                                                                                                                                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvNextDrawRight);
                                                                                                                                                                                if (textView5 != null) {
                                                                                                                                                                                    i3 = R.id.tvToggleBigSmall;
                                                                                                                                                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvToggleBigSmall);
                                                                                                                                                                                    if (textView6 != null) {
                                                                                                                                                                                        i3 = R.id.tvToggleOddEven;
                                                                                                                                                                                        TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvToggleOddEven);
                                                                                                                                                                                        if (textView7 != null) {
                                                                                                                                                                                            i3 = R.id.tvToggleSuper;
                                                                                                                                                                                            TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvToggleSuper);
                                                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                                                i3 = R.id.zone_1_num_ctrl_view;
                                                                                                                                                                                                PickNumberSheet pickNumberSheet4 = (PickNumberSheet) ViewFinder.findChildViewById(inflate, R.id.zone_1_num_ctrl_view);
                                                                                                                                                                                                if (pickNumberSheet4 != null) {
                                                                                                                                                                                                    i3 = R.id.zone_2_num_ctrl_view;
                                                                                                                                                                                                    PickNumberSheet pickNumberSheet5 = (PickNumberSheet) ViewFinder.findChildViewById(inflate, R.id.zone_2_num_ctrl_view);
                                                                                                                                                                                                    if (pickNumberSheet5 != null) {
                                                                                                                                                                                                        i3 = R.id.zone_super_num_ctrl_view;
                                                                                                                                                                                                        PickNumberSheet pickNumberSheet6 = (PickNumberSheet) ViewFinder.findChildViewById(inflate, R.id.zone_super_num_ctrl_view);
                                                                                                                                                                                                        if (pickNumberSheet6 != null) {
                                                                                                                                                                                                            // Every required view was found. The binding
                                                                                                                                                                                                            // receives them in this fixed order, which has to
                                                                                                                                                                                                            // match its constructor's parameter order.
                                                                                                                                                                                                            this.views = new SelectScreenBinding((RelativeLayout) inflate, pickNumberSheet, pickNumberSheet2, customSelectItemBtn, customActionBtn, customActionBtn2, customActionBtn3, customActionBtn4, customActionBtn5, customSelectView, customSelectView2, customSelectView3, customSelectView4, customSelectView5, customSelectView6, horizontalScrollView, imageButton, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, pickNumberSheet3, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, scrollView, toolbar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, pickNumberSheet4, pickNumberSheet5, pickNumberSheet6);
                                                                                                                                                                                                            bindToolbar(toolbar, 4);
                                                                                                                                                                                                            GameInfo gameInfo = this.gameConfig;
                                                                                                                                                                                                            setTitle(gameInfo != null ? gameInfo.gameName : "");
                                                                                                                                                                                                            setToolbarLeftIcon(1);
                                                                                                                                                                                                            setToolbarStyle(null, 10);
                                                                                                                                                                                                            // The screen always starts with one empty tab whose
                                                                                                                                                                                                            // slip is null. onPrepare replaces this tab only
                                                                                                                                                                                                            // when the record has entries.
                                                                                                                                                                                                            this.tabs.add(new BetTabItem(null));
                                                                                                                                                                                                            // The fragment itself listens for clicks on every
                                                                                                                                                                                                            // one of these controls, and onClick dispatches them
                                                                                                                                                                                                            // by view id.
                                                                                                                                                                                                            this.views.multiplierView.setOnClickListener(this);
                                                                                                                                                                                                            this.views.playMethodView.setOnClickListener(this);
                                                                                                                                                                                                            this.views.quickPickBtn.setOnClickListener(this);
                                                                                                                                                                                                            this.views.randomBtn.setOnClickListener(this);
                                                                                                                                                                                                            this.views.helpButton.setOnClickListener(this);
                                                                                                                                                                                                            this.views.saveBetBtn.setOnClickListener(this);
                                                                                                                                                                                                            this.views.multiDrawToggle.setOnClickListener(this);
                                                                                                                                                                                                            this.views.nextDrawToggle.setOnClickListener(this);
                                                                                                                                                                                                            this.views.nextDrawPeriodBtn.setOnClickListener(this);
                                                                                                                                                                                                            this.views.groupOneToggle.setOnClickListener(this);
                                                                                                                                                                                                            this.views.groupTwoToggle.setOnClickListener(this);
                                                                                                                                                                                                            this.views.superNumberView.setOnClickListener(this);
                                                                                                                                                                                                            this.views.superMultiplierView.setOnClickListener(this);
                                                                                                                                                                                                            this.views.superQuickPickBtn.setOnClickListener(this);
                                                                                                                                                                                                            this.views.superRandomBtn.setOnClickListener(this);
                                                                                                                                                                                                            this.views.bigSmallMultiplierView.setOnClickListener(this);
                                                                                                                                                                                                            this.views.oddEvenMultiplierView.setOnClickListener(this);
                                                                                                                                                                                                            // Visibility 8 is View.GONE. The scroll area and
                                                                                                                                                                                                            // bottom image stay hidden until onPrepare has set
                                                                                                                                                                                                            // everything up and shows them.
                                                                                                                                                                                                            this.views.verticalScroll.setVisibility(8);
                                                                                                                                                                                                            this.views.bottomImage.setVisibility(8);
                                                                                                                                                                                                            AppUtils.logAnalyticsProperty("一般投注_" + this.gameConfig.gameName);
                                                                                                                                                                                                            return this.views.rootLayout;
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
        }
        // Reached only when a lookup returned null. The message gives the resource name of the ID
        // held in i3, which is the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }

    // super helpers
    public final int getSuperMaxSelectCount() {
        // Only game 1102 uses super numbers. There the limit is the chosen super item's numeric
        // id, or 0 while super quick pick is on so no number can be picked; every other game gets
        // 0.
        GameInfo gameInfo = this.gameConfig;
        if (gameInfo.gameCode == 1102 && !superQuickPick) {
            return ((SelectableItem) gameInfo.superNumbers.get(superNumberIndex)).getIdAsInt();
        }
        return 0;
    }

    /**
     * Builds sheet1's header for game 1102: the quick-pick text, an empty string for count 0, or
     * the number still to pick. For example, id 5 with 2 numbers picked shows 3. Other games and
     * negative ids return null.
     */
    public final String getSuperHeader() {
        GameInfo gameInfo = this.gameConfig;
        if (gameInfo.gameCode == 1102) {
            if (superQuickPick) {
                return getString(2131820952);
            }
            int id = ((SelectableItem) gameInfo.superNumbers.get(superNumberIndex)).getIdAsInt();
            if (id == 0) {
                return "";
            }
            if (id > 0) {
                return String.format(Locale.getDefault(), getString(2131820947), Integer.valueOf(id - this.views.sheet1.getTotalSelectCount()));
            }
        }
        return null;
    }

    // header helpers
    public final String getHeaderText() {
        // Builds the zone-one header from the game code; any code not listed below returns null.
        // Every branch reads quickPick, so it has to be called again whenever that flag changes.
        GameInfo gameInfo = this.gameConfig;
        int i = gameInfo.gameCode;
        if (i == 5134) {
            String t = getString(2131820955);
            if (this.quickPick) {
                GameInfo g2 = this.gameConfig;
                // For 5134 in quick pick, the number shown is both zone sizes added less one. For
                // example, sizes 5 and 2 show 6, which is the same combined cap syncZoneSheets
                // enforces.
                int maxBom = (g2.zoneOneCount + g2.zoneTwoCount) - 1;
                t = t + " " + String.format(Locale.getDefault(), getString(2131820941), Integer.valueOf(maxBom));
            } else {
                // Without quick pick, 5134 shows how many zone-one numbers are left. For example,
                // a zone size of 5 with 3 picked shows 2.
                t = t + " " + String.format(Locale.getDefault(), getString(2131820947), Integer.valueOf(this.gameConfig.zoneOneCount - this.views.sheet2.getTotalSelectCount()));
            }
            return t;
        } else if (i == 5118 || i == 5120 || i == 5290) {
            if (this.quickPick) {
                // In quick pick, getMaxSelectCount is already one below the full count, so the
                // header shows the reduced figure.
                return String.format(Locale.getDefault(), getString(2131820942), Integer.valueOf(getMaxSelectCount()));
            }
            return String.format(Locale.getDefault(), getString(2131820947), Integer.valueOf(getMaxSelectCount() - this.views.sheet2.getTotalSelectCount()));
        } else if (i == 5122 || i == 1197 || i == 1121) {
            if (this.quickPick) {
                return String.format(Locale.getDefault(), getString(2131820942), Integer.valueOf(getMaxSelectCount()));
            }
            return String.format(Locale.getDefault(), getString(2131820947), Integer.valueOf(getMaxSelectCount() - this.views.sheet2.getTotalSelectCount()));
        } else if (i == 2108) {
            // For 2108, quick pick shows the zone size less one, read straight from the config;
            // otherwise a fixed text with no count is shown. 2109 below does the same with its own
            // fixed text.
            if (this.quickPick) {
                return String.format(Locale.getDefault(), getString(2131820943), Integer.valueOf(this.gameConfig.zoneOneCount - 1));
            }
            return getString(2131820948);
        } else if (i == 2109) {
            if (this.quickPick) {
                return String.format(Locale.getDefault(), getString(2131820943), Integer.valueOf(this.gameConfig.zoneOneCount - 1));
            }
            return getString(2131820949);
        } else if (i == 1102) {
            // For 1102 the open tab's play method id decides the header: 0 gives an empty header,
            // 1 has its own quick-pick text, 2 and above show a count. A negative id falls through
            // to null.
            int id = ((SelectableItem) gameInfo.playMethods.get(this.numberIndex)).getIdAsInt();
            if (id == 0) {
                return "";
            }
            if (id == 1) {
                if (this.quickPick) {
                    return getString(2131820952);
                }
                return String.format(Locale.getDefault(), getString(2131820947), Integer.valueOf(getMaxSelectCount() - this.views.sheet2.getTotalSelectCount()));
            } else if (id >= 2) {
                if (this.quickPick) {
                    return String.format(Locale.getDefault(), getString(2131820942), Integer.valueOf(getMaxSelectCount()));
                }
                return String.format(Locale.getDefault(), getString(2131820947), Integer.valueOf(getMaxSelectCount() - this.views.sheet2.getTotalSelectCount()));
            }
        }
        return null;
    }

    public final int getMaxSelectCount() {
        GameInfo gameInfo = this.gameConfig;
        int i = gameInfo.gameCode;
        int count;
        // Codes 5122, 1197, 1121 and 1102 take the limit from the chosen play method's numeric id;
        // every other code uses the zone-one size.
        if (i != 5122 && i != 1197 && i != 1121 && i != 1102) {
            count = gameInfo.zoneOneCount;
        } else {
            count = ((SelectableItem) gameInfo.playMethods.get(this.numberIndex)).getIdAsInt();
        }
        // Quick pick lowers the limit by one except for 5134, whose zones share a combined cap in
        // syncZoneSheets instead. For example, a limit of 6 becomes 5 in quick pick.
        return (this.quickPick && this.gameConfig.gameCode != 5134) ? count - 1 : count;
    }

    public final String getSecondHeader() {
        String str = null;
        // Only 5134 has a zone-two header; every other game gets null. Without quick pick it adds
        // the number left, for example zone size 2 with 1 picked shows 1.
        if (this.gameConfig.gameCode == 5134) {
            if (!this.quickPick) {
                String t = getString(2131820956);
                str = t + " " + String.format(Locale.getDefault(), getString(2131820947), Integer.valueOf(this.gameConfig.zoneTwoCount - this.views.sheet3.getTotalSelectCount()));
            } else {
                str = getString(2131820956);
            }
        }
        return str;
    }

    /**
     * A slip counts as complete when its zone-one and zone-two picks together equal the needed
     * count. A quick-pick slip is complete whatever its picks.
     */
    public final boolean isRecordComplete(BetSlip slip) {
        int i;
        int i2 = slip.getGameCode();
        // The needed count is the slip's play method for 1102, 5122, 1197 and 1121, and both zone
        // sizes added for other games. For example, sizes 5 and 2 need 7 picks.
        if (i2 != 1102 && i2 != 5122 && i2 != 1197 && i2 != 1121) {
            GameInfo g2 = this.gameConfig;
            i = g2.zoneOneCount + g2.zoneTwoCount;
        } else {
            i = slip.getPlayMethod();
        }
        boolean z = slip.countZoneOne() + slip.countZoneTwo() == i;
        if (slip.isQuickPick()) {
            return true;
        }
        return z;
    }

    // tab data
    public final void loadTabData(boolean z) {
        // With true, the play method goes back to the first entry. The getClass call throws
        // NullPointerException if gameConfig is null.
        if (z) {
            this.gameConfig.getClass();
            this.numberIndex = 0;
        }
        // The sheets are cleared first, so a tab without a slip shows empty and a tab's picks
        // never mix with those of the tab shown before.
        resetTabSelection();
        BetSlip slip = ((BetTabItem) this.tabs.get(this.currentTab)).slip;
        // A null slip leaves the cleared state as it is and skips the redraw below, which
        // resetTabSelection has already done.
        if (slip != null) {
            AppUtils.logDebug("loadTabData " + this.currentTab);
            this.quickPick = slip.isQuickPick();
            ResultList zoneOneBets = slip.getZoneOneBets();
            if (zoneOneBets != null) {
                this.views.sheet2.applySelection(zoneOneBets);
            }
            ResultList zoneTwoBets = slip.getZoneTwoBets();
            if (zoneTwoBets != null) {
                this.views.sheet3.applySelection(zoneTwoBets);
            }
            if (this.gameConfig.hasPlayMethods()) {
                ArrayList arrayList = this.gameConfig.playMethods;
                int n = slip.getPlayMethod();
                // The play method is found by comparing each item's id string, ignoring case, with
                // the slip number's decimal text. If nothing matches, numberIndex keeps its
                // previous value.
                if (n >= 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (((SelectableItem) arrayList.get(i)).getId().compareToIgnoreCase("" + n) == 0) {
                            this.numberIndex = i;
                            break;
                        }
                    }
                }
                // A multiplier of 0 or below keeps the index at 0, as resetTabSelection set it.
                // Like the play method, it is restored only for games that have play methods.
                int o = slip.getMultiplier();
                if (o > 0) {
                    ArrayList arrayList2 = this.gameConfig.multipliers;
                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                        if (((SelectableItem) arrayList2.get(i2)).getId().compareToIgnoreCase("" + o) == 0) {
                            this.multiplierIndex = i2;
                            break;
                        }
                    }
                }
            }
            // Labels, limits and button states are redrawn only after all indexes are restored,
            // because each of them reads those indexes.
            updateZoneOneLabel();
            updateZoneOneSheet();
            updateZoneTwoSheet();
            syncZoneSheets();
            updateRandomEnabled();
            updateRandomButtonState();
            updateMultiplierLabel();
            refreshBingoPanels();
        }
    }

    public final void requestMaxMultiDraw() {
        // Sent only while nothing is cached. The reply comes back through handleResponseError,
        // matched by the same request title.
        if (this.maxMultiDraw == null) {
            sendRequest(AppUtils.createPostRequest("Lottery/MaxMultiDraw", AppUtils.buildGameCodeJson(this.gameConfig.gameCode), true, null));
        }
    }

    public final void requestNextDrawDate() {
        GameInfo gameInfo = this.gameConfig;
        // Skipped for games without next-draw support and once dates are cached.
        if (gameInfo.supportsNextDraw && this.nextDraw == null) {
            sendRequest(AppUtils.createPostRequest("Lottery/NextDrawDateAll", AppUtils.buildGameCodeOnlyJson(gameInfo.gameCode), true, null));
        }
    }

    // reset / actions
    public final void resetTabSelection() {
        // Clears the open tab's quick pick, multiplier and number picks; the play method index is
        // kept.
        this.quickPick = false;
        this.multiplierIndex = 0;
        this.views.sheet2.clearSelection();
        // Visibility 0 is View.VISIBLE. sheet3 is hidden for games with no zone two, and in that
        // case its selection is left alone.
        if (this.views.sheet3.getVisibility() == 0) {
            this.views.sheet3.clearSelection();
        }
        // Redraws every dependent label, limit and button, in the same order that loadTabData
        // uses.
        updateZoneOneLabel();
        updateZoneOneSheet();
        updateZoneTwoSheet();
        syncZoneSheets();
        updateRandomEnabled();
        updateRandomButtonState();
        updateMultiplierLabel();
        refreshBingoPanels();
    }

    public final void saveRecord() {
        // z is true when next draw is turned on but its dates never arrived; z2 is the same check
        // for multi draw.
        boolean z = this.nextDraw == null && this.nextDrawEnabled;
        boolean z2 = this.maxMultiDraw == null && this.multiDrawEnabled;
        // When both checks fail, the two messages are joined with a newline.
        String str = (z && z2) ? getString(2131820931) + "\n" + getString(2131820938) : z ? getString(2131820931) : z2 ? getString(2131820938) : null;
        if (!TextUtils.isEmpty(str)) {
            // Nothing is saved in this case: a dialog shows the message, its first button gets a
            // ResetBetOnClickListener built with both flags, and the method returns.
            AppUtils.showDialogFull(requireActivity(), str, new DialogClickAdapter(new ResetBetOnClickListener(this, z, z2, 2), null), getString(2131820578), new DialogClickAdapter(new ClickAction(5), null), getString(2131820945));
            return;
        }
        if (this.record == null) {
            this.record = new LottoTicket(this.gameConfig.gameCode);
        } else {
            // Editing an existing record sets the PrefStore ready flag before the record is
            // rewritten.
            PrefStore.getInstance().ready = true;
        }
        JSONObject jSONObject = this.record.json;
        if (jSONObject != null) {
            // The entry array is dropped and rebuilt from the tabs below, so a tab that is no
            // longer in the list also disappears from the record.
            jSONObject.remove("list");
        }
        for (int i = 0; i < this.tabs.size(); i++) {
            BetSlip slip = ((BetTabItem) this.tabs.get(i)).slip;
            // A game-1102 tab whose play method is 0 carries no main-number bet, so it is not
            // written as an entry.
            if (slip.getGameCode() != 1102 || slip.getPlayMethod() != 0) {
                this.record.addEntry(slip);
            }
        }
        // When multi draw is on, the value at multiDrawIndex is stored, for example 5 if the list
        // holds 5 there. Otherwise the record is set to a single draw.
        if (this.multiDrawEnabled) {
            Integer num = (Integer) this.gameConfig.multiDraws.get(this.multiDrawIndex);
            num.getClass();
            this.record.put(num, "multi_draw");
        } else {
            this.record.setMultiDraw(1);
        }
        // When next draw is on, the record gets the future draw index and its start date, plus the
        // current draw date if it is not empty. When off, it gets -1 and empty strings.
        if (this.nextDrawEnabled) {
            this.record.setFutureDraw(this.nextDrawIndex);
            this.record.setFutureDrawStartDate(this.nextDraw.getDrawDate(this.nextDrawIndex));
            BetSlip draw = this.nextDraw;
            if (draw != null) {
                String currentDraw = draw.getCurrentDraw();
                if (!TextUtils.isEmpty(currentDraw)) {
                    this.record.setCurrentDrawDate(currentDraw);
                }
            }
        } else {
            this.record.setFutureDraw(-1);
            this.record.setFutureDrawStartDate("");
            this.record.setCurrentDrawDate("");
        }
        // save bingo
        GameInfo g2 = this.gameConfig;
        if (g2.gameCode == 1102) {
            // The super bet is saved only when a count is chosen and either super quick pick is on
            // or exactly that many numbers are picked; for example, count 5 needs 5 picks.
            // Otherwise its key is removed, so an older super bet does not stay in the record.
            int superNum = ((SelectableItem) g2.superNumbers.get(this.superNumberIndex)).getIdAsInt();
            if (superNum > 0 && (this.superQuickPick || superNum == this.views.sheet1.getTotalSelectCount())) {
                int superMultId = ((SelectableItem) this.gameConfig.multipliers.get(this.superMultiplierIndex)).getIdAsInt();
                BetSlip superSlip = new BetSlip(this.gameConfig.gameCode);
                superSlip.putValue(this.superQuickPick, "quick_pick");
                superSlip.setPlayMethod(superNum);
                superSlip.setMultiplier(superMultId);
                ArrayList<NumberItemView> allSup = this.views.sheet1.getAllSelectedNumView();
                // superSelection is rebuilt from sheet1's picked views. The zone-one array is
                // written only when it is not empty, so a super quick pick with no numbers has no
                // such key.
                this.superSelection = new ResultList(6);
                for (int j = 0; j < allSup.size(); j++) {
                    NumberItemView numberItemView = allSup.get(j);
                    ResultList target = this.superSelection;
                    RandomSelection number = new RandomSelection(numberItemView.getRawNumber(), numberItemView.dimmed);
                    target.list.put(number.json);
                }
                if (this.superSelection.getSize() > 0) {
                    superSlip.putValue(this.superSelection.list, "zone_one_number");
                }
                this.record.getClass();
                this.record.put(superSlip.json, "bingo_super_number");
            } else {
                JSONObject jSONObject2 = this.record.json;
                if (jSONObject2 != null) {
                    jSONObject2.remove("bingo_super_number");
                }
            }
            // Big/small picks are saved as item ids, each looked up from a selected view index,
            // together with the chosen multiplier id. When nothing is picked, both keys are
            // removed. Odd/even below follows the same rule.
            if (this.views.bigSmallSheet.getTotalSelectCount() > 0) {
                ArrayList arrayList = this.gameConfig.bigSmallItems;
                ArrayList allSelectedNumViewIndex = this.views.bigSmallSheet.getAllSelectedNumViewIndex();
                JSONArray jSONArray = new JSONArray();
                for (int k = 0; k < allSelectedNumViewIndex.size(); k++) {
                    jSONArray.put(((SelectableItem) arrayList.get(((Integer) allSelectedNumViewIndex.get(k)).intValue())).getId());
                }
                int bigSmallMultId = ((SelectableItem) this.gameConfig.multipliers.get(this.bigSmallMultiplierIndex)).getIdAsInt();
                this.record.put(jSONArray, "bingo_big_small");
                this.record.put(bigSmallMultId, "bingo_big_small_multiplier");
            } else {
                JSONObject jSONObject3 = this.record.json;
                if (jSONObject3 != null) {
                    jSONObject3.remove("bingo_big_small");
                    jSONObject3.remove("bingo_big_small_multiplier");
                }
            }
            if (this.views.oddEvenSheet.getTotalSelectCount() > 0) {
                ArrayList arrayList2 = this.gameConfig.oddEvenItems;
                ArrayList allSelectedNumViewIndex2 = this.views.oddEvenSheet.getAllSelectedNumViewIndex();
                JSONArray jSONArray2 = new JSONArray();
                for (int l = 0; l < allSelectedNumViewIndex2.size(); l++) {
                    jSONArray2.put(((SelectableItem) arrayList2.get(((Integer) allSelectedNumViewIndex2.get(l)).intValue())).getId());
                }
                int oddEvenMultId = ((SelectableItem) this.gameConfig.multipliers.get(this.oddEvenMultiplierIndex)).getIdAsInt();
                this.record.put(jSONArray2, "bingo_odd_even");
                this.record.put(oddEvenMultId, "bingo_odd_even_multiplier");
            } else {
                JSONObject jSONObject4 = this.record.json;
                if (jSONObject4 != null) {
                    jSONObject4.remove("bingo_odd_even");
                    jSONObject4.remove("bingo_odd_even_multiplier");
                }
            }
        }
        AppUtils.logDebug("save record list " + this.record.toString());
        // The record is handed to LogEventBuilder.saveRecord and the activity is finished. If
        // toRecordDetail is set, the detail screen then opens, read-only, with the record's string
        // form.
        LogEventBuilder.getInstance().saveRecord(this.record);
        finishActivity();
        if (this.toRecordDetail) {
            Intent intent = new Intent(requireActivity(), RecordDetailActivity.class);
            intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", this.record.toString());
            intent.putExtra("BUNDLE_KEY_EDITABLE", false);
            startActivity(intent);
        }
    }

    /**
     * Replaces the open tab's slip with a new one built only from the current sheets and indexes;
     * nothing from the previous slip is carried over.
     */
    public final void saveCurrentTab() {
        int gameCode = this.gameConfig.gameCode;
        BetSlip slip = new BetSlip(gameCode);
        slip.putValue(this.quickPick, "quick_pick");
        ArrayList selections = this.views.sheet2.getAllSelectedNumView();
        JSONArray values = new JSONArray();
        for (int i = 0; i < selections.size(); i++) {
            NumberItemView numberItemView = (NumberItemView) selections.get(i);
            int g = this.gameConfig.gameCode;
            RandomSelection selection;
            // Games 2108 and 2109 also store each number's column, which is the view index modulo
            // the column count. For example, index 7 in a 5-column grid gives column 2.
            if (g != 2108 && g != 2109) {
                selection = new RandomSelection(numberItemView.getRawNumber(), numberItemView.dimmed);
            } else {
                selection = new RandomSelection(numberItemView.getRawNumber(), numberItemView.getIndex() % this.views.sheet2.getColCount(), numberItemView.dimmed);
            }
            values.put(selection.json);
        }
        // An empty zone array is not written, so a quick-pick tab with no numbers has no zone-one
        // key.
        if (values.length() > 0) {
            slip.putValue(values, "zone_one_number");
        }
        // Zone two is read only when sheet3 is shown, which matches how resetTabSelection clears
        // it.
        if (this.views.sheet3.getVisibility() == 0) {
            ArrayList selections2 = this.views.sheet3.getAllSelectedNumView();
            JSONArray values2 = new JSONArray();
            for (int i2 = 0; i2 < selections2.size(); i2++) {
                NumberItemView numberItemView2 = (NumberItemView) selections2.get(i2);
                RandomSelection selection2 = new RandomSelection(numberItemView2.getRawNumber(), numberItemView2.dimmed);
                values2.put(selection2.json);
            }
            if (values2.length() > 0) {
                slip.putValue(values2, "zone_two_number");
            }
        }
        GameInfo gameInfo = this.gameConfig;
        int i3 = gameInfo.gameCode;
        // 2108 and 2109 store play method 1 with the chosen multiplier. Other games with play
        // methods store both ids, except 1102, which stores the multiplier only when the play
        // method is above 0. Games with neither get no play method or multiplier.
        if (i3 == 2108 || i3 == 2109) {
            slip.setPlayMethod(1);
            slip.setMultiplier(((SelectableItem) gameInfo.multipliers.get(this.multiplierIndex)).getIdAsInt());
        } else if (gameInfo.hasPlayMethods()) {
            int playMethodId = ((SelectableItem) this.gameConfig.playMethods.get(this.numberIndex)).getIdAsInt();
            int multiplierId = ((SelectableItem) this.gameConfig.multipliers.get(this.multiplierIndex)).getIdAsInt();
            if (this.gameConfig.gameCode == 1102) {
                slip.setPlayMethod(playMethodId);
                if (playMethodId > 0) {
                    slip.setMultiplier(multiplierId);
                }
            } else {
                slip.setPlayMethod(playMethodId);
                slip.setMultiplier(multiplierId);
            }
        }
        ((BetTabItem) this.tabs.get(this.currentTab)).slip = slip;
        AppUtils.logDebug("saved record data index = " + this.currentTab + ", data = " + slip.toString());
    }

    public final void updateBigSmallMultiplier() {
        // Visibility 4 is View.INVISIBLE, so the multiplier keeps its layout space while no
        // big/small item is picked; any pick makes it visible.
        if (this.gameConfig.hasMultipliers()) {
            ArrayList arrayList = this.gameConfig.multipliers;
            this.views.bigSmallMultiplierView.setText(((SelectableItem) arrayList.get(this.bigSmallMultiplierIndex)).getName());
            this.views.bigSmallMultiplierView.setVisibility(this.bigSmallSelection.size() > 0 ? 0 : 4);
        }
    }

    public final void refreshBingoPanels() {
        // Runs only for 1102. It pushes the stored big/small and odd/even indexes into their
        // sheets and redraws every bingo label.
        if (this.gameConfig.gameCode == 1102) {
            updateSuperLabels();
            this.views.bigSmallSheet.setSelectedIndexes(this.bigSmallSelection);
            this.views.oddEvenSheet.setSelectedIndexes(this.oddEvenSelection);
            updateBigSmallMultiplier();
            updateOddEvenMultiplier();
        }
    }

    public final void updateBingoToggles() {
        // Each expanded flag shows or hides its group's views and swaps the drawable at the end of
        // its toggle text between two icons.
        if (this.bigSmallExpanded) {
            this.views.groupOneThird.setVisibility(View.VISIBLE);
            this.views.groupOneFirst.setVisibility(View.VISIBLE);
            this.views.groupOneSecond.setVisibility(View.VISIBLE);
            this.views.groupOneToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230875, 0);
        } else {
            this.views.groupOneThird.setVisibility(8);
            this.views.groupOneFirst.setVisibility(8);
            this.views.groupOneSecond.setVisibility(8);
            this.views.groupOneToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230874, 0);
        }
        if (this.oddEvenExpanded) {
            this.views.groupTwoSecond.setVisibility(View.VISIBLE);
            this.views.groupTwoFirst.setVisibility(View.VISIBLE);
            this.views.sheet1.setVisibility(View.VISIBLE);
            this.views.groupTwoToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230875, 0);
        } else {
            this.views.groupTwoSecond.setVisibility(8);
            this.views.groupTwoFirst.setVisibility(8);
            this.views.sheet1.setVisibility(8);
            this.views.groupTwoToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230874, 0);
        }
    }

    public final void updateOddEvenMultiplier() {
        if (this.gameConfig.hasMultipliers()) {
            ArrayList arrayList = this.gameConfig.multipliers;
            this.views.oddEvenMultiplierView.setText(((SelectableItem) arrayList.get(this.oddEvenMultiplierIndex)).getName());
            this.views.oddEvenMultiplierView.setVisibility(this.oddEvenSelection.size() > 0 ? 0 : 4);
        }
    }

    public final void updateSuperLabels() {
        // Only the label is guarded against an empty super-number list. The methods called below
        // index superNumbers directly, so superNumberIndex has to be inside that list.
        ArrayList arrayList = this.gameConfig.superNumbers;
        if (arrayList != null && arrayList.size() > 0) {
            ArrayList arrayList2 = this.gameConfig.superNumbers;
            this.views.superNumberView.setText(((SelectableItem) arrayList2.get(this.superNumberIndex)).getName());
        }
        // Order matters: pending picks are applied and the limit is set before the two buttons,
        // which read sheet1's count and fullness.
        updateSuperMultiplier();
        applySuperSelection();
        updateRandomButton();
        updateSuperQuickPickButton();
    }

    public final void updateSuperMultiplier() {
        if (this.gameConfig.hasMultipliers()) {
            ArrayList arrayList = this.gameConfig.multipliers;
            this.views.superMultiplierView.setText(((SelectableItem) arrayList.get(this.superMultiplierIndex)).getName());
        }
    }

    public final void updateSuperQuickPickButton() {
        int count = ((SelectableItem) this.gameConfig.superNumbers.get(this.superNumberIndex)).getIdAsInt();
        int selected = this.views.sheet1.getTotalSelectCount();
        // Super quick pick can be switched only while random is off, a count is chosen and sheet1
        // has no picks. Its selected state always mirrors the flag.
        boolean enabled = !this.superRandom && count != 0 && selected <= 0;
        this.views.superQuickPickBtn.setEnabled(enabled);
        this.views.superQuickPickBtn.setSelected(this.superQuickPick);
    }

    public final void updateRandomButton() {
        int count = ((SelectableItem) this.gameConfig.superNumbers.get(this.superNumberIndex)).getIdAsInt();
        // The super random button is enabled only while super quick pick is off, a count is chosen
        // and sheet1 is not yet full.
        boolean enabled = !this.superQuickPick && count != 0 && !this.views.sheet1.isSelectionFull();
        this.superRandom = this.views.sheet1.getRandomSelectCount() > 0;
        this.views.superRandomBtn.setEnabled(enabled);
        this.views.superRandomBtn.setSelected(this.superRandom);
    }

    // super apply
    public final void applySuperSelection() {
        // Pending picks are applied once and then cleared, so later redraws do not overwrite the
        // user's changes. The header and limit are set afterwards so the remaining count includes
        // those picks.
        ResultList list = this.superSelection;
        if (list != null) {
            this.views.sheet1.applySelection(list);
            this.superSelection = null;
        }
        this.views.sheet1.setHeader(getSuperHeader());
        this.views.sheet1.setMaxSelectedCount(getSuperMaxSelectCount());
    }

    // click handler
    @Override
    public final void onClick(View view) {
        // Dispatches by view id. The fields each id changes are given in the branches and should
        // be followed as written rather than from the id names.
        int id = view.getId();
        if (id == R.id.custom_select_reset) {
            // Switches quick pick for the open tab and recomputes the limits, headers, zone locks
            // and buttons. Numbers already picked stay picked.
            this.quickPick = !this.quickPick;
            updateZoneOneSheet();
            updateZoneTwoSheet();
            syncZoneSheets();
            updateRandomEnabled();
            updateRandomButtonState();
        } else if (id == R.id.custom_select_reset2) {
            // Fills zone one, and zone two when it is shown, with random picks, then redraws the
            // dependent states.
            this.views.sheet2.randomSelect();
            if (this.views.sheet3.getVisibility() == 0) {
                this.views.sheet3.randomSelect();
            }
            updateZoneOneSheet();
            updateZoneTwoSheet();
            syncZoneSheets();
            updateRandomButtonState();
            updateRandomEnabled();
        } else if (id == R.id.custom_select_period_scroll_btn) {
            // Asks for confirmation first. The positive button goes to SheetCallback action 3, and
            // the negative one to the shared negativeCallback.
            AppUtils.showAlertDialog(requireActivity(), getString(2131820925), new DialogClickAdapter(new SheetCallback(this, 3), null), this.negativeCallback);
        } else if (id == R.id.customAddBet) {
            // The open tab is saved first, so the checks below and saveRecord see the current
            // sheet state.
            saveCurrentTab();
            GameInfo g2 = this.gameConfig;
            ArrayList arrayList = this.tabs;
            if (g2.gameCode == 1102) {
                StringBuilder errors = new StringBuilder();
                boolean hasAnyMultiplier = true;
                // Every tab is checked, and each incomplete one is named by its 1-based number;
                // for example, the second tab uses 2. The names are joined with commas.
                for (int idx = 0; idx < arrayList.size(); idx++) {
                    BetSlip slip = ((BetTabItem) arrayList.get(idx)).slip;
                    if (!isRecordComplete(slip)) {
                        if (errors.length() > 0) errors.append(", ");
                        errors.append(String.format(Locale.getDefault(), getString(2131820954), idx + 1));
                    }
                    // hasAnyMultiplier stays true only when no tab has a play method above 0.
                    if (slip.getPlayMethod() > 0) hasAnyMultiplier = false;
                }
                if (errors.length() > 0) {
                    StringBuilder sb = errors.append(getString(2131820924));
                    AppUtils.showMessageDialog(requireActivity(), sb.toString());
                    return;
                }
                // A chosen super count has to be either quick pick or exactly filled in sheet1;
                // otherwise a message is shown and nothing is saved.
                int superCount = ((SelectableItem) g2.superNumbers.get(this.superNumberIndex)).getIdAsInt();
                boolean superValid = false;
                if (superCount > 0) {
                    if (this.superQuickPick || superCount == this.views.sheet1.getTotalSelectCount()) {
                        superValid = true;
                    } else {
                        AppUtils.showMessageDialog(requireActivity(), getString(2131820924));
                        return;
                    }
                }
                boolean bigSmallEmpty = this.bigSmallSelection.size() == 0;
                boolean oddEvenEmpty = this.oddEvenSelection.size() == 0;
                // When no tab has a play method above 0, there is no complete super bet, and
                // neither big/small nor odd/even has picks, there is nothing to save, so a message
                // is shown instead.
                if (hasAnyMultiplier && bigSmallEmpty && oddEvenEmpty && !superValid) {
                    AppUtils.showMessageDialog(requireActivity(), getString(2131820924));
                    return;
                }
            } else {
                StringBuilder errors = new StringBuilder();
                // Other games run only the per-tab check. Names are joined with a full-width
                // comma, and any error stops the save.
                for (int idx = 0; idx < arrayList.size(); idx++) {
                    BetSlip slip = ((BetTabItem) arrayList.get(idx)).slip;
                    if (!isRecordComplete(slip)) {
                        if (errors.length() > 0) errors.append("，");
                        errors.append(String.format(Locale.getDefault(), getString(2131820954), idx + 1));
                    }
                }
                if (errors.length() > 0) {
                    errors.append(getString(2131820924));
                    AppUtils.showMessageDialog(requireActivity(), errors.toString());
                }
                if (errors.length() != 0) return;
            }
            // Reached only after every check has passed. The analytics labels are cloned before
            // changing, as in onCustomAction.
            saveRecord();
            String[] strArr = (String[]) AppUtils.addBetEventLabels.clone();
            strArr[2] = strArr[2] + g2.gameName;
            AppUtils.logAnalyticsTriple(strArr);
        } else if (id == R.id.custom_select_period) {
            // Each picker opens on its list with the current index selected. The choice is handled
            // by a callback object built with this fragment and an action number.
            new ItemPickerDialog(requireActivity(), getString(2131820932), this.gameConfig.playMethods, this.numberIndex, new SheetCallback(this, 0)).show();
        } else if (id == R.id.custom_select_period_lottery) {
            new ItemPickerDialog(requireActivity(), getString(2131820939), this.gameConfig.multipliers, this.multiplierIndex, new GeneralBetHolder(this, 0)).show();
        } else if (id == R.id.tvToggleBigSmall) {
            // This id toggles multiDrawEnabled and redraws the multi-draw section, scrolling to it
            // when it is available and turned on.
            this.multiDrawEnabled = !this.multiDrawEnabled;
            updateMaxMultiDrawUi(true);
        } else if (id == R.id.tvNextDraw) {
            this.nextDrawEnabled = !this.nextDrawEnabled;
            // The multi-draw section is redrawn first, because which draw's limit applies depends
            // on the next-draw setting.
            updateMaxMultiDrawUi(false);
            updateNextDrawUi(true);
        } else if (id == R.id.custom_select_num_in_lee_pick) {
            new ItemPickerDialog(requireActivity(), getString(2131820927), this.nextDraw.getDrawDates(), this.nextDrawIndex, new GeneralBetHolder(this, 3)).show();
        } else if (id == R.id.tvHeader) {
            // These two ids flip the big/small and odd/even expanded flags and redraw both groups.
            this.bigSmallExpanded = !this.bigSmallExpanded;
            updateBingoToggles();
        } else if (id == R.id.tvHeaderMultiDraw) {
            this.oddEvenExpanded = !this.oddEvenExpanded;
            updateBingoToggles();
        } else if (id == R.id.customize_Period) {
            new ItemPickerDialog(requireActivity(), getString(2131820903), this.gameConfig.superNumbers, this.superNumberIndex, new GeneralBetHolder(this, 1)).show();
        } else if (id == R.id.customize_Period_lotter) {
            new ItemPickerDialog(requireActivity(), getString(2131820939), this.gameConfig.multipliers, this.superMultiplierIndex, new SheetCallback(this, 1)).show();
        } else if (id == R.id.customSaveBet) {
            // Switching super quick pick changes sheet1's limit between 0 and the chosen count
            // through applySuperSelection.
            this.superQuickPick = !this.superQuickPick;
            applySuperSelection();
            updateRandomButton();
            updateSuperQuickPickButton();
        } else if (id == R.id.customSaveBetBottom) {
            // Fills sheet1 with random picks for 1102. superRandom is then recomputed from the
            // sheet in updateRandomButton.
            this.superRandom = !this.superRandom;
            if (this.gameConfig.gameCode == 1102) {
                this.views.sheet1.randomSelect();
            }
            applySuperSelection();
            updateRandomButton();
            updateSuperQuickPickButton();
        } else if (id == R.id.custom_select_method) {
            new ItemPickerDialog(requireActivity(), getString(2131820939), this.gameConfig.multipliers, this.bigSmallMultiplierIndex, new GeneralBetHolder(this, 2)).show();
        } else if (id == R.id.custom_select_method_lottery) {
            new ItemPickerDialog(requireActivity(), getString(2131820939), this.gameConfig.multipliers, this.oddEvenMultiplierIndex, new SheetCallback(this, 2)).show();
        }
    }

    // sync zones
    public final void syncZoneSheets() {
        // Runs only for 5134 in quick pick, where both zones share a combined cap of their sizes
        // added less one.
        if (this.gameConfig.gameCode == 5134 && this.quickPick) {
            int sel3 = this.views.sheet3.getTotalSelectCount();
            int sel2 = this.views.sheet2.getTotalSelectCount();
            int combined = sel3 + sel2;
            GameInfo g = this.gameConfig;
            int maxZone1 = g.zoneOneCount;
            int maxZone2 = g.zoneTwoCount;
            // For example, sizes 5 and 2 give a cap of 6.
            int maxTotal = maxZone1 + maxZone2 - 1;
            // At the cap, every number not yet picked in either zone is disabled.
            if (combined == maxTotal) {
                this.views.sheet2.disableUnselected();
                this.views.sheet3.disableUnselected();
            } else if (combined < maxTotal) {
                // Below the cap, a full zone two is locked on its own and zone one is left as it
                // is. Otherwise every number in both zones is enabled again, including those
                // locked earlier. Above the cap nothing changes.
                if (this.views.sheet3.getTotalSelectCount() >= maxZone2) {
                    this.views.sheet3.disableUnselected();
                    return;
                }
                PickNumberSheet grid;
                int i;
                grid = this.views.sheet2;
                for (i = 0; i < grid.numberViews.size(); i++) {
                    NumberItemView item = (NumberItemView) grid.numberViews.get(i);
                    item.setEnabled(true);
                }
                AppUtils.logDebug("enable all with force");
                grid = this.views.sheet3;
                for (i = 0; i < grid.numberViews.size(); i++) {
                    NumberItemView item2 = (NumberItemView) grid.numberViews.get(i);
                    item2.setEnabled(true);
                }
                AppUtils.logDebug("enable all with force");
            }
        }
    }

    // UI updates
    public final void updateNextDrawUi(boolean z) {
        // Returns at once for games without next-draw support; onPrepare hides their section.
        if (!this.gameConfig.supportsNextDraw) {
            return;
        }
        // Without data, the toggle is disabled with its unavailable icon and only the unavailable
        // text is shown.
        if (this.nextDraw == null) {
            this.views.nextDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
            this.views.nextDrawToggle.setEnabled(false);
            this.views.nextDrawUnavailableText.setVisibility(View.VISIBLE);
            this.views.nextDrawInfoText.setVisibility(View.GONE);
            this.views.nextDrawPeriodBtn.setVisibility(View.GONE);
        } else {
            this.views.nextDrawUnavailableText.setVisibility(View.GONE);
            if (this.nextDraw.countDrawDates() > 0) {
                String drawLabel = AppUtils.formatDate(this.nextDraw.getCurrentDraw(), 11);
                String textStr = String.format(Locale.getDefault(), getString(2131820930), drawLabel);
                SpannableString span = new SpannableString(textStr);
                // The colour span runs from index 13 to 19 plus the label length; a 10-character
                // label gives 13 to 29. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. setSpan throws if the
                // formatted text is shorter than that end.
                span.setSpan(new ForegroundColorSpan(getResources().getColor(2131100467, null)), 13, 19 + drawLabel.length(), 33);
                this.views.nextDrawInfoText.setText(span);
                this.views.nextDrawToggle.setEnabled(true);
                String currentDrawDate = this.nextDraw.getDrawDate(this.nextDrawIndex);
                // The period button's label changes only when a date exists at nextDrawIndex;
                // otherwise it keeps its old text.
                if (!TextUtils.isEmpty(currentDrawDate)) {
                    this.views.nextDrawPeriodBtn.setText(AppUtils.formatDate(currentDrawDate, 11));
                }
                if (this.nextDrawEnabled) {
                    this.views.nextDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230926, 0, 0, 0);
                    this.views.nextDrawInfoText.setVisibility(View.VISIBLE);
                    this.views.nextDrawPeriodBtn.setVisibility(View.VISIBLE);
                    // The scroll is posted, so it runs after layout, and only when the caller asks
                    // for it.
                    if (z) {
                        this.views.verticalScroll.post(new ScrollRunnable(this, 1));
                    }
                } else {
                    this.views.nextDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230927, 0, 0, 0);
                    this.views.nextDrawInfoText.setVisibility(View.GONE);
                    this.views.nextDrawPeriodBtn.setVisibility(View.GONE);
                }
            } else {
                // When data came back with no dates, the toggle is disabled and a message takes
                // the place of the info text.
                this.views.nextDrawToggle.setEnabled(false);
                this.views.nextDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
                this.views.nextDrawInfoText.setText(getString(2131820929));
                this.views.nextDrawInfoText.setVisibility(View.VISIBLE);
                this.views.nextDrawPeriodBtn.setVisibility(View.GONE);
            }
        }
    }

    public final void updateZoneOneLabel() {
        // Applies only to games with play methods, and numberIndex must lie inside that list.
        if (this.gameConfig.hasPlayMethods()) {
            ArrayList arrayList = this.gameConfig.playMethods;
            String name = ((SelectableItem) arrayList.get(this.numberIndex)).getName();
            this.views.playMethodView.setText(name);
        }
    }

    public final void updateMaxMultiDrawUi(boolean scrollToView) {
        // Without data, the toggle is disabled with the unavailable icon, the unavailable text is
        // shown, and the selector and note are hidden.
        if (this.maxMultiDraw == null) {
            this.views.multiDrawToggle.setEnabled(false);
            this.views.multiDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
            this.views.multiDrawUnavailableText.setVisibility(View.VISIBLE);
            this.views.multiDrawSelector.setVisibility(View.GONE);
            this.views.multiDrawNoteText.setVisibility(View.GONE);
        } else {
            this.views.multiDrawUnavailableText.setVisibility(View.GONE);
            BetSlip drawData = null;

            if (this.maxMultiDraw.getListCount() > 0) {
                // The limit comes from the entry matching the selected next-draw date when next
                // draw is on and has dates; otherwise the first entry is used. When there are no
                // entries at all, drawData stays null.
                if (this.gameConfig.supportsNextDraw) {
                    if (this.nextDraw != null && this.nextDraw.countDrawDates() > 0 && this.nextDrawEnabled) {
                        String currentDrawDate = this.nextDraw.getDrawDate(this.nextDrawIndex);
                        if (!TextUtils.isEmpty(currentDrawDate)) {
                            drawData = this.maxMultiDraw.findByDrawDate(currentDrawDate);
                        } else {
                            drawData = this.maxMultiDraw.getFirstListItem();
                        }
                    } else {
                        drawData = this.maxMultiDraw.getFirstListItem();
                    }
                } else {
                    drawData = this.maxMultiDraw.getFirstListItem();
                }
            }

            // Multi draw is offered only when the chosen draw allows more than one draw.
            if (drawData != null && drawData.getMaxMultiDraw() > 1) {
                this.views.multiDrawNoteText.setVisibility(View.GONE);
                this.views.multiDrawToggle.setEnabled(true);
                if (this.multiDrawEnabled) {
                    this.views.multiDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230926, 0, 0, 0);
                    this.views.multiDrawSelector.setVisibility(View.VISIBLE);
                    this.views.multiDrawSelector.setCurrSelIndex(this.multiDrawIndex);
                    if (scrollToView) {
                        this.views.verticalScroll.post(new ScrollRunnable(this, 1));
                    }
                } else {
                    this.views.multiDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230927, 0, 0, 0);
                    this.views.multiDrawSelector.setVisibility(View.GONE);
                }
            } else {
                // Otherwise the note depends on nextDrawEnabled, and multi draw is turned off with
                // its index reset, so an earlier choice is dropped and saveRecord writes a single
                // draw.
                String note = this.nextDrawEnabled ? getString(2131820937) : getString(2131820936);
                this.views.multiDrawToggle.setEnabled(false);
                this.views.multiDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
                this.views.multiDrawNoteText.setText(note);
                this.views.multiDrawNoteText.setVisibility(View.VISIBLE);
                this.views.multiDrawSelector.setVisibility(View.GONE);
                this.multiDrawEnabled = false;
                this.multiDrawIndex = 0;
            }
        }
    }

    public final void updateMultiplierLabel() {
        if (this.gameConfig.hasMultipliers()) {
            ArrayList arrayList = this.gameConfig.multipliers;
            String name = ((SelectableItem) arrayList.get(this.multiplierIndex)).getName();
            this.views.multiplierView.setText(name);
        }
    }

    public final void updateRandomEnabled() {
        // Games without quick pick keep the button off and unselected.
        if (!this.gameConfig.supportsQuickPick) {
            this.views.quickPickBtn.setSelected(false);
            this.views.quickPickBtn.setEnabled(false);
            return;
        }
        this.views.quickPickBtn.setSelected(this.quickPick);
        // While quick pick is on, only the selected state is set and enabled is left as it was, so
        // the button can still be switched off.
        if (!this.quickPick) {
            boolean zone1Selected;
            boolean zone2Selected;
            // For 5134, zone2Selected ends up meaning both zones are full and zone1Selected means
            // either zone has random picks; other games look at sheet2 only.
            if (this.gameConfig.gameCode == 5134) {
                zone1Selected = this.views.sheet2.isSelectionFull();
                zone2Selected = this.views.sheet3.isSelectionFull();
                boolean hasCleanEdges = zone1Selected && zone2Selected;
                zone1Selected = this.views.sheet2.getRandomSelectCount() > 0 || this.views.sheet3.getRandomSelectCount() > 0;
                zone2Selected = hasCleanEdges;
            } else {
                zone2Selected = this.views.sheet2.isSelectionFull();
                zone1Selected = this.views.sheet2.getRandomSelectCount() > 0;
            }
            GameInfo g2 = this.gameConfig;
            boolean hasZeroOption = g2.gameCode == 1102 && ((SelectableItem) g2.playMethods.get(this.numberIndex)).getIdAsInt() == 0;
            // Quick pick is enabled only when the picks are not full, there are no random picks,
            // and a 1102 game is not on play method 0.
            if (!zone2Selected && !zone1Selected && !hasZeroOption) {
                this.views.quickPickBtn.setEnabled(true);
            } else {
                this.views.quickPickBtn.setEnabled(false);
            }
        }
    }

    @Override
    public final void handleResponseError(ApiResponse response) {
        super.handleResponseError(response);
        // Handles both successful and failed replies, told apart by request title and isSuccess;
        // any other title gets only the base handling.
        if (((ApiRequest) response.request).title.compareToIgnoreCase("Lottery/NextDrawDateAll") == 0) {
            if (response.isSuccess()) {
                // A successful reply replaces the cached dates. If no date exists at the stored
                // index, or there are no dates at all, next draw is turned off and its index goes
                // back to 0.
                this.nextDraw = new BetSlip(15, response.getData());
                if (this.nextDraw.countDrawDates() > 0) {
                    if (TextUtils.isEmpty(this.nextDraw.getDrawDate(this.nextDrawIndex))) {
                        this.nextDrawEnabled = false;
                        this.nextDrawIndex = 0;
                    }
                } else {
                    this.nextDrawEnabled = false;
                    this.nextDrawIndex = 0;
                }
            }
            // The section is redrawn even after a failure, so the unavailable state is shown.
            updateNextDrawUi(false);
        } else if (((ApiRequest) response.request).title.compareToIgnoreCase("Lottery/MaxMultiDraw") == 0) {
            if (response.isSuccess()) {
                // After a failure maxMultiDraw stays null, and the next resume sends the request
                // again.
                this.maxMultiDraw = new GameRecord(9, response.getData());
            }
            updateMaxMultiDrawUi(false);
        }
    }

    public final void updateRandomButtonState() {
        boolean hasCleanEdges;
        boolean hasRandomSelections;
        // For 5134, the picks count as full only when both zones are full, and random picks in
        // either zone mark the button as selected.
        if (this.gameConfig.gameCode == 5134) {
            hasCleanEdges = this.views.sheet2.isSelectionFull();
            boolean zone2Clean = this.views.sheet3.isSelectionFull();
            hasCleanEdges = hasCleanEdges && zone2Clean;
            hasRandomSelections = this.views.sheet2.getRandomSelectCount() > 0 || this.views.sheet3.getRandomSelectCount() > 0;
        } else {
            hasCleanEdges = this.views.sheet2.isSelectionFull();
            hasRandomSelections = this.views.sheet2.getRandomSelectCount() > 0;
        }
        GameInfo g2 = this.gameConfig;
        boolean hasZeroOption = g2.gameCode == 1102 && ((SelectableItem) g2.playMethods.get(this.numberIndex)).getIdAsInt() == 0;
        // The random button is enabled only when quick pick is off, the picks are not full, and a
        // 1102 game is not on play method 0. Its selected state shows whether random picks exist,
        // whatever it is enabled for.
        if (!this.quickPick && !hasCleanEdges && !hasZeroOption) {
            this.views.randomBtn.setEnabled(true);
        } else {
            this.views.randomBtn.setEnabled(false);
        }
        this.views.randomBtn.setSelected(hasRandomSelections);
    }

    // prepare UI
    @Override
    public final void onPrepare() {
        // Throws if gameConfig is null; the play method goes back to the first entry.
        this.gameConfig.getClass();
        this.numberIndex = 0;
        if (this.record != null) {
            // A multi-draw value above 1 is looked up by value in the list; a value not found
            // leaves multi draw off.
            int multiDraw = this.record.getMultiDraw();
            if (multiDraw > 1) {
                ArrayList arrayList = this.gameConfig.multiDraws;
                for (int i = 0; i < arrayList.size(); i++) {
                    if (((Integer) arrayList.get(i)).intValue() == multiDraw) {
                        this.multiDrawEnabled = true;
                        this.multiDrawIndex = i;
                        break;
                    }
                }
            }
            // A future draw of 0 or above turns next draw on at that index. That index is checked
            // again when the dates arrive.
            int futureDraw = this.record.getFutureDraw();
            if (futureDraw >= 0) {
                this.nextDrawEnabled = true;
                this.nextDrawIndex = futureDraw;
            }
            int entryCount = this.record.getEntryCount();
            // Tabs are replaced only when the record has entries; otherwise the single empty tab
            // stays.
            if (entryCount > 0) {
                this.tabs.clear();
                for (int i = 0; i < entryCount; i++) {
                    this.tabs.add(new BetTabItem(this.record.getEntry(i)));
                }
            }
            if (this.gameConfig.gameCode == 1102) {
                if (entryCount == 0) {
                    this.numberIndex = 0;
                }
                // The super bet is restored here: its multiplier by id match, its count index from
                // the saved play method, its quick pick flag, and its picks kept waiting in
                // superSelection for applySuperSelection.
                BetSlip superRecord = this.record.getBingoSuperNumber();
                if (superRecord != null) {
                    int multiplierId = superRecord.getMultiplier();
                    ArrayList arrayList2 = this.gameConfig.multipliers;
                    for (int j = 0; j < arrayList2.size(); j++) {
                        if (((SelectableItem) arrayList2.get(j)).getId().compareToIgnoreCase("" + multiplierId) == 0) {
                            this.superMultiplierIndex = j;
                            break;
                        }
                    }
                    this.superNumberIndex = superRecord.getPlayMethod();
                    this.superQuickPick = superRecord.isQuickPick();
                    this.superSelection = superRecord.getZoneOneBets();
                }
                // Saved big/small ids are mapped back to item indexes, and ids with no match are
                // skipped; the multiplier is matched by id. Odd/even below works the same way.
                ArrayList bingoBigSmall = this.record.getBingoBigSmall();
                if (bingoBigSmall != null && bingoBigSmall.size() > 0) {
                    ArrayList arrayList3 = this.gameConfig.bigSmallItems;
                    for (int i = 0; i < bingoBigSmall.size(); i++) {
                        String bigSmallId = (String) bingoBigSmall.get(i);
                        for (int j = 0; j < arrayList3.size(); j++) {
                            if (((SelectableItem) arrayList3.get(j)).getId().compareToIgnoreCase(bigSmallId) == 0) {
                                this.bigSmallSelection.add(j);
                                break;
                            }
                        }
                    }
                    int multiplierId = this.record.getBingoBigSmallMultiplier();
                    ArrayList arrayList4 = this.gameConfig.multipliers;
                    for (int j = 0; j < arrayList4.size(); j++) {
                        if (((SelectableItem) arrayList4.get(j)).getId().compareToIgnoreCase("" + multiplierId) == 0) {
                            this.bigSmallMultiplierIndex = j;
                            break;
                        }
                    }
                }
                ArrayList bingoOddEven = this.record.getBingoOddEven();
                if (bingoOddEven != null && bingoOddEven.size() > 0) {
                    ArrayList arrayList5 = this.gameConfig.oddEvenItems;
                    for (int i = 0; i < bingoOddEven.size(); i++) {
                        String oddEvenId = (String) bingoOddEven.get(i);
                        for (int j = 0; j < arrayList5.size(); j++) {
                            if (((SelectableItem) arrayList5.get(j)).getId().compareToIgnoreCase(oddEvenId) == 0) {
                                this.oddEvenSelection.add(j);
                                break;
                            }
                        }
                    }
                    int multiplierId = this.record.getBingoOddEvenMultiplier();
                    ArrayList arrayList6 = this.gameConfig.multipliers;
                    for (int j = 0; j < arrayList6.size(); j++) {
                        if (((SelectableItem) arrayList6.get(j)).getId().compareToIgnoreCase("" + multiplierId) == 0) {
                            this.oddEvenMultiplierIndex = j;
                            break;
                        }
                    }
                }
            }
        }
        GameInfo g2 = this.gameConfig;
        // Falls back to a default drawable when there is no game or its iconRes is -1.
        int iconRes = g2 != null ? g2.iconRes : -1;
        if (iconRes == -1) iconRes = 2131231184;
        this.views.gameIcon.setImageResource(iconRes);
        // The limit and header are set before the numbers are laid out; taps go to
        // GeneralBetHolder action 4.
        this.views.sheet2.setMaxSelectedCount(getMaxSelectCount());
        this.views.sheet2.setHeader(getHeaderText());
        this.views.sheet2.setupNumbers(this.gameConfig.gameCode, this.gameConfig.getZoneOneNumbers(), new GeneralBetHolder(this, 4));
        updateZoneOneSheet();
        int zone2Max = this.gameConfig.zoneTwoCount;
        // Zone two is set up only when its size is above 0. Otherwise sheet3 becomes GONE, which
        // other methods check through its visibility.
        if (zone2Max > 0) {
            this.views.sheet3.setMaxSelectedCount(zone2Max);
            this.views.sheet3.setHeader(getSecondHeader());
            this.views.sheet3.setupNumbers(this.gameConfig.gameCode, this.gameConfig.getZoneTwoNumbers(), new SheetCallback(this, 4));
            updateZoneTwoSheet();
        } else {
            this.views.sheet3.setVisibility(View.GONE);
        }
        if (this.gameConfig.hasPlayMethods()) {
            this.views.playMethodView.setVisibility(View.VISIBLE);
            updateZoneOneLabel();
        } else {
            this.views.playMethodView.setVisibility(View.GONE);
        }
        if (this.gameConfig.hasMultipliers()) {
            this.views.multiplierView.setVisibility(View.VISIBLE);
            updateMultiplierLabel();
        } else {
            this.views.multiplierView.setVisibility(View.GONE);
        }
        // The selector is set up with room for one selected item, and updateMaxMultiDrawUi then
        // hides it unless multi draw is available and turned on.
        this.views.multiDrawSelector.setVisibility(View.VISIBLE);
        this.views.multiDrawSelector.setMaxSelectedCount(1);
        this.views.multiDrawSelector.setupItems(0, this.gameConfig.multiDraws, this.multiDrawIndex, 5, new GeneralBetHolder(this, 5));
        SpannableString multiDrawSpan = new SpannableString(getString(2131820934));
        // The last four characters of the unavailable text get a LinkSpan, so the text must be at
        // least four characters long. The next-draw text below is set up the same way.
        multiDrawSpan.setSpan(new LinkSpan(this, 0), multiDrawSpan.length() - 4, multiDrawSpan.length(), 33);
        this.views.multiDrawUnavailableText.setText(multiDrawSpan);
        this.views.multiDrawUnavailableText.setMovementMethod(LinkMovementMethod.getInstance());
        updateMaxMultiDrawUi(false);
        if (this.gameConfig.supportsNextDraw) {
            SpannableString nextDrawSpan = new SpannableString(getString(2131820928));
            nextDrawSpan.setSpan(new LinkSpan(this, 1), nextDrawSpan.length() - 4, nextDrawSpan.length(), 33);
            this.views.nextDrawUnavailableText.setText(nextDrawSpan);
            this.views.nextDrawUnavailableText.setMovementMethod(LinkMovementMethod.getInstance());
            updateNextDrawUi(false);
        } else {
            this.views.nextDrawSection.setVisibility(View.GONE);
        }
        // Only 1102 shows the four bingo sections. sheet1 uses the same zone-one numbers as
        // sheet2.
        if (this.gameConfig.gameCode == 1102) {
            this.views.bingoSectionOne.setVisibility(View.VISIBLE);
            this.views.bingoSectionFour.setVisibility(View.VISIBLE);
            this.views.bingoSectionTwo.setVisibility(View.VISIBLE);
            this.views.bingoSectionThree.setVisibility(View.VISIBLE);
            this.views.sheet1.setMaxSelectedCount(getSuperMaxSelectCount());
            this.views.sheet1.setHeader(getSuperHeader());
            this.views.sheet1.setupNumbers(this.gameConfig.gameCode, this.gameConfig.getZoneOneNumbers(), new SheetCallback(this, 5));
            updateBingoToggles();
            updateSuperLabels();
            ArrayList bigSmallList = this.gameConfig.bigSmallItems;
            this.views.bigSmallSheet.setVisibility(View.VISIBLE);
            this.views.bigSmallSheet.setHeader(getString(2131820888));
            // Each bingo sheet allows every item to be picked and deselected. It is cleared and
            // laid out with no preselection (-1); the stored picks are pushed in later by
            // refreshBingoPanels through loadTabData.
            this.views.bigSmallSheet.setMaxSelectedCount(bigSmallList.size());
            this.views.bigSmallSheet.setAllowDeselect(true);
            this.views.bigSmallSheet.clearSelection();
            this.views.bigSmallSheet.setupItems(2, bigSmallList, -1, 2, new GeneralBetHolder(this, 6));
            updateBigSmallMultiplier();
            ArrayList oddEvenList = this.gameConfig.oddEvenItems;
            this.views.oddEvenSheet.setVisibility(View.VISIBLE);
            this.views.oddEvenSheet.setHeader(getString(2131820895));
            this.views.oddEvenSheet.setMaxSelectedCount(oddEvenList.size());
            this.views.oddEvenSheet.setAllowDeselect(true);
            this.views.oddEvenSheet.clearSelection();
            this.views.oddEvenSheet.setupItems(1, oddEvenList, -1, 2, new SheetCallback(this, 6));
            updateOddEvenMultiplier();
        } else {
            this.views.bingoSectionOne.setVisibility(View.GONE);
            this.views.bingoSectionFour.setVisibility(View.GONE);
            this.views.bingoSectionTwo.setVisibility(View.GONE);
            this.views.bingoSectionThree.setVisibility(View.GONE);
        }
        // The tabs are drawn, then the first tab is loaded and the screen shown. The requests go
        // last, so their replies find the views already set up.
        refreshTabs(false);
        loadTabData(false);
        this.views.verticalScroll.setVisibility(View.VISIBLE);
        this.views.bottomImage.setVisibility(View.VISIBLE);
        requestNextDrawDate();
        requestMaxMultiDraw();
    }

    // tab views
    public final void setupTabView(ImageLoadRequest tabView, int index) {
        ((TextView) tabView.title).setText(String.format(Locale.getDefault(), getString(2131820954), index + 1));
        Resources resources;
        int colorId;
        // The current tab gets one text colour and every other tab another.
        if (this.currentTab == index) {
            resources = getResources();
            colorId = 2131100443;
        } else {
            resources = getResources();
            colorId = 2131100469;
        }
        ((TextView) tabView.title).setTextColor(resources.getColor(colorId, null));
        // The tab index is kept in the tag, offset by 1000.
        ((RelativeLayout) tabView.root).setTag(Integer.valueOf(index + 1000));
        ((RelativeLayout) tabView.root).setOnClickListener(new ViewClickListener(this, 0));
    }

    // refresh tabs
    public final void refreshTabs(boolean isReset) {
        // The strip is rebuilt from scratch on each call. Holders kept in BetTabItem are reused,
        // and only new tabs inflate a view.
        this.views.tabContainer.removeAllViews();
        int i = 0;
        while (true) {
            ArrayList arrayList = this.tabs;
            if (i < arrayList.size()) {
                BetTabItem entry = (BetTabItem) arrayList.get(i);
                if (entry.holder == null) {
                    ImageLoadRequest tabHolder = ImageLoadRequest.inflate(getLayoutInflater());
                    setupTabView(tabHolder, i);
                    entry.holder = tabHolder;
                } else {
                    setupTabView(entry.holder, i);
                }
                this.views.tabContainer.addView((RelativeLayout) entry.holder.root);
                i++;
            } else {
                // The add-tab button is added only below the cap; with 10 tabs and a cap of 10 it
                // is not shown.
                if (arrayList.size() < this.maxTabCount) {
                    AddTabView addTab = AddTabView.inflate(getLayoutInflater());
                    ViewClickListener addTabCallback = new ViewClickListener(this, 1);
                    ((RelativeLayout) addTab.root).setOnClickListener(addTabCallback);
                    this.views.tabContainer.addView((RelativeLayout) addTab.root);
                }
                // The scroll is posted to the handler, so it runs after the new views have been
                // added.
                if (isReset) {
                    this.handler.post(new ScrollRunnable(this, 0));
                }
                return;
            }
        }
    }

    // update sheets
    public final void updateZoneOneSheet() {
        // The header and limit are recomputed together, because both depend on quickPick and
        // numberIndex.
        this.views.sheet2.setHeader(getHeaderText());
        this.views.sheet2.setMaxSelectedCount(getMaxSelectCount());
        int idx = this.gameConfig.gameCode;
        // 2108 and 2109 allow several picks in one row. It is never switched back, since the game
        // is fixed for this fragment.
        if (idx == 2108 || idx == 2109) {
            this.views.sheet2.setAllowAllInTheSameRow(true);
        }
    }

    public final void updateZoneTwoSheet() {
        // Runs only for games with a zone two, and the limit is the zone size whether or not quick
        // pick is on.
        if (this.gameConfig.zoneTwoCount > 0) {
            this.views.sheet3.setHeader(getSecondHeader());
            this.views.sheet3.setMaxSelectedCount(this.gameConfig.zoneTwoCount);
        }
    }
}
