/*
 * Routes View clicks for many unrelated screens through one View.OnClickListener. Each instance
 * pairs an integer kind with a target object, and onClick switches on kind, casts target to the
 * type that branch expects, and acts on it. Most branches read a listener or callback field off
 * the target and do nothing when it is null. Otherwise they reach a fragment through a delegate's
 * target field and start an activity, open a link, send a request or update selection state.
 * Several branches then log an analytics label triple, cloning a shared label array first so the
 * appended text changes only the copy. The kind and target must match when the handler is built,
 * because a mismatched target throws ClassCastException on the first click.
 */
package app.ui.click;

import alert.DialogHolder;
import app.sellatix.MultiTypeAdapter;
import app.cloudbackup.ItemView;
import app.core.ChooseBetBinding;
import app.core.LoginSession;
import app.core.LottoNoteStore;
import app.core.RefDataManager;
import app.dispatch.TaggedDispatcher;
import app.dispatch2.TaggedPayload;
import app.event.ui.BetFragmentRef;
import app.event.ui.ItemContainer;
import app.event.ui.ItemLayout;
import app.home.listeners.DrawViewHolder;
import app.home.listeners.EventAdapter;
import app.home.listeners.LotteryIconView;
import app.home.listeners.MoreHolder;
import app.home.listeners.TaggedDelegate;
import app.lottery.model.BetSlip;
import app.lottery.model.GameRecord;
import app.lottery.model.JsonWrapper;
import app.lottery.model.LottoTicket;
import app.lottery.model.NewsItem;
import app.lottery.model.PrizeInfo;
import app.lottery.model.RandomSelection;
import app.lottery.model.ResultList;
import app.lottery.model.ResultSummary;
import app.lottery.model.ScanRecord;
import app.lottery.model.SelectableItem;
import app.net.AppUtils;
import app.numberdetail.ui.NumberDetailAdapter;
import app.numberdetail.ui.NumberGridHolder;
import app.picker.IconItemView;
import app.picker.ItemPickerDialog;
import app.picker.LabelRowView;
import app.picker.NewsClickListener;
import app.picker.NewsItemView;
import app.picker.NumberItemView;
import app.ui.ListenerAdapter;
import app.ui.MultiListener;
import listener.ClickTargetB;
import dialog.CancelableDialog;
import scheme.ShapeDrawCallback;
import lottery.view.LotteryResultView;
import menu.MenuItem2;
import more.MoreMenuItem;
import lotterynote.LotteryNoteRowView;
import notes.LotteryNoteItem;
import notes.LotteryNoteList;
import shape.ClickTargetC;
import callback.ClickTarget;
import version.CallbackDispatcher;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.home.HomeMenuManager;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetGroupFragment;
import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetActivity;
import com.midero.newmobileselect.ui.event.EventActivity;
import com.midero.newmobileselect.ui.event.EventAttendanceActivity;
import com.midero.newmobileselect.ui.home.home.HomeFragment;
import com.midero.newmobileselect.ui.home.home.HomeMarqueeView;
import com.midero.newmobileselect.ui.home.more.MoreFragment;
import com.midero.newmobileselect.ui.home.winnumber.WinNumberFragment;
import com.midero.newmobileselect.ui.lotterynote.LotteryGameDetailActivity;
import com.midero.newmobileselect.ui.lotterynote.LotteryNoteActivity;
import com.midero.newmobileselect.ui.lotterynote.LotteryNoteFragment;
import com.midero.newmobileselect.ui.lotterynote.LotteryScratchDetailActivity;
import com.midero.newmobileselect.ui.more.ChangePwdActivity;
import com.midero.newmobileselect.ui.more.CloudBackupActivity;
import com.midero.newmobileselect.ui.more.FastLoginActivity;
import com.midero.newmobileselect.ui.more.FastLoginFragment;
import com.midero.newmobileselect.ui.more.MemberInfoActivity;
import com.midero.newmobileselect.ui.more.NotifyJackpotActivity;
import com.midero.newmobileselect.ui.news.NewsActivity;
import com.midero.newmobileselect.ui.notification.NotificationFragment;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailCommonActivity;
import com.midero.newmobileselect.ui.register.UserStatementActivity;
import com.midero.newmobileselect.ui.scratch.ScratchDetailActivity;
import com.midero.newmobileselect.ui.scratch.ScratchFragment;
import com.midero.newmobileselect.ui.station.StationListFragment;
import com.midero.newmobileselect.ui.webview.WebContentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import group.GroupItemView;
import group.GroupSelectorView;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances never change after construction. The same class serves every kind, so the kind value
 * alone decides which cast and which branch run on each click.
 */
public final class ClickHandler implements View.OnClickListener {

    /** Discriminator for which click handler this instance wraps. */
    public final int kind;

    /** The object the click is handled for. */
    public final Object target;

    /**
     * Stores the pair as given. Nothing ties kind to the target's type, so a mismatch only shows
     * up at click time.
     */
    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Every case ends in a return or a throw, so no case falls through into the next one.
        switch (kind) {
            case 0: {
                GroupSelectorView adapter = (GroupSelectorView) target;
                // With no callback the click is ignored. Otherwise the callback's target is the
                // free-bet group fragment whose selection is reset.
                if (adapter.callback != null) {
                    FreeBetGroupFragment fragment = (FreeBetGroupFragment) adapter.callback.target;
                    // Clear the current selection
                    fragment.selectedIndices.clear();
                    // Each item's selected flag is cleared as well as the index set, so the
                    // adapter refresh below draws every number as unselected.
                    Iterator<app.ui.click.SelectableItem> it = fragment.numberItems.iterator();
                    while (it.hasNext()) {
                        app.ui.click.SelectableItem item = it.next();
                        item.selected = false;
                    }
                    // The refresh runs after the flags are cleared. The count and confirm-button
                    // updates that follow then read the emptied selection.
                    fragment.groupAdapter.refreshItems();
                    fragment.updateSelectionCount();
                    fragment.updateConfirmButton();
                    // The confirm control is made visible again even though nothing is selected
                    // now.
                    FreeBetGroupFragment.setConfirmVisible(fragment, true);
                }
                return;
            }
            case 1: {
                FullMealBetBinding binding = (FullMealBetBinding) target;
                // A disabled binding ignores clicks. In exclusive mode a checked item cannot be
                // unchecked by clicking it again, so only the unchecked-to-checked step passes;
                // outside exclusive mode every click flips checked. For example, exclusive and
                // checked gives no change, while exclusive and unchecked becomes checked.
                if (binding.enabled) {
                    if (!binding.exclusive || !binding.checked) {
                        binding.checked = !binding.checked;
                        // The view is redrawn before the listener hears of the change. The
                        // listener gets the item index and the new checked value.
                        binding.refresh();
                        if (binding.listener != null) {
                            binding.listener.onSelectionChanged(binding.index, binding.checked);
                        }
                    }
                }
                return;
            }
            case 2: {
                GroupItemView adapter = (GroupItemView) target;
                if (adapter.adapter != null) {
                    int bind = adapter.position;
                    ArrayList list2 = adapter.numbers;
                    FreeBetGroupFragment fragment = (FreeBetGroupFragment) adapter.adapter.getTarget();
                    // The edit/delete picker opens only when selectedGroupIndex is -1. With any
                    // other value the click has no effect.
                    if (fragment.selectedGroupIndex == -1) {
                        ArrayList options = new ArrayList();
                        options.add(new SelectableItem("edit", fragment.getString(2131820853), false));
                        options.add(new SelectableItem("delete", fragment.getString(2131820854), false));
                        // The TaggedPayload carries the fragment, this row's position and its
                        // number list, so whoever handles the picker's choice knows which group it
                        // applies to.
                        ItemPickerDialog op = new ItemPickerDialog(fragment.requireActivity(), fragment.getString(2131820855), options, 0, new TaggedPayload(fragment, bind, list2));
                        op.show();
                    }
                }
                return;
            }
            case 3: {
                NewsItemView view = (NewsItemView) target;
                NewsClickListener listener1 = (NewsClickListener) view.listener;
                // A null listener makes the click do nothing. The row's data is cast to NewsItem
                // before the callback runs.
                if (listener1 != null) {
                    listener1.onNewsSelected((NewsItem) view.data);
                }
                return;
            }
            case 4: {
                NumberItemView t = (NumberItemView) target;
                if (t.listener != null) {
                    // The listener is asked about the opposite of the current state. Only when it
                    // returns false does the view flip itself, clear dimmed and report the new
                    // state with its index; a true result leaves the view untouched.
                    boolean targetValue = !t.selected;
                    boolean result = t.listener.onToggleRequested(targetValue);
                    if (!result) {
                        t.setSelected(!t.selected);
                        t.dimmed = false;
                        t.listener.onStateChanged(t.index, t.selected);
                    }
                }
                return;
            }
            case 5: {
                LabelRowView rowView = (LabelRowView) target;
                // The new state is the inverse of the label view's own selected flag, read before
                // the row is updated, so each click flips it. The listener then gets the row text,
                // the new state and the row index.
                boolean selected = !((TextView) rowView.binding.labelView).isSelected();
                rowView.setSelected(selected);
                if (rowView.listener != null) {
                    rowView.listener.onValueChanged(rowView.text, selected, rowView.index);
                }
                return;
            }
            case 6: {
                IconItemView iconView = (IconItemView) target;
                // Only the index is forwarded; nothing in the view changes here.
                if (iconView.listener != null) {
                    iconView.listener.onIconClicked(iconView.index);
                }
                return;
            }
            case 7: {
                ItemContainer t = (ItemContainer) target;
                // The callback is only cast. A callback of another type still throws
                // ClassCastException, although no method is called.
                ClickTarget listener = (ClickTarget) t.callback;
                // The listener does nothing with the click
                return;
            }
            case 8: {
                ItemContainer t = (ItemContainer) target;
                // As in kind 7, the cast alone can fail; no method of the callback runs.
                ClickTargetB listener = (ClickTargetB) t.callback;
                // The listener does nothing with the click
                return;
            }
            case 9: {
                ItemContainer t = (ItemContainer) target;
                // As in kinds 7 and 8, only the cast happens here.
                ClickTargetC listener = (ClickTargetC) t.callback;
                // The listener does nothing with the click
                return;
            }
            case 10: {
                ItemLayout t = (ItemLayout) target;
                CallbackDispatcher cb = (CallbackDispatcher) t.extra;
                // With no dispatcher the click is ignored. Otherwise the payload is read as a
                // GameRecord and its linkUrl opens in the web content screen with content type 0.
                if (cb != null) {
                    GameRecord gameRecord = (GameRecord) t.payload;
                    BetFragmentRef cancelDispatch = (BetFragmentRef) cb.target;
                    Intent wrapped = new Intent(cancelDispatch.fragment.requireActivity(), WebContentActivity.class);
                    wrapped.putExtra("BUNDLE_KEY_CONTENT_TYPE", 0);
                    JSONObject json = gameRecord.json;
                    // A missing or JSON-null linkUrl puts a null URL extra rather than the text
                    // null, because isNull is checked before optString.
                    wrapped.putExtra("BUNDLE_KEY_URL", json != null && !json.isNull("linkUrl") ? json.optString("linkUrl") : null);
                    wrapped.putExtra("BUNDLE_KEY_TITLE", cancelDispatch.fragment.getString(2131820703));
                    cancelDispatch.fragment.startActivity(wrapped);
                }
                return;
            }
            case 11: {
                NewsItemView rowView = (NewsItemView) target;
                TaggedDispatcher cb = (TaggedDispatcher) rowView.listener;
                if (cb != null) {
                    GameRecord event = (GameRecord) rowView.data;
                    JSONObject json = event.json;
                    // attendType falls back to -1 when it is absent or null, so only an explicit 4
                    // takes the link path. For example, attendType 2 or a missing key opens the
                    // attendance screen with the eventId.
                    boolean isTrunkEvent = (json != null && !json.isNull("attendType") ? json.optInt("attendType") : -1) == 4;
                    String url = json != null && !json.isNull("trunkGameUrl") ? json.optString("trunkGameUrl") : null;
                    String eventId = json != null && !json.isNull("eventId") ? json.optString("eventId") : null;
                    BetFragmentRef cancelDispatch = (BetFragmentRef) cb.getTarget();
                    if (isTrunkEvent) {
                        // The URL is null when trunkGameUrl is missing; it is passed on unchanged.
                        cancelDispatch.fragment.openLink(url, cancelDispatch.fragment.getString(2131820786));
                    } else {
                        Intent wrapped = new Intent(cancelDispatch.fragment.requireActivity(), EventAttendanceActivity.class);
                        wrapped.putExtra("BUNDLE_KEY_EVENT_ID", eventId);
                        cancelDispatch.fragment.startActivity(wrapped);
                    }
                }
                return;
            }
            case 12: {
                ChooseBetBinding binding2 = (ChooseBetBinding) target;
                // Opens the news list from the home fragment held in the binding, then logs a
                // fixed label set. This branch makes no null checks.
                Intent wrapped = new Intent(((HomeFragment) binding2.fragment).requireActivity(), NewsActivity.class);
                ((HomeFragment) binding2.fragment).startActivity(wrapped);
                AppUtils.logAnalyticsTriple(AppUtils.labelSetM);
                return;
            }
            case 13: {
                HomeMarqueeView marqueeView = (HomeMarqueeView) target;
                if (marqueeView.listener != null) {
                    // The item acted on is the one at the marquee's current index, not one taken
                    // from the clicked view.
                    int position = marqueeView.currentIndex;
                    BetSlip slip = marqueeView.adapter.getItem(position);
                    // Link type 2 runs the URL as an in-app route, types 1, 3 and 5 open it as a
                    // link, and type 4 opens a one-picture viewer at index 0. Any other type opens
                    // nothing but is still logged below.
                    if (slip.getLinkType() == 2) {
                        marqueeView.listener.homeFragment.showMessage(new ShapeDrawCallback(slip.getLinkUrl()));
                    } else if (slip.getLinkType() == 1 || slip.getLinkType() == 3 || slip.getLinkType() == 5) {
                        marqueeView.listener.homeFragment.openLink(slip.getLinkUrl(), slip.getCycleTitle());
                    } else if (slip.getLinkType() == 4) {
                        ArrayList urls = new ArrayList();
                        urls.add(slip.getLinkUrl());
                        marqueeView.listener.homeFragment.openPictureViewer(0, urls);
                    }
                    // The shared label set is cloned, so appending the title to element 2 changes
                    // only this copy. For example, a title X makes element 2 its original text
                    // followed by X. A null title appends the text null.
                    String[] labelsMarked = (String[]) AppUtils.labelSetE0.clone();
                    labelsMarked[2] = labelsMarked[2] + slip.getCycleTitle();
                    AppUtils.logAnalyticsTriple(labelsMarked);
                }
                return;
            }
            case 14: {
                LotteryIconView mi = (LotteryIconView) target;
                TaggedDelegate listnr = mi.listener;
                // Both the listener and the bound item must be present; otherwise the click does
                // nothing.
                if (listnr != null && mi.item != null) {
                    GameRecord item = mi.item;
                    int adIndex = mi.position;
                    AppUtils.logDebug("onClickMenu " + adIndex);
                    MultiTypeAdapter adptr = (MultiTypeAdapter) listnr.target;
                    // Link types are routed as in the marquee branch: 2 is an in-app route, 1, 3
                    // and 5 open a link titled with the item title, and 4 opens a one-picture
                    // viewer. The home fragment is reached through the menu manager's first field.
                    if (item.getLinkType() == 2) {
                        ((HomeFragment) ((HomeMenuManager) adptr.fragment).first).showMessage(new ShapeDrawCallback(item.getLinkUrl()));
                    } else if (item.getLinkType() == 1 || item.getLinkType() == 3 || item.getLinkType() == 5) {
                        ((HomeFragment) ((HomeMenuManager) adptr.fragment).first).openLink(item.getLinkUrl(), item.getTitle());
                    } else if (item.getLinkType() == 4) {
                        ArrayList ps = new ArrayList();
                        ps.add(item.getLinkUrl());
                        ((HomeFragment) ((HomeMenuManager) adptr.fragment).first).openPictureViewer(0, ps);
                    }
                    String[] labelsMarked;
                    // The manager's flag picks the label set: set J when true, set L when false.
                    // The item title is then appended to element 2 of the copy.
                    if (!((HomeMenuManager) adptr.fragment).flag) {
                        labelsMarked = (String[]) AppUtils.labelSetL.clone();
                    } else {
                        labelsMarked = (String[]) AppUtils.labelSetJ.clone();
                    }
                    labelsMarked[2] = labelsMarked[2] + item.getTitle();
                    AppUtils.logAnalyticsTriple(labelsMarked);
                }
                return;
            }
            case 15: {
                MoreHolder ov = (MoreHolder) target;
                if (ov.callback != null) {
                    // Delegates to the holder's own handler only when a callback is attached.
                    ov.onMoreClicked();
                }
                return;
            }
            case 16: {
                // The clicked menu entry comes from the view's tag, while target here is the
                // fragment itself. A view whose tag is not a MenuItem2 fails at the cast or at the
                // id read.
                MenuItem2 data = (MenuItem2) v.getTag();
                MoreFragment fragment = (MoreFragment) target;
                // Ids 4, 1, 2, 0 and 11 have actions; any other id does nothing.
                if (data.id == 4) {
                    JSONObject temp = new JSONObject();
                    // The logout request goes out first. The local session is then cleared before
                    // refreshMenu runs, so the menu is rebuilt after logout.
                    fragment.sendRequest(AppUtils.createGetRequest("Member/Logout", temp, false, null));
                    LoginSession.getInstance().logout();
                    fragment.refreshMenu();
                    AppUtils.logAnalyticsTriple(AppUtils.labelSetUpperV);
                } else if (data.id == 1) {
                    String faqUrl = RefDataManager.getInstance().getFaqUrl();
                    fragment.openLink(faqUrl, fragment.getString(2131820706));
                } else if (data.id == 2) {
                    RefDataManager refDataManager = RefDataManager.getInstance();
                    String url = null;
                    // Without reference data, or when appTermUrl is missing or null, openLink
                    // receives a null URL.
                    if (refDataManager.hasRefData()) {
                        JSONObject json = refDataManager.refData.json;
                        if (json != null && !json.isNull("appTermUrl")) {
                            url = json.optString("appTermUrl");
                        }
                    }
                    fragment.openLink(url, fragment.getString(2131820702));
                    AppUtils.logAnalyticsTriple(AppUtils.appMenuItems);
                } else if (data.id == 0) {
                    // The push switch's new state is the inverse of the entry's checked flag. For
                    // example, a checked entry sends isOn false and logs set U.
                    boolean enabled = !data.checked;
                    FragmentActivity activity = fragment.requireActivity();
                    JSONObject temp = new JSONObject();
                    // A failure while filling the JSON is only printed. The request is still sent
                    // with whatever fields were added.
                    try {
                        temp.put("isOn", enabled);
                        temp.put("deviceId", AppUtils.getAndroidId(activity));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The new state goes along with the request, where the logout call passes null
                    // in that position.
                    fragment.sendRequest(AppUtils.createGetRequest("System/PushStatus", temp, true, enabled));
                    if (enabled) {
                        AppUtils.logAnalyticsTriple(AppUtils.labelSetT);
                    } else {
                        AppUtils.logAnalyticsTriple(AppUtils.labelSetU);
                    }
                } else if (data.id == 11) {
                    Intent intent = new Intent(fragment.requireActivity(), CloudBackupActivity.class);
                    fragment.startActivity(intent);
                }
                return;
            }
            case 17: {
                MoreMenuItem menuItem = (MoreMenuItem) target;
                if (menuItem.listener != null) {
                    // Codes 5, 6, 7, 9, 10 and 8 each open one screen from the More fragment and
                    // log their own label set. Any other code does nothing.
                    int menuMarked = menuItem.code;
                    MultiTypeAdapter adapter = (MultiTypeAdapter) menuItem.listener.target;
                    if (menuMarked == 5) {
                        ((MoreFragment) adapter.fragment).startActivity(new Intent(((MoreFragment) adapter.fragment).requireActivity(), MemberInfoActivity.class));
                        AppUtils.logAnalyticsTriple(AppUtils.labelSetUpperM);
                    } else if (menuMarked == 6) {
                        ((MoreFragment) adapter.fragment).startActivity(new Intent(((MoreFragment) adapter.fragment).requireActivity(), ChangePwdActivity.class));
                        AppUtils.logAnalyticsTriple(AppUtils.labelSetUpperN);
                    } else if (menuMarked == 7) {
                        ((MoreFragment) adapter.fragment).startActivity(new Intent(((MoreFragment) adapter.fragment).requireActivity(), LotteryNoteActivity.class));
                        AppUtils.logAnalyticsTriple(AppUtils.labelSetUpperO);
                    } else if (menuMarked == 9) {
                        ((MoreFragment) adapter.fragment).startActivity(new Intent(((MoreFragment) adapter.fragment).requireActivity(), NotifyJackpotActivity.class));
                        AppUtils.logAnalyticsTriple(AppUtils.labelSetUpperQ);
                    } else if (menuMarked == 10) {
                        ((MoreFragment) adapter.fragment).startActivity(new Intent(((MoreFragment) adapter.fragment).requireActivity(), FastLoginActivity.class));
                        AppUtils.logAnalyticsTriple(AppUtils.labelSetUpperR);
                    } else if (menuMarked == 8) {
                        ((MoreFragment) adapter.fragment).startActivity(new Intent(((MoreFragment) adapter.fragment).requireActivity(), EventActivity.class));
                        AppUtils.logAnalyticsTriple(AppUtils.memberMenuItems);
                    }
                }
                return;
            }
            case 18: {
                LotteryResultView lrv = (LotteryResultView) target;
                TaggedDelegate resultListener = lrv.listener;
                if (resultListener != null) {
                    int type = lrv.gameType;
                    MultiTypeAdapter adapter = (MultiTypeAdapter) resultListener.target;
                    ResultList dateData = ((WinNumberFragment) adapter.fragment).nextDrawDateData;
                    // Nothing happens until the next-draw date data has loaded. Game type 9999
                    // opens the latest-result URL from reference data instead of a per-game detail
                    // screen.
                    if (dateData != null) {
                        if (type == 9999) {
                            RefDataManager mgr = RefDataManager.getInstance();
                            String url = null;
                            if (mgr.hasRefData()) {
                                JSONObject json = mgr.refData.json;
                                if (json != null && !json.isNull("lastestResultUrl")) {
                                    url = json.optString("lastestResultUrl");
                                }
                            }
                            ((WinNumberFragment) adapter.fragment).openResultUrl(url);
                        } else {
                            // When no ticket matches the game code, the next-draw extra is null
                            // and the detail screen still opens.
                            JsonWrapper item = dateData.findTicketByGameCode(type);
                            Intent intent = new Intent(((WinNumberFragment) adapter.fragment).requireActivity(), NumberDetailCommonActivity.class);
                            intent.putExtra("BUNDLE_KEY_GAME_CODE", type);
                            intent.putExtra("BUNDLE_KEY_NEXT_DRAW_DATE", item != null ? item.toString() : null);
                            ((WinNumberFragment) adapter.fragment).startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 19: {
                LotteryNoteRowView holder = (LotteryNoteRowView) target;
                EventAdapter noteListener = holder.listener;
                if (noteListener == null) {
                    return;
                }
                // In volume mode, trying to newly check a row is refused with a message when the
                // selected tab's code is 20. Unchecking a checked row is not blocked.
                if (!holder.checked) {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) noteListener.target;
                    LotteryNoteFragment noteFragment = (LotteryNoteFragment) adapter.fragment;
                    if (noteFragment.isVolumeMode) {
                        boolean isXg = ((LotteryNoteList) noteFragment.tabs.get(noteFragment.selectedTab)).getCode() == 20;
                        if (isXg) {
                            Fragment openFragment = (LotteryNoteFragment) adapter.fragment;
                            AppUtils.showMessageDialog(openFragment.requireActivity(), openFragment.getString(2131821078));
                            return;
                        }
                    }
                }
                // Toggle list item check state before forwarding the selection
                if (holder.editMode || (holder.deleteMode && (holder.record.getScanResult() != null && !holder.record.getScanResult().allDetailsResolved()))) {
                    // The flip happens only in edit mode, or in delete mode for a record whose
                    // scan result exists and has unresolved details. In any other state checked
                    // keeps its old value.
                    holder.checked = !holder.checked;
                    holder.updateCheckIcon();
                }
                // These values are read after any toggle above, so checked already holds the new
                // state.
                int position = holder.position;
                ScanRecord record = holder.record;
                boolean checked = holder.checked;
                LotteryNoteFragment fragment = (LotteryNoteFragment) ((MultiTypeAdapter) holder.listener.target).fragment;
                // Outside edit and volume mode the click opens the record instead of selecting it.
                if (!fragment.isEditMode && !fragment.isVolumeMode) {
                    ResultSummary resultSummary = record.getScanResult();
                    // A record with no scan result counts as not code nine.
                    boolean codeNine = resultSummary != null ? resultSummary.isCodeNine() : false;
                    if (codeNine) {
                        AppUtils.showMessageDialog(fragment.requireActivity(), fragment.getString(2131821065));
                        return;
                    }
                    // Void scans open the scratch detail screen and others open the game detail
                    // screen. Both receive the record in its string form.
                    if (record.isScanVoid()) {
                        Intent intent = new Intent(fragment.requireActivity(), LotteryScratchDetailActivity.class);
                        intent.putExtra("BUNDLE_KEY_LOTTO_NOTE", record.toString());
                        fragment.startActivity(intent);
                    } else {
                        Intent intent = new Intent(fragment.requireActivity(), LotteryGameDetailActivity.class);
                        intent.putExtra("BUNDLE_KEY_LOTTO_NOTE", record.toString());
                        fragment.startActivity(intent);
                    }
                    LotteryNoteList noteList = (LotteryNoteList) fragment.tabs.get(fragment.selectedTab);
                    LotteryNoteItem item = noteList.getItem(position);
                    // The browse time is stamped on the list's item at this position and saved
                    // through the note store, then the adapter is told to redraw.
                    item.record.recordBrowseTime();
                    LottoNoteStore.getInstance().saveNote(item.record);
                    fragment.adapter.notifyDataChanged();
                } else {
                    LotteryNoteList noteList = (LotteryNoteList) fragment.tabs.get(fragment.selectedTab);
                    LotteryNoteItem item = noteList.getItem(position);
                    // In edit or volume mode the list item takes the row's checked value, so the
                    // fragment's list and the row stay in step.
                    item.checked = checked;
                    boolean isAllSelected = fragment.isAllSelected;
                    // isAllSelected drops on any uncheck. A check sets it only when the list's
                    // code equals its max code in volume mode, or equals its limit code in edit
                    // mode. For example, in edit mode with code equal to the limit code, checking
                    // a row sets it true.
                    if (isAllSelected && !checked) {
                        fragment.isAllSelected = false;
                    } else if (!isAllSelected && checked) {
                        if (fragment.isVolumeMode && noteList.getCode() == noteList.getMaxCode()) {
                            fragment.isAllSelected = true;
                        } else if (fragment.isEditMode && noteList.getCode() == noteList.getLimitCode()) {
                            fragment.isAllSelected = true;
                        }
                    }
                    // The clear button, title and action button are refreshed after the flags
                    // change, so they read the updated selection.
                    fragment.updateClearButton();
                    fragment.updateTitleText();
                    fragment.updateActionButton();
                }
                return;
            }
            case 20: {
                ItemView iv = (ItemView) target;
                TaggedDelegate ap = iv.adapter;
                if (ap != null) {
                    // The desired state is the inverse of expanded.
                    boolean enable = !iv.expanded;
                    MultiTypeAdapter adapter = (MultiTypeAdapter) ap.target;
                    // Turning on without biometrics shows a message and changes nothing. Turning
                    // on with biometrics opens the statement screen and asks it to run biometric
                    // auth. Turning off sends the delete-auth-device request only when a biometric
                    // token and a non-empty account both exist.
                    if (enable && !((FastLoginFragment) adapter.fragment).isBiometricAvailable()) {
                        Fragment fragment = (FastLoginFragment) adapter.fragment;
                        AppUtils.showMessageDialog(fragment.requireActivity(), fragment.getString(2131820799));
                    } else if (enable) {
                        Intent intent = new Intent(((FastLoginFragment) adapter.fragment).requireActivity(), UserStatementActivity.class);
                        intent.putExtra("BUNDLE_KEY_DO_BIOMETRICS_AUTH", true);
                        ((FastLoginFragment) adapter.fragment).startActivity(intent);
                    } else {
                        FastLoginFragment fragment = (FastLoginFragment) adapter.fragment;
                        if (LoginSession.getInstance().hasBiometricToken()) {
                            String account = LoginSession.getInstance().getAccount();
                            if (!TextUtils.isEmpty(account)) {
                                JSONObject params = new JSONObject();
                                try {
                                    params.put("account", account);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                fragment.sendRequest(AppUtils.createGetRequest("Member/DeleteAuthDevice", params, true, null));
                            }
                        }
                    }
                }
                return;
            }
            case 21: {
                ItemLayout payload = (ItemLayout) target;
                ListenerAdapter delegate = (ListenerAdapter) payload.extra;
                if (delegate != null) {
                    BetSlip slip = (BetSlip) payload.payload;
                    // Both the delegate and the slip must be present; otherwise the click does
                    // nothing.
                    if (slip != null) {
                        MultiTypeAdapter adapter = (MultiTypeAdapter) delegate.target;
                        // The link types are routed as in the home branches, but the link title
                        // comes from a fixed string resource rather than from the slip.
                        if (slip.getLinkType() == 2) {
                            ((NotificationFragment) adapter.fragment).showMessage(new ShapeDrawCallback(slip.getLinkUrl()));
                        } else if (slip.getLinkType() == 1 || slip.getLinkType() == 3 || slip.getLinkType() == 5) {
                            ((NotificationFragment) adapter.fragment).openLink(slip.getLinkUrl(), ((NotificationFragment) adapter.fragment).getString(2131820708));
                        } else if (slip.getLinkType() == 4) {
                            ArrayList urls = new ArrayList();
                            urls.add(slip.getLinkUrl());
                            ((NotificationFragment) adapter.fragment).openPictureViewer(0, urls);
                        }
                        String[] labelsMarked = (String[]) AppUtils.labelSetC0.clone();
                        JSONObject json = slip.json;
                        // When message is missing, the text null is appended, since string
                        // concatenation renders a null reference that way.
                        labelsMarked[2] = labelsMarked[2] + (json != null && !json.isNull("message") ? json.optString("message") : null);
                        AppUtils.logAnalyticsTriple(labelsMarked);
                    }
                }
                return;
            }
            case 22: {
                NumberGridHolder rowH = (NumberGridHolder) target;
                ListenerAdapter delegate = rowH.listener;
                if (delegate != null) {
                    int type = rowH.gameType;
                    String digits = rowH.numbers;
                    AppUtils.logDebug("onClickPickNumber " + digits);
                    BetSlip slip = new BetSlip(type);
                    JSONArray numberArray = new JSONArray();
                    // Each character of numbers becomes one ball whose value is parsed from that
                    // digit and whose position is its index. For example, 305 yields balls 3, 0
                    // and 5 at positions 0, 1 and 2.
                    for (int r = 0; r < digits.length(); ++r) {
                        int number = AppUtils.parseIntSafe(Character.toString(digits.charAt(r)));
                        RandomSelection ball = new RandomSelection(number, r, false);
                        numberArray.put(ball.json);
                    }
                    // The slip is fixed to play method 1 and multiplier 1, wrapped in a
                    // single-entry ticket, and passed as a string to the general bet screen.
                    slip.putValue(numberArray, "zone_one_number");
                    slip.setPlayMethod(1);
                    slip.setMultiplier(1);
                    LottoTicket ticket = new LottoTicket(type);
                    ticket.addEntry(slip);
                    NumberDetailAdapter adapterMarked = (NumberDetailAdapter) delegate.target;
                    Intent intent = new Intent(adapterMarked.fragment.requireActivity(), GeneralBetActivity.class);
                    intent.putExtra("BUNDLE_KEY_GAME_CODE", type);
                    intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", ticket.toString());
                    intent.putExtra("BUNDLE_KEY_TO_RECORD_DETAIL", true);
                    adapterMarked.fragment.startActivity(intent);
                }
                return;
            }
            case 23: {
                // MaterialCalendar's year/day toggle; l0 and e0() are its package-private selector.
                libinternal.MaterialCalendarState mc = (libinternal.MaterialCalendarState) target;
                int mode = mc.l0;
                // Modes 1 and 2 swap with each other; any other mode is left as it is.
                if (mode == 2) {
                    mc.e0(1);
                } else if (mode == 1) {
                    mc.e0(2);
                }
                return;
            }
            case 24: {
                // MaterialDatePicker's confirm click; O0 and g0() are its private button and selection.
                libinternal.DatePickerState picker = (libinternal.DatePickerState) target;
                Button button = picker.O0;
                picker.g0();
                throw null;
            }
            case 25: {
                NewsItemView newsView = (NewsItemView) target;
                app.dispatch.TaggedDispatcher delegate = (app.dispatch.TaggedDispatcher) newsView.listener;
                if (delegate != null) {
                    PrizeInfo prize = (PrizeInfo) newsView.data;
                    // A missing prize makes the click do nothing, even when a delegate is
                    // attached.
                    if (prize != null) {
                        MultiTypeAdapter adapter = (MultiTypeAdapter) delegate.getTarget();
                        Intent intent = new Intent(((ScratchFragment) adapter.fragment).requireActivity(), ScratchDetailActivity.class);
                        JSONObject json = prize.json;
                        // scratchId becomes a null extra when it is absent or JSON-null.
                        intent.putExtra("BUNDLE_KEY_SCRATCH_ID", json.isNull("scratchId") ? null : json.optString("scratchId"));
                        ((ScratchFragment) adapter.fragment).startActivity(intent);
                        String[] labelsMarked = (String[]) AppUtils.labelSetH0.clone();
                        // The prize name is appended to a copy of set H0. A missing name appends
                        // the text null.
                        labelsMarked[2] = labelsMarked[2] + (!json.isNull("name") ? json.optString("name") : null);
                        AppUtils.logAnalyticsTriple(labelsMarked);
                    }
                }
                return;
            }
            case 26: {
                ItemContainer ib = (ItemContainer) target;
                ListenerAdapter listener = (ListenerAdapter) ib.callback;
                if (listener != null) {
                    // The station's coordinates become the destination and the fragment's current
                    // location becomes the start.
                    BetSlip station = (BetSlip) ib.item;
                    // Both coordinates are formatted with six decimals and a decimal point. For
                    // example, 25.0339639 becomes 25.033964.
                    String saddr = String.format(Locale.US, "saddr=%.6f,%.6f", new Object[]{((StationListFragment) ((MultiTypeAdapter) listener.target).fragment).location.latitude, ((StationListFragment) ((MultiTypeAdapter) listener.target).fragment).location.longitude});
                    String daddr = String.format(Locale.US, "daddr=%.6f,%.6f", new Object[]{station.getLat(), station.getLon()});
                    // Start and destination are joined as query parameters of a maps directions
                    // URL.
                    String uri = "http://maps.google.com/maps?" + saddr + "&" + daddr;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    // The intent is limited to the maps app package. If that app is missing,
                    // startActivity throws, and the catch below only prints the error.
                    intent.setPackage("com.google.android.apps.maps");
                    try {
                        ((StationListFragment) ((MultiTypeAdapter) listener.target).fragment).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 27: {
                DialogHolder dialogHolder = (DialogHolder) target;
                Message message = null;
                // Only the message for the button that was clicked is copied and sent.
                // Message.obtain makes a copy, so the stored template can be sent again on a later
                // click.
                if (v == dialogHolder.positiveView && dialogHolder.positiveMessage != null) {
                    message = Message.obtain(dialogHolder.positiveMessage);
                } else if (v == dialogHolder.negativeView && dialogHolder.negativeMessage != null) {
                    message = Message.obtain(dialogHolder.negativeMessage);
                } else if (v == dialogHolder.neutralView && dialogHolder.neutralMessage != null) {
                    message = Message.obtain(dialogHolder.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This second message, with what 1 and the holder's value, is sent on every click,
                // even when no button message was set or the view matched no button.
                dialogHolder.handler.obtainMessage(1, (Object) dialogHolder.value).sendToTarget();
                return;
            }
            case 28: {
                CancelableDialog cd = (CancelableDialog) target;
                // Only a dialog that is cancelable on touch and is currently showing reacts.
                if (cd.touchCancelable && cd.isShowing()) {
                    // The windowCloseOnTouchOutside theme attribute is read once and cached, and
                    // touchFlagsResolved stops later clicks from reading it again. It defaults to
                    // true when the theme does not set it.
                    if (!cd.touchFlagsResolved) {
                        TypedArray a = cd.getContext().obtainStyledAttributes(new int[]{
                                android.R.attr.windowCloseOnTouchOutside
                        });
                        cd.cancelOnOutside = a.getBoolean(0, true);
                        // The TypedArray is recycled as soon as its one value has been read.
                        a.recycle();
                        cd.touchFlagsResolved = true;
                    }
                    if (cd.cancelOnOutside) {
                        cd.cancel();
                    }
                }
                return;
            }
            // Every kind without its own case lands here, including negatives and values above 28.
            // It only casts target.
            default: {
                DrawViewHolder holder = (DrawViewHolder) target;
                // The holder does nothing with the click
                return;
            }
        }
    }
}
