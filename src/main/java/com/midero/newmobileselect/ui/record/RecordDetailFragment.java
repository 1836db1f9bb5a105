/*
 * Shows one stored lottery record: game icon, name, prize, multi-draw count, draw date, bet
 * entries and, for game code 1102, extra big/small and odd/even bet lines, plus a help link and a
 * brightness toggle. onCreateView parses the record from the arguments, finds every required view,
 * builds the binding and calls refreshViews. refreshViews rebuilds everything that depends on the
 * record, and procOnResume calls it again when PrefStore's ready flag is set. Brightness state is
 * shared by maxBrightness, a preference and the host BaseActivity's override flag and saved level.
 * The toolbar action opens a picker of edit and delete options.
 */
package com.midero.newmobileselect.ui.record;

import app.core.PrefStore;

import app.core.LogEventBuilder;

import app.core.RefDataManager;

import app.base.BaseActivity;

import app.picker.LinkSpan;

import app.picker.ItemPickerDialog;

import app.ui.MultiListener;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import records.RecordItemView2;

import records.BetLinesView;

import records.LayoutCallback;

import app.lottery.model.GameRegistry;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import app.net.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import ui.binding.RecordDetailBinding;

import app.lottery.model.GameInfo;
import app.lottery.model.SelectableItem;
import app.lottery.model.LottoTicket;
import app.lottery.model.BetSlip;

import views.ViewFinder;

public class RecordDetailFragment extends BaseFragment {

    /**
     * Built in onCreateView once every required view is found; refreshViews and
     * updateBrightnessButton dereference it, so they must not run before then.
     */
    public RecordDetailBinding binding = null;
    /**
     * Parsed from the BUNDLE_KEY_LOTTO_RECORD_LIST argument string; procOnResume may swap it for
     * the equal instance held in LogEventBuilder's records list.
     */
    public LottoTicket ticket = null;
    /**
     * Mirrors the SP_KEY_QRCODE_MAX_BRIGHTNESS preference: read in onCreateView, then flipped and
     * written back by the brightness button.
     */
    public boolean maxBrightness = false;

    @Override
    public final void procOnResume() {
        super.procOnResume();

        // ready acts as a one-shot signal. It is cleared before refreshing, so a later resume
        // without a new signal skips the lookup and the rebuild.
        if (PrefStore.getInstance().ready) {
            PrefStore.getInstance().ready = false;

            // Look up the stored record equal to the one shown
            LottoTicket targetTicket = this.ticket;
            LottoTicket result = null;
            // Matching uses LottoTicket.equals, so the first stored record equal to the shown one
            // wins, not necessarily the same object.
            Iterator iterator = ((ArrayList) LogEventBuilder.getInstance().records).iterator();
            while (iterator.hasNext()) {
                LottoTicket candidate = (LottoTicket) iterator.next();
                if (candidate.equals(targetTicket)) {
                    result = candidate;
                    break;
                }
            }

            // Swaps in the stored instance equal to the shown one, so changes to that record
            // appear. Keeps the shown record when no stored record matches.
            if (result != null) {
                this.ticket = result;
            }
            // Runs even when nothing matched, so the views are rebuilt from whichever ticket is
            // now held.
            refreshViews();
            AppUtils.logDebug("refresh lotto record list");
        }
        // Full brightness is applied again on each resume while the setting is on, because
        // procOnPause hands brightness back to the activity.
        if (maxBrightness) {
            BaseActivity activity = (BaseActivity) requireActivity();
            // The brightnessOverridden flag stops a second call from overwriting savedBrightness
            // with 1.0, so the saved level stays the one in effect before the first override.
            if (activity != null && !activity.brightnessOverridden) {
                activity.brightnessOverridden = true;
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                activity.savedBrightness = lp.screenBrightness;
                // 1.0f is the full-brightness value for
                // WindowManager.LayoutParams.screenBrightness.
                lp.screenBrightness = 1.0f;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView "+getClass().getSimpleName());
        // When saved state is present, nothing is inflated and null is returned, so none of the
        // setup below runs.
        if ( savedInstanceState != null ) {
            return null;
        }
        // Stays true when there are no arguments or the BUNDLE_KEY_EDITABLE key is absent.
        boolean allowEdit=true;
        if (getArguments() != null) {
            {
                String data = getArguments().getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
                // An empty or missing string leaves ticket unchanged, which is null on a fresh
                // instance.
                if (TextUtils.isEmpty(data) == false) {

                    this.ticket = new LottoTicket(data);

                    AppUtils.logDebug("record data " + this.ticket.toString());
                }
            }
            allowEdit=getArguments().getBoolean("BUNDLE_KEY_EDITABLE", true);

        }

        // Read on each view creation, so the toggle's saved choice carries over to later visits.
        this.maxBrightness = PrefStore.getInstance().getBoolean("SP_KEY_QRCODE_MAX_BRIGHTNESS");

        View root = inflater.inflate(2131492964, container, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131296481;
        // The do-while(false) runs once, and any break leaves it early. Only a full chain of
        // successful finds reaches the return inside it. Some lookups only check that a view
        // exists and keep no reference to it.
        do {
            if ((CardView) ViewFinder.findChildView(root, 2131296481) == null) break;
            id = 2131296483;
            if ((CardView) ViewFinder.findChildView(root, 2131296483) == null) break;
            id = R.id.faq_button;
            ImageButton helpButton = (ImageButton) ViewFinder.findChildView(root, R.id.faq_button);
            if (helpButton == null) break;
            id = 2131296630;
            if ((ImageView) ViewFinder.findChildView(root, 2131296630) == null) break;
            id = 2131296663;
            ImageView gameIcon = (ImageView) ViewFinder.findChildView(root, 2131296663);
            if (gameIcon == null) break;
            id = 2131296689;
            ImageView qrCodeImage = (ImageView) ViewFinder.findChildView(root, 2131296689);
            if (qrCodeImage == null) break;
            id = 2131296738;
            LinearLayout extraBetsLayout = (LinearLayout) ViewFinder.findChildView(root, 2131296738);
            if (extraBetsLayout == null) break;
            id = 2131296741;
            if ((LinearLayout) ViewFinder.findChildView(root, 2131296741) == null) break;
            id = 2131296751;
            LinearLayout entriesLayout = (LinearLayout) ViewFinder.findChildView(root, 2131296751);
            if (entriesLayout == null) break;
            id = 2131296967;
            if ((RelativeLayout) ViewFinder.findChildView(root, 2131296967) == null) break;
            id = 2131296980;
            if ((RelativeLayout) ViewFinder.findChildView(root, 2131296980) == null) break;
            id = 2131297138;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildView(root, 2131297138);
            if (toolbar == null) break;
            id = 2131297155;
            TextView prizeText = (TextView) ViewFinder.findChildView(root, 2131297155);
            if (prizeText == null) break;
            id = 2131297156;
            if ((TextView) ViewFinder.findChildView(root, 2131297156) == null) break;
            id = 2131297171;
            TextView brightnessButton = (TextView) ViewFinder.findChildView(root, 2131297171);
            if (brightnessButton == null) break;
            id = 2131297211;
            TextView drawTimeOverText = (TextView) ViewFinder.findChildView(root, 2131297211);
            if (drawTimeOverText == null) break;
            id = 2131297214;
            TextView drawTimeText = (TextView) ViewFinder.findChildView(root, 2131297214);
            if (drawTimeText == null) break;
            id = 2131297217;
            TextView versionNoticeText = (TextView) ViewFinder.findChildView(root, 2131297217);
            if (versionNoticeText == null) break;
            id = 2131297255;
            TextView multiDrawText = (TextView) ViewFinder.findChildView(root, 2131297255);
            if (multiDrawText == null) break;
            id = 2131297259;
            TextView nameText = (TextView) ViewFinder.findChildView(root, 2131297259);
            if (nameText == null) break;
            id = 2131297294;
            if ((TextView) ViewFinder.findChildView(root, 2131297294) == null) break;
            id = 2131297302;
            TextView drawTimeTitle = (TextView) ViewFinder.findChildView(root, 2131297302);
            if (drawTimeTitle == null) break;
            id = 2131297303;
            TextView helpLinkText = (TextView) ViewFinder.findChildView(root, 2131297303);
            if (helpLinkText != null) {
                // Casting root to RelativeLayout requires the inflated layout's root to be one.
                this.binding = new RecordDetailBinding((RelativeLayout) root, helpButton, gameIcon, qrCodeImage,
                        extraBetsLayout, entriesLayout, toolbar, prizeText, brightnessButton, drawTimeOverText,
                        drawTimeText, versionNoticeText, multiDrawText, nameText, drawTimeTitle, helpLinkText);

                bindToolbar(toolbar, 0);

                // Only the editable mode passes 12 to the toolbar style, the same type
                // onCustomAction checks before opening the options picker.
                if (allowEdit) {
                    setTitle(getString(2131821371));
                    setToolbarLeftIcon(1);
                    setToolbarStyle(getString(2131821352), 12);
                } else {
                    setTitle(getString(2131821371));
                    setToolbarLeftIcon(1);
                }

                // Cleared here and filled again by refreshViews below.
                this.binding.nameText.setText("");
                this.binding.prizeText.setText("");
                this.binding.drawTimeText.setText("");
                this.binding.multiDrawText.setText("");

                this.binding.helpButton.setOnClickListener(this);
                this.binding.brightnessButton.setOnClickListener(this);

                // The notice shows for version-compatible tickets and is hidden for the rest.
                // isDrawTimeOver returns false early for that same compatible case.
                if (!this.ticket.isVersionCompatible()) {
                    this.binding.versionNoticeText.setVisibility(View.GONE);
                } else {
                    this.binding.versionNoticeText.setVisibility(View.VISIBLE);
                }

                {
                    String qrCodeData = getString(2131821369);
                    SpannableString ss = new SpannableString(qrCodeData);
                    // The link covers the six characters before the last one. For a 20-character
                    // string that is indices 13 to 18, leaving index 19 plain. The string needs at
                    // least seven characters, or the start index is negative.
                    ss.setSpan(new LinkSpan(5, this), qrCodeData.length() - 7, qrCodeData.length()-1, 18);
                    this.binding.helpLinkText.setText(ss);
                    // LinkMovementMethod is what lets taps on the span reach LinkSpan.
                    this.binding.helpLinkText.setMovementMethod(LinkMovementMethod.getInstance());
                }

                refreshViews();

                // Checked after refreshViews, so the message appears over the filled-in record
                // once the draw time has passed.
                if (isDrawTimeOver()) {
                    AppUtils.showMessage(requireActivity(), getString(2131821354));
                }

                GameInfo game = GameRegistry.getInstance().getGame(this.ticket.getGameCode());
                // An unknown game still logs the screen view, with nothing after the underscore.
                AppUtils.logScreenView("選號紀錄明細_" + (game != null ? game.name : ""));

                return this.binding.root;
            }
        }
        while (false);

        // Reached only through a break above; getResourceName turns the stored id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Compatible tickets never count as over. Otherwise the deadline is the current draw date, or
     * else the future draw start date, set to 20:00 with minutes and milliseconds zeroed. For
     * example, 20:01 on that day gives true and 19:59 gives false. If neither date parses, the
     * result is false.
     */
    public final boolean isDrawTimeOver() {

        if (this.ticket.isVersionCompatible() == true) {
            return false;
        }

        Calendar cal = AppUtils.parseDate(this.ticket.getCurrentDrawDate(), 11);
        if (cal == null) {
            cal = AppUtils.parseDate(this.ticket.getFutureDrawStartDate(), 11);
        }

        if (cal != null) {
            // Calendar fields 11, 12 and 14 are HOUR_OF_DAY, MINUTE and MILLISECOND.
            cal.set(11, 20);
            cal.set(12, 0);
            cal.set(14, 0);
            AppUtils.logDebug("future draw time = " + AppUtils.formatDate(cal, 3));

            // Strictly after: the exact deadline instant still returns false.
            return Calendar.getInstance().after(cal);
        }

        return false;
    }

    @Override
    public final void onClick(View v) {

        // Handles the two listeners set in onCreateView. The help button opens the FAQ page. The
        // brightness button flips maxBrightness, saves it, then applies it.
        int id = v.getId();
        if (id != R.id.faq_button) {
            if (id == 2131297171) {
                this.maxBrightness = !this.maxBrightness;
                // Saved before applying, so the choice holds for the next onCreateView.
                PrefStore.getInstance().putBoolean("SP_KEY_QRCODE_MAX_BRIGHTNESS", this.maxBrightness);
                this.updateBrightnessButton();
            }
        } else {
            openLink(RefDataManager.getInstance().getFaqUrl(), getString(2131820706));
        }
    }

    /**
     * Sets the trailing icon to match maxBrightness. It then either raises the window to full
     * brightness, once per override, or asks the activity to restore its level. refreshViews calls
     * it too, so each rebuild reapplies the current setting.
     */
    public final void updateBrightnessButton() {
        int icon = this.maxBrightness ? 2131230930 : 2131230931;
        this.binding.brightnessButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0);
        if (this.maxBrightness) {
            BaseActivity activity = (BaseActivity) requireActivity();
            if (activity != null && !activity.brightnessOverridden) {
                activity.brightnessOverridden = true;
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                activity.savedBrightness = lp.screenBrightness;
                lp.screenBrightness = 1.0f;
                window.setAttributes(lp);
            }
        } else {
            BaseActivity activity = (BaseActivity) requireActivity();
            if (activity != null) {
                activity.restoreBrightness();
            }
        }
    }

    public final void refreshViews() {
        // -1 means no icon. An unknown game and a game whose iconRes is -1 both end with the
        // fallback drawable.
        int drawableRes = -1;
        GameInfo game = GameRegistry.getInstance().getGame(this.ticket.getGameCode());
        if (game != null) {
            drawableRes = game.iconRes;
        }

        if (drawableRes == -1) {
            drawableRes = 2131231184;
        }
        this.binding.gameIcon.setImageResource(drawableRes);
        String name = this.ticket.getName();

        this.binding.nameText.setText(TextUtils.isEmpty(name) ? "" : name);
        // A new layout listener is registered on each refresh and runs once the view tree is laid
        // out.
        this.binding.qrCodeImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallback(0, this));

        boolean drawTimeOver = this.isDrawTimeOver();

        View drawTimeOverView = binding.drawTimeOverText;
        drawTimeOverView.setVisibility(drawTimeOver ? View.VISIBLE : View.GONE);

        updateBrightnessButton();

        // The prize text is "$" followed by the formatted calculatePrize result for the ticket's
        // game. For example, a result of 200 shows as "$" plus the formatted 200.
        String prize = null;
        LottoTicket ticket1 = this.ticket;
        if (ticket1 != null) {
            GameInfo game1 = GameRegistry.getInstance().getGame(ticket1.getGameCode());
            String ft = AppUtils.formatCurrencyString("" + ticket1.calculatePrize(game1));
            prize = "$" + ft;
        }

        // The format string receives the ticket's multi-draw count.
        String multiDraw = String.format(Locale.getDefault(), getString(2131821360), this.ticket.getMultiDraw());

        // An empty result skips the wrapping format and also hides the draw-time title below.
        String drawTime = AppUtils.formatRocYear(this.ticket.getFutureDrawStartDate(), 11);
        if (TextUtils.isEmpty(drawTime) == false) {
            drawTime = String.format(Locale.getDefault(), getString(2131821353), drawTime);
        }

        this.binding.multiDrawText.setText(TextUtils.isEmpty(multiDraw) ? "" : multiDraw);
        this.binding.prizeText.setText(TextUtils.isEmpty(prize) ? "" : prize);
        this.binding.drawTimeText.setText(TextUtils.isEmpty(drawTime) ? "" : drawTime);
        View drawTimeTitleView = binding.drawTimeTitle;
        drawTimeTitleView.setVisibility(TextUtils.isEmpty(drawTime) ? View.GONE : View.VISIBLE);

        int entryCount = this.ticket.getEntryCount();
        String codeVersion = this.ticket.getCodeVersion();

        // Cleared first because refreshViews runs again on resume; without this, the entries would
        // be appended a second time.
        this.binding.entriesLayout.removeAllViews();
        for (int i = 0; i < entryCount; i = i + 1) {
            BetSlip betSlip = this.ticket.getEntry(i);
            RecordItemView2 itemView = new RecordItemView2(this.requireActivity());
            // Each row gets its zero-based index; false marks an ordinary entry.
            itemView.bind(i, betSlip, codeVersion, false);
            this.binding.entriesLayout.addView(itemView);
        }

        int gameCode = this.ticket.getGameCode();
        // Only game code 1102 adds the super-number row. It goes after the entries with the next
        // index and the flag true: after 3 entries it gets index 3.
        if (gameCode == 1102) {
            BetSlip betSlip = this.ticket.getBingoSuperNumber();
            if (betSlip != null) {
                RecordItemView2 itemView = new RecordItemView2(this.requireActivity());
                itemView.bind(this.binding.entriesLayout.getChildCount(), betSlip, codeVersion, true);
                this.binding.entriesLayout.addView(itemView);
            }
        }

        // Both branches act only for game code 1102 and start by clearing extraBetsLayout.
        // Compatible tickets put big/small and odd/even lines into one BetLinesView. The other
        // branch builds a separate view for each kind and shows its multiple label when that kind
        // has more than one selection.
        boolean isCompatible = this.ticket.isVersionCompatible();
        if (isCompatible) {
            gameCode = this.ticket.getGameCode();
            if (gameCode == 1102) {
                this.binding.extraBetsLayout.removeAllViews();

                gameCode = this.ticket.getGameCode();
                GameInfo game2 = GameRegistry.getInstance().getGame(gameCode);

                java.util.ArrayList<String> bigOrSmall = this.ticket.getBingoBigSmall();
                boolean hasBigOrSmall = bigOrSmall != null && bigOrSmall.size() > 0;

                java.util.ArrayList<String> oddOrEven = this.ticket.getBingoOddEven();
                boolean hasOddOrEven = oddOrEven != null && oddOrEven.size() > 0;

                if (hasBigOrSmall == true || hasOddOrEven == true) {
                    BetLinesView betLinesView = new BetLinesView(this.requireActivity());

                    if (hasBigOrSmall == true) {
                        // The price is "$", then the formatted unit price, then "x" and the
                        // multiplier when the multiplier exceeds 1. A multiplier of 3 ends the
                        // text in "x3"; 1 or less adds nothing.
                        String price = "$";
                        String ft = AppUtils.formatCurrencyString("" + game2.unitPrice);
                        price = price + ft;
                        int multiplier = this.ticket.getBingoBigSmallMultiplier();
                        if (multiplier > 1) {
                            price = price + "x" + multiplier;
                        }
                        // Codes match ignoring case; anything other than "10" or "01" adds no
                        // line.
                        for (String ticket : bigOrSmall) {
                            if (ticket.compareToIgnoreCase("10") == 0) {
                                betLinesView.addBigSmallPrice10(price);
                            } else if (ticket.compareToIgnoreCase("01") == 0) {
                                betLinesView.addBigSmallPrice01(price);
                            }
                        }
                    }
                    if (hasOddOrEven == true) {
                        String price = "$";
                        String ft = AppUtils.formatCurrencyString("" + game2.unitPrice);
                        price = price + ft;
                        int multiplier = this.ticket.getBingoOddEvenMultiplier();
                        if (multiplier > 1) {
                            price = price + "x" + multiplier;
                        }
                        String ticket;
                        // Each of the five codes has its own line method; unmatched codes are
                        // skipped.
                        for (String item : oddOrEven) {
                            ticket = item;
                            if (item.compareToIgnoreCase("10000") == 0) {
                                betLinesView.addOddEvenPrice10000(price);
                            } else if (ticket.compareToIgnoreCase("01000") == 0) {
                                betLinesView.addOddEvenPrice01000(price);
                            } else if (ticket.compareToIgnoreCase("00001") == 0) {
                                betLinesView.addOddEvenPrice00001(price);
                            } else if (ticket.compareToIgnoreCase("00100") == 0) {
                                betLinesView.addOddEvenPrice00100(price);
                            } else {
                                if (ticket.compareToIgnoreCase("00010") == 0) {
                                    betLinesView.addOddEvenPrice00010(price);
                                }
                            }
                        }
                    }
                    // Added only when at least one kind has selections, so with neither the
                    // cleared layout stays empty.
                    this.binding.extraBetsLayout.addView(betLinesView);
                }
            }
        } else {
            gameCode = this.ticket.getGameCode();
            if (gameCode == 1102) {

                this.binding.extraBetsLayout.removeAllViews();

                gameCode = this.ticket.getGameCode();
                GameInfo game2 = GameRegistry.getInstance().getGame(gameCode);

                java.util.ArrayList<String> bigOrSmall = this.ticket.getBingoBigSmall();
                boolean hasBigOrSmall = bigOrSmall != null && bigOrSmall.size() > 0;

                java.util.ArrayList<String> oddOrEven = this.ticket.getBingoOddEven();
                boolean hasOddOrEven = oddOrEven != null && oddOrEven.size() > 0;

                if (hasBigOrSmall == true) {
                    BetLinesView betLinesView = new BetLinesView(this.requireActivity());

                    String price = "$";
                    String ft = AppUtils.formatCurrencyString("" + game2.unitPrice);
                    price = price + ft;
                    int multiplier = this.ticket.getBingoBigSmallMultiplier();
                    if (multiplier > 1) {
                        price = price + "x" + multiplier;
                    }
                    for (String ticket : bigOrSmall) {
                        if (ticket.compareToIgnoreCase("10") == 0) {
                            betLinesView.addBigSmallPrice10(price);
                        } else if (ticket.compareToIgnoreCase("01") == 0) {
                            betLinesView.addBigSmallPrice01(price);
                        }
                    }
                    // More than one big/small selection shows this view's multiple label.
                    if (bigOrSmall.size() > 1) {
                        betLinesView.binding.multipleLabel.setVisibility(View.VISIBLE);
                    }
                    this.binding.extraBetsLayout.addView(betLinesView);
                }
                if (hasOddOrEven == true) {
                    BetLinesView betLinesView = new BetLinesView(this.requireActivity());

                    String price = "$";
                    String ft = AppUtils.formatCurrencyString("" + game2.unitPrice);
                    price = price + ft;
                    int multiplier = this.ticket.getBingoOddEvenMultiplier();
                    if (multiplier > 1) {
                        price = price + "x" + multiplier;
                    }
                    String ticket;
                    for (String item : oddOrEven) {
                        ticket = item;
                        if (item.compareToIgnoreCase("10000") == 0) {
                            betLinesView.addOddEvenPrice10000(price);
                        } else if (ticket.compareToIgnoreCase("01000") == 0) {
                            betLinesView.addOddEvenPrice01000(price);
                        } else if (ticket.compareToIgnoreCase("00001") == 0) {
                            betLinesView.addOddEvenPrice00001(price);
                        } else if (ticket.compareToIgnoreCase("00100") == 0) {
                            betLinesView.addOddEvenPrice00100(price);
                        } else {
                            if (ticket.compareToIgnoreCase("00010") == 0) {
                                betLinesView.addOddEvenPrice00010(price);
                            }
                        }
                    }
                    // The same rule applies to odd/even: two or more selections show the multiple
                    // label.
                    if (oddOrEven.size() > 1) {
                        betLinesView.binding.multipleLabel.setVisibility(View.VISIBLE);
                    }
                    this.binding.extraBetsLayout.addView(betLinesView);
                }
            }
        }
    }

    @Override
    public final void procOnPause() {
        super.procOnPause();
        // Brightness is restored on every pause so full brightness does not outlast this screen;
        // procOnResume reapplies it while the setting is on.
        BaseActivity activity = (BaseActivity) requireActivity();
        if (activity != null) {
            activity.restoreBrightness();
        }
    }

    @Override
    public final void onCustomAction(int type) {
        // Type 12 builds the options picker. An edit-number item is added only for code version
        // "#V003#", labelled by edit type 1 or 2. Edit-name and delete items follow for every
        // ticket. The selection goes to a MultiListener built with this fragment.
        if (type == 12) {
            ArrayList<SelectableItem> itemList = new ArrayList<>();
            String codeVersion = this.ticket.getCodeVersion();

            // An empty code version adds no edit-number item.
            if (TextUtils.isEmpty(codeVersion) == true) {
            } else {

                if (codeVersion.compareToIgnoreCase("#V003#") == 0) {
                    int editType = this.ticket.getEditType();
                    switch (editType) {
                        case 1:
                            itemList.add(new SelectableItem("edit_number", getString(2131821355), false));
                            break;
                        case 2:
                            itemList.add(new SelectableItem("edit_number", getString(2131821356), false));
                            break;
                        // Any other edit type under "#V003#" throws here, so the picker is not
                        // shown.
                        default:
                            throw new NullPointerException();
                    }
                }
            }
            itemList.add(new SelectableItem("edit_name", getString(2131821357), false));
            itemList.add(new SelectableItem("delete_record", getString(2131821358), false));

            String title = getString(2131821359);
            ItemPickerDialog dialog = new ItemPickerDialog(requireActivity(), title, itemList, 0, new MultiListener(11, this));
            dialog.show();
        }
    }
}
