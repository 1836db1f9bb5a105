/*
 * Lets the user build a lottery bet that spreads one set of picked numbers across several play
 * zones, with optional multiplier, multi-draw and future-draw settings, and saves it as a ticket
 * record. onCreateView binds the layout and hides the content. onPrepare seeds the selection from
 * game defaults or from a ticket passed in the arguments, builds the zone buttons and then asks
 * the server for next draw dates and the maximum multi-draw count. Both replies arrive in
 * handleResponseError, which stores them and refreshes the multi-draw and future-draw rows. Clicks
 * go through onClick, which edits the shared index fields and calls the matching update method;
 * confirming hands off to saveBet, which writes one bet slip per usable zone and closes the
 * activity.
 */
package com.midero.newmobileselect.ui.choosebet.compositebet;

import app.core.PrefStore;
import app.core.RefDataManager;
import app.core.LogEventBuilder;
import app.core.TaskRunnable;

import action.ClickAction;

import callator.ResetBetOnClickListener;

import betcallbacks.NumberSelectCallback;
import betcallbacks.IndexSelectCallback;
import betcallbacks.SpanClickListener;
import betcallbacks.ZoneComparator;

import app.picker.NumberItemView;
import app.picker.ItemPickerDialog;

import api.ApiResponse;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.common.PickNumberSheet;
import com.midero.newmobileselect.ui.record.RecordDetailActivity;

import app.net.DialogClickAdapter;
import app.net.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.binding.CompositeBetBinding;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.GameRecord;
import app.lottery.model.LottoTicket;
import app.lottery.model.RandomSelection;
import app.lottery.model.ResultList;
import app.lottery.model.SelectableItem;

import types.EditTypeCode;

import views.ViewFinder;

/**
 * Keeps the editing state as plain fields shared by the click handlers, the update methods and the
 * callbacks built with this fragment. Most fields are indices into lists owned by gameInfo or by
 * the server replies, so each list and its index must be kept in step.
 */
public class CompositeBetFragment extends BaseFragment {
    public CompositeBetBinding binding = null;
    public boolean resumedOnce = false;
    /**
     * Looked up from the game code argument in onCreateView; most methods read it without a null
     * check, so the fragment needs a valid game code.
     */
    public GameInfo gameInfo = null;
    /**
     * Next-draw reply, null until the NextDrawDateAll request succeeds; saveBet refuses to save a
     * future-draw bet while it is null.
     */
    public BetSlip nextDrawInfo = null;
    /**
     * Max multi-draw reply, null until MaxMultiDraw succeeds; while null the multi-draw row shows
     * its retry text and saveBet refuses a multi-draw bet.
     */
    public GameRecord maxMultiDrawInfo = null;
    /**
     * Existing ticket parsed from the arguments when editing a record; otherwise null until
     * saveBet creates one.
     */
    public LottoTicket lottoTicket = null;
    public boolean toRecordDetail = false;
    /**
     * One button per entry of gameInfo.zones, in the same order, so a button's list position is
     * its zone index.
     */
    public final ArrayList<View> zoneButtons = new ArrayList<>();
    /**
     * Index into getSelectCountOptions(), not the count itself; e.g. with options [3, 4, 5] an
     * index of 1 means 4 numbers.
     */
    public int selectCountIndex = 0;
    public int multiplierIndex = 0;
    /**
     * Zone indices into gameInfo.zones, not zone ids; a zone is usable only when its id does not
     * exceed the chosen count.
     */
    public final ArrayList<Integer> selectedZones = new ArrayList<>();
    /**
     * Cleared by updateMultiDrawView whenever the governing record does not allow more than one
     * draw.
     */
    public boolean multiDrawEnabled = false;
    public boolean futureDrawEnabled = false;
    /**
     * Index into gameInfo.multiDraws; only read while multiDrawEnabled is set.
     */
    public int multiDrawIndex = 0;
    /**
     * Index into the next-draw reply's draw dates; the same number is written as the ticket's
     * future draw, and a restored ticket sets it directly.
     */
    public int futureDrawIndex = 0;

    /**
     * Drops every selected zone whose id is larger than the chosen count. If nothing is left, it
     * selects the first zone in list order that still fits. Example: zone ids [1, 2, 3, 4, 5],
     * count 3, selection [3, 4] (ids 4 and 5): both are removed, the list is empty, so index 0 (id
     * 1) is added and the method returns at that first match. If no zone fits, the selection stays
     * empty.
     */
    public static void removeUnavailableZones(CompositeBetFragment fragment) {
        ArrayList<SelectableItem> arrayList = fragment.gameInfo.zones;
        int intValue = (Integer) fragment.getSelectCountOptions().get(fragment.selectCountIndex);
        ArrayList<Integer> arrayList2 = new ArrayList<>();
        ArrayList<Integer> arrayList3 = fragment.selectedZones;
        // Walks a copy and removes in one batch after the loop, so the live list is not changed
        // while it is being iterated.
        for (Integer num2 : new ArrayList<>(arrayList3)) {
            if (intValue < arrayList.get(num2).getIdAsInt()) {
                arrayList2.add(num2);
            }
        }
        arrayList3.removeAll(arrayList2);
        if (arrayList3.isEmpty()) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (intValue >= arrayList.get(i).getIdAsInt()) {
                    arrayList3.add(i);
                    return;
                }
            }
        }
    }

    /**
     * The first resume only schedules message 1 on the fragment's handler 50 ms later. Each later
     * resume retries the two server requests, which send nothing once their data has been loaded.
     */
    @Override
    public final void procOnResume() {
        super.procOnResume();
        if (!this.resumedOnce) {
            this.resumedOnce = true;
            this.handler.sendEmptyMessageDelayed(1, 50L);
        } else {
            requestNextDrawDates();
            requestMaxMultiDraw();
        }
    }

    /**
     * Action 10 opens the FAQ page and logs an analytics event. The label array is cloned, so
     * appending the game name to its third entry leaves the shared AppUtils array unchanged.
     */
    @Override
    public final void onCustomAction(int i) {
        if (i == 10) {
            openLink(RefDataManager.getInstance().getFaqUrl(), getString(2131820706));
            String[] strArr = (String[]) AppUtils.faqEventLabels.clone();
            strArr[2] = strArr[2] + gameInfo.gameName;
            AppUtils.logAnalyticsTriple(strArr);
        }
    }

    /**
     * Reads the game, an optional ticket to edit and the detail flag from the arguments, inflates
     * the layout and checks each required child view in turn. With a saved instance state present
     * it returns null without building anything.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppUtils.logDebug("onCreateView ".concat(getClass().getSimpleName()));
        if (bundle != null) {
            return null;
        }
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            int i = bundle2.getInt("BUNDLE_KEY_GAME_CODE", 0);
            this.gameInfo = GameRegistry.getInstance().getGame(i);
            // A missing or empty record string means a new bet; otherwise the JSON text becomes
            // the ticket whose entries onPrepare restores.
            String string = bundle2.getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
            if (!TextUtils.isEmpty(string)) {
                this.lottoTicket = new LottoTicket(string);
                AppUtils.logDebug("record list = " + this.lottoTicket.toString());
            }
            this.toRecordDetail = bundle2.getBoolean("BUNDLE_KEY_TO_RECORD_DETAIL", false);
        }
        View inflate = layoutInflater.inflate(2131492925, viewGroup, false);
        // i2 is set to each id just before its lookup, so when a lookup fails control leaves the
        // nesting and the exception below names the first missing view.
        int i2 = 2131296378;
        CustomSelectItemBtn customSelectItemBtn = (CustomSelectItemBtn) ViewFinder.findChildViewById(inflate, 2131296378);
        if (customSelectItemBtn != null) {
            i2 = 2131296407;
            CustomActionBtn customActionBtn = (CustomActionBtn) ViewFinder.findChildViewById(inflate, 2131296407);
            if (customActionBtn != null) {
                i2 = 2131296411;
                CustomActionBtn customActionBtn2 = (CustomActionBtn) ViewFinder.findChildViewById(inflate, 2131296411);
                if (customActionBtn2 != null) {
                    i2 = 2131296466;
                    CustomSelectView customSelectView = (CustomSelectView) ViewFinder.findChildViewById(inflate, 2131296466);
                    if (customSelectView != null) {
                        i2 = 2131296467;
                        CustomSelectView customSelectView2 = (CustomSelectView) ViewFinder.findChildViewById(inflate, 2131296467);
                        if (customSelectView2 != null) {
                            i2 = 2131296663;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131296663);
                            if (imageView != null) {
                                i2 = 2131296666;
                                // Some views are only checked for presence and are not kept in the
                                // binding.
                                if (((ImageView) ViewFinder.findChildViewById(inflate, 2131296666)) != null) {
                                    i2 = 2131296706;
                                    if (((ImageView) ViewFinder.findChildViewById(inflate, 2131296706)) != null) {
                                        i2 = 2131296757;
                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131296757);
                                        if (linearLayout != null) {
                                            i2 = 2131296758;
                                            if (((LinearLayout) ViewFinder.findChildViewById(inflate, 2131296758)) != null) {
                                                i2 = 2131296762;
                                                if (((LinearLayout) ViewFinder.findChildViewById(inflate, 2131296762)) != null) {
                                                    i2 = 2131296764;
                                                    if (((LinearLayout) ViewFinder.findChildViewById(inflate, 2131296764)) != null) {
                                                        i2 = 2131296781;
                                                        if (((LinearLayout) ViewFinder.findChildViewById(inflate, 2131296781)) != null) {
                                                            i2 = 2131296848;
                                                            PickNumberSheet pickNumberSheet = (PickNumberSheet) ViewFinder.findChildViewById(inflate, 2131296848);
                                                            if (pickNumberSheet != null) {
                                                                i2 = 2131296937;
                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, 2131296937);
                                                                if (relativeLayout != null) {
                                                                    i2 = 2131296956;
                                                                    if (((RelativeLayout) ViewFinder.findChildViewById(inflate, 2131296956)) != null) {
                                                                        i2 = 2131296979;
                                                                        if (((RelativeLayout) ViewFinder.findChildViewById(inflate, 2131296979)) != null) {
                                                                            i2 = 2131297094;
                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(inflate, 2131297094);
                                                                            if (nestedScrollView != null) {
                                                                                i2 = 2131297138;
                                                                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflate, 2131297138);
                                                                                if (toolbar != null) {
                                                                                    i2 = 2131297210;
                                                                                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131297210);
                                                                                    if (textView != null) {
                                                                                        i2 = 2131297212;
                                                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131297212);
                                                                                        if (textView2 != null) {
                                                                                            i2 = 2131297213;
                                                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, 2131297213);
                                                                                            if (textView3 != null) {
                                                                                                i2 = 2131297253;
                                                                                                if (((TextView) ViewFinder.findChildViewById(inflate, 2131297253)) != null) {
                                                                                                    i2 = 2131297256;
                                                                                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, 2131297256);
                                                                                                    if (textView4 != null) {
                                                                                                        i2 = 2131297257;
                                                                                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, 2131297257);
                                                                                                        if (textView5 != null) {
                                                                                                            i2 = 2131297258;
                                                                                                            TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, 2131297258);
                                                                                                            if (textView6 != null) {
                                                                                                                i2 = 2131297370;
                                                                                                                TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, 2131297370);
                                                                                                                if (textView7 != null) {
                                                                                                                    i2 = 2131297408;
                                                                                                                    PickNumberSheet pickNumberSheet2 = (PickNumberSheet) ViewFinder.findChildViewById(inflate, 2131297408);
                                                                                                                    if (pickNumberSheet2 != null) {
                                                                                                                        // Reached only when every lookup succeeded. The
                                                                                                                        // fragment is the click listener for the controls
                                                                                                                        // registered below, and onClick tells them apart by
                                                                                                                        // view id.
                                                                                                                        this.binding = new CompositeBetBinding((RelativeLayout) inflate, customSelectItemBtn, customActionBtn, customActionBtn2, customSelectView, customSelectView2, imageView, linearLayout, pickNumberSheet, relativeLayout, nestedScrollView, toolbar, textView, textView2, textView3, textView4, textView5, textView6, textView7, pickNumberSheet2);
                                                                                                                        bindToolbar(toolbar, 5);
                                                                                                                        setTitle(getString(2131820877));
                                                                                                                        setToolbarLeftIcon(1);
                                                                                                                        setToolbarStyle(null, 10);
                                                                                                                        this.binding.selectCountSelect.setOnClickListener(this);
                                                                                                                        this.binding.multiplierSelect.setOnClickListener(this);
                                                                                                                        this.binding.multiDrawCheck.setOnClickListener(this);
                                                                                                                        this.binding.futureDrawCheck.setOnClickListener(this);
                                                                                                                        this.binding.futureDrawSelectBtn.setOnClickListener(this);
                                                                                                                        this.binding.randomPickBtn.setOnClickListener(this);
                                                                                                                        this.binding.confirmBtn.setOnClickListener(this);
                                                                                                                        // The content stays hidden (GONE) until onPrepare
                                                                                                                        // has seeded the state and sets it visible.
                                                                                                                        this.binding.scrollView.setVisibility(8);
                                                                                                                        return this.binding.root;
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
        // Reached only when a lookup returned null; the resource name of i2 identifies the missing
        // view.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the inclusive range from the game's minimum to maximum select count; e.g. min 3 and
     * max 6 give [3, 4, 5, 6]. Callers index it with selectCountIndex, and it is rebuilt on each
     * call. If the minimum exceeds the maximum the list is empty.
     */
    public final ArrayList<Integer> getSelectCountOptions() {
        GameInfo gameInfo = this.gameInfo;
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int i = gameInfo.minSelectCount; i <= gameInfo.maxSelectCount; i++) {
            arrayList.add(Integer.valueOf(i));
        }
        return arrayList;
    }

    /**
     * Posts the request only while no reply is stored, so resumes and retries do not refetch after
     * a success. The reply is matched by this title in handleResponseError.
     */
    public final void requestMaxMultiDraw() {
        if (this.maxMultiDrawInfo == null) {
            sendRequest(AppUtils.createPostRequest("Lottery/MaxMultiDraw", AppUtils.buildGameCodeJson(this.gameInfo.gameCode), true, null));
        }
    }

    /**
     * Same pattern for the next draw dates, skipped entirely for games without future draws.
     */
    public final void requestNextDrawDates() {
        GameInfo gameInfo = this.gameInfo;
        if (gameInfo.hasFutureDraw && this.nextDrawInfo == null) {
            sendRequest(AppUtils.createPostRequest("Lottery/NextDrawDateAll", AppUtils.buildGameCodeOnlyJson(gameInfo.gameCode), true, null));
        }
    }

    /**
     * Refuses to save when an enabled option lacks its server data. Otherwise it rebuilds the
     * ticket's entries from the current picks, writes the multi-draw and future-draw settings,
     * stores the record, finishes the activity and, if requested, opens the record detail screen.
     */
    public final void saveBet() {
        String str;
        boolean z2 = this.nextDrawInfo == null && this.futureDrawEnabled;
        boolean z3 = this.maxMultiDrawInfo == null && this.multiDrawEnabled;
        // When both replies are missing for enabled options, the two messages are joined with a
        // newline into one dialog.
        if (z2 && z3) {
            str = getString(2131820931) + "\n" + getString(2131820938);
        } else if (z2) {
            str = getString(2131820931);
        } else if (z3) {
            str = getString(2131820938);
        } else {
            str = null;
        }
        if (!TextUtils.isEmpty(str)) {
            // The dialog's first button gets both missing flags through ResetBetOnClickListener;
            // the method returns without saving either way.
            AppUtils.showDialogFull(requireActivity(), str, new DialogClickAdapter(new ResetBetOnClickListener(this, z2, z3, 1), null), getString(2131820578), new DialogClickAdapter(new ClickAction(4), null), getString(2131820945));
            return;
        }
        // Editing an existing ticket also sets the PrefStore ready flag; a new bet starts an empty
        // ticket for this game.
        if (this.lottoTicket == null) {
            this.lottoTicket = new LottoTicket(this.gameInfo.gameCode);
        } else {
            PrefStore.getInstance().ready = true;
        }
        LottoTicket lottoTicket = this.lottoTicket;
        // The edit type is written on every save, for new and edited tickets alike.
        lottoTicket.put(EditTypeCode.nameOf(2), "edit_type");
        JSONObject jSONObject = this.lottoTicket.json;
        if (jSONObject != null) {
            // Removing "list" clears the old entries, so an edited ticket is rebuilt from scratch
            // rather than appended to.
            jSONObject.remove("list");
        }
        GameInfo gameInfo = this.gameInfo;
        ArrayList<SelectableItem> arrayList = gameInfo.zones;
        ArrayList<NumberItemView> allSelectedNumView = this.binding.numberSheet.getAllSelectedNumView();
        JSONArray jSONArray = new JSONArray();
        // Each picked number is stored with its dimmed flag; the one array is shared by every slip
        // built below.
        for (int i2 = 0; i2 < allSelectedNumView.size(); i2++) {
            NumberItemView numberItemView = allSelectedNumView.get(i2);
            jSONArray.put(new RandomSelection(numberItemView.getRawNumber(), numberItemView.dimmed).json);
        }
        int length = jSONArray.length();
        ArrayList<Integer> arrayList2 = new ArrayList<>(this.selectedZones);
        // Sorting a copy with ZoneComparator sets the order of the entries while selectedZones
        // keeps its own order.
        Collections.sort(arrayList2, new ZoneComparator(arrayList));
        // One bet slip per selected zone that the picked numbers can fill
        for (Integer num : arrayList2) {
            int idAsInt = arrayList.get(num).getIdAsInt();
            // A zone is skipped when its id exceeds the number of picks; e.g. with 4 numbers and
            // zones of id 2, 3 and 5 selected, slips are written for 2 and 3 only.
            if (length >= idAsInt) {
                BetSlip betSlip = new BetSlip(this.gameInfo.gameCode);
                betSlip.putValue(jSONArray, "zone_one_number");
                betSlip.setPlayMethod(idAsInt);
                // The multiplier id comes from the list position chosen in the picker; games
                // without multipliers leave it unset.
                if (this.gameInfo.hasMultiplier()) {
                    int i3 = this.multiplierIndex;
                    betSlip.setMultiplier(((SelectableItem) gameInfo.multipliers.get(i3)).getIdAsInt());
                }
                this.lottoTicket.addEntry(betSlip);
            }
        }
        // Without multi-draw the ticket gets a count of 1, which onPrepare reads back as off
        // because it restores only counts above 1.
        if (this.multiDrawEnabled) {
            Integer num2 = (Integer) this.gameInfo.multiDraws.get(this.multiDrawIndex);
            this.lottoTicket.put(num2, "multi_draw");
        } else {
            this.lottoTicket.setMultiDraw(1);
        }
        // The future-draw value is the index into the draw date list and the start date is the
        // date at that index. -1 marks it off; onPrepare restores only values of 0 or more.
        if (this.futureDrawEnabled) {
            this.lottoTicket.setFutureDraw(this.futureDrawIndex);
            this.lottoTicket.setFutureDrawStartDate(this.nextDrawInfo.getDrawDate(this.futureDrawIndex));
            BetSlip betSlip2 = this.nextDrawInfo;
            if (betSlip2 != null) {
                String currentDraw = betSlip2.getCurrentDraw();
                if (!TextUtils.isEmpty(currentDraw)) {
                    this.lottoTicket.setCurrentDrawDate(currentDraw);
                }
            }
        } else {
            this.lottoTicket.setFutureDraw(-1);
            this.lottoTicket.setFutureDrawStartDate("");
            this.lottoTicket.setCurrentDrawDate("");
        }
        AppUtils.logDebug("save record list " + this.lottoTicket.toString());
        LogEventBuilder.getInstance().saveRecord(this.lottoTicket);
        finishActivity();
        // The detail screen gets the saved ticket as a string and opens it read-only; it is
        // started after finishActivity has been called.
        if (this.toRecordDetail) {
            Intent intent = new Intent(requireActivity(), RecordDetailActivity.class);
            intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", this.lottoTicket.toString());
            intent.putExtra("BUNDLE_KEY_EDITABLE", false);
            startActivity(intent);
        }
    }

    /**
     * Returns early for games without future draws. With no reply yet, the checkbox is disabled
     * and the retry text shown. With dates, it enables the checkbox, fills in the tip and the
     * chosen date, and shows them only while future draw is on. With an empty date list, it
     * disables the checkbox and shows a notice in the tips text instead.
     */
    public final void updateFutureDrawView(boolean z) {
        if (!this.gameInfo.hasFutureDraw) {
            return;
        }
        if (this.nextDrawInfo == null) {
            this.binding.futureDrawCheck.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
            this.binding.futureDrawCheck.setEnabled(false);
            this.binding.futureDrawRetryText.setVisibility(0);
            this.binding.futureDrawTips.setVisibility(8);
            this.binding.futureDrawSelectBtn.setVisibility(8);
            return;
        }
        this.binding.futureDrawRetryText.setVisibility(8);
        if (this.nextDrawInfo.countDrawDates() > 0) {
            // The current draw date is formatted into the tip. The span uses flag 33
            // (SPAN_EXCLUSIVE_EXCLUSIVE), and its end moves with the formatted date's length.
            String currentDrawDate = AppUtils.formatRocDateTime(this.nextDrawInfo.getCurrentDraw(), 11);
            String format = String.format(Locale.getDefault(), getString(2131820930), currentDrawDate);
            SpannableString spannableString = new SpannableString(format);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(2131100467, null)), 13, currentDrawDate.length() + 19, 33);
            this.binding.futureDrawTips.setText(spannableString);
            this.binding.futureDrawCheck.setEnabled(true);
            String drawDate = this.nextDrawInfo.getDrawDate(this.futureDrawIndex);
            // An index with no date leaves the button's previous text in place.
            if (!TextUtils.isEmpty(drawDate)) {
                this.binding.futureDrawSelectBtn.setText(AppUtils.formatRocDateTime(drawDate, 11));
            }
            if (this.futureDrawEnabled) {
                this.binding.futureDrawCheck.setCompoundDrawablesWithIntrinsicBounds(2131230926, 0, 0, 0);
                this.binding.futureDrawTips.setVisibility(0);
                this.binding.futureDrawSelectBtn.setVisibility(0);
                // When called from a click, it posts TaskRunnable 7 to the scroll view's queue, so
                // that task runs after the visibility changes above have been handled.
                if (z) {
                    this.binding.scrollView.post(new TaskRunnable(7, this));
                    return;
                }
                return;
            }
            this.binding.futureDrawCheck.setCompoundDrawablesWithIntrinsicBounds(2131230927, 0, 0, 0);
            this.binding.futureDrawTips.setVisibility(8);
            this.binding.futureDrawSelectBtn.setVisibility(8);
            return;
        }
        this.binding.futureDrawCheck.setEnabled(false);
        this.binding.futureDrawCheck.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
        this.binding.futureDrawTips.setText(getString(2131820929));
        this.binding.futureDrawTips.setVisibility(0);
        this.binding.futureDrawSelectBtn.setVisibility(8);
    }

    /**
     * A button is enabled only when its zone id is at most the chosen count, and selected when its
     * index is in selectedZones; e.g. with count 3, zones of id 1 to 3 are enabled and id 4 and up
     * are disabled. A disabled zone can still show as selected if it was not pruned.
     */
    public final void updateZoneButtons() {
        ArrayList arrayList = this.gameInfo.zones;
        int intValue = ((Integer) getSelectCountOptions().get(this.selectCountIndex)).intValue();
        int i = 0;
        while (true) {
            ArrayList arrayList2 = this.zoneButtons;
            if (i < arrayList2.size()) {
                View view = (View) arrayList2.get(i);
                view.setEnabled(intValue >= ((SelectableItem) arrayList.get(i)).getIdAsInt());
                view.setSelected(this.selectedZones.contains(Integer.valueOf(i)));
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Chooses the record that governs the multi-draw row. When future draw is on and dates are
     * loaded, it is the one for the chosen draw date; otherwise it is the first record. Multi-draw
     * can be enabled only when that record allows more than 1 draw.
     */
    public final void updateMultiDrawView(boolean z) {
        BetSlip betSlip;
        // No reply yet: disable the checkbox and show the retry text instead of the picker and the
        // warning.
        if (this.maxMultiDrawInfo == null) {
            this.binding.multiDrawCheck.setEnabled(false);
            this.binding.multiDrawCheck.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
            this.binding.multiDrawRetryText.setVisibility(0);
            this.binding.multiDrawPicker.setVisibility(8);
            this.binding.multiDrawWarnText.setVisibility(8);
            return;
        }
        this.binding.multiDrawRetryText.setVisibility(8);
        if (this.maxMultiDrawInfo.getListCount() > 0) {
            if (this.gameInfo.hasFutureDraw) {
                BetSlip betSlip2 = this.nextDrawInfo;
                if (betSlip2 != null && betSlip2.countDrawDates() > 0 && this.futureDrawEnabled) {
                    String drawDate = this.nextDrawInfo.getDrawDate(this.futureDrawIndex);
                    if (!TextUtils.isEmpty(drawDate)) {
                        betSlip = this.maxMultiDrawInfo.findByDrawDate(drawDate);
                    } else {
                        betSlip = this.maxMultiDrawInfo.getFirstListItem();
                    }
                } else {
                    betSlip = this.maxMultiDrawInfo.getFirstListItem();
                }
            } else {
                betSlip = this.maxMultiDrawInfo.getFirstListItem();
            }
        } else {
            betSlip = null;
        }
        if (betSlip != null && betSlip.getMaxMultiDraw() > 1) {
            this.binding.multiDrawWarnText.setVisibility(8);
            this.binding.multiDrawCheck.setEnabled(true);
            if (this.multiDrawEnabled) {
                this.binding.multiDrawCheck.setCompoundDrawablesWithIntrinsicBounds(2131230926, 0, 0, 0);
                this.binding.multiDrawPicker.setVisibility(0);
                this.binding.multiDrawPicker.setCurrSelIndex(this.multiDrawIndex);
                if (z) {
                    this.binding.scrollView.post(new TaskRunnable(7, this));
                    return;
                }
                return;
            }
            this.binding.multiDrawCheck.setCompoundDrawablesWithIntrinsicBounds(2131230927, 0, 0, 0);
            this.binding.multiDrawPicker.setVisibility(8);
            return;
        }
        // When multi-draw is not allowed, the warning depends on whether future draw is on. The
        // option is switched off and its index reset, so saveBet then writes a count of 1.
        String message = this.futureDrawEnabled ? getString(2131820937) : getString(2131820936);
        this.binding.multiDrawCheck.setEnabled(false);
        this.binding.multiDrawCheck.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
        this.binding.multiDrawWarnText.setText(message);
        this.binding.multiDrawWarnText.setVisibility(0);
        this.binding.multiDrawPicker.setVisibility(8);
        this.multiDrawEnabled = false;
        this.multiDrawIndex = 0;
    }

    /**
     * Shows the name of the chosen multiplier; does nothing for games without multipliers.
     */
    public final void updateMultiplierText() {
        if (this.gameInfo.hasMultiplier()) {
            GameInfo gameInfo = this.gameInfo;
            String name = ((SelectableItem) gameInfo.multipliers.get(this.multiplierIndex)).getName();
            this.binding.multiplierSelect.setText(name);
        }
    }

    /**
     * The bounds check keeps an out-of-range index from throwing; the label then keeps its old
     * text.
     */
    public final void updateSelectCountText() {
        ArrayList<Integer> arrayList = getSelectCountOptions();
        if (this.selectCountIndex < arrayList.size()) {
            this.binding.selectCountSelect.setText(String.valueOf(arrayList.get(this.selectCountIndex)));
        }
    }

    /**
     * Remaining picks are the chosen count minus the picks on the sheet; e.g. count 5 with 3
     * picked shows 2. It also pushes the count to the sheet as its maximum, marks the random
     * button selected while random picks exist and disables it once the sheet is full.
     */
    public final void updateRemainingCount() {
        TextView textView = this.binding.remainingCountText;
        int intValue = ((Integer) getSelectCountOptions().get(this.selectCountIndex)).intValue();
        int totalSelectCount = intValue - this.binding.numberSheet.getTotalSelectCount();
        textView.setText(String.format(Locale.getDefault(), getString(2131820722), Integer.valueOf(totalSelectCount)));
        PickNumberSheet pickNumberSheet = this.binding.numberSheet;
        pickNumberSheet.setMaxSelectedCount((Integer) getSelectCountOptions().get(this.selectCountIndex));
        boolean zIsFull = this.binding.numberSheet.isSelectionFull();
        boolean z = this.binding.numberSheet.getRandomSelectCount() > 0;
        this.binding.randomPickBtn.setSelected(z);
        this.binding.randomPickBtn.setEnabled(!zIsFull);
    }

    /**
     * Dispatches by view id. The two checkbox ids flip their flags, zone buttons are recognised by
     * their generated id range, and the last branch handles confirm.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == 2131296378) {
            // Reads nextDrawInfo without a null check, so this click must only be possible after
            // the next-draw reply has loaded; IndexSelectCallback mode 2 receives the chosen date
            // index.
            new ItemPickerDialog(requireActivity(), getString(2131820712), this.nextDrawInfo.getDrawDates(), this.futureDrawIndex, new IndexSelectCallback(this, 2)).show();
            return;
        }
        if (id == 2131296467) {
            // Each count option is wrapped as a SelectableItem whose id and name are the number;
            // IndexSelectCallback mode 1 receives the chosen position.
            ArrayList<Integer> arrayListU0 = getSelectCountOptions();
            ArrayList arrayList = new ArrayList();
            for (Integer num : arrayListU0) {
                arrayList.add(new SelectableItem(String.valueOf(num), String.valueOf(num), false));
            }
            new ItemPickerDialog(requireActivity(), getString(2131820719), arrayList, this.selectCountIndex, new IndexSelectCallback(this, 1)).show();
            return;
        }
        if (id == 2131296466) {
            new ItemPickerDialog(requireActivity(), getString(2131820717), this.gameInfo.multipliers, this.multiplierIndex, new NumberSelectCallback(this)).show();
            return;
        }
        if (id == 2131296411) {
            // Random pick fills the sheet, then the remaining count and the random button state
            // are refreshed.
            this.binding.numberSheet.randomSelect();
            updateRemainingCount();
            return;
        }
        if (id == 2131297256) {
            this.multiDrawEnabled ^= true;
            updateMultiDrawView(true);
            return;
        }
        if (id == 2131297210) {
            // The multi-draw row is refreshed first because its governing record depends on the
            // chosen future draw date. Only the future-draw call passes true, so only it posts the
            // scroll view task.
            this.futureDrawEnabled ^= true;
            updateMultiDrawView(false);
            updateFutureDrawView(true);
            return;
        }
        ArrayList<Integer> arrayList2 = this.selectedZones;
        if (id != 2131296407) {
            // Zone buttons carry the ids 2000 + zone index
            if (id < 2000 || id >= 2100) {
                return;
            }
            // e.g. id 2003 maps to zone index 3; ids inside the range but past the end of the zone
            // list are ignored.
            int i = id - 2000;
            ArrayList arrayList3 = this.gameInfo.zones;
            if (i < 0 || i >= arrayList3.size()) {
                return;
            }
            int idAsInt = ((SelectableItem) arrayList3.get(i)).getIdAsInt();
            int iIntValue = ((Integer) getSelectCountOptions().get(this.selectCountIndex)).intValue();
            // A zone needing more numbers than the chosen count cannot be toggled; the message
            // quotes that zone's id.
            if (iIntValue < idAsInt) {
                AppUtils.showMessageDialog(requireActivity(), String.format(Locale.getDefault(), getString(2131820714), Integer.valueOf(idAsInt)));
                return;
            } else {
                if (arrayList2.contains(Integer.valueOf(i))) {
                    arrayList2.remove(Integer.valueOf(i));
                } else {
                    arrayList2.add(Integer.valueOf(i));
                }
                updateZoneButtons();
                return;
            }
        }
        // Confirm needs at least one zone and exactly the chosen number of picks; e.g. count 5
        // with 4 picked shows a message and does not save.
        boolean zIsEmpty = arrayList2.isEmpty();
        if (zIsEmpty) {
            AppUtils.showMessageDialog(requireActivity(), getString(2131820713));
            return;
        }
        int iIntValue2 = ((Integer) getSelectCountOptions().get(this.selectCountIndex)).intValue();
        if (this.binding.numberSheet.getTotalSelectCount() != iIntValue2) {
            AppUtils.showMessageDialog(requireActivity(), getString(2131820710));
        } else {
            saveBet();
        }
    }

    /**
     * Runs after the base handling and tells the two requests apart by title, ignoring case. Each
     * branch refreshes its row whether or not the reply succeeded, so a failure leaves the retry
     * state showing.
     */
    @Override
    public final void handleResponseError(ApiResponse apiResponse) {
        super.handleResponseError(apiResponse);
        if (((ApiRequest) apiResponse.request).title.compareToIgnoreCase("Lottery/NextDrawDateAll") == 0) {
            if (apiResponse.isSuccess()) {
                BetSlip betSlip = new BetSlip(15, apiResponse.getData());
                this.nextDrawInfo = betSlip;
                // An empty date list, or a restored future-draw index with no date in the new
                // list, switches future draw off and resets the index to 0.
                if (betSlip.countDrawDates() > 0) {
                    if (TextUtils.isEmpty(this.nextDrawInfo.getDrawDate(this.futureDrawIndex))) {
                        this.futureDrawEnabled = false;
                        this.futureDrawIndex = 0;
                    }
                } else {
                    this.futureDrawEnabled = false;
                    this.futureDrawIndex = 0;
                }
            }
            updateFutureDrawView(false);
            return;
        }
        if (((ApiRequest) apiResponse.request).title.compareToIgnoreCase("Lottery/MaxMultiDraw") == 0) {
            if (apiResponse.isSuccess()) {
                // A failed reply leaves maxMultiDrawInfo null, so the row keeps offering retry and
                // requestMaxMultiDraw posts again on the next resume.
                this.maxMultiDrawInfo = new GameRecord(9, apiResponse.getData());
            }
            updateMultiDrawView(false);
        }
    }

    /**
     * Seeds state in order: defaults from the game, overrides from an edited ticket's settings,
     * the views, then the ticket's first entry followed by a second refresh. The server requests
     * are sent last.
     */
    @Override
    public final void onPrepare() {
        int i;
        ArrayList<Integer> arrayListU0 = getSelectCountOptions();
        GameInfo gameInfo = this.gameInfo;
        int i2 = gameInfo.defaultSelectCount;
        // If the default count is not among the options, selectCountIndex keeps its current value,
        // which is 0 on a fresh fragment.
        for (int i3 = 0; i3 < arrayListU0.size(); i3++) {
            if (((Integer) arrayListU0.get(i3)).intValue() == i2) {
                this.selectCountIndex = i3;
                break;
            }
        }
        ArrayList<Integer> arrayList = this.selectedZones;
        arrayList.clear();
        ArrayList arrayList2 = gameInfo.defaultZones;
        ArrayList<SelectableItem> arrayList3 = gameInfo.zones;
        // Default zones are given as zone ids and converted to indices. Ids matching no zone are
        // skipped; if none match, every zone is selected.
        if (arrayList2 != null) {
            for (Integer num : (ArrayList<Integer>) arrayList2) {
                int iIntValue2 = num;
                for (int i4 = 0; i4 < arrayList3.size(); i4++) {
                    if (arrayList3.get(i4).getIdAsInt() == iIntValue2) {
                        arrayList.add(Integer.valueOf(i4));
                        break;
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            for (int i5 = 0; i5 < arrayList3.size(); i5++) {
                arrayList.add(Integer.valueOf(i5));
            }
        }
        LottoTicket lottoTicket = this.lottoTicket;
        if (lottoTicket != null) {
            // Multi-draw is restored only for counts above 1 that appear in the game's list; a
            // count of 1 or an unlisted count leaves it off.
            int multiDraw = lottoTicket.getMultiDraw();
            if (multiDraw > 1) {
                ArrayList arrayList4 = gameInfo.multiDraws;
                for (int i6 = 0; i6 < arrayList4.size(); i6++) {
                    if (((Integer) arrayList4.get(i6)).intValue() == multiDraw) {
                        this.multiDrawEnabled = true;
                        this.multiDrawIndex = i6;
                        break;
                    }
                }
            }
            // Any future-draw value of 0 or more is taken as the index; handleResponseError turns
            // it off later if the loaded dates have no entry there.
            int futureDraw = this.lottoTicket.getFutureDraw();
            if (futureDraw >= 0) {
                this.futureDrawEnabled = true;
                this.futureDrawIndex = futureDraw;
            }
        }
        if (this.gameInfo != null) {
            i = this.gameInfo.iconRes;
        } else {
            i = -1;
        }
        // An icon of -1 falls back to this default background image.
        int i8 = 2131231184;
        if (i != -1) {
            i8 = i;
        }
        this.binding.gameBgImage.setImageResource(i8);
        this.binding.zoneTabs.removeAllViews();
        ArrayList<View> arrayList5 = this.zoneButtons;
        arrayList5.clear();
        ArrayList<SelectableItem> zones = this.gameInfo.zones;
        // Buttons get ids 2000 plus their index, which onClick maps back to zone indices. Each
        // button but the first gets a left margin, and -2 is WRAP_CONTENT. onClick's range check
        // accepts only the first 100 zones.
        for (int i9 = 0; i9 < zones.size(); i9++) {
            AppCompatButton appCompatButton = new AppCompatButton(requireContext(), null);
            appCompatButton.setId(i9 + 2000);
            appCompatButton.setText(zones.get(i9).getName());
            appCompatButton.setOnClickListener(this);
            appCompatButton.setAllCaps(false);
            appCompatButton.setPadding(getResources().getDimensionPixelSize(2131166041), getResources().getDimensionPixelSize(2131165997), getResources().getDimensionPixelSize(2131166041), getResources().getDimensionPixelSize(2131165997));
            appCompatButton.setBackgroundResource(2131230923);
            appCompatButton.setTextColor(getResources().getColorStateList(2131100463, null));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            if (i9 > 0) {
                layoutParams.leftMargin = getResources().getDimensionPixelSize(2131165975);
            }
            appCompatButton.setLayoutParams(layoutParams);
            this.binding.zoneTabs.addView(appCompatButton);
            arrayList5.add(appCompatButton);
        }
        updateZoneButtons();
        this.binding.selectCountSelect.setVisibility(0);
        updateSelectCountText();
        if (this.gameInfo.hasMultiplier()) {
            this.binding.multiplierSelect.setVisibility(0);
            updateMultiplierText();
        } else {
            this.binding.multiplierSelect.setVisibility(8);
        }
        // The maximum is set before setupNumbers; updateRemainingCount sets it again if a restored
        // ticket changes the count.
        this.binding.numberSheet.setMaxSelectedCount((Integer) getSelectCountOptions().get(this.selectCountIndex));
        PickNumberSheet pickNumberSheet = this.binding.numberSheet;
        GameInfo gameInfo2 = this.gameInfo;
        pickNumberSheet.setupNumbers(gameInfo2.gameCode, gameInfo2.getZoneConfig(), new NumberSelectCallback(this));
        updateRemainingCount();
        this.binding.multiDrawPicker.setVisibility(0);
        this.binding.multiDrawPicker.setMaxSelectedCount(1);
        // The picker allows one selection, starts at the restored index and reports through
        // IndexSelectCallback mode 0. updateMultiDrawView decides right after whether it stays
        // visible.
        this.binding.multiDrawPicker.setupItems(0, this.gameInfo.multiDraws, this.multiDrawIndex, 5, new IndexSelectCallback(this, 0));
        SpannableString spannableString = new SpannableString(getString(2131820934));
        // The last four characters of the text are clickable
        spannableString.setSpan(new SpanClickListener(this, 0), spannableString.length() - 4, spannableString.length(), 33);
        this.binding.multiDrawRetryText.setText(spannableString);
        this.binding.multiDrawRetryText.setMovementMethod(LinkMovementMethod.getInstance());
        updateMultiDrawView(false);
        if (this.gameInfo.hasFutureDraw) {
            SpannableString spannableString2 = new SpannableString(getString(2131820928));
            spannableString2.setSpan(new SpanClickListener(this, 1), spannableString2.length() - 4, spannableString2.length(), 33);
            this.binding.futureDrawRetryText.setText(spannableString2);
            this.binding.futureDrawRetryText.setMovementMethod(LinkMovementMethod.getInstance());
            updateFutureDrawView(false);
        } else {
            this.binding.futureDrawLayout.setVisibility(8);
        }
        LottoTicket lottoTicket2 = this.lottoTicket;
        // Restores from the first entry: its multiplier is matched to the multiplier ids as text,
        // its zone-one bet count picks the select count, and its numbers are placed on the sheet.
        if (lottoTicket2 != null && lottoTicket2.getEntryCount() != 0) {
            BetSlip entry = this.lottoTicket.getEntry(0);
            if (entry != null) {
                if (this.gameInfo.hasMultiplier()) {
                    int multiplier = entry.getMultiplier();
                    ArrayList arrayList6 = this.gameInfo.multipliers;
                    for (int i11 = 0; i11 < arrayList6.size(); i11++) {
                        if (((SelectableItem) arrayList6.get(i11)).getId().compareToIgnoreCase("" + multiplier) == 0) {
                            this.multiplierIndex = i11;
                            break;
                        }
                    }
                }
                ResultList zoneOneBets = entry.getZoneOneBets();
                if (zoneOneBets != null && zoneOneBets.getSize() > 0) {
                    int size = zoneOneBets.getSize();
                    ArrayList<Integer> countOptions = getSelectCountOptions();
                    for (int i12 = 0; i12 < countOptions.size(); i12++) {
                        if (((Integer) countOptions.get(i12)).intValue() == size) {
                            this.selectCountIndex = i12;
                            break;
                        }
                    }
                    this.binding.numberSheet.applySelection(zoneOneBets);
                }
                // Zones are rebuilt from every entry's play method, matched to zone ids without
                // duplicates, replacing the defaults chosen above.
                arrayList.clear();
                ArrayList arrayList7 = this.gameInfo.zones;
                for (int i14 = 0; i14 < this.lottoTicket.getEntryCount(); i14++) {
                    int playMethod = this.lottoTicket.getEntry(i14).getPlayMethod();
                    for (int i15 = 0; i15 < arrayList7.size(); i15++) {
                        if (((SelectableItem) arrayList7.get(i15)).getIdAsInt() == playMethod && !arrayList.contains(Integer.valueOf(i15))) {
                            arrayList.add(Integer.valueOf(i15));
                        }
                    }
                }
            }
            // The earlier updates ran with default values, so each view is refreshed with the
            // restored indices.
            updateZoneButtons();
            updateSelectCountText();
            updateMultiplierText();
            updateRemainingCount();
        }
        // The content appears only after all state is seeded; the requests go last so their
        // replies find the views already set up.
        this.binding.scrollView.setVisibility(0);
        requestNextDrawDates();
        requestMaxMultiDraw();
    }
}
