/*
 * Supplies the rows of many list screens through one adapter. The viewType fixed at construction
 * decides, in getItemCount, onCreateViewHolder and onBindViewHolder alike, which screen type
 * fragment is cast to and which of its lists are read. onCreateViewHolder builds a row view,
 * usually by inflating a layout and looking up each required child, and throws
 * NullPointerException naming the first child it cannot find. onBindViewHolder then fills a
 * recycled row for one position, handing the larger screens to private bind helpers and giving
 * most rows a listener that holds a small integer and this adapter. The screens own all row data;
 * for the event-point screen getItemCount also rebuilds the pendingList that the binder reads by
 * position, so the count must be taken before rows are bound.
 */
package app.sellatix;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import binding.IconRowBinding;
import binding.NotificationRowBinding;
import ui.binding.NumberGridBinding;
import ui.binding.TextViewHolder;
import ui.binding.DependencyGraph;
import ui.binding.FreeBetNumberViews;

import version.CallbackDispatcher;

import app.home.HomeMenuManager;
import com.midero.newmobileselect.ui.choosebet.ChooseBetTabFragment;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetGroupFragment;
import com.midero.newmobileselect.ui.choosebet.fullmealbet.FullMealBetFragment;
import com.midero.newmobileselect.ui.common.AutoLineWrapLayout;
import com.midero.newmobileselect.ui.common.CustomNumberView;
import com.midero.newmobileselect.ui.common.RecordItemView;
import com.midero.newmobileselect.ui.event.EventFragment;
import com.midero.newmobileselect.ui.event.EventPointDetailFragment;
import com.midero.newmobileselect.ui.home.home.HomeFragment;
import com.midero.newmobileselect.ui.home.more.MoreFragment;
import com.midero.newmobileselect.ui.home.record.RecordFragment;
import com.midero.newmobileselect.ui.home.winnumber.WinNumberFragment;
import com.midero.newmobileselect.ui.lotterynote.LotteryNoteFragment;
import com.midero.newmobileselect.ui.bralavex.BralaVexFragment;
import com.midero.newmobileselect.ui.bralavex.BralaVexResultFragment;
import com.midero.newmobileselect.ui.more.FastLoginFragment;
import com.midero.newmobileselect.ui.more.NotifyJackpotFragment;
import com.midero.newmobileselect.ui.news.NewsFragment;
import com.midero.newmobileselect.ui.notification.NotificationFragment;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailBigRedFragment;
import com.midero.newmobileselect.ui.record.RecordCompFragment;
import com.midero.newmobileselect.ui.record.RecordCompResultFragment;
import com.midero.newmobileselect.ui.scratch.ScratchFragment;
import com.midero.newmobileselect.ui.station.StationListFragment;

import app.core.ChooseBetBinding;
import app.core.LottoNoteStore;
import app.core.SortComparator;

import eventui.EventPointViewHolder;
import eventui.EventViewHolder;
import app.event.ui.ItemContainer;
import app.event.ui.ItemLayout;

import group.BetGroup;
import freebet.FreeBetRowView;
import freebet.FreeBetViewHolder;
import app.ui.click.ClickHandler;

import fullmeal.FullMealViewHolder;

import app.home.listeners.EventAdapter;
import app.home.listeners.LotteryIconView;
import app.home.listeners.LotteryIconViewHolder;
import app.home.listeners.BetViewHolder;
import app.home.listeners.TaggedDelegate;

import iconbinding.IconGridBinding;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.picker.IconItemView;
import app.picker.EventDetailClickListener;
import app.picker.NewsItemView;
import app.picker.LabelRowView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import layoutbinding.EventRecordBinding;

import listeners.BetCallback;

import notes.LotteryNoteItem;
import notes.LotteryNoteList;
import lotterynote.LotteryNoteRowView;
import lotterynote.LotteryNoteViewHolder;

import bralavex.BralaVexViewHolder;
import app.bralavex.result.NumberRowLayout;
import app.bralavex.result.ResultItem;
import app.bralavex.result.ResultViewHolder;

import app.lottery.model.ScanRecord;
import app.lottery.model.BetSlip;
import app.lottery.model.LottoTicket;
import app.lottery.model.RawData;
import app.lottery.model.JsonWrapper;
import app.lottery.model.EventConfig;
import app.lottery.model.EventInfo;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.GameList;
import app.lottery.model.GameRecord;
import app.lottery.model.LotteryResult;
import app.lottery.model.NewsItem;
import app.lottery.model.PrizeInfo;
import app.lottery.model.RandomSelection;
import app.lottery.model.ResultDetail;
import app.lottery.model.ResultList;
import app.lottery.model.ResultSummary;
import app.lottery.model.SelectableItem;
import app.lottery.model.VolumeInfo;

import menu.MenuItem2;
import more.MoreMenuHolder;
import more.MoreMenuItem;

import app.cloudbackup.ItemInfo;
import app.cloudbackup.ItemView;
import moresettings.FastLoginViewHolder;
import moresettings.JackpotClickListener;
import cloudbackup.JackpotItem;
import moresettings.JackpotView;
import moresettings.JackpotViewHolder;

import multibinding.PairedRowBinding;

import news.NewsItemHolder;

import app.ui.ListenerAdapter;
import notification.NotificationViewHolder;
import app.dispatch.TaggedDispatcher;

import app.numberdetail.ui.BigRedDrawHolder;
import app.numberdetail.ui.BigRedHolder;
import app.numberdetail.ui.BigRedState;

import org.json.JSONArray;
import org.json.JSONObject;

import app.record.RecordSelectItem;

import recordcomp.RecordCompDrawHolder;
import recordcomp.RecordCompItem;
import recordcomp.RecordCompItemHolder;

import recycler.LayoutHelper;
import recycler.ViewHolderBase;

import rowbinding.NoteRowBinding;

import scratch.NewsHolder;

import station.StationHolder;


import app.net.AppUtils;
import lottery.view.LotteryResultView;
import lottery.view.ResultData;
import app.net.LayoutHeightListener;

import views.ViewFinder;

/**
 * List adapter shared by many screens; {@link #viewType} selects which fragment it serves.
 */
public final class MultiTypeAdapter extends LayoutHelper {
    /**
     * Selects which screen this adapter serves. Every callback switches on it, and the matching
     * case casts fragment to that screen's type. Case 0 expects ChooseBetTabFragment, 1
     * FreeBetGroupFragment, 2 FullMealBetFragment, 3 EventFragment, 4 EventPointDetailFragment, 5
     * HomeMenuManager, 6 ChooseBetBinding, 7 MoreFragment, 8 RecordFragment, 9 WinNumberFragment, 10
     * LotteryNoteFragment, 11 BralaVexFragment, 12 BralaVexResultFragment, 13
     * FastLoginFragment, 14 NotifyJackpotFragment, 15 NewsFragment, 16 NotificationFragment, 17
     * NumberDetailBigRedFragment, 18 RecordCompFragment, 19 RecordCompResultFragment and 20
     * ScratchFragment. Any other value expects StationListFragment.
     */
    public final int viewType;
    /**
     * Every callback reads its lists and flags from this object. Cases 5 and 6 do not get a
     * fragment directly but an object whose first or third field holds the HomeFragment, and they
     * reach the activity and home data through it. Because the field is final and untyped, a wrong
     * object only fails when a callback first casts it.
     */
    public final Object fragment;

    /**
     * Both values are stored as given and nothing is validated. Neither field can change
     * afterwards, so one instance serves exactly one screen for its whole life, and a mismatch
     * between viewType and the object's class first shows up as a ClassCastException in
     * getItemCount, onCreateViewHolder or onBindViewHolder.
     */
    public MultiTypeAdapter(int viewType, Object fragment) {
        this.viewType = viewType;
        this.fragment = fragment;
    }

    /**
     * Fills one lottery-note row for case 10. The item comes from the selected tab's list, and its
     * record's cached volume data is fetched. The method then works out whether the record counts
     * as read and writes the icon, status badge, name, remark, expiry hint, amount and date line.
     * Finally it applies edit mode, volume mode or the plain look. Several fields are copied onto
     * rowView first because later steps read them back from the view rather than from locals.
     */
    private final void bindLotteryNoteHolder(ViewHolderBase holder, int position) {
        // Temporary flag used only inside the multi-draw counting loop below; that loop clears it
        // at the end of every pass, so no value carries from one detail to the next.
        int drawnFlag = 0;
        LotteryNoteFragment noteFragment = (LotteryNoteFragment) fragment;
        // Position indexes the list of the currently selected tab. This is the same list whose
        // getSize gives case 10's item count, so selectedTab must not change between counting and
        // binding.
        LotteryNoteItem item = ((LotteryNoteList) noteFragment.tabs.get(noteFragment.selectedTab)).getItem(position);
        // May be null when nothing is cached for this record. Every later read of rowView.volume
        // checks for null first, so a missing cache entry only leaves the scratch name empty and
        // the scratch amount at 0.
        VolumeInfo volume = LottoNoteStore.getInstance().getCached(item.record);
        LotteryNoteRowView rowView = ((LotteryNoteViewHolder) holder).view;
        ScanRecord record = item.record;
        String updateTime = record.getUpdateTime();
        // A record with no update time is counted as read at once, and the browse-time comparison
        // is skipped.
        boolean noUpdateTime = TextUtils.isEmpty(updateTime);
        // Set by whichever draw-information branch runs further down. It supplies the draw time
        // for the period text and stays null for scratch records and for records without a result.
        ResultDetail detail = null;
        // Stays null for scratch records, for records without a result and for a draw count of 0.
        // In those cases remarkText is written as an empty string.
        String winningInfo = null;
        boolean isRead;
        if (noUpdateTime) {
            isRead = true;
        } else {
            // The record JSON may itself be null. In that case, as with a missing or JSON-null
            // key, lastBrowseTime ends up null and the record counts as unread.
            JSONObject json = record.json;
            String lastBrowseTime;
            // JSONObject.isNull is true both for an absent key and for an explicit JSON null, so
            // optString only runs when the key holds a real value.
            if (json != null && !json.isNull("last_browse_time")) {
                lastBrowseTime = json.optString("last_browse_time");
            } else {
                lastBrowseTime = null;
            }
            // Any record that has an update time but has never been browsed is unread.
            if (TextUtils.isEmpty(lastBrowseTime)) {
                isRead = false;
            } else {
                // The record is read when its last browse time is not earlier than its update
                // time, or its create time when the update time is empty. Both strings are parsed
                // with format code 3. Example: browsed at 10:00 and updated at 09:00 gives "not
                // before", so read; updated at 11:00 instead gives "before", so unread. An equal
                // time also counts as read.
                isRead = !AppUtils.parseDate(lastBrowseTime, 3)
                        .before(AppUtils.parseDate(TextUtils.isEmpty(updateTime) ? record.getCreateTime() : updateTime, 3));
            }
        }
        // Row listener holding the value 24 and this adapter; the same class is created with other
        // values elsewhere in this adapter.
        EventAdapter listener = new EventAdapter(24, this);
        // The view keeps position, record, volume, read flag and listener. The drawing code below
        // reads them back from rowView, so these assignments must come before it.
        rowView.position = position;
        rowView.record = record;
        rowView.volume = volume;
        rowView.read = isRead;
        rowView.listener = listener;
        // The three log calls write the record, the cached volume text (an empty string when there
        // is none) and the read flag; nothing they build is used for display.
        AppUtils.logDebug("lotto note " + record.toString());
        StringBuilder builder = new StringBuilder("scratch vol detail ");
        VolumeInfo cached = rowView.volume;
        // Shared empty fallback, used later when the draw date is missing.
        String empty = "";
        AppUtils.logDebug(builder.append(cached == null ? "" : cached.toString()).toString());
        AppUtils.logDebug("is Read = " + isRead);
        ((TextView) rowView.binding.indexText).setText("" + (rowView.position + 1));
        // Scratch records always get one fixed drawable. Other records take their game's icon from
        // GameRegistry.
        if (rowView.record.isScratch()) {
            ((ImageView) rowView.binding.iconView).setImageResource(2131231213);
        } else {
            int gameId = rowView.record.getGameId();
            GameInfo game = GameRegistry.getInstance().getGame(gameId);
            int gameIcon;
            if (game != null) {
                gameIcon = game.iconRes;
            } else {
                gameIcon = -1;
            }
            // -1 means "no icon". Both an unregistered game (game is null) and a registered one
            // whose iconRes is -1 fall back to the default drawable.
            int iconRes = gameIcon == -1 ? 2131231184 : gameIcon;
            ((ImageView) rowView.binding.iconView).setImageResource(iconRes);
        }
        // Status 5 on the result marks the record won and outranks every other state below.
        ResultSummary closedSummary = rowView.record.getResult();
        // closed is 1 only when a result exists and its status is exactly 5; a null result gives
        // 0.
        int closed = closedSummary == null || closedSummary.getStatus() != 5 ? 0 : 1;
        // The activity stored on the row view when it was created; every status, name and date
        // string below is resolved through it.
        Context context = rowView.context;
        int color;
        String statusText;
        int statusBackground;
        // Status text priority: won (status 5), then isNotChecked, then statuses 0, 1, 2 and 3,
        // then isNoHit. A record matching none of these, or with no result at all, gets no status
        // text. Won and not-checked rows share one text colour and have their own backgrounds.
        // All later states share the other colour and a common background.
        if (closed == 1) {
            color = rowView.getResources().getColor(2131100480, null);
            statusText = context.getString(2131821095);
            statusBackground = 2131231177;
        } else if (rowView.record.isNotChecked()) {
            color = rowView.getResources().getColor(2131100480, null);
            statusText = context.getString(2131821092);
            statusBackground = 2131231176;
        } else {
            ResultSummary waitSummary = rowView.record.getResult();
            // waiting is 1 only for an existing result whose status is exactly 0, derived the same
            // way closed was derived for status 5.
            int waiting = waitSummary == null || waitSummary.getStatus() != 0 ? 0 : 1;
            statusBackground = 2131231173;
            if (waiting == 1) {
                color = rowView.getResources().getColor(2131099686, null);
                statusText = context.getString(2131821094);
            } else {
                // Each later test re-reads getResult and treats a null result as no match, so no
                // step in the chain dereferences a missing result.
                ResultSummary summary1 = rowView.record.getResult();
                if (summary1 == null || summary1.getStatus() != 1) {
                    ResultSummary summary2 = rowView.record.getResult();
                    if (summary2 == null || summary2.getStatus() != 2) {
                        ResultSummary summary3 = rowView.record.getResult();
                        if (summary3 == null || summary3.getStatus() != 3) {
                            ResultSummary noHitSummary = rowView.record.getResult();
                            // isNoHit is checked only after statuses 0 to 3 have all failed. A
                            // summary carrying one of those statuses therefore shows that status
                            // even if it also reports no hit.
                            if (noHitSummary == null ? false : noHitSummary.isNoHit()) {
                                color = rowView.getResources().getColor(2131099686, null);
                                statusText = context.getString(2131821091);
                            } else {
                                color = rowView.getResources().getColor(2131099686, null);
                                statusText = null;
                            }
                        } else {
                            color = rowView.getResources().getColor(2131099686, null);
                            statusText = context.getString(2131821093);
                        }
                    } else {
                        color = rowView.getResources().getColor(2131099686, null);
                        statusText = context.getString(2131821089);
                    }
                } else {
                    color = rowView.getResources().getColor(2131099686, null);
                    statusText = context.getString(2131821090);
                }
            }
        }
        ((TextView) rowView.binding.statusText).setBackgroundResource(statusBackground);
        ((TextView) rowView.binding.statusText).setTextColor(color);
        ((TextView) rowView.binding.statusText).setText(TextUtils.isEmpty(statusText) ? "" : statusText);
        // Scratch records take their display name from the cached volume's scratchName field. With
        // no cached volume, or with an absent or null field, the name is blank. Non-scratch
        // records fill nameText from the serial instead, just below.
        if (rowView.record.isScratch()) {
            VolumeInfo scratchVolume = rowView.volume;
            if (scratchVolume != null) {
                JSONObject json = scratchVolume.json;
                String scratchName;
                if (json.isNull("scratchName")) {
                    scratchName = null;
                } else {
                    scratchName = json.optString("scratchName");
                }
                ((TextView) rowView.binding.nameText).setText(TextUtils.isEmpty(scratchName) ? "" : scratchName);
            } else {
                ((TextView) rowView.binding.nameText).setText("");
            }
        }
        // Both branches use the serial. The non-scratch branch cuts its tail, which needs at least
        // seven characters; substring throws StringIndexOutOfBoundsException on a shorter serial.
        String serial = rowView.record.getSerial();
        if (rowView.record.isScratch()) {
            // Scratch rows put the full serial into remarkText and show it. Non-scratch rows put
            // the shortened serial into nameText and leave remarkText for the winning information
            // filled in below.
            String serialText = String.format(Locale.getDefault(), context.getString(2131821098), serial);
            ((TextView) rowView.binding.remarkText).setText(serialText);
            ((TextView) rowView.binding.remarkText).setVisibility(0);
        } else {
            // last seven characters of the ticket serial
            String serialTail = serial.substring(serial.length() - 7);
            // Example: for a ten-character serial, substring starts at index 3 and keeps the final
            // seven characters, which fill the format string's placeholder.
            String serialText = String.format(Locale.getDefault(), context.getString(2131821097), serialTail);
            ((TextView) rowView.binding.nameText).setText(serialText);
        }
        // Only non-scratch records get winning information. remarkText is made visible for them
        // even when winningInfo stayed null, in which case it shows an empty string.
        if (!rowView.record.isScratch()) {
            ResultSummary summary = rowView.record.getResult();
            if (summary != null) {
                String drawCountText = rowView.record.getDrawCount();
                int drawCount;
                // An empty draw count reads as 0. That skips both the multi-draw and single-draw
                // branches, so winningInfo stays null.
                if (TextUtils.isEmpty(drawCountText)) {
                    drawCount = 0;
                } else {
                    drawCount = AppUtils.parseIntSafe(drawCountText);
                }
                // More than one draw: the text is one of three header strings followed by a
                // period, which is a detail's draw time formatted with code 2 by formatRocYear.
                if (drawCount > 1) {
                    String header;
                    String period;
                    // This labeled block lets the all-drawn path leave as soon as header and
                    // period are set, skipping the fallback header that follows the loop.
                    headerLookup: {
                        // On a winning summary the loop keeps the last detail that is won,
                        // delivered or deliverable, skipping the rest with continue. Example:
                        // details [won, neither, delivered] leave detail on the third.
                        if (summary.isWin()) {
                            header = context.getString(2131821054);
                            ArrayList details = summary.getDetails();
                            if (details != null && details.size() > 0) {
                                for (ResultDetail candidate : (ArrayList<ResultDetail>) details) {
                                    if (!candidate.isWon() && !candidate.isDelivered() && !candidate.isDeliverable()) {
                                        continue;
                                    }
                                    detail = candidate;
                                }
                            }
                            // When no detail qualified, period is empty and winningInfo is just
                            // the header.
                            if (detail != null) {
                                period = AppUtils.formatRocYear(detail.getDrawTime(), 2);
                            } else {
                                period = "";
                            }
                        } else {
                            // Not a win: count the details whose status is 0, 1, 2 or 3. If every
                            // detail is counted, the all-drawn header is used. If there are no
                            // details, or any detail falls outside that range, the fallback header
                            // is used. Both take the first detail's draw time.
                            ArrayList details = summary.getDetails();
                            if (details != null && details.size() != 0) {
                                int drawnCount = 0;
                                for (ResultDetail candidate : (ArrayList<ResultDetail>) details) {
                                    // drawnFlag only carries the status-0 test into the combined
                                    // check and is reset after each detail, so the condition
                                    // amounts to status 0 through 3. Example: statuses [1, 3, 4]
                                    // count 2 of 3, so the loop falls through to the fallback
                                    // header.
                                    if (candidate.getStatus() == 0) {
                                        drawnFlag = 1;
                                    }
                                    if (drawnFlag == 1 || candidate.getStatus() == 1 || candidate.getStatus() == 2
                                            || candidate.getStatus() == 3) {
                                        drawnCount++;
                                    }
                                    drawnFlag = 0;
                                }
                                // Example: statuses [0, 2] count 2, which equals the size 2, so
                                // the all-drawn header is chosen.
                                if (drawnCount == details.size()) {
                                    header = context.getString(2131821055);
                                    ResultDetail first = summary.getFirstDetail();
                                    if (first != null) {
                                        period = AppUtils.formatRocYear(first.getDrawTime(), 2);
                                        break headerLookup;
                                    }
                                    period = "";
                                    break headerLookup;
                                }
                            }
                            // Reached when details are null or empty, or when at least one detail
                            // has a status outside 0 to 3.
                            header = context.getString(2131821083);
                            ResultDetail first = summary.getFirstDetail();
                            if (first != null) {
                                period = AppUtils.formatRocYear(first.getDrawTime(), 2);
                            } else {
                                period = "";
                            }
                        }
                    }
                    // Header and period are joined without a separator here. The single-draw text
                    // below adds a space between them.
                    winningInfo = header + period;
                } else if (drawCount == 1) {
                    // One draw: a single header string plus the draw time of the first detail with
                    // status 0 to 3, or of the last detail when none has such a status.
                    String header = context.getString(2131821063);
                    ArrayList details = summary.getDetails();
                    // Breaking out of detailLookup keeps the matching detail. Finishing the loop
                    // without a match falls through to pick the last element. Example: statuses
                    // [5, 2, 4] stop on the second detail; statuses [5, 4] end on the second as
                    // the last one.
                    detailLookup: {
                        if (details != null && details.size() > 0) {
                            Iterator iterator = details.iterator();
                            while (iterator.hasNext()) {
                                detail = (ResultDetail) iterator.next();
                                if (detail.getStatus() == 0 || detail.getStatus() == 1
                                        || detail.getStatus() == 2 || detail.getStatus() == 3) {
                                    break detailLookup;
                                }
                            }
                            // no drawn period found: use the last one
                            detail = (ResultDetail) details.get(details.size() - 1);
                        }
                    }
                    // detail stays null only when the summary has no details. That gives an empty
                    // period, so the text is the header followed by a trailing space.
                    String period = detail != null ? AppUtils.formatRocYear(detail.getDrawTime(), 2) : "";
                    winningInfo = header + " " + period;
                }
            }
            ((TextView) rowView.binding.remarkText).setText(TextUtils.isEmpty(winningInfo) ? "" : winningInfo);
            ((TextView) rowView.binding.remarkText).setVisibility(0);
        }
        if (rowView.record.isScratch()) {
            ((TextView) rowView.binding.hintText).setVisibility(8);
        } else {
            String expiryRaw = rowView.record.getUpdateTime();
            // The hint uses the update time, or the create time when the update time is empty,
            // formatted with code 3. If formatting yields an empty string, the placeholder is
            // filled with an empty string instead.
            String expiry = AppUtils.formatRocYear(TextUtils.isEmpty(expiryRaw) ? rowView.record.getCreateTime() : expiryRaw, 3);
            String expiryText = String.format(Locale.getDefault(), context.getString(2131821077), TextUtils.isEmpty(expiry) ? "" : expiry);
            ((TextView) rowView.binding.hintText).setText(expiryText);
            TextView hintView = (TextView) rowView.binding.hintText;
            Resources resources;
            int colorRes;
            // The hint colour follows the read flag stored on the row earlier, so unread records
            // stand out from read ones.
            if (!rowView.read) {
                resources = rowView.getResources();
                colorRes = 2131100443;
            } else {
                resources = rowView.getResources();
                colorRes = 2131099686;
            }
            hintView.setTextColor(resources.getColor(colorRes));
            ((TextView) rowView.binding.hintText).setVisibility(0);
        }
        // Scratch amounts come from the volume's money field, and the cast to int truncates toward
        // zero (99.9 becomes 99). Other amounts parse the record's amount string. A missing
        // volume, field or string gives 0.
        int amount;
        if (rowView.record.isScratch()) {
            VolumeInfo scratchVolume = rowView.volume;
            if (scratchVolume != null) {
                JSONObject json = scratchVolume.json;
                amount = (int) (json.isNull("money") ? 0.0 : json.optDouble("money"));
            } else {
                amount = 0;
            }
        } else {
            String amountText = rowView.record.getAmount();
            if (!TextUtils.isEmpty(amountText)) {
                amount = AppUtils.parseIntSafe(amountText);
            } else {
                amount = 0;
            }
        }
        ((TextView) rowView.binding.amountText).setText(AppUtils.formatCurrency(amount));
        String drawDate = rowView.record.getDrawDate();
        // A missing draw date fills the format with the shared empty string.
        String drawDateText = String.format(Locale.getDefault(), context.getString(2131821080), !TextUtils.isEmpty(drawDate) ? drawDate : empty);
        String issueCountText = rowView.record.getDrawCount();
        int issueCount;
        if (TextUtils.isEmpty(issueCountText)) {
            issueCount = 0;
        } else {
            issueCount = AppUtils.parseIntSafe(issueCountText);
        }
        // Only non-scratch tickets with more than one draw get a second part. Example: a count
        // string of 6 gives the date text, a space, then the count format filled with 6. Scratch
        // records and single-draw tickets show the date part alone.
        String dateLine = !rowView.record.isScratch() && issueCount > 1
                ? drawDateText + " " + String.format(Locale.getDefault(), context.getString(2131821079), Integer.valueOf(issueCount))
                : drawDateText;
        ((TextView) rowView.binding.dateText).setText(dateLine);
        // updateState runs here, after the content is written, and again at the end of whichever
        // mode branch runs below, after the mode flags on the row have been assigned.
        rowView.updateState();
        // Edit mode is tested first. If both edit mode and volume mode are on, the row is drawn in
        // edit mode only.
        boolean editMode = noteFragment.isEditMode;
        // Background for a checked row; edit mode and volume mode both use it.
        int checkedBackground = 2131231356;
        if (editMode) {
            // In edit mode the index text is made INVISIBLE (4) so it keeps its space, the check
            // icon is shown, and the container background follows the item's checked flag.
            boolean selected = item.checked;
            rowView.editMode = editMode;
            rowView.checked = selected;
            if (editMode) {
                ((TextView) rowView.binding.indexText).setVisibility(4);
                ((ImageView) rowView.binding.checkIcon).setVisibility(0);
                ((RelativeLayout) rowView.binding.container).setBackgroundResource(!rowView.checked ? 2131231355 : checkedBackground);
                rowView.updateCheckIcon();
            } else {
                ((TextView) rowView.binding.indexText).setVisibility(0);
                ((ImageView) rowView.binding.checkIcon).setVisibility(8);
                ((RelativeLayout) rowView.binding.container).setBackgroundResource(2131231355);
            }
            rowView.updateState();
        } else {
            // Volume mode, stored on the row as deleteMode, looks like edit mode with one
            // difference: a record whose result is a win always gets its own background, whatever
            // its checked flag.
            boolean deleteMode = noteFragment.isVolumeMode;
            if (deleteMode) {
                boolean selected = item.checked;
                rowView.deleteMode = deleteMode;
                rowView.checked = selected;
                if (deleteMode) {
                    ((TextView) rowView.binding.indexText).setVisibility(4);
                    ((ImageView) rowView.binding.checkIcon).setVisibility(0);
                    ResultSummary deleteSummary = rowView.record.getResult();
                    if (deleteSummary != null && deleteSummary.isWin()) {
                        ((RelativeLayout) rowView.binding.container).setBackgroundResource(2131231354);
                    } else {
                        ((RelativeLayout) rowView.binding.container).setBackgroundResource(!rowView.checked ? 2131231355 : checkedBackground);
                    }
                    rowView.updateCheckIcon();
                } else {
                    ((TextView) rowView.binding.indexText).setVisibility(0);
                    ((ImageView) rowView.binding.checkIcon).setVisibility(8);
                    ((RelativeLayout) rowView.binding.container).setBackgroundResource(2131231355);
                }
                rowView.updateState();
            } else {
                // Outside both modes every selection flag on the recycled row is cleared, so a
                // view reused from a selection screen shows no old check state.
                rowView.editMode = false;
                rowView.deleteMode = false;
                rowView.checked = false;
                ((TextView) rowView.binding.indexText).setVisibility(0);
                ((ImageView) rowView.binding.checkIcon).setVisibility(8);
                ((RelativeLayout) rowView.binding.container).setBackgroundResource(2131231355);
                rowView.updateState();
            }
        }
    }

    /**
     * Binds a jackpot-notification row for case 14. It copies the item's game type, amount and
     * notify flag onto the view, then draws the game icon, a title built from the amount, and a
     * switch image that follows the notify flag.
     */
    private final void bindJackpotHolder(ViewHolderBase holder, int position) {
        JackpotItem item = (JackpotItem) ((NotifyJackpotFragment) fragment).items.get(position);
        JackpotView jackpotView = ((JackpotViewHolder) holder).view;
        int gameType = item.gameType;
        double amount = item.amount;
        boolean notify = item.notify;
        // Row listener holding the value 25 and this adapter.
        EventAdapter listener = new EventAdapter(25, this);
        jackpotView.position = position;
        jackpotView.gameType = gameType;
        jackpotView.amount = amount;
        jackpotView.notify = notify;
        jackpotView.listener = listener;
        GameInfo game = GameRegistry.getInstance().getGame(jackpotView.gameType);
        int gameIcon;
        if (game != null) {
            gameIcon = game.iconRes;
        } else {
            gameIcon = -1;
        }
        // Same icon fallback as the note rows: an unregistered game or an iconRes of -1 gives the
        // default drawable.
        int iconRes = gameIcon == -1 ? 2131231184 : gameIcon;
        ((ImageView) jackpotView.binding.mainView).setImageResource(iconRes);
        double jackpotAmount = jackpotView.amount;
        // Pattern #.# keeps at most one decimal and drops a trailing zero, so 12.34 shows as 12.3
        // and 5.0 as 5. Rounding follows DecimalFormat's default HALF_EVEN mode.
        String amountText = new DecimalFormat("#.#").format(jackpotAmount);
        String title = String.format(Locale.getDefault(), jackpotView.context.getString(2131821267), amountText);
        ((TextView) jackpotView.binding.label).setText(title);
        ((ImageButton) jackpotView.binding.button).setImageResource(jackpotView.notify ? 2131230930 : 2131230931);
    }

    /**
     * Binds a notification row for case 16. currentType 1 reads from the list of all notifications
     * and 2 from the member list; any other type yields null.
     */
    private final void bindNotificationHolder(ViewHolderBase holder, int position) {
        NotificationFragment notificationFragment = (NotificationFragment) fragment;
        int currentType = notificationFragment.currentType;
        BetSlip notification;
        if (currentType == 1) {
            notification = notificationFragment.allNotifications.getNotification(position);
        } else if (currentType == 2) {
            notification = notificationFragment.memberNotifications.getNotification(position);
        } else {
            notification = null;
        }
        // With a null notification nothing is written, so a recycled row keeps whatever payload
        // and text it showed before.
        if (notification != null) {
            ItemLayout itemView = ((NotificationViewHolder) holder).view;
            // Row listener holding the value 0 and this adapter, stored on the view as extra.
            ListenerAdapter listener = new ListenerAdapter(0, this);
            itemView.payload = notification;
            itemView.extra = listener;
            JSONObject json = notification.json;
            String message;
            if (json != null && !json.isNull("message")) {
                message = json.optString("message");
            } else {
                message = null;
            }
            // The date is read back through the payload just stored on the view, which is the same
            // object as notification.
            JSONObject boundJson = ((BetSlip) itemView.payload).json;
            String notifyDate = boundJson != null && !boundJson.isNull("notifyDate") ? boundJson.optString("notifyDate") : null;
            if (notifyDate != null) {
                // Every dash becomes a slash, so a dash-separated date displays with slashes. An
                // absent or null key leaves the date text empty.
                notifyDate = notifyDate.replace("-", "/");
            }
            ((NotificationRowBinding) itemView.tag).messageText.setText(TextUtils.isEmpty(message) ? "" : message);
            ((NotificationRowBinding) itemView.tag).dateText.setText(TextUtils.isEmpty(notifyDate) ? "" : notifyDate);
        }
    }

    /**
     * Binds a row of the number-detail screen for case 17 from the entry at selectedIndex.
     * getItemCount returns 0 when entries is empty, so this get is only reached when at least one
     * entry exists.
     */
    private final void bindNumberDetailHolder(ViewHolderBase holder, int position) {
        NumberDetailBigRedFragment detailFragment = (NumberDetailBigRedFragment) fragment;
        BigRedState state = (BigRedState) detailFragment.entries.get(detailFragment.selectedIndex);
        ArrayList results = state.cachedItems;
        // The list is chosen with the flag read through state.fragment, the same way getItemCount
        // chooses it. setData below receives the flag read from detailFragment.
        if (!state.fragment.firstTabSelected) {
            results = state.cachedDetails;
        }
        // An out-of-range position passes a null result to setData instead of throwing.
        LotteryResult result = position >= 0 && position < results.size() ? (LotteryResult) results.get(position) : null;
        ((BigRedHolder) holder).layout.setData(position, detailFragment.drawInfo.code, result, detailFragment.firstTabSelected);
    }

    /**
     * Binds a comparison-result row for case 19. With a source slip, the title is numbered from
     * the item's index and extended with a prize name; level 3 draws the picked numbers and other
     * levels show a note. Without a slip, only game 1102 rows are drawn, with their special,
     * big-small and odd-even sections. Last, while the view's state is 0, a delayed task is
     * posted.
     */
    private final void bindRecordCompResultHolder(ViewHolderBase holder, int position) {
        RecordCompResultFragment resultFragment = (RecordCompResultFragment) fragment;
        RecordCompItem item = (RecordCompItem) resultFragment.rows.get(position);
        BigRedDrawHolder drawView = ((RecordCompDrawHolder) holder).view;
        int index = item.index;
        int gameType = item.gameType;
        boolean isWinner = item.isWinner;
        boolean hasBigSmall = item.hasBigSmall;
        boolean hasOddEven = item.hasOddEven;
        boolean hasSpecial = item.hasSpecial;
        ArrayList numbers = item.numbers;
        String specialNumber = item.specialNumber;
        String bigSmallValue = item.bigSmallValue;
        String oddEvenValue = item.oddEvenValue;
        String label = item.label;
        drawView.index = index;
        drawView.gameType = gameType;
        drawView.slip = item.item;
        // reset runs before anything is drawn. The prize and note texts below are only ever made
        // visible here and never hidden.
        drawView.reset();
        BetSlip slip = (BetSlip) drawView.slip;
        Context context = drawView.context;
        if (slip != null) {
            // The shown number is the item index plus one, so index 0 fills the title format with
            // 1.
            String title = String.format(Locale.getDefault(), context.getString(2131821133), Integer.valueOf(drawView.index + 1));
            GameInfo game = GameRegistry.getInstance().getGame(drawView.gameType);
            // classifyPrize returns a level for the slip and its registered game. Levels 1 to 5
            // each select their own prize-name string; any other value gives an empty name and no
            // suffix.
            int prizeLevel = ((BetSlip) drawView.slip).classifyPrize(game);
            StringBuilder builder = new StringBuilder(title);
            String empty = "";
            String prizeName;
            if (prizeLevel == 1) {
                prizeName = context.getString(2131821362);
            } else if (prizeLevel == 2) {
                prizeName = context.getString(2131821363);
            } else if (prizeLevel == 3) {
                prizeName = context.getString(2131821364);
            } else if (prizeLevel == 4) {
                prizeName = context.getString(2131821365);
            } else if (prizeLevel == 5) {
                prizeName = context.getString(2131821366);
            } else {
                prizeName = "";
            }
            // Only level 3 takes the path that can draw numbers. Every other level, including
            // unclassified ones, shows a note built from the prize name.
            int levelThree;
            if (prizeLevel == 3) {
                levelThree = 1;
            } else {
                levelThree = 0;
            }
            if (!TextUtils.isEmpty(prizeName)) {
                builder.append(" ");
                builder.append(prizeName);
            }
            int color;
            String note;
            int background;
            // Non-level-3 rows share one colour and background and fill the note format with the
            // prize name, or with an empty string when there is none.
            if (levelThree == 0) {
                color = context.getResources().getColor(2131099780);
                note = String.format(Locale.getDefault(), context.getString(2131821344),
                        !TextUtils.isEmpty(prizeName) ? prizeName : empty);
                background = 2131231215;
            } else {
                // On level 3, isWinner picks the colour, the string appended to the title and the
                // title background.
                if (isWinner) {
                    color = context.getResources().getColor(2131100467);
                    if (levelThree == 1) {
                        builder.append(" ");
                        builder.append(context.getString(2131821136));
                    }
                    background = 2131231216;
                } else {
                    color = context.getResources().getColor(2131099780);
                    if (levelThree == 1) {
                        builder.append(" ");
                        builder.append(context.getString(2131821135));
                    }
                    background = 2131231214;
                }
                // With no picked numbers and no special number there is nothing to draw, so a note
                // string replaces the grid.
                if (numbers.size() <= 0 && TextUtils.isEmpty(specialNumber)) {
                    note = context.getString(2131821343);
                } else {
                    ((NumberGridBinding) drawView.binding).numberGrid.removeAllViews();
                    int columnGame = drawView.gameType;
                    // Games 2108 and 2109 get 3 and 4 columns; every other game gets 7. The grid
                    // is emptied just before, so cells from an earlier binding never pile up.
                    if (columnGame == 2108) {
                        ((NumberGridBinding) drawView.binding).numberGrid.setColumnCount(3);
                    } else if (columnGame == 2109) {
                        ((NumberGridBinding) drawView.binding).numberGrid.setColumnCount(4);
                    } else {
                        ((NumberGridBinding) drawView.binding).numberGrid.setColumnCount(7);
                    }
                    if (numbers.size() > 0 || !TextUtils.isEmpty(specialNumber)) {
                        int boundGame = drawView.gameType;
                        // Non-positional games get one cell per pick, in list order, each
                        // formatted for the game by formatCode. Games 5134 and 5118 then add one
                        // special cell when a special number exists.
                        if (boundGame != 2108 && boundGame != 2109) {
                            for (int i = 0; i < numbers.size(); i++) {
                                String number = AppUtils.formatCode(drawView.gameType, ((RandomSelection) numbers.get(i)).getNumber());
                                CustomNumberView numberView = drawView.newNumberView();
                                numberView.setNumber(number, drawView.gameType);
                                ((NumberGridBinding) drawView.binding).numberGrid.addView(numberView);
                            }
                            int specialGame = drawView.gameType;
                            if ((specialGame == 5134 || specialGame == 5118) && !TextUtils.isEmpty(specialNumber)) {
                                CustomNumberView numberView = drawView.newNumberView();
                                numberView.setSpecialNumber(specialNumber);
                                ((NumberGridBinding) drawView.binding).numberGrid.addView(numberView);
                            }
                        } else {
                            // positional games: one cell per position, blank where nothing was picked
                            int positionCount = GameRegistry.getInstance().getGame(drawView.gameType).positionCount;
                            // getGame must return an entry for these games, because positionCount
                            // is read without a null check. For each position the picks are
                            // scanned from the start, and the first pick with that position fills
                            // the cell. Example: positionCount 3 with picks at positions 0 and 2
                            // gives cells [pick0, blank, pick2].
                            for (int i = 0; i < positionCount; i++) {
                                CustomNumberView numberView = drawView.newNumberView();
                                Iterator iterator = numbers.iterator();
                                String number;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        number = "";
                                        break;
                                    }
                                    RandomSelection selection = (RandomSelection) iterator.next();
                                    if (selection.getPosition() == i) {
                                        number = AppUtils.formatCode(drawView.gameType, selection.getNumber());
                                        break;
                                    }
                                }
                                numberView.setNumber(number, drawView.gameType);
                                ((NumberGridBinding) drawView.binding).numberGrid.addView(numberView);
                            }
                        }
                    }
                    // A null note leaves noteText alone, since the check below only writes
                    // non-empty notes.
                    note = null;
                }
            }
            ((NumberGridBinding) drawView.binding).titleText.setText(builder.toString());
            ((NumberGridBinding) drawView.binding).titleText.setTextColor(color);
            // An empty label leaves prizeText untouched. A non-empty label is formatted, coloured
            // like the title and shown.
            if (!TextUtils.isEmpty(label)) {
                String prizeText = String.format(Locale.getDefault(), context.getString(2131821131), label);
                ((NumberGridBinding) drawView.binding).prizeText.setText(prizeText);
                ((NumberGridBinding) drawView.binding).prizeText.setTextColor(color);
                ((NumberGridBinding) drawView.binding).prizeText.setVisibility(0);
            }
            if (!TextUtils.isEmpty(note)) {
                ((TextView) ((NumberGridBinding) drawView.binding).noteText).setText(note);
                ((TextView) ((NumberGridBinding) drawView.binding).noteText).setVisibility(0);
            }
            ((NumberGridBinding) drawView.binding).titleLayout.setBackgroundResource(background);
        } else if (drawView.gameType == 1102) {
            // Reached only for game 1102 rows without a source slip; rows of any other game
            // without a slip get nothing drawn beyond reset. The special section shows the number
            // when there is one, or the note string in its place.
            if (hasSpecial) {
                ((NumberGridBinding) drawView.binding).specialLayout.setVisibility(0);
                if (!TextUtils.isEmpty(specialNumber)) {
                    ((NumberGridBinding) drawView.binding).specialView.setSpecialNumber(specialNumber);
                    ((NumberGridBinding) drawView.binding).specialView.setVisibility(0);
                    ((TextView) ((NumberGridBinding) drawView.binding).noteText).setVisibility(8);
                } else {
                    ((NumberGridBinding) drawView.binding).specialView.setVisibility(8);
                    ((TextView) ((NumberGridBinding) drawView.binding).noteText).setText(context.getString(2131821132));
                    ((TextView) ((NumberGridBinding) drawView.binding).noteText).setVisibility(0);
                }
            } else {
                ((NumberGridBinding) drawView.binding).specialLayout.setVisibility(8);
            }
            // An empty big-small or odd-even value shows a dash rather than a blank cell.
            if (hasBigSmall) {
                ((NumberGridBinding) drawView.binding).bigSmallView.setBigSmallNumber(TextUtils.isEmpty(bigSmallValue) ? "-" : bigSmallValue);
                ((NumberGridBinding) drawView.binding).bigSmallLayout.setVisibility(0);
            } else {
                ((NumberGridBinding) drawView.binding).bigSmallLayout.setVisibility(8);
            }
            if (hasOddEven) {
                ((NumberGridBinding) drawView.binding).oddEvenView.setOddEvenNumber(TextUtils.isEmpty(oddEvenValue) ? "-" : oddEvenValue);
                ((NumberGridBinding) drawView.binding).oddEvenLayout.setVisibility(0);
            } else {
                ((NumberGridBinding) drawView.binding).oddEvenLayout.setVisibility(8);
            }
            int color;
            String title;
            int background;
            // The title is the label, a space and the win or lose string; with an empty label it
            // is the string alone.
            if (isWinner) {
                color = context.getResources().getColor(2131100467);
                if (!TextUtils.isEmpty(label)) {
                    title = label + " " + context.getString(2131821136);
                } else {
                    title = context.getString(2131821136);
                }
                background = 2131231216;
            } else {
                color = context.getResources().getColor(2131099780);
                if (!TextUtils.isEmpty(label)) {
                    title = label + " " + context.getString(2131821135);
                } else {
                    title = context.getString(2131821135);
                }
                background = 2131231214;
            }
            ((NumberGridBinding) drawView.binding).titleLayout.setBackgroundResource(background);
            ((NumberGridBinding) drawView.binding).titleText.setTextColor(color);
            ((NumberGridBinding) drawView.binding).titleText.setText(title);
        }
        // While state is 0, every bind posts a TaskRunnable holding 13 and this view to run 100 ms
        // later. The no-argument Handler binds to the calling thread's Looper, so this must run on
        // a looper thread such as the main thread.
        if (drawView.state == 0) {
            new Handler().postDelayed(new app.dispatch3.TaskRunnable(13, drawView), 100L);
        }
    }

    /**
     * Binds a scratch-prize card for case 20. Holders of any other class are skipped. The card
     * shows name, price, two quantity-based texts and the win rate, and then its image loads
     * asynchronously.
     */
    private final void bindScratchHolder(ViewHolderBase holder, int position) {
        // getScratchItems rebuilds, sorts and filters the whole list on each call. Count and bind
        // agree only while the screen's game list, selected tab and tags stay the same, and
        // binding N rows builds the list N times.
        PrizeInfo prize = (PrizeInfo) getScratchItems().get(position);
        if (NewsHolder.class.isInstance(holder)) {
            NewsItemView itemView = ((NewsHolder) holder).view;
            TaggedDispatcher listener = new TaggedDispatcher(14, this);
            itemView.data = prize;
            itemView.listener = listener;
            // A null prize clears the card instead of leaving the previous prize's text on a
            // recycled view.
            if (prize != null) {
                JSONObject json = prize.json;
                boolean noName = json.isNull("name");
                String imageUrl = null;
                String name;
                if (noName) {
                    name = null;
                } else {
                    name = json.optString("name");
                }
                // The price goes through formatCurrency into contentView, the same formatting
                // getScratchItems uses to match price tags.
                int price = prize.getPrice();
                int quantity = prize.getQuantity();
                // The win rate is shown in the title with pattern #.00, which always prints two
                // decimals and omits a leading zero: 0.5 prints .50 and 12.3 prints 12.30. The
                // percent sign is passed as a separate format argument.
                double winRate = prize.getWinRate();
                JSONObject imageJson = prize.json;
                if (!imageJson.isNull("imageUrl")) {
                    imageUrl = imageJson.optString("imageUrl");
                }
                ((TextView) ((EventRecordBinding) itemView.binding).captionText).setText(TextUtils.isEmpty(name) ? "" : name);
                ((TextView) ((EventRecordBinding) itemView.binding).contentView).setText(AppUtils.formatCurrency(price));
                Context context = itemView.activity;
                // Quantities below 300000 choose one panel string, and 300000 or more choose the
                // other.
                if (quantity < 300000) {
                    ((TextView) ((EventRecordBinding) itemView.binding).panelView).setText(context.getString(2131821489));
                } else {
                    ((TextView) ((EventRecordBinding) itemView.binding).panelView).setText(context.getString(2131821490));
                }
                // Below 100000 the full quantity is formatted. From 100000 up it is first divided
                // by 10000 with integer division, so both 250000 and 259999 show 25.
                if (quantity < 100000) {
                    ((TextView) ((EventRecordBinding) itemView.binding).subtitleText)
                            .setText(String.format(Locale.getDefault(), context.getString(2131821487), AppUtils.formatAmount(quantity)));
                } else {
                    ((TextView) ((EventRecordBinding) itemView.binding).subtitleText)
                            .setText(String.format(Locale.getDefault(), context.getString(2131821488), AppUtils.formatAmount(quantity / 10000)));
                }
                ((TextView) ((EventRecordBinding) itemView.binding).titleText)
                        .setText(String.format(Locale.getDefault(), context.getString(2131821491),
                        new DecimalFormat("#.00").format(winRate), "%"));
                // Universal Image Loader's displayImage loads the URL into the image view
                // asynchronously and reports to a TaggedDispatcher holding 15 and the card view.
                // When the JSON has no image URL, null is passed on as the URL.
                ImageLoader.getInstance().displayImage(imageUrl, (ImageView) ((EventRecordBinding) itemView.binding).imageView, new TaggedDispatcher(15, itemView));
            } else {
                itemView.clear();
            }
        }
    }

    /**
     * Creates the card for case 20. A NewsItemView wraps an inflated layout whose eight required
     * children are looked up one by one. Before each lookup missingId is set to the ID being
     * sought, so a failed lookup leaves the right ID for the exception message. On success the
     * binding's headView is centred horizontally, a click handler holding 25 goes on markView, and
     * the card is cleared before use.
     */
    private final ViewHolderBase createScratchHolder(ViewGroup parent, int viewType) {
        FragmentActivity activity = ((ScratchFragment) fragment).requireActivity();
        NewsItemView itemView = new NewsItemView((Context) activity);
        itemView.binding = null;
        itemView.data = null;
        itemView.listener = null;
        itemView.activity = activity;
        // Inflated with a null parent and attachToRoot false, so the layout root's XML layout
        // parameters are not applied. The root is then added to the card view by hand.
        View view = LayoutInflater.from(activity).inflate(2131493102, null, false);
        int missingId = 2131296482;
        if ((CardView) ViewFinder.findChildViewById(view, 2131296482) != null) {
            missingId = 2131296697;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131296697);
            if (imageView != null) {
                missingId = 2131296969;
                RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296969);
                if (contentLayout != null) {
                    missingId = 2131297312;
                    TextView priceText = (TextView) ViewFinder.findChildViewById(view, 2131297312);
                    if (priceText != null) {
                        missingId = 2131297313;
                        TextView probabilityText = (TextView) ViewFinder.findChildViewById(view, 2131297313);
                        if (probabilityText != null) {
                            missingId = 2131297314;
                            TextView restrictionText = (TextView) ViewFinder.findChildViewById(view, 2131297314);
                            if (restrictionText != null) {
                                missingId = 2131297315;
                                TextView percentText = (TextView) ViewFinder.findChildViewById(view, 2131297315);
                                if (percentText != null) {
                                    missingId = 2131297317;
                                    TextView nameText = (TextView) ViewFinder.findChildViewById(view, 2131297317);
                                    if (nameText != null) {
                                        RelativeLayout root;
                                        // The layout root must be a RelativeLayout, otherwise this
                                        // cast throws ClassCastException.
                                        RelativeLayout rootLayout = root = (RelativeLayout) view;
                                        itemView.binding = new EventRecordBinding(root, imageView, contentLayout, priceText, probabilityText, restrictionText, percentText, nameText);
                                        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL. It is added
                                        // to headView's existing parameters after the root is
                                        // attached.
                                        itemView.addView(rootLayout);
                                        ((RelativeLayout.LayoutParams) ((RelativeLayout) ((EventRecordBinding) itemView.binding).headView)
                                                .getLayoutParams()).addRule(14);
                                        ((RelativeLayout) ((EventRecordBinding) itemView.binding).markView).setOnClickListener(new ClickHandler(25, itemView));
                                        // Cleared before the holder is returned, so a new card
                                        // shows no content until a prize is bound.
                                        itemView.clear();
                                        NewsHolder scratchHolder = new NewsHolder(itemView);
                                        scratchHolder.view = itemView;
                                        return scratchHolder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the missing child. Throwing keeps a half-built holder from ever being returned.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Returns the row count for the screen that viewType selects. Most cases return the size of
     * one list on the screen. Case 4 also rebuilds the screen's pendingList, case 20 rebuilds the
     * scratch list, and case 5 always returns eight.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                {
                    ChooseBetTabFragment tabFragment = (ChooseBetTabFragment) fragment;
                    int tabType = tabFragment.tabType;
                    // Tab types 0, 1 and 2 all count the numbers list. Type 3 always has two rows,
                    // which onBindViewHolder fills from selectedNumbers and candidateNumbers. Any
                    // other tab type shows nothing.
                    return tabType == 0 ? tabFragment.numbers.size() : tabType == 1 ? tabFragment.numbers.size() : tabType == 2 ? tabFragment.numbers.size() : tabType == 3 ? 2 : 0;
                }
            case 1:
                {
                    FreeBetGroupFragment groupFragment = (FreeBetGroupFragment) fragment;
                    // The free-bet list shows the selected entries first and then every number
                    // item, so one number can appear twice. Example: 3 selections and 8 items give
                    // 11 rows.
                    int count = groupFragment.selectedIndices.size();
                    return groupFragment.numberItems.size() + count;
                }
            case 2:
                return ((FullMealBetFragment) fragment).betItems.size();
            case 3:
                {
                    EventFragment eventFragment = (EventFragment) fragment;
                    ResultList eventList = eventFragment.eventList;
                    int count = 0;
                    // A null eventList gives 0. With no tags the count is the raw JSON array
                    // length, and a null array also counts 0; with tags it is the size of the
                    // filtered list.
                    if (eventList != null) {
                        ArrayList tags = eventFragment.tags;
                        if (tags.size() == 0) {
                            JSONArray list = eventFragment.eventList.list;
                            if (list != null) {
                                count = list.length();
                            }
                        } else {
                            // onBindViewHolder runs the same filter again for every row, so both
                            // calls must return lists in the same order for positions to match.
                            ArrayList events = eventFragment.eventList.filterNewsByTags(tags);
                            if (events != null) {
                                count = events.size();
                            }
                        }
                    }
                    return count;
                }
            case 4:
                {
                    // Besides counting, this case decides which entries the event-point screen
                    // shows and stores them in pendingList, which onBindViewHolder reads by
                    // position. Every call replaces the list, so the count must be taken before
                    // rows are bound.
                    EventPointDetailFragment pointFragment = (EventPointDetailFragment) fragment;
                    BetSlip detail = pointFragment.detail;
                    int count = 0;
                    // With no detail loaded, pendingList keeps whatever it held and the count is
                    // 0.
                    if (detail != null) {
                        // When the tag named by this string resource is selected, every entry is
                        // kept without filtering.
                        if (pointFragment.isTagSelected(pointFragment.getString(2131820768))) {
                            pointFragment.pendingList = pointFragment.detail.getListItems();
                        } else {
                            // keep only entries whose type matches a selected tab
                            ArrayList typeIds = new ArrayList<>();
                            // Collects the distinct integer IDs of the selected tabs; contains
                            // boxes the int, and equality on Integer keeps each ID once.
                            for (SelectableItem tab : (ArrayList<SelectableItem>) pointFragment.tabs) {
                                if (tab.isSelected() && !typeIds.contains(tab.getIdAsInt())) {
                                    typeIds.add(Integer.valueOf(tab.getIdAsInt()));
                                }
                            }
                            ArrayList allItems = pointFragment.detail.getListItems();
                            ArrayList filtered;
                            // A null or empty source list yields null, which counts as 0 rows. The
                            // inner break adds each entry at most once, even when several selected
                            // IDs match. Example: selected IDs [1, 2] and entry types [1, 3, 2]
                            // keep the first and third entries.
                            if (allItems != null && allItems.size() != 0) {
                                filtered = new ArrayList<>();
                                for (EventInfo info : (ArrayList<EventInfo>) allItems) {
                                    for (Integer typeId : (ArrayList<Integer>) typeIds) {
                                        if (info.getEventType() == typeId.intValue()) {
                                            filtered.add(info);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                filtered = null;
                            }
                            pointFragment.pendingList = filtered;
                        }
                        ArrayList pendingList = pointFragment.pendingList;
                        if (pendingList != null) {
                            count = pendingList.size();
                        }
                    }
                    return count;
                }
            case 5:
                // The home game grid always has eight cells; positions with no matching record are
                // bound with a null record.
                return 8;
            case 6:
                // Static helper on ChooseBetBinding. onBindViewHolder calls the same helper to
                // decide whether a row has a row after it.
                return ChooseBetBinding.itemCount((ChooseBetBinding) fragment);
            case 7:
                return ((MoreFragment) fragment).menuItems.size();
            case 8:
                {
                    ArrayList records = ((RecordFragment) fragment).records;
                    // A records list that has not been loaded yet counts as empty.
                    return records == null ? 0 : records.size();
                }
            case 9:
                return ((WinNumberFragment) fragment).items.size();
            case 10:
                {
                    LotteryNoteFragment noteFragment = (LotteryNoteFragment) fragment;
                    // Same selected-tab list that bindLotteryNoteHolder reads by position.
                    return ((LotteryNoteList) noteFragment.tabs.get(noteFragment.selectedTab)).getSize();
                }
            case 11:
                return ((BralaVexFragment) fragment).selectedGameIds.size();
            case 12:
                return ((BralaVexResultFragment) fragment).itemsList.size();
            case 13:
                return ((FastLoginFragment) fragment).itemList.size();
            case 14:
                return ((NotifyJackpotFragment) fragment).items.size();
            case 15:
                // Static counter on NewsFragment. Case 15 of onBindViewHolder calls it again to
                // mark the last row.
                return NewsFragment.countItems((NewsFragment) fragment);
            case 16:
                return ((NotificationFragment) fragment).getItemCount();
            case 17:
                {
                    NumberDetailBigRedFragment detailFragment = (NumberDetailBigRedFragment) fragment;
                    int count;
                    // An empty entries list gives 0, so bindNumberDetailHolder, which reads
                    // entries at selectedIndex without a guard, is never asked to bind.
                    if (detailFragment.entries.size() == 0) {
                        count = 0;
                    } else {
                        BigRedState state = (BigRedState) detailFragment.entries.get(detailFragment.selectedIndex);
                        // Uses the same flag as bindNumberDetailHolder to pick between the item
                        // and detail caches, so count and bind read the same list.
                        count = state.fragment.firstTabSelected ? state.cachedItems.size() : state.cachedDetails.size();
                    }
                    return count;
                }
            case 18:
                {
                    ArrayList items = ((RecordCompFragment) fragment).items;
                    // A null items list counts as zero rows.
                    return items == null ? 0 : items.size();
                }
            case 19:
                return ((RecordCompResultFragment) fragment).rows.size();
            case 20:
                // Each call builds a new sorted and filtered list; only its size is used here.
                return getScratchItems().size();
            default:
                {
                    // Every viewType not handled above is treated as the station list. A missing
                    // list or JSON array counts 0.
                    ResultList stationList = ((StationListFragment) fragment).stationList;
                    int count = 0;
                    if (stationList != null) {
                        JSONArray list = stationList.list;
                        if (list != null) {
                            count = list.length();
                        }
                    }
                    return count;
                }
        }
    }

    /**
     * Fills the row at position for the current screen. Each case casts fragment and holder to the
     * types that case expects, so the holder must come from the same screen's branch of
     * onCreateViewHolder, or the cast fails. Small cases bind inline; the larger ones call the
     * private bind helpers.
     */
    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        // Shared fallbacks used by several cases: a dash for an empty odd-even value in case 12,
        // INVISIBLE (4) for the point caption in case 3, a starting tag colour for case 4, an
        // empty string for missing text, and false as the last-row value of hasNext in case 15.
        String dash = "-";
        int hiddenVisibility = 4;
        int tagColor = -1;
        String empty = "";
        boolean noNext = false;
        // owner is the same object as fragment. The inline cases cast owner, while the helper
        // methods read fragment directly.
        Object owner = fragment;
        switch (viewType) {
            case 0:
                {
                    ChooseBetTabFragment tabFragment = (ChooseBetTabFragment) owner;
                    int tabType = tabFragment.tabType;
                    int gameId;
                    // Tab types 0 to 2 read a game ID from numbers at this position. Other tab
                    // types use -1, which only the two-row game-option holder, ignoring gameId,
                    // receives.
                    if (tabType == 0) {
                        gameId = (Integer) tabFragment.numbers.get(position);
                    } else if (tabType == 1) {
                        gameId = (Integer) tabFragment.numbers.get(position);
                    } else if (tabType == 2) {
                        gameId = (Integer) tabFragment.numbers.get(position);
                    } else {
                        gameId = -1;
                    }
                    // The holder class decides how the row is bound. ChooseBetHolder, made for tab
                    // types 0 and 2, delegates to its view. HappyMealViewHolder, made for tab type
                    // 1, draws bet-amount options. AdvanceMealViewHolder, made for every other tab
                    // type, draws game options.
                    if (ChooseBetHolder.class.isInstance(holder)) {
                        ((ChooseBetHolder) holder).view.bind(gameId, position, new BetTypeSelector(this));
                    } else {
                        if (HappyMealViewHolder.class.isInstance(holder)) {
                            // getGame must return a game for this ID, since betAmounts is read
                            // without a null check. A null betAmounts list only leaves every
                            // option hidden.
                            GameInfo game = GameRegistry.getInstance().getGame(gameId);
                            HappyMealView mealView = ((HappyMealViewHolder) holder).view;
                            ArrayList amounts = game.betAmounts;
                            CallbackDispatcher listener = new CallbackDispatcher(2, this);
                            mealView.gameId = gameId;
                            mealView.position = position;
                            mealView.listener = listener;
                            GameInfo iconGame = GameRegistry.getInstance().getGame(mealView.gameId);
                            int gameIcon;
                            if (iconGame != null) {
                                gameIcon = iconGame.iconRes;
                            } else {
                                gameIcon = -1;
                            }
                            int iconRes = gameIcon == -1 ? 2131231184 : gameIcon;
                            ((ImageView) mealView.binding.iconView).setImageResource(iconRes);
                            // Every option image is hidden first, so a recycled row shows only the
                            // amounts of the current game.
                            int hideIndex = 0;
                            while (true) {
                                ArrayList optionViews = mealView.optionViews;
                                if (hideIndex >= optionViews.size()) {
                                    break;
                                }
                                ((ImageView) optionViews.get(hideIndex)).setVisibility(4);
                                hideIndex++;
                            }
                            if (amounts != null) {
                                // Amounts map one-to-one onto option views by index. A game may
                                // therefore list at most as many amounts as there are option
                                // views; onCreateViewHolder builds six.
                                for (int i = 0; i < amounts.size(); i++) {
                                    Integer amount = (Integer) amounts.get(i);
                                    int amountValue = amount;
                                    ImageView optionView = (ImageView) mealView.optionViews.get(i);
                                    int amountIcon;
                                    // Only these eight amounts have an icon. Any other amount gets
                                    // -1 and its option stays hidden. Example: amounts [100, 300,
                                    // 500] show the first and third options and leave the second
                                    // hidden.
                                    if (amountValue == 100) {
                                        amountIcon = 2131231390;
                                    } else if (amountValue == 200) {
                                        amountIcon = 2131231393;
                                    } else if (amountValue == 250) {
                                        amountIcon = 2131231394;
                                    } else if (amountValue == 500) {
                                        amountIcon = 2131231396;
                                    } else if (amountValue == 800) {
                                        amountIcon = 2131231397;
                                    } else if (amountValue == 1000) {
                                        amountIcon = 2131231391;
                                    } else if (amountValue == 2000) {
                                        amountIcon = 2131231392;
                                    } else if (amountValue == 4000) {
                                        amountIcon = 2131231395;
                                    } else {
                                        amountIcon = -1;
                                    }
                                    if (amountIcon != -1) {
                                        // The Integer amount becomes the view's tag, and the meal
                                        // view is its click listener, so a click can read back
                                        // which amount was chosen.
                                        optionView.setTag(amount);
                                        optionView.setOnClickListener(mealView);
                                        optionView.setImageResource(amountIcon);
                                        optionView.setVisibility(0);
                                    }
                                }
                            }
                            return;
                        }
                        if (AdvanceMealViewHolder.class.isInstance(holder)) {
                            // Row 0 shows the selected games and any other row the candidates. Tab
                            // type 3 counts two rows, so row 1 is the candidate row.
                            ArrayList games = position == 0 ? tabFragment.selectedNumbers : tabFragment.candidateNumbers;
                            AdvanceMealView mealView = ((AdvanceMealViewHolder) holder).view;
                            BetTypeSelector selector = new BetTypeSelector(this);
                            mealView.position = position;
                            mealView.games = games;
                            mealView.listener = selector;
                            int iconRes = position == 0 ? 2131231127 : 2131231144;
                            ((ImageView) mealView.binding.fifthView).setImageResource(iconRes);
                            // All four options are hidden before the current games are drawn, so a
                            // recycled row keeps no icons from earlier games.
                            int hideIndex = 0;
                            while (true) {
                                ArrayList optionViews = mealView.optionViews;
                                if (hideIndex >= optionViews.size()) {
                                    break;
                                }
                                ((ImageView) optionViews.get(hideIndex)).setVisibility(4);
                                hideIndex++;
                            }
                            // A game shows its icon, with its ID stored as tag, only when it is
                            // registered and its icon is not -1. Games without an icon leave their
                            // slot hidden but still take up that index. At most four IDs fit, one
                            // per option view. Example: [a, b] with b unregistered shows only the
                            // first option.
                            if (mealView.games != null) {
                                for (int i = 0; i < mealView.games.size(); i++) {
                                    Integer optionGame = (Integer) mealView.games.get(i);
                                    int optionGameId = optionGame;
                                    ImageView optionView = (ImageView) mealView.optionViews.get(i);
                                    GameInfo game = GameRegistry.getInstance().getGame(optionGameId);
                                    if (game != null) {
                                        int gameIcon = game.iconRes;
                                        if (gameIcon != -1) {
                                            optionView.setImageResource(gameIcon);
                                            optionView.setTag(optionGame);
                                            optionView.setOnClickListener(mealView);
                                            optionView.setVisibility(0);
                                        }
                                    }
                                }
                            }
                            return;
                        }
                    }
                    // A holder of none of these three classes is left untouched.
                    return;
                }
            case 1:
                {
                    FreeBetGroupFragment groupFragment = (FreeBetGroupFragment) owner;
                    // Rows below selectedCount are the chosen entries, found through
                    // selectedIndices, bound with isBet false and the add control enabled. Later
                    // rows list every number item in order, with a header on the first. Example:
                    // with 2 selections, position 2 maps to index 0 and shows the header, and
                    // position 3 maps to index 1.
                    int selectedCount = groupFragment.selectedIndices.size();
                    int index;
                    boolean isBet;
                    boolean addEnabled;
                    int showHeader;
                    if (position < selectedCount) {
                        index = (Integer) groupFragment.selectedIndices.get(position);
                        isBet = false;
                        addEnabled = true;
                        showHeader = 0;
                    } else {
                        index = position - selectedCount;
                        // Adding stays enabled while fewer than 10 entries are selected and fewer
                        // than 5 groups exist. Example: 9 selections and 4 groups keep it on; a
                        // tenth selection or a fifth group turns it off.
                        addEnabled = groupFragment.selectedIndices.size() < 10 && groupFragment.betGroups.size() < 5;
                        isBet = true;
                        if (index == 0) {
                            showHeader = 1;
                        } else {
                            showHeader = 0;
                        }
                    }
                    app.ui.click.SelectableItem betItem = (app.ui.click.SelectableItem) groupFragment.numberItems.get(index);
                    ArrayList numberItems = groupFragment.numberItems;
                    BetSlip slip = ((app.ui.click.SelectableItem) numberItems.get(index)).slip;
                    // usedCount is the number of bet groups that contain a number whose slip text
                    // equals this row's slip text, ignoring case. The inner break stops at the
                    // first match, so each group adds at most 1. Example: groups [[0, 3], [3],
                    // [1]] where only item 3 matches give 2.
                    int usedCount = 0;
                    for (BetGroup group : (ArrayList<BetGroup>) groupFragment.betGroups) {
                        ArrayList indices = group.numbers;
                        for (int i = 0; i < indices.size(); i++) {
                            if (((app.ui.click.SelectableItem) numberItems.get(((Integer) indices.get(i)).intValue())).slip.toString()
                                    .compareToIgnoreCase(slip.toString()) == 0) {
                                usedCount++;
                                break;
                            }
                        }
                    }
                    FreeBetViewHolder betHolder = (FreeBetViewHolder) holder;
                    FreeBetRowView rowView = betHolder.view;
                    int itemCount = groupFragment.numberItems.size();
                    // The header text shows the total number of items, not the number selected.
                    String countText = String.format(Locale.getDefault(), rowView.context.getString(2131820862), Integer.valueOf(itemCount));
                    ((TextView) rowView.binding.countText).setText(countText);
                    ((RelativeLayout) rowView.binding.headerLayout).setVisibility(showHeader == 1 ? 0 : 8);
                    BetSlip itemSlip = betItem.slip;
                    boolean selected = betItem.selected;
                    CallbackDispatcher listener = new CallbackDispatcher(7, this);
                    // The bind arguments are position, item index, slip, whether this is a bet
                    // row, whether adding is allowed, the selected flag, the used count, and a
                    // listener holding 7 and this adapter.
                    betHolder.view.bind(position, index, itemSlip, isBet, addEnabled, selected, usedCount, listener);
                    return;
                }
            case 2:
                {
                    // Full-meal rows pass position as both row and index, false for the bet-row
                    // flag, true for adding, the item's selected flag and a used count of 0, with
                    // a BetCallback holding 8 and this adapter.
                    fullmeal.BetGroup mealItem = (fullmeal.BetGroup) ((FullMealBetFragment) owner).betItems.get(position);
                    ((FullMealViewHolder) holder).view.bind(position, position, mealItem.slip, false, true, mealItem.selected, 0, new BetCallback(8, this));
                    return;
                }
            case 3:
                {
                    EventViewHolder eventHolder = (EventViewHolder) holder;
                    EventFragment eventFragment = (EventFragment) owner;
                    EventConfig event;
                    // With no tags, the event is built from the raw JSON at position, and a
                    // missing or out-of-range entry gives null. With tags, the filtered list from
                    // getItemCount's filter is indexed instead.
                    if (eventFragment.tags.size() == 0) {
                        JSONArray list = eventFragment.eventList.list;
                        if (list != null && list.length() != 0 && position >= 0 && position < list.length()) {
                            JSONObject object = list.optJSONObject(position);
                            if (object != null) {
                                event = new EventConfig(object);
                            } else {
                                event = null;
                            }
                        } else {
                            event = null;
                        }
                    } else {
                        ArrayList events = eventFragment.eventList.filterNewsByTags(eventFragment.tags);
                        if (events != null) {
                            event = (EventConfig) events.get(position);
                        } else {
                            event = null;
                        }
                    }
                    JSONArray allEvents = eventFragment.eventList.list;
                    // showDivider is 0 only for the position equal to the raw JSON array's length
                    // minus one, even when tags filter the rows. Example: with 5 raw events,
                    // position 4 hides the mark view.
                    int showDivider = position == (allEvents == null ? 0 : allEvents.length()) - 1 ? 0 : 1;
                    NewsItemView itemView = eventHolder.view;
                    CallbackDispatcher listener = new CallbackDispatcher(17, this);
                    itemView.data = event;
                    // data and listener are set even for a null event. The drawing below is
                    // skipped then, leaving the recycled row's old texts in place.
                    itemView.listener = listener;
                    View image = (ImageView) ((EventRecordBinding) itemView.binding).imageView;
                    // Each bind registers another global-layout listener on the image's
                    // ViewTreeObserver, passing the image view, 0 and the factor 0.4788.
                    image.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(image, 0, 0.4788));
                    EventConfig bound = (EventConfig) itemView.data;
                    if (bound != null) {
                        JSONObject imageJson = bound.json;
                        String imageUrl = imageJson != null && !imageJson.isNull("imageUrl") ? imageJson.optString("imageUrl") : null;
                        // Universal Image Loader loads the event image asynchronously and reports
                        // to a CallbackDispatcher holding 14 and this item view.
                        ImageLoader.getInstance().displayImage(imageUrl, (ImageView) ((EventRecordBinding) itemView.binding).imageView, new CallbackDispatcher(14, itemView));
                        JSONObject pointJson = ((EventConfig) itemView.data).json;
                        int eventPoint;
                        if (pointJson != null && !pointJson.isNull("eventPoint")) {
                            eventPoint = pointJson.optInt("eventPoint");
                        } else {
                            eventPoint = 0;
                        }
                        JSONObject titleJson = ((EventConfig) itemView.data).json;
                        String eventTitle;
                        if (titleJson != null && !titleJson.isNull("eventTitle")) {
                            eventTitle = titleJson.optString("eventTitle");
                        } else {
                            eventTitle = null;
                        }
                        JSONObject startJson = ((EventConfig) itemView.data).json;
                        String startDate;
                        if (startJson != null && !startJson.isNull("startDate")) {
                            startDate = startJson.optString("startDate");
                        } else {
                            startDate = null;
                        }
                        JSONObject endJson = ((EventConfig) itemView.data).json;
                        String endDate;
                        if (endJson != null && !endJson.isNull("endDate")) {
                            endDate = endJson.optString("endDate");
                        } else {
                            endDate = null;
                        }
                        JSONObject endTimeJson = ((EventConfig) itemView.data).json;
                        String endTime = endTimeJson != null && !endTimeJson.isNull("eventETime") ? endTimeJson.optString("eventETime") : null;
                        StringBuilder builder = new StringBuilder();
                        // The end moment comes from eventETime parsed with format code 2. If
                        // parseDate yields null, Calendar.after returns false for a non-Calendar
                        // argument, so the event is treated as still open.
                        Calendar endCalendar = AppUtils.parseDate(endTime, 2);
                        Calendar now = Calendar.getInstance();
                        // The date range is the start and end dates with dashes turned into
                        // slashes, joined by a tilde. A missing start gives just the tilde and
                        // end; a missing end gives the start alone.
                        if (!TextUtils.isEmpty(startDate)) {
                            builder.append(startDate.replace("-", "/"));
                        }
                        if (!TextUtils.isEmpty(endDate)) {
                            builder.append("~");
                            builder.append(endDate.replace("-", "/"));
                        }
                        FragmentActivity activity = itemView.activity;
                        String pointText;
                        // Negative and positive points use different formats, both filled with the
                        // absolute value, so -300 and 300 both show 300. Zero gives no text, and
                        // the caption is then made INVISIBLE.
                        if (eventPoint < 0) {
                            pointText = String.format(Locale.getDefault(), activity.getString(2131820794),
                                    AppUtils.formatAmount(Math.abs(eventPoint)));
                        } else if (eventPoint > 0) {
                            pointText = String.format(Locale.getDefault(), activity.getString(2131820748),
                                    AppUtils.formatAmount(Math.abs(eventPoint)));
                        } else {
                            pointText = null;
                        }
                        String buttonText;
                        boolean buttonEnabled;
                        // After the end moment the button shows its closed label and is disabled.
                        // Otherwise it stays enabled, and its label depends on the join state.
                        if (now.after(endCalendar)) {
                            buttonText = activity.getString(2131820755);
                            buttonEnabled = false;
                        } else {
                            // A join state of 1 or isJoined gives one label; any other state gives
                            // the other.
                            buttonText = ((EventConfig) itemView.data).getJoinState() == 1 || ((EventConfig) itemView.data).isJoined() ? activity.getString(2131820761)
                                    : activity.getString(2131820758);
                            buttonEnabled = true;
                        }
                        ((TextView) ((EventRecordBinding) itemView.binding).titleText).setText(TextUtils.isEmpty(eventTitle) ? "" : eventTitle);
                        ((TextView) ((EventRecordBinding) itemView.binding).subtitleText).setText(builder.toString());
                        ((Button) ((EventRecordBinding) itemView.binding).headView).setText(buttonText);
                        ((Button) ((EventRecordBinding) itemView.binding).headView).setEnabled(buttonEnabled);
                        ((TextView) ((EventRecordBinding) itemView.binding).captionText).setText(!TextUtils.isEmpty(pointText) ? pointText : empty);
                        ((TextView) ((EventRecordBinding) itemView.binding).captionText).setVisibility(eventPoint != 0 ? 0 : hiddenVisibility);
                        ((ImageView) ((EventRecordBinding) itemView.binding).markView).setVisibility(showDivider == 1 ? 0 : 8);
                        ((AutoLineWrapLayout) ((EventRecordBinding) itemView.binding).contentView).removeAllViews();
                        // The tag area is emptied before chips are added, so recycled rows never
                        // accumulate chips.
                        int color = itemView.getResources().getColor(2131100480);
                        ArrayList eventTags = ((EventConfig) itemView.data).getTags();
                        int tagSize = itemView.getResources().getDimensionPixelSize(2131166336);
                        // The i < 3 bound caps the chips at three; a list of five tags shows the
                        // first three. Each chip gets the same background, colour and size and is
                        // marked selected.
                        for (int i = 0; i < eventTags.size() && i < 3; i++) {
                            LabelRowView tagView = new LabelRowView(activity);
                            tagView.setBackgroundRes(2131231290);
                            tagView.setTextColor(color);
                            tagView.bind(i, (String) eventTags.get(i), tagSize, null);
                            tagView.setSelected(true);
                            ((AutoLineWrapLayout) ((EventRecordBinding) itemView.binding).contentView).addView(tagView);
                        }
                    }
                    return;
                }
            case 4:
                {
                    EventPointViewHolder pointHolder = (EventPointViewHolder) holder;
                    EventPointDetailFragment pointFragment = (EventPointDetailFragment) owner;
                    // pendingList is whatever getItemCount last built for this screen, and
                    // positions index straight into it.
                    EventInfo info = (EventInfo) pointFragment.pendingList.get(position);
                    ItemContainer row = pointHolder.view;
                    // The divider image shows on every row but the last; with 4 entries, rows 0 to
                    // 2 show it.
                    int showDivider = position < pointFragment.pendingList.size() - 1 ? 1 : 0;
                    row.item = info;
                    JSONObject titleJson = info.json;
                    String eventTitle;
                    if (titleJson != null && !titleJson.isNull("eventTitle")) {
                        eventTitle = titleJson.optString("eventTitle");
                    } else {
                        eventTitle = null;
                    }
                    JSONObject pointJson = ((EventInfo) row.item).json;
                    int point;
                    if (pointJson != null && !pointJson.isNull("point")) {
                        point = pointJson.optInt("point");
                    } else {
                        point = 0;
                    }
                    JSONObject timeJson = ((EventInfo) row.item).json;
                    String attendTime;
                    if (timeJson != null && !timeJson.isNull("attendTime")) {
                        attendTime = timeJson.optString("attendTime");
                    } else {
                        attendTime = null;
                    }
                    int eventType = ((EventInfo) row.item).getEventType();
                    Context context = (FragmentActivity) row.activity;
                    String tagText;
                    int tagBackground;
                    // Event types 1 and 2 each get their own tag text, colour and background.
                    // Other types get no tag, and the title is then aligned to the parent's left
                    // edge with rule 9, RelativeLayout.ALIGN_PARENT_LEFT. A shown tag removes that
                    // rule again so the title can sit beside it.
                    if (eventType == 1) {
                        tagText = context.getString(2131820769);
                        tagColor = context.getResources().getColor(2131100443, null);
                        tagBackground = 2131230943;
                    } else if (((EventInfo) row.item).getEventType() == 2) {
                        tagText = context.getString(2131820773);
                        tagColor = context.getResources().getColor(2131100423, null);
                        tagBackground = 2131230946;
                    } else {
                        tagBackground = -1;
                        tagText = null;
                    }
                    if (!TextUtils.isEmpty(tagText)) {
                        ((TextView) ((PairedRowBinding) row.binding).fifthView).setText(tagText);
                        ((TextView) ((PairedRowBinding) row.binding).fifthView).setTextColor(tagColor);
                        ((TextView) ((PairedRowBinding) row.binding).fifthView).setBackgroundResource(tagBackground);
                        ((TextView) ((PairedRowBinding) row.binding).fifthView).setVisibility(0);
                        ((RelativeLayout.LayoutParams) ((TextView) ((PairedRowBinding) row.binding).thirdView).getLayoutParams()).removeRule(9);
                    } else {
                        ((TextView) ((PairedRowBinding) row.binding).fifthView).setVisibility(8);
                        ((RelativeLayout.LayoutParams) ((TextView) ((PairedRowBinding) row.binding).thirdView).getLayoutParams()).addRule(9);
                    }
                    ((TextView) ((PairedRowBinding) row.binding).thirdView).setText(TextUtils.isEmpty(eventTitle) ? "" : eventTitle);
                    ((TextView) ((PairedRowBinding) row.binding).secondView).setText(!TextUtils.isEmpty(attendTime) ? attendTime : empty);
                    // Zero and positive points share one colour, and negative points use the
                    // other.
                    if (point >= 0) {
                        ((TextView) ((PairedRowBinding) row.binding).fourthView).setTextColor(context.getResources().getColor(2131099686, null));
                    } else {
                        ((TextView) ((PairedRowBinding) row.binding).fourthView).setTextColor(context.getResources().getColor(2131100467, null));
                    }
                    ((TextView) ((PairedRowBinding) row.binding).fourthView).setText(AppUtils.formatAmount(point));
                    ((ImageView) ((PairedRowBinding) row.binding).firstView).setVisibility(showDivider == 1 ? 0 : 8);
                    return;
                }
            case 5:
                {
                    LotteryIconViewHolder gameHolder = (LotteryIconViewHolder) holder;
                    HomeMenuManager homeState = (HomeMenuManager) owner;
                    boolean useMenuItems = homeState.flag;
                    HomeFragment home = (HomeFragment) homeState.first;
                    GameRecord gameRecord;
                    // The HomeMenuManager flag selects the source. With it off, rows are built from
                    // appMenuData.games; with it on, they come from appMenuItems. Positions beyond
                    // the chosen list bind a null record.
                    if (!useMenuItems) {
                        GameList menuData = home.appMenuData;
                        if (menuData != null) {
                            JSONArray games = menuData.games;
                            // A position at or past the list length, or an entry whose JSON object
                            // is missing, binds a null record.
                            if (position < (games == null ? 0 : games.length())) {
                                JSONArray menuGames = home.appMenuData.games;
                                JSONObject object;
                                if (menuGames != null && menuGames.length() != 0 && position >= 0 && position < menuGames.length()
                                        && (object = menuGames.optJSONObject(position)) != null) {
                                    gameRecord = new GameRecord(0, object);
                                } else {
                                    gameRecord = null;
                                }
                            } else {
                                gameRecord = null;
                            }
                        } else {
                            gameRecord = null;
                        }
                    } else {
                        ResultList menuItems = home.appMenuItems;
                        if (menuItems != null) {
                            JSONArray list = menuItems.list;
                            if (position < (list == null ? 0 : list.length())) {
                                // getLink's result is used immediately, so getLink must return a
                                // record for every in-range position.
                                gameRecord = home.appMenuItems.getLink(position);
                                JSONObject json = gameRecord.json;
                                // only selected entries are shown
                                if (json != null && !json.isNull("selected") ? !json.optBoolean("selected") : true) {
                                    gameRecord = null;
                                }
                            } else {
                                gameRecord = null;
                            }
                        } else {
                            gameRecord = null;
                        }
                    }
                    // The cell gets its position, the record (possibly null) and a TaggedDelegate
                    // holding 1 and this adapter.
                    gameHolder.view.bind(position, gameRecord, new TaggedDelegate(1, this));
                    return;
                }
            case 6:
                {
                    BetViewHolder newsHolder = (BetViewHolder) holder;
                    ChooseBetBinding homeBinding = (ChooseBetBinding) owner;
                    // The binding's second field holds the selected tags and its third the
                    // HomeFragment. With no tags, news come straight from the head news data by
                    // position; otherwise they come from the tag-filtered list.
                    int size = ((ArrayList) homeBinding.second).size();
                    HomeFragment home = (HomeFragment) homeBinding.third;
                    NewsItem news;
                    if (size == 0) {
                        news = home.headNewsData.getNews(position);
                    } else {
                        ArrayList results = home.headNewsData.filterByTags((ArrayList) homeBinding.second);
                        news = results != null ? (NewsItem) results.get(position) : null;
                    }
                    // hasNext is false only for the last row, using the same count helper that
                    // getItemCount calls.
                    boolean hasNext = position != ChooseBetBinding.itemCount(homeBinding) - 1;
                    newsHolder.view.bindNews(position, news, hasNext, new TaggedDelegate(2, this));
                    return;
                }
            case 7:
                {
                    MenuItem2 entry = (MenuItem2) ((MoreFragment) owner).menuItems.get(position);
                    MoreMenuItem menuView = ((MoreMenuHolder) holder).view;
                    int menuId = entry.id;
                    // Menu listener holding 7 and this adapter. The entry's id, title, icon, value
                    // and checked flag go to bind as they are.
                    EventAdapter listener = new EventAdapter(7, this);
                    menuView.bind(position, menuId, entry.title, entry.icon, entry.value, entry.checked, listener);
                    return;
                }
            case 8:
                {
                    RecordFragment recordFragment = (RecordFragment) owner;
                    RecordSelectItem selectItem = (RecordSelectItem) recordFragment.records.get(position);
                    RecordItemView itemView = ((RecordCompItemHolder) holder).view;
                    // The third bind argument is false here; the comparison screen's case 18
                    // passes true for the same view class.
                    itemView.bind(position, selectItem.ticket, false, new TaggedDelegate(11, this));
                    boolean editMode = recordFragment.isMultipleViewMode;
                    boolean deleteMode = recordFragment.isDeleteMode;
                    boolean selected = selectItem.selected;
                    itemView.editMode = editMode;
                    itemView.deleteMode = deleteMode;
                    itemView.checked = selected;
                    // Multiple-view mode or delete mode swaps the index text for the check button.
                    // INVISIBLE keeps the hidden view's space, so the row does not shift when
                    // modes change.
                    if (!editMode && !deleteMode) {
                        ((TextView) itemView.binding.indexText).setVisibility(0);
                        ((ImageButton) itemView.binding.checkButton).setVisibility(4);
                    } else {
                        ((TextView) itemView.binding.indexText).setVisibility(4);
                        ((ImageButton) itemView.binding.checkButton).setVisibility(0);
                    }
                    // Called after the mode and checked flags are assigned, so the row's state
                    // reflects the current mode.
                    itemView.updateState();
                    return;
                }
            case 9:
                {
                    lottery.view.ResultViewHolder winHolder = (lottery.view.ResultViewHolder) holder;
                    ResultData entry = (ResultData) ((WinNumberFragment) owner).items.get(position);
                    LotteryResultView resultView = winHolder.view;
                    int gameId = entry.type;
                    TaggedDelegate listener = new TaggedDelegate(18, this);
                    resultView.gameType = gameId;
                    resultView.listener = listener;
                    GameInfo game = GameRegistry.getInstance().getGame(resultView.gameType);
                    int gameIcon;
                    if (game != null) {
                        // Result rows use the game's winIconRes rather than iconRes, with the same
                        // default drawable when the game is unknown or the icon is -1.
                        gameIcon = game.winIconRes;
                    } else {
                        gameIcon = -1;
                    }
                    int iconRes = gameIcon == -1 ? 2131231184 : gameIcon;
                    resultView.binding.iconView.setImageResource(iconRes);
                    String title = entry.imageUrl;
                    RawData drawRecord = entry.jackpot;
                    LotteryResult result = entry.lastNumber;
                    JsonWrapper prizeSummary = entry.nextDraw;
                    // The entry's imageUrl, jackpot, last number and next-draw fields are handed
                    // to bind in this order.
                    winHolder.view.bind(title, drawRecord, result, prizeSummary);
                    return;
                }
            case 10:
                bindLotteryNoteHolder(holder, position);
                return;
            case 11:
                {
                    int gameId = (Integer) ((BralaVexFragment) owner).selectedGameIds.get(position);
                    ((BralaVexViewHolder) holder).view.bind(gameId, position, new TaggedDelegate(23, this));
                    return;
                }
            case 12:
                {
                    BralaVexResultFragment resultFragment = (BralaVexResultFragment) owner;
                    ResultItem item = (ResultItem) resultFragment.itemsList.get(position);
                    NumberRowLayout rowLayout = ((ResultViewHolder) holder).rowView;
                    int index = item.index;
                    // The game type comes from the screen's lotteryGame, not from the item, so
                    // every row on this screen uses one game.
                    int gameType = resultFragment.lotteryGame.gameCode;
                    boolean isWin = item.selected;
                    boolean hasBigSmall = item.hasFirstGroup;
                    boolean hasOddEven = item.hasSecondGroup;
                    boolean hasSpecial = item.isSummary;
                    ArrayList numbers = item.selections;
                    String specialNumber = item.numberText;
                    String bigSmall = item.firstSummary;
                    String oddEven = item.secondSummary;
                    String prizeName = item.title;
                    rowLayout.index = index;
                    rowLayout.gameType = gameType;
                    // reset clears the recycled layout before anything is drawn, as in
                    // bindRecordCompResultHolder.
                    rowLayout.reset();
                    BetSlip slip = item.source;
                    Context context = rowLayout.context;
                    if (slip != null) {
                        String title = String.format(Locale.getDefault(), context.getString(2131821133),
                                Integer.valueOf(rowLayout.index + 1));
                        int color;
                        String winLoseText;
                        int background;
                        // Only the win flag decides colour, suffix and background here; no prize
                        // level is computed, unlike case 19.
                        if (isWin) {
                            color = context.getResources().getColor(2131100467);
                            winLoseText = title + " " + context.getString(2131821136);
                            background = 2131231236;
                        } else {
                            color = context.getResources().getColor(2131099686);
                            winLoseText = title + " " + context.getString(2131821135);
                            background = 2131231235;
                        }
                        String note;
                        if (numbers.size() <= 0 && TextUtils.isEmpty(specialNumber)) {
                            note = context.getString(2131821132);
                        } else {
                            rowLayout.binding.numberGrid.removeAllViews();
                            // This screen always uses seven columns, including for games 2108 and
                            // 2109, which take the positional path below.
                            rowLayout.binding.numberGrid.setColumnCount(7);
                            if (numbers.size() > 0 || !TextUtils.isEmpty(specialNumber)) {
                                int boundGame = rowLayout.gameType;
                                // Same cell rules as bindRecordCompResultHolder: picks in list
                                // order for most games, one extra special cell for 5134 and 5118
                                // when a special number exists, and one cell per position for 2108
                                // and 2109.
                                if (boundGame != 2108 && boundGame != 2109) {
                                    for (int i = 0; i < numbers.size(); i++) {
                                        String number = AppUtils.formatCode(rowLayout.gameType, ((RandomSelection) numbers.get(i)).getNumber());
                                        CustomNumberView numberView = rowLayout.newNumberView();
                                        numberView.setNumber(number, rowLayout.gameType);
                                        rowLayout.binding.numberGrid.addView(numberView);
                                    }
                                    int specialGame = rowLayout.gameType;
                                    if ((specialGame == 5134 || specialGame == 5118) && !TextUtils.isEmpty(specialNumber)) {
                                        CustomNumberView numberView = rowLayout.newNumberView();
                                        numberView.setSpecialNumber(specialNumber);
                                        rowLayout.binding.numberGrid.addView(numberView);
                                    }
                                } else {
                                    // positional games: one cell per position, blank where nothing was picked
                                    int positionCount = GameRegistry.getInstance().getGame(rowLayout.gameType).positionCount;
                                    // getGame must return an entry here, because positionCount is
                                    // read without a null check. Example: 4 positions with picks
                                    // at positions 1 and 3 give cells [blank, pick1, blank,
                                    // pick3].
                                    for (int i = 0; i < positionCount; i++) {
                                        CustomNumberView numberView = rowLayout.newNumberView();
                                        Iterator iterator = numbers.iterator();
                                        String number;
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                number = "";
                                                break;
                                            }
                                            RandomSelection selection = (RandomSelection) iterator.next();
                                            if (selection.getPosition() == i) {
                                                number = AppUtils.formatCode(rowLayout.gameType, selection.getNumber());
                                                break;
                                            }
                                        }
                                        numberView.setNumber(number, rowLayout.gameType);
                                        rowLayout.binding.numberGrid.addView(numberView);
                                    }
                                }
                            }
                            note = null;
                        }
                        rowLayout.binding.titleLayout.setBackgroundResource(background);
                        rowLayout.binding.titleText.setTextColor(color);
                        rowLayout.binding.titleText.setText(!TextUtils.isEmpty(winLoseText) ? winLoseText : empty);
                        if (!TextUtils.isEmpty(prizeName)) {
                            String prizeText = String.format(Locale.getDefault(), context.getString(2131821131), prizeName);
                            rowLayout.binding.prizeText.setTextColor(color);
                            rowLayout.binding.prizeText.setText(prizeText);
                            rowLayout.binding.prizeText.setVisibility(0);
                        }
                        if (!TextUtils.isEmpty(note)) {
                            ((TextView) rowLayout.binding.noteText).setText(note);
                            ((TextView) rowLayout.binding.noteText).setVisibility(0);
                        }
                    } else if (rowLayout.gameType == 1102) {
                        // Without a source slip only game 1102 is drawn; such rows of other games
                        // keep just the reset look. The special section shows the number, or the
                        // note string when it is empty.
                        if (hasSpecial) {
                            rowLayout.binding.specialLayout.setVisibility(0);
                            if (!TextUtils.isEmpty(specialNumber)) {
                                rowLayout.binding.specialView.setSpecialNumber(specialNumber);
                                rowLayout.binding.specialView.setVisibility(0);
                                ((TextView) rowLayout.binding.noteText).setVisibility(8);
                            } else {
                                rowLayout.binding.specialView.setVisibility(8);
                                ((TextView) rowLayout.binding.noteText).setText(context.getString(2131821132));
                                ((TextView) rowLayout.binding.noteText).setVisibility(0);
                            }
                        } else {
                            rowLayout.binding.specialLayout.setVisibility(8);
                        }
                        if (hasBigSmall) {
                            rowLayout.binding.bigSmallView.setBigSmallNumber(TextUtils.isEmpty(bigSmall) ? "-" : bigSmall);
                            rowLayout.binding.bigSmallLayout.setVisibility(0);
                        } else {
                            rowLayout.binding.bigSmallLayout.setVisibility(8);
                        }
                        if (hasOddEven) {
                            rowLayout.binding.oddEvenView.setOddEvenNumber(!TextUtils.isEmpty(oddEven) ? oddEven : dash);
                            rowLayout.binding.oddEvenLayout.setVisibility(0);
                        } else {
                            rowLayout.binding.oddEvenLayout.setVisibility(8);
                        }
                        int color;
                        String title;
                        int background;
                        if (isWin) {
                            color = context.getResources().getColor(2131100467);
                            if (!TextUtils.isEmpty(prizeName)) {
                                title = prizeName + " " + context.getString(2131821136);
                            } else {
                                title = context.getString(2131821136);
                            }
                            background = 2131231236;
                        } else {
                            color = context.getResources().getColor(2131099686);
                            if (!TextUtils.isEmpty(prizeName)) {
                                title = prizeName + " " + context.getString(2131821135);
                            } else {
                                title = context.getString(2131821135);
                            }
                            background = 2131231235;
                        }
                        rowLayout.binding.titleLayout.setBackgroundResource(background);
                        rowLayout.binding.titleText.setTextColor(color);
                        rowLayout.binding.titleText.setText(title);
                    }
                    // While cellSize is 0, every bind posts a TaskRunnable holding 27 and this
                    // layout to run 100 ms later on the calling thread's Looper.
                    if (rowLayout.cellSize == 0) {
                        new Handler().postDelayed(new app.core.TaskRunnable(27, rowLayout), 100L);
                    }
                    return;
                }
            case 13:
                {
                    ItemInfo item = (ItemInfo) ((FastLoginFragment) owner).itemList.get(position);
                    ItemView loginView = ((FastLoginViewHolder) holder).view;
                    int itemId = item.type;
                    boolean enabled = item.selected;
                    TaggedDelegate listener = new TaggedDelegate(24, this);
                    // Chained assignment: title takes the label, and name holds the same value for
                    // the emptiness check.
                    String name = loginView.title = item.label;
                    loginView.count = item.position;
                    loginView.expanded = enabled;
                    loginView.adapter = listener;
                    ((TextView) loginView.data.third).setText(!TextUtils.isEmpty(name) ? loginView.title : empty);
                    // The item's position field is stored as count and used as an icon resource.
                    // -1 skips setImageResource, so the icon already on the recycled view stays.
                    int iconRes = loginView.count;
                    if (iconRes != -1) {
                        ((ImageView) loginView.data.second).setImageResource(iconRes);
                    }
                    ((ImageButton) loginView.data.first).setImageResource(loginView.expanded ? 2131230930 : 2131230931);
                    return;
                }
            case 14:
                bindJackpotHolder(holder, position);
                return;
            case 15:
                {
                    NewsItemHolder newsHolder = (NewsItemHolder) holder;
                    NewsFragment newsFragment = (NewsFragment) owner;
                    NewsItem news;
                    // newsList acts as the tag filter: when it is empty every news item is shown
                    // by position, otherwise the filtered list is indexed.
                    if (newsFragment.newsList.size() == 0) {
                        news = newsFragment.newsData.getNews(position);
                    } else {
                        ArrayList results = newsFragment.newsData.filterByTags(newsFragment.newsList);
                        news = results != null ? (NewsItem) results.get(position) : null;
                    }
                    // hasNext is true for every row except the last, which falls back to false.
                    boolean hasNext = position != NewsFragment.countItems(newsFragment) - 1 ? true : noNext;
                    newsHolder.view.bindNews(position, news, hasNext, new EventAdapter(26, this));
                    return;
                }
            case 16:
                bindNotificationHolder(holder, position);
                return;
            case 17:
                bindNumberDetailHolder(holder, position);
                return;
            case 18:
                {
                    LottoTicket record = (LottoTicket) ((RecordCompFragment) owner).items.get(position);
                    ((RecordCompItemHolder) holder).view.bind(position, record, true, new ListenerAdapter(7, this));
                    return;
                }
            case 19:
                bindRecordCompResultHolder(holder, position);
                return;
            case 20:
                bindScratchHolder(holder, position);
                return;
            default:
                {
                    // Every viewType not handled above binds a station row from the station list
                    // by position.
                    BetSlip station = ((StationListFragment) owner).stationList.getStation(position);
                    ItemContainer stationView = ((StationHolder) holder).view;
                    ListenerAdapter listener = new ListenerAdapter(21, this);
                    stationView.position = position;
                    stationView.item = station;
                    stationView.callback = listener;
                    JSONObject nameJson = station.json;
                    String name;
                    if (nameJson != null && !nameJson.isNull("name")) {
                        name = nameJson.optString("name");
                    } else {
                        name = null;
                    }
                    JSONObject addressJson = ((BetSlip) stationView.item).json;
                    String address;
                    if (addressJson != null && !addressJson.isNull("address")) {
                        address = addressJson.optString("address");
                    } else {
                        address = null;
                    }
                    Locale locale = Locale.getDefault();
                    String distanceFormat = stationView.activity.getString(2131821498);
                    JSONObject distanceJson = ((BetSlip) stationView.item).json;
                    // A missing distance is 0.0 and shows as 0 through #.#; 3.46 shows 3.5 and 2.0
                    // shows 2.
                    double distance = distanceJson != null && !distanceJson.isNull("distance") ? distanceJson.optDouble("distance") : 0.0;
                    String distanceText = String.format(locale, distanceFormat, new DecimalFormat("#.#").format(distance));
                    ((TextViewHolder) stationView.binding).nameText.setText(TextUtils.isEmpty(name) ? "" : name);
                    ((TextViewHolder) stationView.binding).addressText.setText(!TextUtils.isEmpty(address) ? address : empty);
                    ((TextViewHolder) stationView.binding).distanceText.setText(distanceText);
                    return;
                }
        }
    }

    /**
     * Builds the row view for the current screen. Only this.viewType chooses the branch; the
     * viewType parameter is just passed on in case 20. Layout-based rows inflate their layout,
     * look up each required child through ViewFinder and throw NullPointerException naming the
     * first missing ID. The other rows construct a custom view directly and wrap it in a holder.
     */
    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                {
                    ChooseBetTabFragment tabFragment = (ChooseBetTabFragment) fragment;
                    int tabType = tabFragment.tabType;
                    ViewHolderBase created;
                    // Tab types 0 and 2 use a plain IconItemView row. Type 1 builds the amount
                    // grid, and every other type the game-option grid.
                    if (tabType != 0 && tabType != 2) {
                        // hideIndex drives the hiding loops below. missingId, optionId and groupId
                        // start at the IDs reported when their lookup chains fail first.
                        int hideIndex = 0;
                        int missingId = 2131296969;
                        int optionId = 2131296674;
                        int groupId = 2131296650;
                        if (tabType == 1) {
                            FragmentActivity activity = tabFragment.requireActivity();
                            HappyMealView mealView = new HappyMealView(activity);
                            mealView.binding = null;
                            mealView.position = 0;
                            mealView.gameId = 0;
                            ArrayList optionViews = new ArrayList<>();
                            mealView.optionViews = optionViews;
                            mealView.listener = null;
                            View view = LayoutInflater.from(activity).inflate(2131493056, null, false);
                            // Every failure path leaves this labeled block with missingId naming
                            // the child that was not found, and leaving the block leads straight
                            // to the throw.
                            lookup: {
                                if ((ImageView) ViewFinder.findChildViewById(view, 2131296650) != null) {
                                    ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, 2131296674);
                                    if (iconView != null) {
                                        optionId = 2131296678;
                                        ImageView option1 = (ImageView) ViewFinder.findChildViewById(view, 2131296678);
                                        if (option1 != null) {
                                            optionId = 2131296679;
                                            ImageView option2 = (ImageView) ViewFinder.findChildViewById(view, 2131296679);
                                            if (option2 != null) {
                                                optionId = 2131296680;
                                                ImageView option3 = (ImageView) ViewFinder.findChildViewById(view, 2131296680);
                                                if (option3 != null) {
                                                    optionId = 2131296681;
                                                    ImageView option4 = (ImageView) ViewFinder.findChildViewById(view, 2131296681);
                                                    if (option4 != null) {
                                                        optionId = 2131296682;
                                                        ImageView option5 = (ImageView) ViewFinder.findChildViewById(view, 2131296682);
                                                        if (option5 != null) {
                                                            optionId = 2131296683;
                                                            ImageView option6 = (ImageView) ViewFinder.findChildViewById(view, 2131296683);
                                                            if (option6 != null) {
                                                                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296769) != null) {
                                                                    if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296770)
                                                                            != null) {
                                                                        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296771)
                                                                                != null) {
                                                                            if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296969)
                                                                                    != null) {
                                                                                missingId = 2131297225;
                                                                                if ((TextView) ViewFinder.findChildViewById(view, 2131297225)
                                                                                        != null) {
                                                                                    RelativeLayout root;
                                                                                    RelativeLayout rootLayout = root = (RelativeLayout) view;
                                                                                    // IconGridBinding keeps the icon and six option
                                                                                    // images; the other looked-up children are checked
                                                                                    // but not kept.
                                                                                    mealView.binding = new IconGridBinding(root, iconView, option1, option2,
                                                                                            option3, option4, option5, option6);
                                                                                    mealView.addView(rootLayout);
                                                                                    // optionViews is filled from the binding in display
                                                                                    // order, so index i matches the i-th amount when
                                                                                    // binding.
                                                                                    optionViews.clear();
                                                                                    optionViews.add((ImageView) mealView.binding.firstOption);
                                                                                    optionViews.add((ImageView) mealView.binding.secondOption);
                                                                                    optionViews.add((ImageView) mealView.binding.thirdOption);
                                                                                    optionViews.add((ImageView) mealView.binding.fourthOption);
                                                                                    optionViews.add((ImageView) mealView.binding.fifthOption);
                                                                                    optionViews.add((ImageView) mealView.binding.sixthOption);
                                                                                    // All six options start hidden; binding shows only
                                                                                    // those with a known amount.
                                                                                    while (true) {
                                                                                        ArrayList views = mealView.optionViews;
                                                                                        if (hideIndex >= views.size()) {
                                                                                            break;
                                                                                        }
                                                                                        ((ImageView) views.get(hideIndex)).setVisibility(4);
                                                                                        hideIndex++;
                                                                                    }
                                                                                    HappyMealViewHolder mealHolder = new HappyMealViewHolder(mealView);
                                                                                    created = mealHolder;
                                                                                    mealHolder.view = mealView;
                                                                                    return created;
                                                                                }
                                                                            }
                                                                            break lookup;
                                                                        }
                                                                        missingId = 2131296771;
                                                                        break lookup;
                                                                    }
                                                                    missingId = 2131296770;
                                                                    break lookup;
                                                                }
                                                                missingId = 2131296769;
                                                                break lookup;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when any lookup from the icon through the sixth
                                    // option failed. optionId was advanced before each option
                                    // lookup, so it names the child that was missing.
                                    missingId = optionId;
                                } else {
                                    missingId = 2131296650;
                                }
                            }
                            String message = "Missing required view with ID: "
                                    .concat(view.getResources().getResourceName(missingId));
                            throw new NullPointerException(message);
                        }
                        // Every tab type other than 0, 1 and 2 gets the two-row game-option view.
                        FragmentActivity activity = tabFragment.requireActivity();
                        AdvanceMealView mealView = new AdvanceMealView(activity);
                        mealView.binding = null;
                        mealView.position = 0;
                        mealView.games = null;
                        ArrayList optionViews = new ArrayList<>();
                        mealView.optionViews = optionViews;
                        mealView.listener = null;
                        View view = LayoutInflater.from(activity).inflate(2131493055, null, false);
                        if ((ImageView) ViewFinder.findChildViewById(view, 2131296650) != null) {
                            groupId = 2131296658;
                            ImageView option1 = (ImageView) ViewFinder.findChildViewById(view, 2131296658);
                            if (option1 != null) {
                                groupId = 2131296659;
                                ImageView option2 = (ImageView) ViewFinder.findChildViewById(view, 2131296659);
                                if (option2 != null) {
                                    groupId = 2131296660;
                                    ImageView option3 = (ImageView) ViewFinder.findChildViewById(view, 2131296660);
                                    if (option3 != null) {
                                        groupId = 2131296661;
                                        ImageView option4 = (ImageView) ViewFinder.findChildViewById(view, 2131296661);
                                        if (option4 != null) {
                                            ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, 2131296674);
                                            if (iconView != null) {
                                                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296769) != null) {
                                                    if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296770) != null) {
                                                        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296771) != null) {
                                                            if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296969) != null) {
                                                                RelativeLayout root;
                                                                RelativeLayout rootLayout = root = (RelativeLayout) view;
                                                                // Only four option images are kept, which limits a
                                                                // row to four games.
                                                                mealView.binding = new PairedRowBinding(root, option1, option2, option3, option4,
                                                                        iconView, 12);
                                                                mealView.addView(rootLayout);
                                                                optionViews.clear();
                                                                // optionViews follows the binding's order, so game i
                                                                // in the bound list lands in the i-th option.
                                                                optionViews.add((ImageView) mealView.binding.firstView);
                                                                optionViews.add((ImageView) mealView.binding.secondView);
                                                                optionViews.add((ImageView) mealView.binding.thirdView);
                                                                optionViews.add((ImageView) mealView.binding.fourthView);
                                                                while (true) {
                                                                    ArrayList views = mealView.optionViews;
                                                                    if (hideIndex >= views.size()) {
                                                                        break;
                                                                    }
                                                                    ((ImageView) views.get(hideIndex)).setVisibility(4);
                                                                    hideIndex++;
                                                                }
                                                                AdvanceMealViewHolder mealHolder = new AdvanceMealViewHolder(mealView);
                                                                created = mealHolder;
                                                                mealHolder.view = mealView;
                                                                return created;
                                                            }
                                                        } else {
                                                            missingId = 2131296771;
                                                        }
                                                    } else {
                                                        missingId = 2131296770;
                                                    }
                                                } else {
                                                    missingId = 2131296769;
                                                }
                                            } else {
                                                missingId = 2131296674;
                                            }
                                        } else {
                                            // groupId is advanced before each of the four option
                                            // lookups, so it names the one that failed.
                                            missingId = groupId;
                                        }
                                    } else {
                                        missingId = groupId;
                                    }
                                } else {
                                    missingId = groupId;
                                }
                            } else {
                                missingId = groupId;
                            }
                        } else {
                            missingId = groupId;
                        }
                        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                        throw new NullPointerException(message);
                    }
                    // Tab types 0 and 2 need no inflation here; the IconItemView is built directly
                    // and wrapped.
                    FragmentActivity activity = tabFragment.requireActivity();
                    IconItemView rowView = new IconItemView(activity);
                    ChooseBetHolder betHolder = new ChooseBetHolder(rowView);
                    created = betHolder;
                    betHolder.view = rowView;
                    return created;
                }
            case 1:
                {
                    FragmentActivity activity = ((FreeBetGroupFragment) fragment).requireActivity();
                    FreeBetRowView rowView = new FreeBetRowView(activity);
                    FreeBetViewHolder betHolder = new FreeBetViewHolder(rowView);
                    betHolder.view = rowView;
                    return betHolder;
                }
            case 2:
                {
                    FragmentActivity activity = ((FullMealBetFragment) fragment).requireActivity();
                    // The full-meal screen reuses FreeBetRowView but wraps it in its own holder
                    // class, which case 2 of onBindViewHolder casts to.
                    FreeBetRowView rowView = new FreeBetRowView(activity);
                    FullMealViewHolder mealHolder = new FullMealViewHolder(rowView);
                    mealHolder.view = rowView;
                    return mealHolder;
                }
            case 3:
                {
                    FragmentActivity activity = ((EventFragment) fragment).requireActivity();
                    NewsItemView itemView = new NewsItemView((Context) activity);
                    itemView.binding = null;
                    itemView.data = null;
                    itemView.listener = null;
                    itemView.activity = activity;
                    View view = LayoutInflater.from(activity).inflate(2131493065, null, false);
                    // Same lookup pattern as the other layout rows: missingId is set to each ID
                    // before its lookup, so the exception names the first child missing.
                    int missingId = 2131296381;
                    Button joinButton = (Button) ViewFinder.findChildViewById(view, 2131296381);
                    if (joinButton != null) {
                        missingId = 2131296669;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131296669);
                        if (imageView != null) {
                            missingId = 2131296705;
                            ImageView dividerView = (ImageView) ViewFinder.findChildViewById(view, 2131296705);
                            if (dividerView != null) {
                                missingId = 2131296860;
                                AutoLineWrapLayout tagLayout = (AutoLineWrapLayout) ViewFinder.findChildViewById(view, 2131296860);
                                if (tagLayout != null) {
                                    missingId = 2131296969;
                                    RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296969);
                                    if (contentLayout != null) {
                                        missingId = 2131296990;
                                        if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296990) != null) {
                                            missingId = 2131297180;
                                            TextView dateText = (TextView) ViewFinder.findChildViewById(view, 2131297180);
                                            if (dateText != null) {
                                                missingId = 2131297227;
                                                TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131297227);
                                                if (titleText != null) {
                                                    missingId = 2131297286;
                                                    TextView pointText = (TextView) ViewFinder.findChildViewById(view, 2131297286);
                                                    if (pointText != null) {
                                                        RelativeLayout root;
                                                        RelativeLayout rootLayout = root = (RelativeLayout) view;
                                                        // EventRecordBinding keeps eight of the looked-up
                                                        // children plus the root; one RelativeLayout is only
                                                        // checked.
                                                        itemView.binding = new EventRecordBinding(root, joinButton, imageView, dividerView, tagLayout,
                                                                contentLayout, dateText, titleText, pointText);
                                                        itemView.addView(rootLayout);
                                                        ((TextView) ((EventRecordBinding) itemView.binding).titleText).setText("");
                                                        ((TextView) ((EventRecordBinding) itemView.binding).subtitleText).setText("");
                                                        ((RelativeLayout) ((EventRecordBinding) itemView.binding).panelView)
                                                                .setOnClickListener(new EventDetailClickListener(itemView, 0));
                                                        ((Button) ((EventRecordBinding) itemView.binding).headView).setOnClickListener(new EventDetailClickListener(itemView, 1));
                                                        // Before returning, the title and subtitle are
                                                        // blanked and two EventDetailClickListeners are
                                                        // attached, one created with 0 on panelView and one
                                                        // with 1 on headView. Binding never replaces these
                                                        // listeners, so they stay across recycling.
                                                        EventViewHolder eventHolder = new EventViewHolder(itemView);
                                                        eventHolder.view = itemView;
                                                        return eventHolder;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 4:
                {
                    FragmentActivity activity = ((EventPointDetailFragment) fragment).requireActivity();
                    ItemContainer container = new ItemContainer(activity);
                    container.binding = null;
                    container.item = null;
                    container.activity = activity;
                    View view = LayoutInflater.from(activity).inflate(2131493066, null, false);
                    // The same pattern again: missingId names the child about to be looked up.
                    int missingId = 2131296705;
                    ImageView dividerView = (ImageView) ViewFinder.findChildViewById(view, 2131296705);
                    if (dividerView != null) {
                        missingId = 2131296969;
                        if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296969) != null) {
                            missingId = 2131297180;
                            TextView timeText = (TextView) ViewFinder.findChildViewById(view, 2131297180);
                            if (timeText != null) {
                                missingId = 2131297227;
                                TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131297227);
                                if (titleText != null) {
                                    missingId = 2131297286;
                                    TextView pointText = (TextView) ViewFinder.findChildViewById(view, 2131297286);
                                    if (pointText != null) {
                                        missingId = 2131297360;
                                        TextView tagText = (TextView) ViewFinder.findChildViewById(view, 2131297360);
                                        if (tagText != null) {
                                            RelativeLayout root;
                                            RelativeLayout rootLayout = root = (RelativeLayout) view;
                                            // PairedRowBinding keeps the divider, time, title,
                                            // point and tag texts; the content RelativeLayout is
                                            // only checked. All four texts are blanked before the
                                            // holder is returned.
                                            container.binding = new PairedRowBinding(root, dividerView, timeText, titleText, pointText, tagText, 15);
                                            container.addView(rootLayout);
                                            ((TextView) ((PairedRowBinding) container.binding).fifthView).setText("");
                                            ((TextView) ((PairedRowBinding) container.binding).thirdView).setText("");
                                            ((TextView) ((PairedRowBinding) container.binding).fourthView).setText("");
                                            ((TextView) ((PairedRowBinding) container.binding).secondView).setText("");
                                            EventPointViewHolder pointHolder = new EventPointViewHolder(container);
                                            pointHolder.view = container;
                                            return pointHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 5:
                {
                    // The activity comes from the HomeFragment held in HomeMenuManager.first.
                    FragmentActivity activity = ((HomeFragment) ((HomeMenuManager) fragment).first).requireActivity();
                    LotteryIconView gameView = new LotteryIconView(activity);
                    gameView.views = null;
                    gameView.position = 0;
                    gameView.item = null;
                    gameView.listener = null;
                    gameView.context = activity;
                    View view = LayoutInflater.from(activity).inflate(2131493076, null, false);
                    int missingId = 2131296669;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131296669);
                    if (imageView != null) {
                        missingId = 2131296941;
                        RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296941);
                        if (contentLayout != null) {
                            missingId = 2131297259;
                            TextView nameText = (TextView) ViewFinder.findChildViewById(view, 2131297259);
                            if (nameText != null) {
                                RelativeLayout rootLayout = (RelativeLayout) view;
                                gameView.views = new DependencyGraph(rootLayout, imageView, contentLayout, nameText);
                                // Rule 14 is RelativeLayout.CENTER_HORIZONTAL, so the cell's root
                                // is centred after it is attached.
                                gameView.addView(rootLayout);
                                ((RelativeLayout.LayoutParams) ((RelativeLayout) gameView.views.root).getLayoutParams()).addRule(14);
                                ((RelativeLayout) gameView.views.order).setVisibility(4);
                                ((RelativeLayout) gameView.views.order).setOnClickListener(new ClickHandler(14, gameView));
                                ((TextView) gameView.views.visiting).setText("");
                                // The order container starts INVISIBLE with a click handler
                                // holding 14, and the name text starts empty, until bind fills the
                                // cell.
                                LotteryIconViewHolder gameHolder = new LotteryIconViewHolder(gameView);
                                gameHolder.view = gameView;
                                return gameHolder;
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 6:
                {
                    // The activity comes from the HomeFragment held in the binding's third field.
                    FragmentActivity activity = ((HomeFragment) ((ChooseBetBinding) fragment).third).requireActivity();
                    NewsItemView itemView = new NewsItemView(activity);
                    BetViewHolder newsHolder = new BetViewHolder(itemView);
                    newsHolder.view = itemView;
                    return newsHolder;
                }
            case 7:
                {
                    FragmentActivity activity = ((MoreFragment) fragment).requireActivity();
                    MoreMenuItem menuView = new MoreMenuItem(activity);
                    MoreMenuHolder menuHolder = new MoreMenuHolder(menuView);
                    menuHolder.view = menuView;
                    return menuHolder;
                }
            case 8:
                {
                    FragmentActivity activity = ((RecordFragment) fragment).requireActivity();
                    RecordItemView itemView = new RecordItemView(activity);
                    RecordCompItemHolder recordHolder = new RecordCompItemHolder(itemView);
                    recordHolder.view = itemView;
                    return recordHolder;
                }
            case 9:
                {
                    FragmentActivity activity = ((WinNumberFragment) fragment).requireActivity();
                    LotteryResultView resultView = new LotteryResultView(activity);
                    resultView.binding = null;
                    resultView.listener = null;
                    // gameType -1 and cellSize 0 are the starting values for an unbound view; case
                    // 9 of onBindViewHolder sets gameType on each bind.
                    resultView.gameType = -1;
                    resultView.lastResult = null;
                    resultView.cellSize = 0;
                    resultView.context = activity;
                    View view = LayoutInflater.from(activity).inflate(2131493107, null, false);
                    // Eighteen children are looked up in order, and missingId is advanced before
                    // each lookup so the exception names the first one missing.
                    int missingId = 2131296353;
                    CustomNumberView bigSmallView = (CustomNumberView) ViewFinder.findChildViewById(view, 2131296353);
                    if (bigSmallView != null) {
                        missingId = 2131296482;
                        if ((CardView) ViewFinder.findChildViewById(view, 2131296482) != null) {
                            missingId = 2131296567;
                            GridLayout numberGrid = (GridLayout) ViewFinder.findChildViewById(view, 2131296567);
                            if (numberGrid != null) {
                                missingId = 2131296638;
                                if ((ImageView) ViewFinder.findChildViewById(view, 2131296638) != null) {
                                    missingId = 2131296663;
                                    ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, 2131296663);
                                    if (iconView != null) {
                                        missingId = 2131296871;
                                        CustomNumberView oddEvenView = (CustomNumberView) ViewFinder.findChildViewById(view, 2131296871);
                                        if (oddEvenView != null) {
                                            missingId = 2131296898;
                                            CustomNumberView extraView = (CustomNumberView) ViewFinder.findChildViewById(view, 2131296898);
                                            if (extraView != null) {
                                                missingId = 2131296921;
                                                RelativeLayout layout1 = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296921);
                                                if (layout1 != null) {
                                                    missingId = 2131296962;
                                                    RelativeLayout layout2 = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296962);
                                                    if (layout2 != null) {
                                                        missingId = 2131296966;
                                                        RelativeLayout layout3 = (RelativeLayout) ViewFinder.findChildViewById(view,
                                                                2131296966);
                                                        if (layout3 != null) {
                                                            missingId = 2131296969;
                                                            RelativeLayout layout4 = (RelativeLayout) ViewFinder.findChildViewById(view,
                                                                    2131296969);
                                                            if (layout4 != null) {
                                                                missingId = 2131296982;
                                                                RelativeLayout layout5 = (RelativeLayout) ViewFinder.findChildViewById(view,
                                                                        2131296982);
                                                                if (layout5 != null) {
                                                                    missingId = 2131297092;
                                                                    CustomNumberView specialView = (CustomNumberView) ViewFinder.findChildViewById(view,
                                                                            2131297092);
                                                                    if (specialView != null) {
                                                                        missingId = 2131297163;
                                                                        if ((TextView) ViewFinder.findChildViewById(view, 2131297163)
                                                                                != null) {
                                                                            missingId = 2131297185;
                                                                            TextView text1 = (TextView) ViewFinder.findChildViewById(view,
                                                                                    2131297185);
                                                                            if (text1 != null) {
                                                                                missingId = 2131297189;
                                                                                TextView text2 = (TextView) ViewFinder.findChildViewById(view,
                                                                                        2131297189);
                                                                                if (text2 != null) {
                                                                                    missingId = 2131297190;
                                                                                    TextView text3 = (TextView) ViewFinder.findChildViewById(view,
                                                                                            2131297190);
                                                                                    if (text3 != null) {
                                                                                        missingId = 2131297263;
                                                                                        TextView text4 = (TextView) ViewFinder.findChildViewById(view,
                                                                                                2131297263);
                                                                                        if (text4 != null) {
                                                                                            missingId = 2131297264;
                                                                                            if ((TextView) ViewFinder.findChildViewById(view, 2131297264)
                                                                                                    != null) {
                                                                                                missingId = 2131297282;
                                                                                                if ((TextView) ViewFinder.findChildViewById(view, 2131297282)
                                                                                                        != null) {
                                                                                                missingId = 2131297293;
                                                                                                if ((TextView) ViewFinder.findChildViewById(view, 2131297293)
                                                                                                        != null) {
                                                                                                missingId = 2131297335;
                                                                                                TextView text5 = (TextView) ViewFinder.findChildViewById(view,
                                                                                                        2131297335);
                                                                                                if (text5 != null) {
                                                                                                missingId = 2131297341;
                                                                                                if ((TextView) ViewFinder.findChildViewById(view, 2131297341)
                                                                                                        != null) {
                                                                                                RelativeLayout root;
                                                                                                RelativeLayout rootLayout = root = (RelativeLayout) view;
                                                                                                // FreeBetNumberViews keeps sixteen of the looked-up
                                                                                                // children plus the root. The card, one image and
                                                                                                // five texts are only checked.
                                                                                                resultView.binding = new FreeBetNumberViews(root, bigSmallView, numberGrid, iconView,
                                                                                                        oddEvenView, extraView, layout1, layout2, layout3,
                                                                                                        layout4, layout5, specialView, text1, text2,
                                                                                                        text3, text4, text5);
                                                                                                resultView.addView(rootLayout);
                                                                                                ((RelativeLayout) resultView.binding.detailLayout)
                                                                                                        .setOnClickListener(new ClickHandler(18, resultView));
                                                                                                // Starting look before any bind: the draw date shows
                                                                                                // the dash text, the numbers, extra number, jackpot
                                                                                                // text and number groups are cleared with nulls, and
                                                                                                // the next-draw text is blank.
                                                                                                resultView.setDrawDate("- -");
                                                                                                resultView.setNumbers(null, null);
                                                                                                // The literal is never empty, so drawText always
                                                                                                // starts with the same dash text as the draw date.
                                                                                                if (!TextUtils.isEmpty("- -")) {
                                                                                                resultView.binding.drawText.setText("- -");
                                                                                                } else {
                                                                                                resultView.binding.drawText.setText("");
                                                                                                }
                                                                                                resultView.setExtraNumber(null, null);
                                                                                                resultView.setJackpotText(null);
                                                                                                resultView.binding.nextDrawText.setText("");
                                                                                                resultView.setNumberGroups(null, null, null);
                                                                                                resultView.invalidate();
                                                                                                lottery.view.ResultViewHolder winHolder = new lottery.view.ResultViewHolder(resultView);
                                                                                                winHolder.view = resultView;
                                                                                                return winHolder;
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
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 10:
                {
                    // Every row field starts cleared here; bindLotteryNoteHolder assigns them all
                    // again on each bind.
                    FragmentActivity activity = ((LotteryNoteFragment) fragment).requireActivity();
                    LotteryNoteRowView rowView = new LotteryNoteRowView(activity);
                    rowView.binding = null;
                    rowView.position = 0;
                    rowView.record = null;
                    rowView.volume = null;
                    rowView.listener = null;
                    rowView.editMode = false;
                    rowView.deleteMode = false;
                    rowView.checked = false;
                    rowView.read = false;
                    rowView.context = activity;
                    View view = LayoutInflater.from(activity).inflate(2131493078, null, false);
                    // Same lookup pattern: missingId names each child just before its lookup.
                    int missingId = 2131296482;
                    if ((CardView) ViewFinder.findChildViewById(view, 2131296482) != null) {
                        missingId = 2131296663;
                        ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, 2131296663);
                        if (iconView != null) {
                            missingId = 2131296703;
                            ImageView checkIcon = (ImageView) ViewFinder.findChildViewById(view, 2131296703);
                            if (checkIcon != null) {
                                missingId = 2131296942;
                                if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296942) != null) {
                                    missingId = 2131296969;
                                    RelativeLayout container = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296969);
                                    if (container != null) {
                                        missingId = 2131297155;
                                        TextView amountText = (TextView) ViewFinder.findChildViewById(view, 2131297155);
                                        if (amountText != null) {
                                            missingId = 2131297156;
                                            if ((TextView) ViewFinder.findChildViewById(view, 2131297156) != null) {
                                                missingId = 2131297186;
                                                TextView dateText = (TextView) ViewFinder.findChildViewById(view, 2131297186);
                                                if (dateText != null) {
                                                    missingId = 2131297226;
                                                    TextView indexText = (TextView) ViewFinder.findChildViewById(view, 2131297226);
                                                    if (indexText != null) {
                                                        missingId = 2131297228;
                                                        TextView nameText = (TextView) ViewFinder.findChildViewById(view, 2131297228);
                                                        if (nameText != null) {
                                                            missingId = 2131297230;
                                                            TextView remarkText = (TextView) ViewFinder.findChildViewById(view, 2131297230);
                                                            if (remarkText != null) {
                                                                missingId = 2131297232;
                                                                TextView hintText = (TextView) ViewFinder.findChildViewById(view, 2131297232);
                                                                if (hintText != null) {
                                                                    missingId = 2131297337;
                                                                    TextView statusText = (TextView) ViewFinder.findChildViewById(view,
                                                                            2131297337);
                                                                    if (statusText != null) {
                                                                        RelativeLayout root;
                                                                        RelativeLayout rootLayout = root = (RelativeLayout) view;
                                                                        // NoteRowBinding keeps ten of the looked-up children
                                                                        // plus the root; the card and two other children are
                                                                        // only checked.
                                                                        rowView.binding = new NoteRowBinding(root, iconView, checkIcon, container,
                                                                                amountText, dateText, indexText, nameText, remarkText,
                                                                                hintText, statusText);
                                                                        rowView.addView(rootLayout);
                                                                        ((TextView) rowView.binding.indexText).setText("");
                                                                        ((TextView) rowView.binding.statusText).setText("");
                                                                        ((TextView) rowView.binding.amountText).setText("");
                                                                        ((TextView) rowView.binding.dateText).setText("");
                                                                        ((TextView) rowView.binding.nameText).setText("");
                                                                        ((TextView) rowView.binding.remarkText).setText("");
                                                                        ((TextView) rowView.binding.hintText).setText("");
                                                                        ((TextView) rowView.binding.remarkText).setVisibility(8);
                                                                        ((TextView) rowView.binding.hintText).setVisibility(8);
                                                                        ((ImageView) rowView.binding.checkIcon).setVisibility(8);
                                                                        // All texts start empty, with remark, hint and check
                                                                        // icon GONE. bindLotteryNoteHolder later shows the
                                                                        // remark for every record, the hint for non-scratch
                                                                        // records and the check icon in edit or volume mode.
                                                                        LotteryNoteViewHolder noteHolder = new LotteryNoteViewHolder(rowView);
                                                                        noteHolder.view = rowView;
                                                                        return noteHolder;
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
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 11:
                {
                    FragmentActivity activity = ((BralaVexFragment) fragment).requireActivity();
                    IconItemView rowView = new IconItemView(activity);
                    BralaVexViewHolder compHolder = new BralaVexViewHolder(rowView);
                    compHolder.view = rowView;
                    return compHolder;
                }
            case 12:
                {
                    FragmentActivity activity = ((BralaVexResultFragment) fragment).requireActivity();
                    NumberRowLayout rowLayout = new NumberRowLayout(activity);
                    rowLayout.binding = null;
                    rowLayout.gameType = -1;
                    rowLayout.index = 0;
                    // cellSize starts at 0, so every bind of this row posts the delayed task until
                    // cellSize changes.
                    rowLayout.cellSize = 0;
                    rowLayout.context = activity;
                    View view = LayoutInflater.from(activity).inflate(2131493081, null, false);
                    // Same lookup pattern: missingId names each child just before its lookup.
                    int missingId = 2131296353;
                    CustomNumberView bigSmallView = (CustomNumberView) ViewFinder.findChildViewById(view, 2131296353);
                    if (bigSmallView != null) {
                        missingId = 2131296482;
                        if ((CardView) ViewFinder.findChildViewById(view, 2131296482) != null) {
                            missingId = 2131296567;
                            GridLayout numberGrid = (GridLayout) ViewFinder.findChildViewById(view, 2131296567);
                            if (numberGrid != null) {
                                missingId = 2131296738;
                                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296738) != null) {
                                    missingId = 2131296871;
                                    CustomNumberView oddEvenView = (CustomNumberView) ViewFinder.findChildViewById(view, 2131296871);
                                    if (oddEvenView != null) {
                                        missingId = 2131296921;
                                        RelativeLayout bigSmallLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296921);
                                        if (bigSmallLayout != null) {
                                            missingId = 2131296962;
                                            RelativeLayout oddEvenLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296962);
                                            if (oddEvenLayout != null) {
                                                missingId = 2131296969;
                                                RelativeLayout titleLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296969);
                                                if (titleLayout != null) {
                                                    missingId = 2131296981;
                                                    RelativeLayout specialLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296981);
                                                    if (specialLayout != null) {
                                                        missingId = 2131297091;
                                                        CustomNumberView specialView = (CustomNumberView) ViewFinder.findChildViewById(view,
                                                                2131297091);
                                                        if (specialView != null) {
                                                            missingId = 2131297228;
                                                            TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131297228);
                                                            if (titleText != null) {
                                                                missingId = 2131297230;
                                                                TextView prizeText = (TextView) ViewFinder.findChildViewById(view, 2131297230);
                                                                if (prizeText != null) {
                                                                    missingId = 2131297232;
                                                                    TextView noteText = (TextView) ViewFinder.findChildViewById(view,
                                                                            2131297232);
                                                                    if (noteText != null) {
                                                                        RelativeLayout root;
                                                                        RelativeLayout rootLayout = root = (RelativeLayout) view;
                                                                        // NumberGridBinding keeps eleven of the looked-up
                                                                        // children plus the root; the card and one
                                                                        // LinearLayout are only checked.
                                                                        rowLayout.binding = new NumberGridBinding(root, bigSmallView, numberGrid, oddEvenView,
                                                                                bigSmallLayout, oddEvenLayout, titleLayout, specialLayout,
                                                                                specialView, titleText, prizeText, noteText);
                                                                        rowLayout.addView(rootLayout);
                                                                        // reset runs once at creation so a new row starts
                                                                        // from the same look that each bind starts from.
                                                                        rowLayout.reset();
                                                                        ResultViewHolder resultHolder = new ResultViewHolder(rowLayout);
                                                                        resultHolder.rowView = rowLayout;
                                                                        return resultHolder;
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
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 13:
                {
                    FragmentActivity activity = ((FastLoginFragment) fragment).requireActivity();
                    ItemView loginView = new ItemView(activity);
                    loginView.data = null;
                    loginView.title = null;
                    // count -1 means "no icon"; case 13 of onBindViewHolder skips setImageResource
                    // while it stays -1.
                    loginView.count = -1;
                    loginView.expanded = false;
                    loginView.adapter = null;
                    View view = LayoutInflater.from(activity).inflate(2131493069, null, false);
                    int missingId = 2131296607;
                    ImageButton switchButton = (ImageButton) ViewFinder.findChildViewById(view, 2131296607);
                    if (switchButton != null) {
                        missingId = 2131296668;
                        ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, 2131296668);
                        if (iconView != null) {
                            missingId = 2131296705;
                            if ((ImageView) ViewFinder.findChildViewById(view, 2131296705) != null) {
                                missingId = 2131296930;
                                if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296930) != null) {
                                    missingId = 2131297236;
                                    TextView nameText = (TextView) ViewFinder.findChildViewById(view, 2131297236);
                                    if (nameText != null) {
                                        RelativeLayout root;
                                        RelativeLayout rootLayout = root = (RelativeLayout) view;
                                        // Here ChooseBetBinding just holds the switch, icon and
                                        // name views in its first, second and third slots, which
                                        // case 13 of onBindViewHolder writes.
                                        loginView.data = new ChooseBetBinding(root, switchButton, iconView, nameText, 26);
                                        loginView.addView(rootLayout);
                                        ((TextView) loginView.data.third).setText("");
                                        ((ImageView) loginView.data.second).setImageResource(2131100475);
                                        ((ImageButton) loginView.data.first).setOnClickListener(new ClickHandler(20, loginView));
                                        // The switch received a ClickHandler holding 20 and this
                                        // view just before, and the name text was blanked.
                                        FastLoginViewHolder loginHolder = new FastLoginViewHolder(loginView);
                                        loginHolder.view = loginView;
                                        return loginHolder;
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 14:
                {
                    FragmentActivity activity = ((NotifyJackpotFragment) fragment).requireActivity();
                    JackpotView jackpotView = new JackpotView(activity);
                    jackpotView.binding = null;
                    jackpotView.position = 0;
                    jackpotView.gameType = 0;
                    jackpotView.amount = 0.0;
                    jackpotView.notify = false;
                    jackpotView.listener = null;
                    jackpotView.context = activity;
                    View view = LayoutInflater.from(activity).inflate(2131493087, null, false);
                    // Same lookup pattern: missingId names each child just before its lookup.
                    int missingId = 2131296480;
                    if ((CardView) ViewFinder.findChildViewById(view, 2131296480) != null) {
                        missingId = 2131296601;
                        ImageButton switchButton = (ImageButton) ViewFinder.findChildViewById(view, 2131296601);
                        if (switchButton != null) {
                            missingId = 2131296663;
                            ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, 2131296663);
                            if (iconView != null) {
                                missingId = 2131296943;
                                if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296943) != null) {
                                    missingId = 2131296969;
                                    RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296969);
                                    if (contentLayout != null) {
                                        missingId = 2131297155;
                                        TextView amountText = (TextView) ViewFinder.findChildViewById(view, 2131297155);
                                        if (amountText != null) {
                                            missingId = 2131297156;
                                            if ((TextView) ViewFinder.findChildViewById(view, 2131297156) != null) {
                                                missingId = 2131297277;
                                                if ((TextView) ViewFinder.findChildViewById(view, 2131297277) != null) {
                                                    RelativeLayout root;
                                                    RelativeLayout rootLayout = root = (RelativeLayout) view;
                                                    // IconRowBinding keeps the switch, icon, content
                                                    // layout and amount text plus the root; the card and
                                                    // two texts are only checked.
                                                    jackpotView.binding = new IconRowBinding(root, switchButton, iconView, contentLayout, amountText);
                                                    jackpotView.addView(rootLayout);
                                                    ((TextView) jackpotView.binding.label).setText("- -");
                                                    ((ImageButton) jackpotView.binding.button).setOnClickListener(new JackpotClickListener(jackpotView, 0));
                                                    ((RelativeLayout) jackpotView.binding.root).setOnClickListener(new JackpotClickListener(jackpotView, 1));
                                                    // The label starts with the dash text. A
                                                    // JackpotClickListener created with 0 handles the
                                                    // switch button, and one created with 1 handles the
                                                    // whole row.
                                                    JackpotViewHolder jackpotHolder = new JackpotViewHolder(jackpotView);
                                                    jackpotHolder.view = jackpotView;
                                                    return jackpotHolder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 15:
                {
                    FragmentActivity activity = ((NewsFragment) fragment).requireActivity();
                    NewsItemView itemView = new NewsItemView(activity);
                    NewsItemHolder newsHolder = new NewsItemHolder(itemView);
                    newsHolder.view = itemView;
                    return newsHolder;
                }
            case 16:
                {
                    FragmentActivity activity = ((NotificationFragment) fragment).requireActivity();
                    ItemLayout container = new ItemLayout(activity);
                    // All three fields start null; bindNotificationHolder sets payload and extra,
                    // while tag keeps the row binding created below.
                    container.tag = null;
                    container.payload = null;
                    container.extra = null;
                    View view = LayoutInflater.from(activity).inflate(2131493086, null, false);
                    int missingId = 2131296482;
                    if ((CardView) ViewFinder.findChildViewById(view, 2131296482) != null) {
                        missingId = 2131296969;
                        RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296969);
                        if (contentLayout != null) {
                            missingId = 2131297180;
                            TextView dateText = (TextView) ViewFinder.findChildViewById(view, 2131297180);
                            if (dateText != null) {
                                missingId = 2131297227;
                                TextView messageText = (TextView) ViewFinder.findChildViewById(view, 2131297227);
                                if (messageText != null) {
                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                    // The row binding is stored in the container's tag field, and
                                    // bindNotificationHolder casts it back from there. The content
                                    // area gets a ClickHandler holding 21, and both texts start
                                    // empty.
                                    container.tag = new NotificationRowBinding(rootLayout, contentLayout, dateText, messageText);
                                    container.addView(rootLayout);
                                    ((NotificationRowBinding) container.tag).container.setOnClickListener(new ClickHandler(21, container));
                                    ((NotificationRowBinding) container.tag).messageText.setText("");
                                    ((NotificationRowBinding) container.tag).dateText.setText("");
                                    NotificationViewHolder notificationHolder = new NotificationViewHolder(container);
                                    notificationHolder.view = container;
                                    return notificationHolder;
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 17:
                {
                    FragmentActivity activity = ((NumberDetailBigRedFragment) fragment).requireActivity();
                    // No layout is inflated here; the view is built directly and wrapped, and
                    // bindNumberDetailHolder hands it data through setData.
                    BigRedDrawHolder drawView = new BigRedDrawHolder(activity);
                    BigRedHolder bigRedHolder = new BigRedHolder(drawView);
                    bigRedHolder.layout = drawView;
                    return bigRedHolder;
                }
            case 18:
                {
                    FragmentActivity activity = ((RecordCompFragment) fragment).requireActivity();
                    RecordItemView itemView = new RecordItemView(activity);
                    RecordCompItemHolder compHolder = new RecordCompItemHolder(itemView);
                    compHolder.view = itemView;
                    return compHolder;
                }
            case 19:
                {
                    FragmentActivity activity = ((RecordCompResultFragment) fragment).requireActivity();
                    BigRedDrawHolder drawView = new BigRedDrawHolder((Context) activity);
                    drawView.binding = null;
                    drawView.gameType = -1;
                    drawView.index = 0;
                    drawView.slip = null;
                    // state starts at 0, which makes every bind in bindRecordCompResultHolder post
                    // its delayed task while it stays 0.
                    drawView.state = 0;
                    drawView.context = activity;
                    View view = LayoutInflater.from(activity).inflate(2131493098, null, false);
                    // Same lookup pattern as case 12, with the same children in the same order.
                    int missingId = 2131296353;
                    CustomNumberView bigSmallView = (CustomNumberView) ViewFinder.findChildViewById(view, 2131296353);
                    if (bigSmallView != null) {
                        missingId = 2131296482;
                        if ((CardView) ViewFinder.findChildViewById(view, 2131296482) != null) {
                            missingId = 2131296567;
                            GridLayout numberGrid = (GridLayout) ViewFinder.findChildViewById(view, 2131296567);
                            if (numberGrid != null) {
                                missingId = 2131296738;
                                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296738) != null) {
                                    missingId = 2131296871;
                                    CustomNumberView oddEvenView = (CustomNumberView) ViewFinder.findChildViewById(view, 2131296871);
                                    if (oddEvenView != null) {
                                        missingId = 2131296921;
                                        RelativeLayout bigSmallLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296921);
                                        if (bigSmallLayout != null) {
                                            missingId = 2131296962;
                                            RelativeLayout oddEvenLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296962);
                                            if (oddEvenLayout != null) {
                                                missingId = 2131296969;
                                                RelativeLayout titleLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296969);
                                                if (titleLayout != null) {
                                                    missingId = 2131296981;
                                                    RelativeLayout specialLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296981);
                                                    if (specialLayout != null) {
                                                        missingId = 2131297091;
                                                        CustomNumberView specialView = (CustomNumberView) ViewFinder.findChildViewById(view,
                                                                2131297091);
                                                        if (specialView != null) {
                                                            missingId = 2131297228;
                                                            TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131297228);
                                                            if (titleText != null) {
                                                                missingId = 2131297230;
                                                                TextView prizeText = (TextView) ViewFinder.findChildViewById(view, 2131297230);
                                                                if (prizeText != null) {
                                                                    missingId = 2131297232;
                                                                    TextView noteText = (TextView) ViewFinder.findChildViewById(view,
                                                                            2131297232);
                                                                    if (noteText != null) {
                                                                        RelativeLayout root;
                                                                        RelativeLayout rootLayout = root = (RelativeLayout) view;
                                                                        drawView.binding = new NumberGridBinding(root, bigSmallView, numberGrid, oddEvenView,
                                                                                bigSmallLayout, oddEvenLayout, titleLayout, specialLayout,
                                                                                specialView, titleText, prizeText, noteText);
                                                                        drawView.addView(rootLayout);
                                                                        // reset runs once at creation, so a new row starts
                                                                        // from the same look that each bind starts from.
                                                                        drawView.reset();
                                                                        RecordCompDrawHolder drawHolder = new RecordCompDrawHolder(drawView);
                                                                        drawHolder.view = drawView;
                                                                        return drawHolder;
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
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 20:
                // The card is built in its own helper; the viewType argument is handed over but
                // not used there.
                return createScratchHolder(parent, viewType);
            default:
                {
                    FragmentActivity activity = ((StationListFragment) fragment).requireActivity();
                    ItemContainer stationView = new ItemContainer(activity);
                    stationView.binding = null;
                    stationView.position = 0;
                    stationView.item = null;
                    stationView.callback = null;
                    stationView.activity = activity;
                    View view = LayoutInflater.from(activity).inflate(2131493103, null, false);
                    // Same lookup pattern: missingId names each child just before its lookup.
                    int missingId = 2131296482;
                    if ((CardView) ViewFinder.findChildViewById(view, 2131296482) != null) {
                        missingId = 2131296969;
                        if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296969) != null) {
                            missingId = 2131297152;
                            TextView addressText = (TextView) ViewFinder.findChildViewById(view, 2131297152);
                            if (addressText != null) {
                                missingId = 2131297184;
                                TextView distanceText = (TextView) ViewFinder.findChildViewById(view, 2131297184);
                                if (distanceText != null) {
                                    missingId = 2131297260;
                                    TextView navigateText = (TextView) ViewFinder.findChildViewById(view, 2131297260);
                                    if (navigateText != null) {
                                        missingId = 2131297336;
                                        TextView nameText = (TextView) ViewFinder.findChildViewById(view, 2131297336);
                                        if (nameText != null) {
                                            RelativeLayout root;
                                            RelativeLayout rootLayout = root = (RelativeLayout) view;
                                            // TextViewHolder keeps address, distance, navigate and
                                            // name texts plus the root; the card and one
                                            // RelativeLayout are only checked. The three texts
                                            // start empty, and the container gets a ClickHandler
                                            // holding 26.
                                            stationView.binding = new TextViewHolder(root, addressText, distanceText, navigateText, nameText);
                                            stationView.addView(rootLayout);
                                            ((TextViewHolder) stationView.binding).nameText.setText("");
                                            ((TextViewHolder) stationView.binding).addressText.setText("");
                                            ((TextViewHolder) stationView.binding).distanceText.setText("");
                                            ((TextViewHolder) stationView.binding).container.setOnClickListener(new ClickHandler(26, stationView));
                                            StationHolder stationHolder = new StationHolder(stationView);
                                            stationHolder.view = stationView;
                                            return stationHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
        }
    }

    /**
     * Scratch prizes of the selected tab, sorted for tabs "2" and "3" and filtered by the selected price tags.
     */
    public ArrayList getScratchItems() {
        // Starts empty, so a screen whose gameList is still null yields no rows.
        ArrayList resultItems = new ArrayList<>();
        ScratchFragment scratchFragment = (ScratchFragment) fragment;
        if (scratchFragment.gameList != null) {
            // typeItems must have an entry at selectedTypeIndex whenever gameList is set. The tab
            // ID is compared with 2 and 3 ignoring case.
            String tabId = ((SelectableItem) scratchFragment.typeItems.get(scratchFragment.selectedTypeIndex)).getId();
            ArrayList prizes;
            // Every branch wraps each non-null JSON object of gameList.games in a PrizeInfo. Tab 2
            // then sorts with SortComparator(12), tab 3 with SortComparator(13), and any other tab
            // keeps JSON order. Collections.sort is stable, so ties keep JSON order.
            if (tabId.compareToIgnoreCase("2") == 0) {
                GameList tabItems = scratchFragment.gameList;
                prizes = new ArrayList<>();
                JSONArray games = tabItems.games;
                if (games != null && games.length() > 0) {
                    for (int i = 0; i < games.length(); i++) {
                        JSONObject object = games.optJSONObject(i);
                        if (object != null) {
                            prizes.add(new PrizeInfo(object));
                        }
                    }
                }
                Collections.sort(prizes, new SortComparator(12));
            } else if (tabId.compareToIgnoreCase("3") == 0) {
                GameList tabItems = scratchFragment.gameList;
                prizes = new ArrayList<>();
                JSONArray games = tabItems.games;
                if (games != null && games.length() > 0) {
                    for (int i = 0; i < games.length(); i++) {
                        JSONObject object = games.optJSONObject(i);
                        if (object != null) {
                            prizes.add(new PrizeInfo(object));
                        }
                    }
                }
                Collections.sort(prizes, new SortComparator(13));
            } else {
                GameList tabItems = scratchFragment.gameList;
                prizes = new ArrayList<>();
                JSONArray games = tabItems.games;
                if (games != null && games.length() > 0) {
                    for (int i = 0; i < games.length(); i++) {
                        JSONObject object = games.optJSONObject(i);
                        if (object != null) {
                            prizes.add(new PrizeInfo(object));
                        }
                    }
                }
            }
            // A prize is kept when its price, formatted by formatCurrency, equals any selected tag
            // ignoring case. The break adds it at most once, and kept prizes stay in their sorted
            // order. Example: tags for two prices keep only the prizes at those prices.
            if (scratchFragment.tags.size() > 0) {
                for (int i = 0; i < prizes.size(); i++) {
                    PrizeInfo prize = (PrizeInfo) prizes.get(i);
                    ArrayList tags = scratchFragment.tags;
                    String priceText = AppUtils.formatCurrency(prize.getPrice());
                    for (int j = 0; j < tags.size(); j++) {
                        if (priceText.compareToIgnoreCase((String) tags.get(j)) == 0) {
                            resultItems.add(prize);
                            break;
                        }
                    }
                }
            } else {
                // With no tags selected the whole built list is returned.
                resultItems = prizes;
            }
        }
        return resultItems;
    }

    /**
     * refresh, notifyDataChanged and refreshItems all just call notifyDataSetChanged. Any of them
     * makes every row redraw and getItemCount run again, including the pendingList rebuild for
     * case 4 and the scratch list rebuild for case 20.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Same effect as refresh.
     */
    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Same effect as refresh.
     */
    public final void refreshItems() {
        notifyDataSetChanged();
    }
}
