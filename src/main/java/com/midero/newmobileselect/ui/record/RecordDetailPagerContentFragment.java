/*
 * Shows one lottery ticket's details as a pager page. onCreateView decodes the ticket from its
 * argument string, finds the required views into a binding, sets the badges and the link text,
 * then calls refreshViews to fill the icon, title, amount, draw count, date and bet rows.
 * refreshViews rebuilds the bet containers from the ticket each time it runs. It runs again when
 * procOnResume sees the PrefStore ready flag and swaps in the matching record from
 * LogEventBuilder. The maxBrightness field, stored under a preference key, drives
 * updateBrightness, which raises the activity window to full brightness or restores it;
 * procOnPause restores it, and onClick handles the FAQ button and the brightness toggle.
 */
package com.midero.newmobileselect.ui.record;

import app.base.BaseActivity;
import ui.binding.RecordDetailBinding;
import app.core.LogEventBuilder;
import app.core.PrefStore;
import app.core.RefDataManager;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.LottoTicket;
import app.picker.LinkSpan;
import app.net.AppUtils;

import records.BetLinesView;
import records.LayoutCallback;
import records.RecordItemView2;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.lottery.model.GameRegistry;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Every method after onCreateView reads binding and ticket, so they expect onCreateView to have
 * completed with a ticket argument.
 */
public class RecordDetailPagerContentFragment extends BaseFragment {

    /**
     * Assigned only after every required view is found; otherwise onCreateView throws before this
     * is set.
     */
    public RecordDetailBinding binding = null;
    /**
     * Parsed from the fragment argument, and replaced in procOnResume by an equal record from
     * LogEventBuilder when one exists.
     */
    public LottoTicket ticket = null;

    /**
     * Re-read from the preference on each resume and flipped by the brightness toggle, which also
     * writes it back.
     */
    public boolean maxBrightness = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
        // When restoring from saved state no view is built, so binding and ticket stay unset for
        // this instance.
        if (savedInstanceState != null) return null;

        if (getArguments() != null) {
            // The empty-string default means a missing key and an empty value both leave ticket
            // null.
            String recordData = getArguments().getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
            if (!TextUtils.isEmpty(recordData)) {
                ticket = new LottoTicket(recordData);
                AppUtils.logDebug("record data " + ticket.toString());
            }
        }

        View v = inflater.inflate(2131492966, container, false);
        // look up the required views; missingId holds the first one not found
        int missingId;
        // Each step assigns missingId before its lookup, so a break out of this labeled block
        // leaves missingId naming the view that failed and falls through to the throw after the
        // block.
        lookup:
        {
            missingId = 2131296481;
            // Some views are looked up only to confirm they exist and are not kept in the binding.
            if ((CardView) ViewFinder.find(v, missingId) == null) break lookup;
            missingId = 2131296483;
            if ((CardView) ViewFinder.find(v, missingId) == null) break lookup;
            missingId = R.id.faq_button;
            ImageButton faqButton = (ImageButton) ViewFinder.find(v, missingId);
            if (faqButton == null) break lookup;
            missingId = 2131296663;
            ImageView gameIcon = (ImageView) ViewFinder.find(v, missingId);
            if (gameIcon == null) break lookup;
            missingId = 2131296689;
            ImageView contentView = (ImageView) ViewFinder.find(v, missingId);
            if (contentView == null) break lookup;
            missingId = 2131296738;
            LinearLayout extraBetContainer = (LinearLayout) ViewFinder.find(v, missingId);
            if (extraBetContainer == null) break lookup;
            missingId = 2131296741;
            if ((LinearLayout) ViewFinder.find(v, missingId) == null) break lookup;
            missingId = 2131296751;
            LinearLayout betContainer = (LinearLayout) ViewFinder.find(v, missingId);
            if (betContainer == null) break lookup;
            missingId = 2131296967;
            if ((RelativeLayout) ViewFinder.find(v, missingId) == null) break lookup;
            missingId = 2131296980;
            if ((RelativeLayout) ViewFinder.find(v, missingId) == null) break lookup;
            missingId = 2131297155;
            TextView amountText = (TextView) ViewFinder.find(v, missingId);
            if (amountText == null) break lookup;
            missingId = 2131297156;
            if ((TextView) ViewFinder.find(v, missingId) == null) break lookup;
            missingId = 2131297171;
            TextView brightnessToggle = (TextView) ViewFinder.find(v, missingId);
            if (brightnessToggle == null) break lookup;
            missingId = 2131297211;
            TextView futureBadge = (TextView) ViewFinder.find(v, missingId);
            if (futureBadge == null) break lookup;
            missingId = 2131297214;
            TextView drawDateText = (TextView) ViewFinder.find(v, missingId);
            if (drawDateText == null) break lookup;
            missingId = 2131297217;
            TextView liveBadge = (TextView) ViewFinder.find(v, missingId);
            if (liveBadge == null) break lookup;
            missingId = 2131297255;
            TextView countText = (TextView) ViewFinder.find(v, missingId);
            if (countText == null) break lookup;
            missingId = 2131297259;
            TextView titleText = (TextView) ViewFinder.find(v, missingId);
            if (titleText == null) break lookup;
            missingId = 2131297294;
            if ((TextView) ViewFinder.find(v, missingId) == null) break lookup;
            missingId = 2131297302;
            TextView drawDateLabel = (TextView) ViewFinder.find(v, missingId);
            if (drawDateLabel == null) break lookup;
            missingId = 2131297303;
            TextView linkText = (TextView) ViewFinder.find(v, missingId);
            if (linkText == null) break lookup;

            binding = new RecordDetailBinding((RelativeLayout) v, faqButton, gameIcon, contentView,
                    extraBetContainer, betContainer, amountText, brightnessToggle, futureBadge,
                    drawDateText, liveBadge, countText, titleText, drawDateLabel, linkText);

            // Texts are cleared here and filled by refreshViews below, so a field that
            // refreshViews leaves empty shows nothing.
            binding.titleText.setText("");
            binding.amountText.setText("");
            binding.drawDateText.setText("");
            binding.countText.setText("");

            // The fragment itself is the click listener; onClick tells the two views apart by id.
            binding.faqButton.setOnClickListener(this);
            binding.brightnessToggle.setOnClickListener(this);

            // isDrawTimePassed returns false for compatible tickets, so this live badge and the
            // future badge below are never shown together.
            binding.liveBadge.setVisibility(ticket.isVersionCompatible() ? View.VISIBLE : View.GONE);

            boolean drawTimePassed = isDrawTimePassed();
            binding.futureBadge.setVisibility(drawTimePassed ? View.VISIBLE : View.GONE);

            String flow_text = getString(2131821369);
            SpannableString ss = new SpannableString(flow_text);
            // The span covers the six characters before the last one; for a 20-character string it
            // runs from index 13 to 19, leaving the final character plain.
            ss.setSpan(new LinkSpan(6, this), flow_text.length() - 7, flow_text.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.linkText.setText(ss);
            // LinkMovementMethod is what lets taps on the TextView reach the span.
            binding.linkText.setMovementMethod(LinkMovementMethod.getInstance());

            refreshViews();

            // This dialog appears only when the view is created, not when procOnResume refreshes
            // the page.
            if (drawTimePassed) {
                String message = getString(2131821354);
                AppUtils.showMessageDialog(requireActivity(), message);
            }

            // An unknown game code logs the property prefix with an empty name.
            GameInfo gameInfo = GameRegistry.getInstance().getGame(ticket.getGameCode());
            AppUtils.logAnalyticsProperty("選號紀錄明細_" + (gameInfo != null ? gameInfo.name : ""));
            return binding.root;
        }
        // Reached only through a break from the lookup block; getResourceName turns the failing id
        // into its resource name for the error.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();

        // The preference is read on every resume, so a toggle made on another page applies here
        // too.
        maxBrightness = PrefStore.getInstance().getBoolean("SP_KEY_QRCODE_MAX_BRIGHTNESS");
        // The ready flag is consumed by resetting it, so only one resume reloads the record per
        // set; refreshViews already calls updateBrightness, which is why this branch can return
        // early.
        if (PrefStore.getInstance().ready) {
            PrefStore.getInstance().ready = false;

            LottoTicket request = ticket;
            // This local shadows the field. If no record equals the old ticket, the field keeps
            // the old ticket.
            LottoTicket ticket = null;
            // Linear search by equals over LogEventBuilder records; the first match wins.
            for (LottoTicket i: LogEventBuilder.getInstance().records) {
                if (i.equals(request)) {
                    ticket = i;
                    break;
                }
            }
            // The field is replaced only on a match; with no match it keeps the old ticket.
            if (ticket != null) this.ticket = ticket;

            refreshViews();
            AppUtils.logDebug("refresh lotto record list");
            return;
        }
        // Without a pending reload only the brightness is reapplied and the views stay as built.
        updateBrightness();
    }

    @Override
    public final void procOnPause() {
        super.procOnPause();
        // Restoring on pause keeps the raised brightness from outlasting this page.
        BaseActivity activity = (BaseActivity) requireActivity();
        if (activity != null) {
            activity.restoreBrightness();
        }
    }

    public final boolean isDrawTimePassed() {
        // Compatible tickets never count as past their draw time.
        if (ticket.isVersionCompatible()) return false;
        Calendar date = AppUtils.parseDate(ticket.getFutureDrawStartDate(), 11);
        // An unparsable date yields false rather than an error.
        if (date == null) return false;
        // The cutoff is 20:00 on the start date; hour, minute and millisecond are fixed, and the
        // second field keeps whatever the parse produced.
        date.set(Calendar.HOUR_OF_DAY, 20);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.MILLISECOND, 0);

        AppUtils.logDebug("future draw time = " + AppUtils.formatDate(date, 3));

        // True once the current time is later than that cutoff, for example at 20:01 on the start
        // date.
        return Calendar.getInstance().after(date);
    }

    public final void updateBrightness() {
        // The end drawable switches between two icons according to maxBrightness.
        binding.brightnessToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, maxBrightness ? 2131230930 : 2131230931, 0);
        if (maxBrightness) {
            BaseActivity activity = (BaseActivity) requireActivity();
            // The activity flag makes a second call skip the save, so savedBrightness keeps the
            // value from before the override instead of being overwritten with 1.0f.
            if (activity != null && !activity.brightnessOverridden) {
                activity.brightnessOverridden = true;
                Window window = activity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                activity.savedBrightness = params.screenBrightness;
                // 1.0f is the full-brightness window value.
                params.screenBrightness = 1.0f;
                window.setAttributes(params);
            }
        }
        else {
            BaseActivity activity = (BaseActivity) requireActivity();
            if (activity != null) {
                activity.restoreBrightness();
            }
        }
    }

    public final void refreshViews() {
        // display icon
        GameInfo gameInfo = GameRegistry.getInstance().getGame(ticket.getGameCode());
        // -1 marks no icon; both an unknown game and an iconRes of -1 fall back to the default
        // icon resource.
        int game_resource = -1;
        if (gameInfo != null) game_resource = gameInfo.iconRes;
        if (game_resource == -1) game_resource = 2131231184;
        binding.gameIcon.setImageResource(game_resource);

        String title = ticket.getName();
        binding.titleText.setText(TextUtils.isEmpty(title) ? "" : title);

        // layout listener on the content view
        ViewTreeObserver vto = binding.contentView.getViewTreeObserver();
        // A new global layout listener is added to the content view's tree observer each time
        // refreshViews runs.
        vto.addOnGlobalLayoutListener(new LayoutCallback(1, this));

        // brightness
        updateBrightness();

        // Amount is "$" plus the formatted prize from calculatePrize, which receives null game
        // info when the game code is unknown.
        String amount = null;
        if (ticket != null) {
            GameInfo info = GameRegistry.getInstance().getGame(ticket.getGameCode());
            amount = "$" + AppUtils.formatCurrencyString("" + ticket.calculatePrize(info));
        }
        String count = String.format(Locale.getDefault(), getString(2131821360), ticket.getMultiDraw());
        // An empty formatted date leaves the date text empty and hides its label below.
        String date = AppUtils.formatRocYear(ticket.getFutureDrawStartDate(), 11);
        if (!TextUtils.isEmpty(date)) {
            date = String.format(Locale.getDefault(), getString(2131821353), date);
        }

        binding.countText.setText(TextUtils.isEmpty(count) ? "" : count);
        binding.amountText.setText(TextUtils.isEmpty(amount) ? "" : amount);
        binding.drawDateText.setText(TextUtils.isEmpty(date) ? "" : date);
        binding.drawDateLabel.setVisibility(TextUtils.isEmpty(date) ? View.GONE : View.VISIBLE);

        // bet info
        int count1 = ticket.getEntryCount();
        String codeVersion = ticket.getCodeVersion();
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        binding.betContainer.removeAllViews();
        for (int i = 0; i < count1; ++i) {
            BetSlip slip = ticket.getEntry(i);
            RecordItemView2 itemView = new RecordItemView2(requireActivity());
            // The last argument is false for ordinary entries and true only for the extra number
            // row added below.
            itemView.bind(i, slip, codeVersion, false);
            binding.betContainer.addView(itemView);
        }

        // 賓果超級獎號
        if (ticket.getGameCode() == 1102) {
            BetSlip slip = ticket.getBingoSuperNumber();
            if (slip != null) {
                RecordItemView2 itemView = new RecordItemView2(requireActivity());
                // The child count gives the row the next index after the entries, so with three
                // entries it is bound as index 3.
                itemView.bind(binding.betContainer.getChildCount(), slip, codeVersion, true);
                binding.betContainer.addView(itemView);
            }
        }

        // 賓果大小單雙
        if (ticket.isVersionCompatible()) {
            if (ticket.getGameCode() == 1102) {
                binding.extraBetContainer.removeAllViews();
                GameInfo gi = GameRegistry.getInstance().getGame(ticket.getGameCode());
                ArrayList<String> bbs = ticket.getBingoBigSmall();
                ArrayList<String> boe = ticket.getBingoOddEven();
                // A null list and an empty list both count as no selection.
                boolean bbsValid = bbs != null && bbs.size() > 0;
                boolean boeValid = boe != null && boe.size() > 0;
                if (bbsValid || boeValid) {
                    BetLinesView betView = new BetLinesView(requireActivity());
                    if (bbsValid) {
                        // The label is "$" and the formatted price, with "x" and the multiplier
                        // appended only above 1, so a multiplier of 3 adds "x3" and a multiplier
                        // of 1 adds nothing.
                        String s = "$" + AppUtils.formatCurrencyString(gi.price + "");
                        int multiplier = ticket.getBingoBigSmallMultiplier();
                        if (multiplier > 1) {
                            s += "x" + multiplier;
                        }
                        for (String bb : bbs) {
                            // Codes are matched case-insensitively, and any code not listed is
                            // ignored; every matched slot gets the same label.
                            if (bb.compareToIgnoreCase("10") == 0) {
                                betView.setBall10(s);
                            }
                            else if (bb.compareToIgnoreCase("01") == 0) {
                                betView.setBall01(s);
                            }
                        }
                    }
                    if (boeValid) {
                        String s = "$" + AppUtils.formatCurrencyString(gi.price + "");
                        int multiplier = ticket.getBingoOddEvenMultiplier();
                        if (multiplier > 1) {
                            s += "x" + multiplier;
                        }
                        for (String oe : boe) {
                            // Each five-character code maps to one slot of the view; unmatched
                            // codes set nothing.
                            if (oe.compareToIgnoreCase("10000") == 0) {
                                betView.setBall10000(s);
                            }
                            else if (oe.compareToIgnoreCase("01000") == 0) {
                                betView.setBall01000(s);
                            }
                            else if (oe.compareToIgnoreCase("00001") == 0) {
                                betView.setBall00001(s);
                            }
                            else if (oe.compareToIgnoreCase("00100") == 0) {
                                betView.setBall00100(s);
                            }
                            else if (oe.compareToIgnoreCase("00010") == 0) {
                                betView.setBall00010(s);
                            }
                        }
                    }
                    binding.extraBetContainer.addView(betView);
                }
            }
        }
        else {

            if (ticket.getGameCode() == 1102) {
                binding.extraBetContainer.removeAllViews();
                GameInfo gi = GameRegistry.getInstance().getGame(ticket.getGameCode());
                ArrayList<String> bbs = ticket.getBingoBigSmall();
                ArrayList<String> boe = ticket.getBingoOddEven();
                boolean bbsValid = bbs != null && bbs.size() > 0;
                boolean boeValid = boe != null && boe.size() > 0;
                if (bbsValid) {
                    BetLinesView betView = new BetLinesView(requireActivity());
                    String s = "$" + AppUtils.formatCurrencyString(gi.price + "");
                    int multiplier = ticket.getBingoBigSmallMultiplier();
                    if (multiplier > 1) {
                        s += "x" + multiplier;
                    }
                    for (String bb : bbs) {
                        if (bb.compareToIgnoreCase("10") == 0) {
                            betView.setBall10(s);
                        }
                        else if (bb.compareToIgnoreCase("01") == 0) {
                            betView.setBall01(s);
                        }
                    }
                    // More than one entry in the list makes the count label visible on this view.
                    if (bbs.size() > 1) {
                        TextView v = (TextView) betView.holder.countLabel;
                        v.setVisibility(View.VISIBLE);
                    }
                    binding.extraBetContainer.addView(betView);
                }
                if (boeValid) {
                    BetLinesView betView = new BetLinesView(requireActivity());
                    String s = "$" + AppUtils.formatCurrencyString(gi.price + "");
                    int multiplier = ticket.getBingoOddEvenMultiplier();
                    if (multiplier > 1) {
                        s += "x" + multiplier;
                    }
                    for (String oe : boe) {
                        if (oe.compareToIgnoreCase("10000") == 0) {
                            betView.setBall10000(s);
                        }
                        else if (oe.compareToIgnoreCase("01000") == 0) {
                            betView.setBall01000(s);
                        }
                        else if (oe.compareToIgnoreCase("00001") == 0) {
                            betView.setBall00001(s);
                        }
                        else if (oe.compareToIgnoreCase("00100") == 0) {
                            betView.setBall00100(s);
                        }
                        else if (oe.compareToIgnoreCase("00010") == 0) {
                            betView.setBall00010(s);
                        }
                    }
                    // Same rule as the big/small view: the count label is shown only for more than
                    // one odd/even entry.
                    if (boe.size() > 1) {
                        TextView v = (TextView) betView.holder.countLabel;
                        v.setVisibility(View.VISIBLE);
                    }
                    binding.extraBetContainer.addView(betView);
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.faq_button) {
            // The FAQ link is opened with a title string taken from resources.
            openLink(RefDataManager.getInstance().getFaqUrl(), getString(2131820706));
            return;
        }
        if (v.getId() == R.id.brightness_toggle) {
            // The new state is stored before it is applied, so the next resume on any page reads
            // the same value.
            maxBrightness = !maxBrightness;
            PrefStore.getInstance().putBoolean("SP_KEY_QRCODE_MAX_BRIGHTNESS", maxBrightness);
            updateBrightness();
            return;
        }
    }
}
