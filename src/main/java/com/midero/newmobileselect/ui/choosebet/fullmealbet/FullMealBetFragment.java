/*
 * Shows a set of lottery bets for one game and lets the user select them, optionally aim them at a
 * later draw or several draws, and save them as a ticket. onCreateView binds the layout, looks up
 * the game in the shared registry and draws each section in its empty or disabled state.
 * procOnResume then requests the next draw dates and the multi-draw cap table. Their responses
 * come back through handleResponseError, are stored in nextDrawDates and maxMultiDraw, and drive
 * refreshDrawDateInfo and refreshMultiDrawSheet. The flags nextDrawEnabled and multiDrawSelected,
 * their two indexes, and the selected flag of each item in betItems are the shared state that
 * every update method writes back into the views, so those methods can only run once binding is
 * set. buildBetGroups creates bets that together reach every number of the game.
 */
package com.midero.newmobileselect.ui.choosebet.fullmealbet;

import app.core.LogEventBuilder;
import app.core.RefDataManager;

import app.sellatix.MultiTypeAdapter;

import fullmeal.LinkSpan;
import fullmeal.FragmentRunnable;
import fullmeal.BetGroup;

import api.ApiResponse;

import app.dispatch.TaggedDispatcher;
import version.CallbackDispatcher;
import app.picker.ItemPickerDialog;
import app.net.AppUtils;
import views.ViewFinder;
import recycler.RecyclerUtils;
import ui.binding.MainScreenBinding;
import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.LottoTicket;
import app.lottery.model.GameRecord;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.common.PickNumberSheet;
import com.midero.newmobileselect.ui.record.RecordDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

public class FullMealBetFragment extends BaseFragment {
    /**
     * Null until onCreateView finds every required view; every update method dereferences it, so
     * none may run before that.
     */
    public MainScreenBinding binding = null;
    public GameInfo gameInfo = null;
    /**
     * Null until a successful NextDrawDateAll response; while it is null, requestNextDrawDates
     * asks again and refreshDrawDateInfo shows the no-data state.
     */
    public BetSlip nextDrawDates = null;
    /**
     * Null until a successful MaxMultiDraw response; while it is null, procOnResume asks again and
     * refreshMultiDrawSheet keeps multi draw disabled.
     */
    public GameRecord maxMultiDraw = null;
    /**
     * Set on the first resume and never cleared in this class, so the delayed handler message is
     * sent once per fragment instance.
     */
    public boolean dataRequested = false;
    /**
     * Whether the ticket targets a later draw; it also makes refreshMultiDrawSheet take the cap
     * from the row for the chosen date instead of the first row.
     */
    public boolean nextDrawEnabled = false;
    /**
     * Cleared, together with selectedMultiIndex, by refreshMultiDrawSheet whenever the cap for the
     * current draw is 1 or less or no row is found.
     */
    public boolean multiDrawSelected = false;
    /**
     * Index into gameInfo.multiDrawOptions; both updateMultiDrawText and the save path read the
     * option at this index.
     */
    public int selectedMultiIndex = 0;
    /**
     * Index into the next draw dates; handleResponseError resets it to 0 when the loaded dates
     * have nothing at this index.
     */
    public int selectedDrawIndex = 0;
    /**
     * Each item's selected flag is the single source for the selected count, the total amount, the
     * button states and what save puts on the ticket.
     */
    public ArrayList<BetGroup> betItems = new ArrayList<>();
    public MultiTypeAdapter adapter = null;

    @Override
    public final void procOnResume() {
        super.procOnResume();

        if (!dataRequested) {
            dataRequested = true;
            // Message 1 goes out 50 ms later, and only on the first resume because of the flag
            // above.
            handler.sendEmptyMessageDelayed(1, 50);
        }

        // Sends a request only while the dates are unloaded and the game supports next draw, so
        // later resumes stop asking once a response has been stored.
        requestNextDrawDates();
        // A failed response leaves maxMultiDraw null, so the request is sent again on the next
        // resume.
        if (maxMultiDraw == null) {
            sendRequest(AppUtils.createPostRequest("Lottery/MaxMultiDraw", AppUtils.buildGameCodeJson(gameInfo.gameCode), true, null));
        }
    }

    @Override
    public final void onCustomAction(int action) {
        // Only action code 10 is handled; it opens the FAQ address from the reference data, and
        // any other code is ignored.
        if(action == 10) {
            String URL = RefDataManager.getInstance().getFaqUrl();
            openLink(URL, getString(2131820706));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
        // When state is being restored, no view is built here and null is returned, so binding and
        // gameInfo are not set by this call.
        if (savedInstanceState != null) {
            return null;
        }

        if (getArguments() != null) {
            // The game code defaults to 0 when the key is absent; the game itself comes from the
            // shared registry.
            int nGameCode = getArguments().getInt("BUNDLE_KEY_GAME_CODE", 0);
            gameInfo = GameRegistry.getInstance().getGame(nGameCode);
        }

        View view = inflater.inflate(R.layout.fragment_fullmeal_bet, container, false);

        // Each lookup records its id so that the first missing view can be reported
        int missingId;
        // On success the block returns the root from inside, so control reaches the throw after
        // the block only through a break.
        views: {
            missingId = R.id.cusBtn_select_all;
            CustomActionBtn btnSelectAll = (CustomActionBtn) ViewFinder.findView(view, missingId);
            if (btnSelectAll == null) break views;

            missingId = R.id.cusSelectItemBtn_draw_date;
            CustomSelectItemBtn btnDrawDate = (CustomSelectItemBtn) ViewFinder.findView(view, missingId);
            if (btnDrawDate == null) break views;

            missingId = R.id.cusBtn_next;
            CustomActionBtn btnNext = (CustomActionBtn) ViewFinder.findView(view, missingId);
            if (btnNext == null) break views;

            missingId = R.id.cusBtn_save;
            CustomActionBtn btnSave = (CustomActionBtn) ViewFinder.findView(view, missingId);
            if (btnSave == null) break views;

            missingId = 2131296663;
            ImageView ivGameIcon = (ImageView) ViewFinder.findView(view, missingId);
            if (ivGameIcon == null) break views;

            missingId = 2131296706;
            // Some lookups are only checked for presence and then dropped, because the binding
            // constructor takes no argument for those views.
            if ((ImageView) ViewFinder.findView(view, missingId) == null) break views;

            missingId = 2131296848;
            PickNumberSheet multiDrawSheet = (PickNumberSheet) ViewFinder.findView(view, missingId);
            if (multiDrawSheet == null) break views;

            missingId = 2131296937;
            RelativeLayout nextDrawLayout = (RelativeLayout) ViewFinder.findView(view, missingId);
            if (nextDrawLayout == null) break views;

            missingId = 2131296956;
            if ((RelativeLayout) ViewFinder.findView(view, missingId) == null) break views;

            missingId = 2131296979;
            if ((RelativeLayout) ViewFinder.findView(view, missingId) == null) break views;

            missingId = 2131297004;
            RecyclerView rvBetList = (RecyclerView) ViewFinder.findView(view, missingId);
            if (rvBetList == null) break views;

            missingId = 2131297094;
            NestedScrollView scrollView = (NestedScrollView) ViewFinder.findView(view, missingId);
            if (scrollView == null) break views;

            missingId = 2131297138;
            Toolbar toolbar = (Toolbar) ViewFinder.findView(view, missingId);
            if (toolbar == null) break views;

            missingId = 2131297155;
            TextView tvTotalAmount = (TextView) ViewFinder.findView(view, missingId);
            if (tvTotalAmount == null) break views;

            missingId = 2131297157;
            if ((TextView) ViewFinder.findView(view, missingId) == null) break views;

            missingId = 2131297158;
            if ((TextView) ViewFinder.findView(view, missingId) == null) break views;

            missingId = R.id.cusBtn_next_draw_toggle;
            TextView tvNextDrawToggle = (TextView) ViewFinder.findView(view, missingId);
            if (tvNextDrawToggle == null) break views;

            missingId = 2131297212;
            TextView tvText6 = (TextView) ViewFinder.findView(view, missingId);
            if (tvText6 == null) break views;

            missingId = 2131297213;
            TextView tvText7 = (TextView) ViewFinder.findView(view, missingId);
            if (tvText7 == null) break views;

            missingId = R.id.cusBtn_multi_draw_toggle;
            TextView tvMultiDrawToggle = (TextView) ViewFinder.findView(view, missingId);
            if (tvMultiDrawToggle == null) break views;

            missingId = 2131297257;
            TextView tvText9 = (TextView) ViewFinder.findView(view, missingId);
            if (tvText9 == null) break views;

            missingId = 2131297258;
            TextView tvText10 = (TextView) ViewFinder.findView(view, missingId);
            if (tvText10 == null) break views;

            missingId = 2131297318;
            TextView tvText11 = (TextView) ViewFinder.findView(view, missingId);
            if (tvText11 == null) break views;

            missingId = 2131297320;
            TextView tvText12 = (TextView) ViewFinder.findView(view, missingId);
            if (tvText12 == null) break views;

            missingId = 2131297322;
            TextView tvText13 = (TextView) ViewFinder.findView(view, missingId);
            if (tvText13 == null) break views;

            // The root is cast to RelativeLayout, so the inflated layout's top element must be one
            // or this line throws ClassCastException.
            binding = new MainScreenBinding((RelativeLayout) view, btnSelectAll, btnDrawDate, btnNext, btnSave,
                    ivGameIcon, multiDrawSheet, nextDrawLayout, rvBetList, scrollView, toolbar, tvTotalAmount,
                    tvNextDrawToggle, tvText6, tvText7, tvMultiDrawToggle, tvText9, tvText10, tvText11,
                    tvText12, tvText13);
            bindToolbar(toolbar, 6);
            setTitle(getString(R.string.nav_menu_full_meal_bet));
            setToolbarLeftIcon(1);
            setToolbarStyle(null, 10);

            ((CustomActionBtn) binding.selectAllButton).setOnClickListener(this);
            ((CustomActionBtn) binding.regenerateButton).setOnClickListener(this);
            binding.nextDrawCheckText.setOnClickListener(this);
            ((TextView) binding.multiDrawCheckText).setOnClickListener(this);
            binding.drawDateButton.setOnClickListener(this);
            ((CustomActionBtn) binding.saveButton).setOnClickListener(this);

            // Falls back to the default drawable both when gameInfo is null and when the game's
            // iconRes is -1.
            int nPromoDrawableRes = gameInfo != null ? gameInfo.iconRes : -1;
            if (nPromoDrawableRes == -1) {
                nPromoDrawableRes = R.drawable.zl649;
            }
            binding.gameIconView.setImageResource(nPromoDrawableRes);

            // Games without next-draw support hide the whole section; requestNextDrawDates and
            // refreshDrawDateInfo also do nothing for them.
            if (gameInfo.supportsNextDraw) {
                SpannableString ss = new SpannableString(getString(R.string.choose_bet_desc_next_draw));
                // Only the last four characters of the text get the LinkSpan; LinkMovementMethod
                // on the hint text lets taps there reach the span.
                ss.setSpan(new LinkSpan(this, 1), ss.length() - 4, ss.length(), 33);
                ((TextView) binding.nextDrawHintText).setText(ss);
                ((TextView) binding.nextDrawHintText).setMovementMethod(LinkMovementMethod.getInstance());

                refreshDrawDateInfo(false);
            } else {
                binding.nextDrawLayout.setVisibility(View.GONE);
            }

            ((PickNumberSheet) binding.multiDrawSheet).setVisibility(View.VISIBLE);
            ((PickNumberSheet) binding.multiDrawSheet).setMaxSelectedCount(1);
            ((PickNumberSheet) binding.multiDrawSheet).setupItems(0, gameInfo.multiDrawOptions, selectedMultiIndex, 5, new TaggedDispatcher(7, this));

            SpannableString ss = new SpannableString(getString(R.string.choose_bet_desc_multi_draw));
            ss.setSpan(new LinkSpan(this, 0), ss.length() - 4, ss.length(), 33);
            ((TextView) binding.multiDrawHintText).setText(ss);
            ((TextView) binding.multiDrawHintText).setMovementMethod(LinkMovementMethod.getInstance());

            // These run before any response has arrived, so they draw the empty or disabled states
            // from the current fields; handleResponseError calls the refresh methods again later.
            refreshMultiDrawSheet(false);
            updateSelectedCountText();
            // 8 is View.GONE and 0 is View.VISIBLE: the notice shows only while next draw is on
            // and the draw index is not negative; onClick repeats this rule.
            int visibility = (!nextDrawEnabled || selectedDrawIndex < 0) ? 8 : 0;
            ((TextView) binding.nextDrawNoticeText).setVisibility(visibility);
            updateMultiDrawText();
            updateTotalAmount();
            updateActionButtonState();
            updateConfirmButton();

            adapter = new MultiTypeAdapter(2, this);
            RecyclerUtils.setLinearLayout(1, binding.betListView);
            binding.betListView.setHasFixedSize(false);
            binding.betListView.setAdapter(adapter);

            return binding.root;
        }

        // missingId still holds the id of the lookup that failed, so the exception names that
        // view's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A linear pass over betItems; the counter, total, regenerate and save button updates each
     * call it.
     */
    public final int countSelectedItems() {
        int count = 0;

        for (BetGroup item : betItems) {
            if (item.selected) ++count;
        }

        return count;
    }

    public final void requestNextDrawDates() {
        // The response is matched by this same title in handleResponseError.
        if(gameInfo.supportsNextDraw && nextDrawDates == null) {
            sendRequest(AppUtils.createPostRequest("Lottery/NextDrawDateAll", AppUtils.buildGameCodeOnlyJson(gameInfo.gameCode), true, null));
        }
    }

    /**
     * Sets the next-draw section to one of three states: no response yet, dates available, or a
     * response with no dates.
     */
    public final void refreshDrawDateInfo(boolean showAutoScrollAnimation) {
        if(!gameInfo.supportsNextDraw) return;

        // No response yet: the checkbox is drawn and set disabled, and only the hint text is
        // visible.
        if(nextDrawDates == null) {
            binding.nextDrawCheckText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_circle_disable_icon, 0, 0, 0);
            binding.nextDrawCheckText.setEnabled(false);
            ((TextView) binding.nextDrawHintText).setVisibility(View.VISIBLE);
            ((TextView) binding.nextDrawInfoText).setVisibility(View.GONE);
            binding.drawDateButton.setVisibility(View.GONE);
            return;
        }

        ((TextView) binding.nextDrawHintText).setVisibility(View.GONE);
        if(nextDrawDates.countDrawDates() > 0) {
            String sDrawDate = AppUtils.formatRocDateTime(nextDrawDates.getCurrentDraw(), 11);
            String sPeriod = String.format(Locale.getDefault(), getString(R.string.format_desc_next_draw_period), sDrawDate);
            SpannableString span = new SpannableString(sPeriod);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_blue, null));
            // The fixed start offset and the end computed from the date's length assume the layout
            // of the format string; setSpan throws if the end passes the text length.
            span.setSpan(colorSpan, 13, 19 + sDrawDate.length(), 33);
            ((TextView) binding.nextDrawInfoText).setText(span);
            binding.nextDrawCheckText.setEnabled(true);

            // An empty date at selectedDrawIndex leaves the button's previous text in place.
            String sStartDate = nextDrawDates.getDrawDate(selectedDrawIndex);
            if (!TextUtils.isEmpty(sStartDate)) {
                binding.drawDateButton.setText(AppUtils.formatRocDateTime(sStartDate, 11));
            }

            if(nextDrawEnabled) {
                binding.nextDrawCheckText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_circle_enable_icon, 0, 0, 0);
                ((TextView) binding.nextDrawInfoText).setVisibility(View.VISIBLE);
                binding.drawDateButton.setVisibility(View.VISIBLE);
                // Posting makes the runnable run on the UI thread after this method returns, after
                // the visibility changes made here.
                if(showAutoScrollAnimation) {
                    ((NestedScrollView) binding.scrollView).post(new FragmentRunnable(this, 0));
                }
            } else {
                binding.nextDrawCheckText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_circle_icon, 0, 0, 0);
                ((TextView) binding.nextDrawInfoText).setVisibility(View.GONE);
                binding.drawDateButton.setVisibility(View.GONE);
            }
        } else {
            // A response arrived but listed no dates, so next draw cannot be chosen and a fixed
            // message replaces the info text.
            binding.nextDrawCheckText.setEnabled(false);
            binding.nextDrawCheckText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_circle_disable_icon, 0, 0, 0);
            ((TextView) binding.nextDrawInfoText).setText(getString(R.string.choose_bet_next_draw_no_draw_date));
            ((TextView) binding.nextDrawInfoText).setVisibility(View.VISIBLE);
            binding.drawDateButton.setVisibility(View.GONE);
        }
    }

    public final void updateActionButtonState() {
        // Enabled only when more than one item is unselected: with 9 items and 7 selected, 2
        // remain and the button is enabled; with 8 selected it is disabled.
        boolean selectedItemExists = (betItems.size() - countSelectedItems()) > 1;
        ((CustomActionBtn) binding.regenerateButton).setEnabled(selectedItemExists);
    }

    /**
     * Finds the multi-draw cap row for the current draw and shows the picker only when that cap is
     * above 1.
     */
    public final void refreshMultiDrawSheet(boolean showAutoScrollAnimation) {
        if(maxMultiDraw == null) {
            ((TextView) binding.multiDrawCheckText).setEnabled(false);
            ((TextView) binding.multiDrawCheckText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_circle_disable_icon, 0, 0, 0);
            ((TextView) binding.multiDrawHintText).setVisibility(View.VISIBLE);
            ((PickNumberSheet) binding.multiDrawSheet).setVisibility(View.GONE);
            ((TextView) binding.multiDrawMessageText).setVisibility(View.GONE);
            return;
        }

        ((TextView) binding.multiDrawHintText).setVisibility(View.GONE);

        BetSlip maxMultiDrawSpan = null;
        // With next draw on and dates loaded, the row for the chosen start date is used;
        // otherwise, or when that date is empty, the first row is used.
        if(maxMultiDraw.getListCount() > 0) {
            if(gameInfo.supportsNextDraw) {
                if(nextDrawDates != null && nextDrawDates.countDrawDates() > 0 && nextDrawEnabled) {
                    String sStartDate = nextDrawDates.getDrawDate(selectedDrawIndex);
                    if (!TextUtils.isEmpty(sStartDate)) {
                        maxMultiDrawSpan = maxMultiDraw.findByDrawDate(sStartDate);
                    } else {
                        maxMultiDrawSpan = maxMultiDraw.getFirstListItem();
                    }
                } else {
                    maxMultiDrawSpan = maxMultiDraw.getFirstListItem();
                }
            } else {
                maxMultiDrawSpan = maxMultiDraw.getFirstListItem();
            }
        }

        // No row, or a cap of 1 or less, falls to the disabled branch.
        if ((maxMultiDrawSpan != null) && (maxMultiDrawSpan.getMaxMultiDraw() > 1)) {
            ((TextView) binding.multiDrawMessageText).setVisibility(View.GONE);
            ((TextView) binding.multiDrawCheckText).setEnabled(true);

            if(multiDrawSelected) {
                ((TextView) binding.multiDrawCheckText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_circle_enable_icon, 0, 0, 0);
                ((PickNumberSheet) binding.multiDrawSheet).setVisibility(View.VISIBLE);
                ((PickNumberSheet) binding.multiDrawSheet).setCurrSelIndex(selectedMultiIndex);
                if(showAutoScrollAnimation) {
                    ((NestedScrollView) binding.scrollView).post(new FragmentRunnable(this, 0));
                }
            } else {
                ((TextView) binding.multiDrawCheckText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_circle_icon, 0, 0, 0);
                ((PickNumberSheet) binding.multiDrawSheet).setVisibility(View.GONE);
            }
        } else {
            // The message depends on nextDrawEnabled, because with next draw on the cap came from
            // the chosen date's row.
            String sMessage = nextDrawEnabled ? getString(R.string.choose_bet_multi_draw_next_draw_cannot_select) : getString(R.string.choose_bet_multi_draw_not_enough);
            ((TextView) binding.multiDrawCheckText).setEnabled(false);
            ((TextView) binding.multiDrawCheckText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_circle_disable_icon, 0, 0, 0);
            ((TextView) binding.multiDrawMessageText).setText(sMessage);
            ((TextView) binding.multiDrawMessageText).setVisibility(View.VISIBLE);
            ((PickNumberSheet) binding.multiDrawSheet).setVisibility(View.GONE);

            // Clearing the choice keeps a disabled multi draw off the saved ticket, since save
            // reads multiDrawSelected and selectedMultiIndex.
            multiDrawSelected = false;
            selectedMultiIndex = 0;
        }
    }

    public final void updateSelectedCountText() {
        int nSelectedCount = countSelectedItems();
        String sFormat = String.format(Locale.getDefault(), getString(R.string.format_choose_bet_selected), nSelectedCount);
        ((TextView) binding.selectedCountText).setText(sFormat);
    }

    public final void updateMultiDrawText() {
        String sText = null;

        // With multi draw off, the text stays null, which empties the view.
        if(multiDrawSelected) {
            // The Integer option at selectedMultiIndex is the only argument to the total-draw
            // format string.
            Integer multi = (Integer) gameInfo.multiDrawOptions.get(selectedMultiIndex);
            String sFormat = getString(R.string.format_choose_bet_total_draw);
            sText = String.format(Locale.getDefault(), sFormat, multi);
        }

        ((TextView) binding.multiDrawTotalText).setText(sText);
    }

    public final void updateConfirmButton() {
        ((CustomActionBtn) binding.saveButton).setEnabled(countSelectedItems() >= 1 ? true : false);
    }

    public final void updateTotalAmount() {
        int nSelectedCount = countSelectedItems();
        // The total is the selected count times the game's unit price: 9 selected at a unitPrice
        // of 50 gives 450, which is then formatted as currency.
        int nTotalBetAmount = nSelectedCount * gameInfo.unitPrice;
        binding.totalAmountText.setText(AppUtils.formatCurrency(nTotalBetAmount));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Multi draw is refreshed first because its cap row depends on nextDrawEnabled, which has
        // just flipped; the date section is refreshed with the posted runnable enabled.
        if(id == R.id.cusBtn_next_draw_toggle) {
            nextDrawEnabled = !nextDrawEnabled;
            refreshMultiDrawSheet(false);
            refreshDrawDateInfo(true);
            int visibility = (!nextDrawEnabled || selectedDrawIndex < 0) ? 8 : 0;
            ((TextView) binding.nextDrawNoticeText).setVisibility(visibility);
        } else if (id == R.id.cusBtn_multi_draw_toggle) {
            multiDrawSelected = !multiDrawSelected;
            refreshMultiDrawSheet(true);
            updateMultiDrawText();
        } else if (id == R.id.cusSelectItemBtn_draw_date) {
            // The picker starts at selectedDrawIndex, and its result comes back through the
            // dispatcher tagged 9, not here.
            final ArrayList<String> items = nextDrawDates.getDrawDates();
            ItemPickerDialog ipd = new ItemPickerDialog(
                    requireActivity(),
                    getString(R.string.choose_bet_next_draw_select_draw_date),
                    items,
                    selectedDrawIndex,
                    new CallbackDispatcher(9, this));
            ipd.show();
        } else if (id == R.id.cusBtn_select_all) {
            // Acts as a toggle: with none selected it selects all, otherwise it clears all, so 3
            // of 9 selected ends with 0 selected.
            boolean bSelectAll = countSelectedItems() == 0;
            for (BetGroup item : betItems) {
                item.selected = bSelectAll;
            }

            // The adapter is told first so the rows redraw; the four updates then recompute from
            // the new flags.
            adapter.notifyDataSetChanged();
            updateSelectedCountText();
            updateTotalAmount();
            updateActionButtonState();
            updateConfirmButton();
        } else if (id == R.id.cusBtn_next) {
            showLoading(getString(R.string.disconnect));
            // The work tagged 2 runs on a new thread while the loading indicator shows, keeping it
            // off the UI thread.
            new Thread(new FragmentRunnable(this, 2)).start();
        } else if (id == R.id.cusBtn_save) {
            final LottoTicket lotto = new LottoTicket(gameInfo.gameCode);
            // Only selected items' slips are added, in list order.
            for (int i = 0; i < betItems.size(); ++i) {
                BetGroup item = betItems.get(i);
                if (item.selected) {
                    lotto.addEntry(item.slip);
                }
            }

            if (multiDrawSelected) {
                Integer multi = (Integer) gameInfo.multiDrawOptions.get(selectedMultiIndex);
                // The ticket stores the chosen option value under the multi_draw key.
                lotto.put(multi,"multi_draw");
            }

            // Next draw stores both the index and that index's start date; the current draw date
            // is added only when it is present and not empty.
            if (nextDrawEnabled) {
                lotto.setFutureDraw(selectedDrawIndex);
                lotto.setFutureDrawStartDate(nextDrawDates.getDrawDate(selectedDrawIndex));

                BetSlip bs = nextDrawDates;
                if(bs != null) {
                    String sLatestDrawDate = bs.getCurrentDraw();
                    if(!TextUtils.isEmpty(sLatestDrawDate)) {
                        lotto.setCurrentDrawDate(sLatestDrawDate);
                    }
                }
            }
            AppUtils.logDebug("save record list " + lotto.toString());

            // The ticket is saved first; after the activity finishes, the detail screen gets the
            // ticket's string form and is marked not editable.
            LogEventBuilder.getInstance().saveRecord(lotto);
            finishActivity();

            Intent intent = new Intent(requireActivity(), RecordDetailActivity.class);
            intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", lotto.toString());
            intent.putExtra("BUNDLE_KEY_EDITABLE", false);
            startActivity(intent);
        }
    }

    // Builds bets that together cover every number of the game, and every special number for game 5134
    public static ArrayList<BetGroup> buildBetGroups(FullMealBetFragment frag, ArrayList<Integer> selectedLottoNumbers, ArrayList<Integer> selectedSpecialNumbers) {
        ArrayList<BetGroup> bets = new ArrayList();
        ArrayList<Integer> pickedNumbers = new ArrayList();
        ArrayList<Integer> pickedSpecials = new ArrayList();

        // The game code also decides whether specials are drawn in each round below.
        int nBetType = frag.gameInfo.gameCode;
        // The highest main number is the last entry of numbers, or 0 when that list is empty, so
        // with a positive pickCount an empty list runs neither the loop nor the tail.
        int nLottoNumberMaxValue = frag.gameInfo.numbers.isEmpty() ? 0 : (Integer) frag.gameInfo.numbers.get(frag.gameInfo.numbers.size() - 1);
        int nSelected = frag.gameInfo.pickCount;

        int nSpecialNumberMaxValue = (frag.gameInfo.specialNumbers != null && !frag.gameInfo.specialNumbers.isEmpty()) ? (Integer)frag.gameInfo.specialNumbers.get(frag.gameInfo.specialNumbers.size() - 1) : 0;
        int nSpecialSelected = frag.gameInfo.specialPickCount;

        // Numbers passed in count as already covered, so the rounds below only cover the rest.
        if (selectedLottoNumbers != null) {
            pickedNumbers.addAll(selectedLottoNumbers);
        }

        if (selectedSpecialNumbers != null) {
            pickedSpecials.addAll(selectedSpecialNumbers);
        }

        // Rounds continue while at least nSelected numbers are uncovered. With numbers up to 49,
        // pickCount 6, nothing passed in and six new numbers per round, rounds start at 0, 6 up to
        // 42 covered, giving 8 bets and 48 covered.
        while((nLottoNumberMaxValue - pickedNumbers.size()) >= nSelected) {
            ArrayList<Integer> a_random = AppUtils.randomUniqueExcluding(pickedNumbers, nLottoNumberMaxValue, nSelected);

            Iterator numberIterator = a_random.iterator();
            while(numberIterator.hasNext()) {
                int x = (Integer)numberIterator.next();
                // Only values not yet covered grow pickedNumbers, so repeats do not count toward
                // coverage, though the bet still keeps every value of a_random.
                if (!pickedNumbers.contains(x)) {
                    pickedNumbers.add(x);
                }
            }

            ArrayList<Integer> c_random = null;
            // Only game 5134 draws specials per round; for other games c_random stays null in the
            // bet.
            if (nBetType == 5134) {
                c_random = AppUtils.randomUniqueExcluding(pickedSpecials, nSpecialNumberMaxValue, nSpecialSelected);
                Iterator specialIterator = c_random.iterator();

                while(specialIterator.hasNext()) {
                    int s = (Integer)specialIterator.next();
                    if (!pickedSpecials.contains(s)) {
                        pickedSpecials.add(s);
                    }
                }
            }

            bets.add(new BetGroup(frag, a_random, c_random));
        }

        // Continuing the example: 1 of 49 is uncovered, mainNumbers holds it, remainingNeeded is 6
        // - 1 = 5, five values are drawn, the leftover is appended and the 9th bet is sorted.
        if(pickedNumbers.size() < nLottoNumberMaxValue) {
            ArrayList<Integer> mainNumbers = frag.gameInfo.getAllNumbers();
            mainNumbers.removeAll(pickedNumbers);
            int remainingNeeded = nSelected - mainNumbers.size();
            ArrayList<Integer> a_random = AppUtils.randomUniqueExcluding(mainNumbers, nLottoNumberMaxValue, remainingNeeded);
            Iterator numberIterator = mainNumbers.iterator();
            while(numberIterator.hasNext()) {
                int x = (Integer)numberIterator.next();
                // A leftover number is appended only when the drawn values lack it, so it appears
                // once in the bet.
                if (!a_random.contains(x)) {
                    a_random.add(x);
                }
            }
            // Only this last bet is sorted; bets from the loop keep the order the helper returned.
            Collections.sort(a_random);

            ArrayList<Integer> c_random = null;
            if (nBetType == 5134) {
                c_random = AppUtils.randomUniqueExcluding(pickedSpecials, nSpecialNumberMaxValue, nSpecialSelected);
                Iterator specialIterator = c_random.iterator();

                while(specialIterator.hasNext()) {
                    int s = (Integer)specialIterator.next();
                    if (!pickedSpecials.contains(s)) {
                        pickedSpecials.add(s);
                    }
                }
            }
            bets.add(new BetGroup(frag, a_random, c_random));
        }

        // If some specials are still uncovered, one extra bet is added whose main numbers are
        // drawn with no exclusions. For games other than 5134, pickedSpecials holds only the
        // specials passed in, so this is the only bet with specials.
        if(pickedSpecials.size() < nSpecialNumberMaxValue) {
            ArrayList<Integer> a_random = AppUtils.randomUniqueExcluding(null, nLottoNumberMaxValue, nSelected);
            ArrayList<Integer> c_random = AppUtils.randomUniqueExcluding(pickedSpecials, nSpecialNumberMaxValue, nSpecialSelected);
            bets.add(new BetGroup(frag, a_random, c_random));
        }

        return bets;
    }

    @Override
    public final void handleResponseError(ApiResponse apiRsp) {
        super.handleResponseError(apiRsp);
        // The title match ignores case.
        if(((ApiRequest)apiRsp.request).title.compareToIgnoreCase("Lottery/NextDrawDateAll")==0) {
            if (apiRsp.isSuccess()) {
                nextDrawDates = new BetSlip(15, apiRsp.getBody());
                // If the list is empty or has no date at the stored index, next draw is switched
                // off and the index reset to the first date.
                if (nextDrawDates.countDrawDates() > 0) {
                    String sPeriodStart = nextDrawDates.getDrawDate(selectedDrawIndex);
                    if (TextUtils.isEmpty(sPeriodStart)) {
                        nextDrawEnabled = false;
                        selectedDrawIndex = 0;
                    }
                } else {
                    nextDrawEnabled = false;
                    selectedDrawIndex = 0;
                }
            }

            // On failure this redraws from the old value, which is the no-data state when nothing
            // has loaded yet.
            refreshDrawDateInfo(false);
        } else if(((ApiRequest)apiRsp.request).title.compareToIgnoreCase("Lottery/MaxMultiDraw")==0) {
            if(apiRsp.isSuccess()) {
                maxMultiDraw = new GameRecord(9, apiRsp.getBody());
            }

            // A failed response keeps maxMultiDraw as it was, so the first failure leaves multi
            // draw disabled.
            refreshMultiDrawSheet(false);
        }
    }

    @Override
    public final void onPrepare() {
        showLoading(getString(R.string.disconnect));
        // The work tagged 1 runs on a new thread while the loading indicator shows.
        new Thread(new FragmentRunnable(this, 1)).start();
    }
}
