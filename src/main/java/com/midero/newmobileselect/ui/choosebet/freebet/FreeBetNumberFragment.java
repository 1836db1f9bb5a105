/*
 * Builds the free-bet number-picking screen for one lottery game: the user picks numbers in one or
 * two zones, can opt into a future start draw and a multi-draw count, then moves on to
 * FreeBetGroupActivity. onCreateView finds and checks the views, and onPrepare fills them from the
 * GameInfo named by the arguments. Two server requests, "Lottery/NextDrawDateAll" and
 * "Lottery/MaxMultiDraw", are sent from onPrepare and again on later resumes. Their responses
 * arrive in handleResponseError, which stores them in nextDrawInfo and maxMultiDrawInfo. The two
 * refresh methods then redraw the toggles and sheets from those fields and the shared selection
 * flags and indexes, and onClick reads the same state to build the ticket.
 */
package com.midero.newmobileselect.ui.choosebet.freebet;

import app.core.RefDataManager;

import app.core.TaskRunnable;

import app.dispatch.TaggedDispatcher;

import callback.ClickTarget;

import app.picker.NumberItemView;

import api.ApiResponse;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.common.PickNumberSheet;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

import ui.binding.FreeBetNumberViews;

import app.picker.ItemPickerDialog;

import app.ui.click.SpanClickListener;

import shape.ClickTargetC;

import version.CallbackDispatcher;

import app.net.AppUtils;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.LottoTicket;
import app.lottery.model.GameRecord;
import app.lottery.model.RandomSelection;

import app.lottery.model.GameRegistry;

import views.ViewFinder;

public class FreeBetNumberFragment extends BaseFragment
{
    /**
     * Stays null until onCreateView has found every required view, so any method that touches
     * views must run after it.
     */
    public FreeBetNumberViews views = null;
    /**
     * Looked up from the game code in the arguments; loadNextDrawDate, loadMaxMultiDraw, onPrepare
     * and onClick dereference it without a null check.
     */
    public GameInfo gameConfig = null;
    /**
     * Parsed "Lottery/NextDrawDateAll" data; null until a successful response, and the load
     * methods only request what is still null.
     */
    public BetSlip nextDrawInfo = null;
    /**
     * Parsed "Lottery/MaxMultiDraw" data; null until a successful response.
     */
    public GameRecord maxMultiDrawInfo = null;

    /**
     * Marks that the first resume has already deferred its work to the handler.
     */
    public boolean dataRequested = false;
    /**
     * Toggle states for the future-draw and multi-draw options, flipped in onClick;
     * refreshMultiDrawView clears multiDrawSelected when multi-draw is unavailable.
     */
    public boolean drawDateSelected = false;
    public boolean multiDrawSelected = false;
    /**
     * Indexes into gameConfig.multiDrawOptions and into the draw dates of nextDrawInfo; both fall
     * back to 0 when the data no longer supports them.
     */
    public int multiDrawIndex = 0;
    public int selectedDrawIndex = 0;

    @Override
    public final void procOnResume()
    {
        super.procOnResume();

        // The first resume only posts message 1 to the base fragment's handler after 50 ms. Later
        // resumes re-request data, and each load returns early if its data is already held, so
        // only missing data is fetched again.
        if (!dataRequested)
        {
            dataRequested = true;
            handler.sendEmptyMessageDelayed(1, 50);
        }
        else
        {
            loadNextDrawDate();
            loadMaxMultiDraw();
        }
    }

    @Override
    public final void onCustomAction(int actionCode)
    {
        switch (actionCode)
        {
            // Action 10 opens the URL from RefDataManager with a string resource as the title.
            case 10:
                String faqURL = RefDataManager.getInstance().getFaqUrl();
                openLink(faqURL, getString(2131820706));
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
        // When saved state exists no view is built, so views stays null for this instance.
        if (savedInstanceState != null)
            return null;

        if (getArguments() != null)
        {
            int gameCode = getArguments().getInt("BUNDLE_KEY_GAME_CODE", 0);
            gameConfig = GameRegistry.getInstance().getGame(gameCode);
        }

        View root = inflater.inflate(2131492938, container, false);

        // 逐一找出必要的 view，缺少任何一個就丟出例外
        int missingId = 0;
        // A do/while(false) block, so that each break skips to the throw below while missingId
        // still holds the id that was not found. Some ids are only checked for presence and their
        // views are not kept.
        do
        {
            missingId = 2131296378;
            CustomSelectItemBtn futureDrawDateBtn = (CustomSelectItemBtn) ViewFinder.findById(root, missingId);
            if (futureDrawDateBtn == null)
                break;

            missingId = 2131296407;
            CustomActionBtn nextBtn = (CustomActionBtn) ViewFinder.findById(root, missingId);
            if (nextBtn == null)
                break;

            missingId = 2131296535;
            EditText amountInput = (EditText) ViewFinder.findById(root, missingId);
            if (amountInput == null)
                break;

            missingId = 2131296663;
            ImageView gameIconImage = (ImageView) ViewFinder.findById(root, missingId);
            if (gameIconImage == null)
                break;

            missingId = 2131296705;
            if ((ImageView) ViewFinder.findById(root, missingId) == null)
                break;

            missingId = 2131296706;
            if ((ImageView) ViewFinder.findById(root, missingId) == null)
                break;

            missingId = 2131296762;
            if ((LinearLayout) ViewFinder.findById(root, missingId) == null)
                break;

            missingId = 2131296848;
            PickNumberSheet multiDrawSheet = (PickNumberSheet) ViewFinder.findById(root, missingId);
            if (multiDrawSheet == null)
                break;

            missingId = 2131296937;
            RelativeLayout futureDrawLayout = (RelativeLayout) ViewFinder.findById(root, missingId);
            if (futureDrawLayout == null)
                break;

            missingId = 2131296956;
            if ((RelativeLayout) ViewFinder.findById(root, missingId) == null)
                break;

            missingId = 2131296979;
            if ((RelativeLayout) ViewFinder.findById(root, missingId) == null)
                break;

            missingId = 2131297094;
            ScrollView scrollView = (ScrollView) ViewFinder.findById(root, missingId);
            if (scrollView == null)
                break;

            missingId = 2131297138;
            Toolbar toolbar = (Toolbar) ViewFinder.findById(root, missingId);
            if (toolbar == null)
                break;

            missingId = 2131297156;
            if ((TextView) ViewFinder.findById(root, missingId) == null)
                break;

            missingId = 2131297210;
            TextView futureDrawToggle = (TextView) ViewFinder.findById(root, missingId);
            if (futureDrawToggle == null)
                break;

            missingId = 2131297212;
            TextView futureDrawHint = (TextView) ViewFinder.findById(root, missingId);
            if (futureDrawHint == null)
                break;

            missingId = 2131297213;
            TextView nextDrawDateText = (TextView) ViewFinder.findById(root, missingId);
            if (nextDrawDateText == null)
                break;

            missingId = 2131297256;
            TextView multiDrawToggle = (TextView) ViewFinder.findById(root, missingId);
            if (multiDrawToggle == null)
                break;

            missingId = 2131297257;
            TextView multiDrawHint = (TextView) ViewFinder.findById(root, missingId);
            if (multiDrawHint == null)
                break;

            missingId = 2131297258;
            TextView multiDrawLimitText = (TextView) ViewFinder.findById(root, missingId);
            if (multiDrawLimitText == null)
                break;

            missingId = 2131297408;
            PickNumberSheet zoneOneSheet = (PickNumberSheet) ViewFinder.findById(root, missingId);
            if (zoneOneSheet == null)
                break;

            missingId = 2131297409;
            PickNumberSheet zoneTwoSheet = (PickNumberSheet) ViewFinder.findById(root, missingId);
            if (zoneTwoSheet == null)
                break;

            views = new FreeBetNumberViews((RelativeLayout) root, futureDrawDateBtn, nextBtn,
                    amountInput, gameIconImage, multiDrawSheet, futureDrawLayout, scrollView,
                    toolbar, futureDrawToggle, futureDrawHint, nextDrawDateText, multiDrawToggle,
                    multiDrawHint, multiDrawLimitText, zoneOneSheet, zoneTwoSheet);

            // Toolbar setup is done only once all views exist.
            bindToolbar(toolbar, 5);
            setTitle(getString(2131820870));
            setToolbarLeftIcon(1);
            setToolbarStyle(null, 10);

            // The fragment is the click listener for both toggles, the date button and the next
            // button; onClick tells them apart by view id.
            views.futureDrawToggle.setOnClickListener(this);
            views.multiDrawToggle.setOnClickListener(this);
            ((CustomSelectItemBtn)views.futureDrawDateBtn).setOnClickListener(this);
            ((CustomActionBtn)views.nextBtn).setOnClickListener(this);

            ((ScrollView)views.scrollView).setVisibility(View.GONE);

            return views.root;
        } while (false);

        // The resource name of the failing id goes into the message, so the log shows which layout
        // view is missing.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public final void loadMaxMultiDraw()
    {
        // Once the data is held the server is not asked again, even on later resumes.
        if (maxMultiDrawInfo != null)
            return;

        sendRequest(AppUtils.buildRequest("Lottery/MaxMultiDraw", AppUtils.getMaxMultiDrawParams(gameConfig.gameCode), true, null));
    }

    public final void loadNextDrawDate()
    {
        // Games without future draws never request draw dates, so nextDrawInfo stays null for
        // them.
        if (!gameConfig.hasFutureDraw || nextDrawInfo != null)
            return;

        sendRequest(AppUtils.buildRequest("Lottery/NextDrawDateAll", AppUtils.getNextDrawDateParams(gameConfig.gameCode), true, null));
    }

    public final void refreshDrawDateView(boolean scroll2End)
    {
        // Games without future draws have their section hidden in onPrepare and are never redrawn
        // here.
        if (!gameConfig.hasFutureDraw)
            return;

        // No draw-date data yet, or the request failed: the toggle is disabled with the same icon
        // used for every disabled toggle, and only the hint is shown.
        if (nextDrawInfo == null)
        {
            views.futureDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
            views.futureDrawToggle.setEnabled(false);

            views.futureDrawHint.setVisibility(View.VISIBLE);
            views.nextDrawDateText.setVisibility(View.GONE);
            ((CustomSelectItemBtn)views.futureDrawDateBtn).setVisibility(View.GONE);
        }
        else
        {
            views.futureDrawHint.setVisibility(View.GONE);

            // 可以開獎
            if (nextDrawInfo.countDrawDates() > 0)
            {
                // The string begins with the formatted current draw date. The color span begins at
                // character 13 and ends 6 characters past the date, so a 10-character date is
                // colored from 13 to 29.
                String strDate = AppUtils.formatDate(nextDrawInfo.getCurrentDraw(), 11);
                String strFmt = getString(2131820930);

                String strNextDrawDate = String.format(Locale.getDefault(), strFmt, strDate);
                SpannableString span = new SpannableString(strNextDrawDate);
                ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(2131100467, null));
                int startWith = 13; //   13 開始有日期
                int endWith = startWith + strDate.length() + 6;
                span.setSpan(color, startWith, endWith, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                views.nextDrawDateText.setText(span);
                views.futureDrawToggle.setEnabled(true);

                // The date button shows the chosen start date, and keeps its previous text if that
                // index has no date.
                String strStartDate = nextDrawInfo.getDrawDate(selectedDrawIndex);
                if (!TextUtils.isEmpty(strStartDate))
                {
                    strDate = AppUtils.formatDate(strStartDate, 11);
                    ((CustomSelectItemBtn)views.futureDrawDateBtn).setText(strDate);
                }

                // Icon 2131230926 marks a selected toggle and 2131230927 an unselected one, the
                // same pair refreshMultiDrawView uses.
                if (drawDateSelected)
                {
                    views.futureDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230926, 0, 0, 0);

                    views.nextDrawDateText.setVisibility(View.VISIBLE);
                    ((CustomSelectItemBtn)views.futureDrawDateBtn).setVisibility(View.VISIBLE);

                    // Only user clicks pass true, so the scroll task is posted after a toggle and
                    // not after a data refresh.
                    if (scroll2End)
                        ((ScrollView)views.scrollView).post(new TaskRunnable(13, this));
                }
                else
                {
                    views.futureDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230927, 0, 0, 0);

                    views.nextDrawDateText.setVisibility(View.GONE);
                    ((CustomSelectItemBtn)views.futureDrawDateBtn).setVisibility(View.GONE);
                }
            }
            else
            {
                // The data arrived but lists no dates, so a fixed message replaces the date text
                // and no start date can be chosen.
                views.futureDrawToggle.setEnabled(false);
                views.futureDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
                views.nextDrawDateText.setText(getString(2131820929));
                views.nextDrawDateText.setVisibility(View.VISIBLE);

                ((CustomSelectItemBtn)views.futureDrawDateBtn).setVisibility(View.GONE);
            }
        }
    }

    public final void refreshMultiDrawView(boolean scroll2End)
    {
        if (maxMultiDrawInfo == null)
        {
            views.multiDrawToggle.setEnabled(false);
            views.multiDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);

            views.multiDrawHint.setVisibility(View.VISIBLE);
            ((PickNumberSheet)views.multiDrawSheet).setVisibility(View.GONE);
            ((TextView)views.multiDrawLimitText).setVisibility(View.GONE);
        }
        else
        {
            views.multiDrawHint.setVisibility(View.GONE);
            // Stays null if the server list is empty, which falls into the "cannot multi-draw"
            // branch below.
            BetSlip drawInfo = null;
            if (maxMultiDrawInfo.getListCount() > 0)
            {
                // With a chosen future start date, the multi-draw limit is the one for that date.
                // If findByDrawDate finds no entry, drawInfo is null and multi-draw is disabled.
                if (gameConfig.hasFutureDraw && nextDrawInfo != null && nextDrawInfo.countDrawDates() > 0 && drawDateSelected)
                {
                    String strStartDate = nextDrawInfo.getDrawDate(selectedDrawIndex);
                    if (!TextUtils.isEmpty(strStartDate))
                        drawInfo = maxMultiDrawInfo.findByDrawDate(strStartDate);
                    else
                        drawInfo = maxMultiDrawInfo.getFirstListItem();
                }
                else
                    drawInfo = maxMultiDrawInfo.getFirstListItem();
            }

            // 無法連開
            if (drawInfo == null || drawInfo.getMaxMultiDraw() <= 1)
            {
                views.multiDrawToggle.setEnabled(false);
                views.multiDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);

                String resultText = getString(2131820936);
                if (drawDateSelected)
                    resultText = getString(2131820937);

                ((TextView)views.multiDrawLimitText).setText(resultText);
                ((TextView)views.multiDrawLimitText).setVisibility(View.VISIBLE);
                ((PickNumberSheet)views.multiDrawSheet).setVisibility(View.GONE);

                // Clearing the selection here keeps onClick from sending a multi-draw value that
                // no longer applies.
                multiDrawSelected = false;
                multiDrawIndex = 0;
            }
            else
            {
                ((TextView)views.multiDrawLimitText).setVisibility(View.GONE);
                views.multiDrawToggle.setEnabled(true);
                // setCurrSelIndex restores the earlier choice each time the sheet is shown again.
                if (multiDrawSelected)
                {
                    views.multiDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230926, 0, 0, 0);

                    ((PickNumberSheet)views.multiDrawSheet).setVisibility(View.VISIBLE);
                    ((PickNumberSheet)views.multiDrawSheet).setCurrSelIndex(multiDrawIndex);

                    if (scroll2End)
                        ((ScrollView)views.scrollView).post(new TaskRunnable(13, this));
                }
                else
                {
                    views.multiDrawToggle.setCompoundDrawablesWithIntrinsicBounds(2131230927, 0, 0, 0);

                    ((PickNumberSheet)views.multiDrawSheet).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onPrepare()
    {
        // The fallback icon is used when the game has no icon (iconResId -1).
        int iconResId = -1;
        if (gameConfig != null)
            iconResId = gameConfig.iconResId;
        if (iconResId == -1)
            iconResId = 2131231184;

        views.gameIconImage.setImageResource(iconResId);

        ((PickNumberSheet)views.zoneOneSheet).setMaxSelectedCount(gameConfig.zoneOneMaxCount);
        ((PickNumberSheet) views.zoneOneSheet).setHeader(String.format(Locale.getDefault(), getString(2131820871), gameConfig.zoneOneMinIndex+1, gameConfig.zoneOneMaxCount));
        ((PickNumberSheet) views.zoneOneSheet).setupNumbers(gameConfig.gameCode, gameConfig.getZoneOneNumbers(), new ClickTargetC(3));

        // A second zone is shown only when the game needs at least one number from it.
        if (gameConfig.zoneTwoMinCount > 0)
        {
            ((PickNumberSheet) views.zoneTwoSheet).setMaxSelectedCount(gameConfig.zoneTwoMaxCount);
            ((PickNumberSheet) views.zoneTwoSheet).setHeader(String.format(Locale.getDefault(), getString(2131820871), gameConfig.zoneTwoMinCount, gameConfig.zoneTwoMaxCount));
            ((PickNumberSheet) views.zoneTwoSheet).setupNumbers(gameConfig.gameCode, gameConfig.getZoneTwoNumbers(), new ClickTarget(4));
        }
        else
        {
            ((PickNumberSheet) views.zoneTwoSheet).setVisibility(View.GONE);
        }

        ((PickNumberSheet)views.multiDrawSheet).setVisibility(View.VISIBLE);
        ((PickNumberSheet)views.multiDrawSheet).setMaxSelectedCount(1);
        ((PickNumberSheet)views.multiDrawSheet).setupItems(0, gameConfig.multiDrawOptions, multiDrawIndex, 5, new TaggedDispatcher(6, this));

        SpannableString span = new SpannableString(getString(2131820934));
        // Only the last 4 characters of the hint can be clicked; tag 0 tells this span from the
        // future-draw hint's tag 1.
        span.setSpan(new SpanClickListener(this, 0), span.length()-4, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        views.multiDrawHint.setText(span);
        views.multiDrawHint.setMovementMethod(LinkMovementMethod.getInstance());

        // Called before any response arrives, so at first it shows the disabled "no data" state.
        refreshMultiDrawView(false);

        if (gameConfig.hasFutureDraw)
        {
            span = new SpannableString(getString(2131820928));
            span.setSpan(new SpanClickListener(this, 1), span.length()-4, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            views.futureDrawHint.setText(span);
            views.futureDrawHint.setMovementMethod(LinkMovementMethod.getInstance());

            refreshDrawDateView(false);
        }
        else
            ((RelativeLayout)views.futureDrawLayout).setVisibility(View.GONE);

        // The default stake is ten units, so a unitPrice of 50 gives "500".
        int defaultAmount = 10 * gameConfig.unitPrice;
        ((EditText)views.amountInput).setText(""+defaultAmount);

        ((ScrollView)views.scrollView).setVisibility(View.VISIBLE);

        // Requests are sent only after the views are filled, since their handlers redraw those
        // views.
        loadNextDrawDate();
        loadMaxMultiDraw();
    }

    @Override
    public final void handleResponseError(ApiResponse response)
    {
        super.handleResponseError(response);
        // Responses are routed by request title, compared case-insensitively. Both branches redraw
        // even when isSuccess is false, so a failed request leaves the disabled "no data" state.
        if (((ApiRequest) response.request).title.compareToIgnoreCase("Lottery/NextDrawDateAll") == 0)
        {
            if (response.isSuccess())
            {
                nextDrawInfo = new BetSlip(15, response.getData());
                if (nextDrawInfo.countDrawDates() > 0)
                {
                    // If the start index chosen before no longer has a date in the new data, the
                    // future-draw choice is cleared and the index goes back to 0.
                    String strStartDate = nextDrawInfo.getDrawDate(selectedDrawIndex);
                    if (TextUtils.isEmpty(strStartDate))
                    {
                        drawDateSelected = false;
                        selectedDrawIndex = 0;
                    }
                }
                else
                {
                    drawDateSelected = false;
                    selectedDrawIndex = 0;
                }
            }
            refreshDrawDateView(false);
        }
        else if (((ApiRequest) response.request).title.compareToIgnoreCase("Lottery/MaxMultiDraw") == 0)
        {
            if (response.isSuccess())
                maxMultiDrawInfo = new GameRecord(9, response.getData());

            refreshMultiDrawView(false);
        }
    }

    @Override
    public final void onClick(View v)
    {
        // The ids compared here are the ones used in onCreateView for the future-draw toggle, the
        // multi-draw toggle, the date button and the next button.
        int viewId = v.getId();
        if (viewId == 2131297210)
        {
            drawDateSelected = !drawDateSelected;
            // Multi-draw is refreshed first because its limit depends on whether a future start
            // date is chosen.
            refreshMultiDrawView(false);
            refreshDrawDateView(true);
        }
        else if (viewId == 2131297256)
        {
            multiDrawSelected = !multiDrawSelected;
            refreshMultiDrawView(true);
        }
        else if (viewId == 2131296378)
        {
            // The date button is visible only when nextDrawInfo has dates, which makes the
            // getDrawDates call here non-null. The picked index comes back through
            // CallbackDispatcher tag 8.
            ItemPickerDialog itemPicker = new ItemPickerDialog(requireActivity(),
                    getString(2131820927),
                    nextDrawInfo.getDrawDates(),
                    selectedDrawIndex,
                    new CallbackDispatcher(8, this));
            itemPicker.show();
        }
        else if (viewId == 2131296407)
        {
            // Zone one needs at least zoneOneMinIndex+1 numbers. For game code 5134 only, zone two
            // must also reach zoneTwoMinCount, and falling short in either zone blocks submission;
            // other games ignore zone two here.
            boolean hasAMillion = ((PickNumberSheet)views.zoneOneSheet).getTotalSelectCount() >= gameConfig.zoneOneMinIndex+1;
            boolean hasBMillion = false;
            if (gameConfig.gameCode == 5134) {
                hasBMillion = ((PickNumberSheet) views.zoneTwoSheet).getTotalSelectCount() >= gameConfig.zoneTwoMinCount;
                if (!hasAMillion || !hasBMillion)
                    hasAMillion = false;
            }

            if (hasAMillion)
            {
                Intent intent = new Intent(requireActivity(), FreeBetGroupActivity.class);
                LottoTicket record = new LottoTicket(gameConfig.gameCode);
                BetSlip info = new BetSlip(gameConfig.gameCode);
                int currGameCode = gameConfig.gameCode;

                ArrayList<NumberItemView> numberViews = ((PickNumberSheet) views.zoneOneSheet).getAllSelectedNumView();
                JSONArray entryArr = new JSONArray();
                for (int i=0; i<numberViews.size(); i++)
                {
                    NumberItemView nView = numberViews.get(i);
                    // Each selected number is stored with its dimmed flag as a RandomSelection
                    // JSON object.
                    RandomSelection selObj = new RandomSelection(nView.getRawNumber(), nView.dimmed);
                    entryArr.put(selObj.json);
                }

                // An empty zone adds no key, rather than an empty array.
                if (entryArr.length() > 0)
                {
                    info.putValue(entryArr, "zone_one_number");
                }

                // 第二區選號
                if (currGameCode == 5134)
                {
                    numberViews = ((PickNumberSheet) views.zoneTwoSheet).getAllSelectedNumView();
                    entryArr = new JSONArray();
                    for (int i=0; i<numberViews.size(); i++)
                    {
                        NumberItemView nView = numberViews.get(i);
                        RandomSelection selObj = new RandomSelection(nView.getRawNumber(), nView.dimmed);
                        entryArr.put(selObj.json);
                    }

                    if (entryArr.length() > 0)
                    {
                        info.putValue(entryArr, "zone_two_number");
                    }

                }

                record.addEntry(info);

                if (multiDrawSelected)
                {
                    // The chosen option value is sent as multi_draw; without multi-draw the count
                    // is set to 1.
                    record.put(gameConfig.multiDrawOptions.get(multiDrawIndex), "multi_draw");
                }
                else
                {
                    record.setMultiDraw(1);
                }

                // With a future draw, the start index, start date and current draw date are
                // recorded. Otherwise they are set to -1 and empty strings.
                if (drawDateSelected)
                {
                    record.setFutureDraw(selectedDrawIndex);
                    String strDate = nextDrawInfo.getDrawDate(selectedDrawIndex);
                    record.setFutureDrawStartDate(strDate);

                    if (nextDrawInfo != null)
                    {
                        strDate = nextDrawInfo.getCurrentDraw();
                        if (!TextUtils.isEmpty(strDate))
                            record.setCurrentDrawDate(strDate);
                    }
                }
                else
                {
                    record.setFutureDraw(-1);
                    record.setFutureDrawStartDate("");
                    record.setCurrentDrawDate("");
                }

                AppUtils.logDebug("save record list "+record.toString());
                // The ticket is passed as a JSON string, and the stake as an int parsed from the
                // text box with parseIntSafe.
                intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", record.toString());
                EditText amountInput = (EditText)views.amountInput;
                intent.putExtra("BUNDLE_KEY_DEFAULT_AMOUNT", AppUtils.parseIntSafe(amountInput.getText().toString()));

                startActivity(intent);
            }
            else
            {
                // Any zone below its minimum ends here with a message dialog instead of moving on.
                AppUtils.showMessageDialog(requireActivity(), getString(2131820868));
            }
        }

    }
}
