/*
 * Displays one lottery record as a list row and keeps its look in step with the record's state.
 * The constructors inflate the row layout, bind its child views into a FreeBetNumberViews holder
 * and reset them to blank, hidden defaults. bind() stores the position, ticket, listener and
 * checkable flag, works out whether the record is fully settled, locked or a special game, and
 * picks one of four display styles from those flags. updateState() then changes only the action
 * button image and row background for edit or delete mode, using the checked and specialGame
 * fields that bind() and callers leave behind.
 */
package com.midero.newmobileselect.ui.common;

import action.ItemClickListener;

import app.picker.RecordItemLongClickListener;
import app.picker.RecordSelectionListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.net.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

import ui.binding.FreeBetNumberViews;

import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.LottoTicket;

import views.ViewFinder;

public class RecordItemView extends RelativeLayout {


    public final Context context;
    /**
     * Set by initViews(), which every constructor calls; if a required child view is missing,
     * construction throws instead, so a built instance always has a binding.
     */
    public FreeBetNumberViews binding = null;

    public int position = 0;
    public LottoTicket ticket = null;
    public RecordSelectionListener clickListener = null;

    /**
     * Set by bind(); together with allSettled and locked it decides which display style is used
     * and whether clicks are wired.
     */
    public boolean checkable = false;
    public boolean editMode = false;
    public boolean deleteMode = false;
    public boolean checked = false;
    /**
     * True only when the last bind() found every entry of the ticket in a settled prize status.
     */
    public boolean allSettled = false;
    /**
     * Set in bind() from the game's useAltLogo flag; read by updateState() to force the same
     * background in every mode.
     */
    public boolean specialGame = false;
    /**
     * Set in bind(); a locked and checkable row gets the checked style and loses its click
     * handlers.
     */
    public boolean locked = false;

    public RecordItemView(FragmentActivity context) {
        super(context);
        this.context = context;
        // initViews() throws NullPointerException when the inflated layout lacks any required
        // child view.
        initViews();
    }

    public RecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Uses the alternate logo when the game asks for it, otherwise the normal one; a null gameInfo
     * leaves logo at -1.
     */
    private void setGameLogo(GameInfo gameInfo) {
        int logo = -1;
        if (gameInfo != null) {
            if (gameInfo.useAltLogo) {
                logo = gameInfo.altLogoRes;
            } else {
                logo = gameInfo.logoRes;
            }
        }

        // Falls back to a default image both for an unknown game and for a game whose chosen logo
        // field holds -1.
        if (logo == -1) {
            logo = 2131231184;
        }

        binding.logo.setImageResource(logo);
    }

    public final void initViews() {

        // Inflated with no parent, so the root is attached to this view by the addView() call
        // further down.
        final View rootView = LayoutInflater.from(context).inflate(2131493101, null, false);
        // The order of these IDs must match the order of the thirteen text arguments passed to the
        // FreeBetNumberViews constructor below, since texts[i] is handed over by position.
        final int[] textIds = {2131297155, 2131297163, 2131297180, 2131297210, 2131297215, 2131297218,
                2131297219, 2131297223, 2131297226, 2131297255, 2131297259, 2131297272, 2131297282};
        // id holds the view being looked up, so a missing one can be reported
        int id = 2131296482;
        if ((CardView) ViewFinder.findChildViewById(rootView, 2131296482) != null) {
            id = 2131296604;
            ImageButton actionButton = (ImageButton) ViewFinder.findChildViewById(rootView, 2131296604);
            if (actionButton != null) {
                id = 2131296663;
                ImageView logo = (ImageView) ViewFinder.findChildViewById(rootView, 2131296663);
                if (logo != null) {
                    id = 2131296969;
                    RelativeLayout clickArea = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296969);
                    if (clickArea != null) {
                        id = 2131297101;
                        if ((FlowLayout) ViewFinder.findChildViewById(rootView, 2131297101) != null) {
                            TextView[] texts = new TextView[textIds.length];
                            boolean found = true;
                            // Stops at the first missing text view; id is left holding that view's
                            // ID so the exception below can name it.
                            for (int i = 0; i < textIds.length && found; i++) {
                                id = textIds[i];
                                texts[i] = (TextView) ViewFinder.findChildViewById(rootView, id);
                                found = texts[i] != null;
                            }
                            if (found) {
                                binding = new FreeBetNumberViews((RelativeLayout) rootView, actionButton, logo,
                                        clickArea, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5],
                                        texts[6], texts[7], texts[8], texts[9], texts[10], texts[11], texts[12]);
                                // Attached only after every lookup has succeeded, so a failed
                                // layout never adds a half-bound root.
                                addView(rootView);

                                ((TextView) binding.indexText).setText("");
                                ((TextView) binding.nameText).setText("");
                                binding.summaryText.setText("");
                                ((TextView) binding.countText).setText("");
                                ((TextView) binding.drawText).setText("");
                                binding.amountText.setText("");

                                ((TextView) binding.countText).setVisibility(View.GONE);
                                binding.bonusIcon.setVisibility(View.GONE);
                                ((TextView) binding.extraText).setVisibility(View.GONE);
                                ((TextView) binding.drawText).setVisibility(View.GONE);
                                binding.noteView.setVisibility(View.GONE);
                                binding.specialIcon.setVisibility(View.GONE);
                                ((TextView) binding.pendingText).setVisibility(View.GONE);
                                ((TextView) binding.checkedText).setVisibility(View.GONE);
                                ((TextView) binding.settledText).setVisibility(View.GONE);
                                ((ImageButton) binding.actionButton).setVisibility(View.INVISIBLE);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any nested lookup fails; the message gives the resource name of the ID
        // held in id at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


    /**
     * editMode takes priority over deleteMode. With neither set, only the background changes and the
     * button keeps its last image. specialGame forces the same background in every state.
     */
    public final void updateState() {
        if (this.editMode) {
            ((ImageButton) binding.actionButton).setImageResource(this.checked ? 2131230926 : 2131230927);
            if (specialGame) {
                binding.clickArea.setBackgroundResource(2131231357);
            } else {
                binding.clickArea.setBackgroundResource(this.checked ? 2131231356 : 2131231355);
            }

        } else if (this.deleteMode) {
            // In delete mode a special-game row gets a fixed button image whatever checked is,
            // while other rows show the checked or unchecked image.
            if (specialGame) {
                ((ImageButton) binding.actionButton).setImageResource(2131230928);
                binding.clickArea.setBackgroundResource(2131231357);
            } else {
                ((ImageButton) binding.actionButton).setImageResource(this.checked ? 2131230926 : 2131230927);
                binding.clickArea.setBackgroundResource(this.checked ? 2131231356 : 2131231355);

            }

        } else {
            if (specialGame) {
                binding.clickArea.setBackgroundResource(2131231357);
            } else {
                binding.clickArea.setBackgroundResource(2131231355);
            }
        }

    }

    /**
     * Rebinds the row to a ticket; every visibility is set again in each branch, so a reused view
     * carries no state from a previous ticket. ticket must not be null, because its game code is
     * read at once.
     */
    public final void bind(int position, LottoTicket ticket, boolean checkable, RecordSelectionListener clickListener) {


        this.position = position;
        this.ticket = ticket;
        this.clickListener = clickListener;
        this.checkable = checkable;


        // the record counts as settled when every one of its entries has a settled status
        int gameCode = this.ticket.getGameCode();
        GameInfo gameInfo = GameRegistry.getInstance().getGame(gameCode);
        boolean entrySettled = false;
        // Game 1102, games missing from the catalogue and tickets with no entries never count as
        // settled.
        if (gameInfo != null && gameCode != 1102 && this.ticket.getEntryCount() > 0) {
            int count = this.ticket.getEntryCount();
            int settledCount = 0;
            // For example three entries classified as 1, 4 and 2 give settledCount 3, equal to
            // count, so the ticket is settled; statuses 1, 3 and 2 give 2 of 3, so it is not.
            for (int i = 0; i < count; i++) {
                int status = this.ticket.getEntry(i).classifyPrize(gameInfo);
                // Only statuses 1, 2, 4 and 5 count as settled; every other status leaves the
                // record unsettled.
                switch (status) {
                    case 4:
                    case 5:
                    case 1:
                    case 2:
                        settledCount = settledCount + 1;
                        break;

                }

            }

            if (settledCount == count) {
                entrySettled = true;

            }
        }
        allSettled = entrySettled;
        // Cleared here and recomputed below from the same ticket, so neither flag keeps a value
        // from an earlier bind.
        specialGame = false;
        locked = false;


        AppUtils.logDebug(position + ", data = " + ticket.toString());
        int entryCount = ticket.getEntryCount();
        int drawCount = ticket.getMultiDraw();

        final int gameCode1 = ticket.getGameCode();

        GameInfo gameInfo1 = GameRegistry.getInstance().getGame(gameCode1);

        // Locked needs both a version-compatible ticket and one of game codes 2108, 2109 or 1102;
        // any other game is never locked.
        locked = ticket.isVersionCompatible() && (gameCode1 == 2108
                || gameCode1 == 2109
                || gameCode1 == 1102);


        specialGame = gameInfo1 != null && gameInfo1.useAltLogo;

        setGameLogo(gameInfo1);

        // Both counts are formatted with the default locale into string resources that take one
        // integer argument.
        String entryCountText = String.format(java.util.Locale.getDefault(), context.getString(2131821381), entryCount);
        String name = ticket.getName();
        String drawCountText = String.format(java.util.Locale.getDefault(), context.getString(2131821382), drawCount);
        // The prize comes from the ticket's own calculation for its game and is turned into a
        // string before currency formatting, then prefixed with a dollar sign.
        String amountText = "$" + AppUtils.formatCurrencyString(ticket.calculatePrize(gameInfo1) + "");
        String dateText = AppUtils.formatRocYear(ticket.getCreateDate(), 1);
        String noteText = ticket.getFutureDrawStartDate();

        ArrayList<Integer> bigSmallArray = ticket.getBingoBigSmall();
        ArrayList<Integer> oddEvenArray = ticket.getBingoOddEven();
        ((TextView) binding.indexText).setText((position + 1) + "");
        ((TextView) binding.nameText).setText(TextUtils.isEmpty(name) ? "" : name);
        // The summary line shows the record's creation date, formatted by AppUtils.formatRocYear
        // with style 1; an empty result leaves the line blank.
        binding.summaryText.setText(TextUtils.isEmpty(dateText) ? "" : dateText);

        // The styles are tried in order: special game first, then locked, then checkable and fully
        // settled, and only after those the normal style with counts and amount.
        if (specialGame) {
            ((TextView) binding.countText).setVisibility(View.GONE);
            binding.bonusIcon.setVisibility(View.GONE);
            ((TextView) binding.extraText).setVisibility(View.GONE);
            ((TextView) binding.drawText).setVisibility(View.GONE);
            binding.noteView.setVisibility(View.GONE);
            binding.amountText.setVisibility(View.GONE);
            ((TextView) binding.pendingText).setVisibility(View.GONE);
            ((TextView) binding.checkedText).setVisibility(View.GONE);
            binding.specialIcon.setVisibility(View.VISIBLE);
            ((TextView) binding.settledText).setVisibility(View.GONE);

            //set value
            ((TextView) binding.indexText).setBackgroundResource(2131231164);
            ((TextView) binding.indexText).setTextColor(this.getResources().getColor(2131100480, null));
            binding.summaryText.setTextColor(context.getResources().getColor(2131100469, null));
            binding.clickArea.setBackgroundResource(2131231357);
        } else if (locked) {

            ((TextView) binding.countText).setVisibility(View.GONE);
            binding.bonusIcon.setVisibility(View.GONE);
            ((TextView) binding.extraText).setVisibility(View.GONE);
            ((TextView) binding.drawText).setVisibility(View.GONE);
            binding.noteView.setVisibility(View.GONE);
            // Locked rows hide all details; checkable then chooses the checked label, highlighted
            // index badge and its own background, while a non-checkable row shows the pending
            // label instead.
            binding.amountText.setVisibility(View.GONE);
            ((TextView) binding.pendingText).setVisibility(this.checkable ? View.GONE : View.VISIBLE);
            ((TextView) binding.checkedText).setVisibility(this.checkable ? View.VISIBLE : View.GONE);
            binding.specialIcon.setVisibility(View.GONE);
            ((TextView) binding.settledText).setVisibility(View.GONE);

            //set value
            ((TextView) binding.indexText).setBackgroundResource(this.checkable
                    ? 2131231164
                    : 2131231165);
            ((TextView) binding.indexText).setTextColor(this.checkable
                    ? this.getResources().getColor(2131100480, null)
                    : this.getResources().getColor(2131099686, null));
            binding.summaryText.setTextColor(context.getResources().getColor(2131099686, null));
            binding.clickArea.setBackgroundResource(this.checkable
                    ? 2131231354
                    : 2131231355);


        } else {
            // A settled record in a checkable list shows only the settled label with the
            // highlighted index badge.
            if (this.checkable && this.allSettled) {
                ((TextView) binding.countText).setVisibility(View.GONE);
                binding.bonusIcon.setVisibility(View.GONE);
                ((TextView) binding.extraText).setVisibility(View.GONE);
                ((TextView) binding.drawText).setVisibility(View.GONE);
                binding.noteView.setVisibility(View.GONE);
                binding.amountText.setVisibility(View.GONE);
                ((TextView) binding.pendingText).setVisibility(View.GONE);
                ((TextView) binding.checkedText).setVisibility(View.GONE);
                binding.specialIcon.setVisibility(View.GONE);
                ((TextView) binding.settledText).setVisibility(View.VISIBLE);

                //set value
                ((TextView) binding.indexText).setBackgroundResource(2131231164);
                ((TextView) binding.indexText).setTextColor(this.getResources().getColor(2131100480, null));
                binding.summaryText.setTextColor(context.getResources().getColor(2131100469, null));
                binding.clickArea.setBackgroundResource(2131231354);

            } else {


                ((TextView) binding.countText).setText(entryCountText);
                ((TextView) binding.countText).setVisibility(entryCount > 0 ? View.VISIBLE : View.GONE);
                // The entry count shows only when entryCount > 0; the bonus icon and extra label
                // appear only for non-null, non-empty big/small and odd/even lists; the draw count
                // is hidden only when getMultiDraw() is exactly 1, so 0 or 2 and more show it.
                binding.bonusIcon.setVisibility(bigSmallArray != null && bigSmallArray.size() > 0 ? View.VISIBLE : View.GONE);
                ((TextView) binding.extraText).setVisibility((oddEvenArray != null && oddEvenArray.size() > 0) ? View.VISIBLE : View.GONE);
                ((TextView) binding.drawText).setText(drawCountText);
                ((TextView) binding.drawText).setVisibility(this.ticket.getMultiDraw() == 1 ? View.GONE : View.VISIBLE);
                // The note view appears only when the ticket has a non-empty future draw start
                // date.
                binding.noteView.setVisibility(TextUtils.isEmpty(noteText) ? View.GONE : View.VISIBLE);
                binding.amountText.setText(amountText);
                binding.amountText.setVisibility(View.VISIBLE);
                ((TextView) binding.pendingText).setVisibility(View.GONE);
                ((TextView) binding.checkedText).setVisibility(View.GONE);
                binding.specialIcon.setVisibility(View.GONE);
                ((TextView) binding.settledText).setVisibility(View.GONE);
                //set value
                ((TextView) binding.indexText).setBackgroundResource(2131231165);
                ((TextView) binding.indexText).setTextColor(this.getResources().getColor(2131099686, null));
                binding.summaryText.setTextColor(context.getResources().getColor(2131099686, null));
                binding.clickArea.setBackgroundResource(2131231355);
            }


        }


        // Clicks are removed when no listener is given, or when a checkable row is settled or
        // locked; for example a locked ticket in a checkable list cannot be tapped, while the same
        // ticket in a non-checkable list still can.
        if (this.clickListener == null || ((this.checkable && this.allSettled) || (this.checkable && this.locked))) {
            binding.clickArea.setOnClickListener(null);
            binding.clickArea.setOnLongClickListener(null);

        } else {
            // Both handlers are given this row view, whose public fields carry the position,
            // ticket and listener set above.
            binding.clickArea.setOnClickListener(new ItemClickListener(3, this));
            binding.clickArea.setOnLongClickListener(new RecordItemLongClickListener(this));
        }

    }


}
