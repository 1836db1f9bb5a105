/*
 * Shows the stored lottery notes from LottoNoteStore in two tabs: tab 0 takes records whose
 * isScanVoid() is false and tab 1 takes those where it is true. The lists are rebuilt from the
 * store on every resume. The isEditMode and isVolumeMode flags are switched by toolbar codes
 * through onCustomAction and decide what updateView draws: toolbar, title count, filter bar,
 * select-all control and bottom action button. Clicks go through onClick, which caps checked items
 * at 20 per tab and confirms actions through dialogs. Replies for "Lottery/ScanResult" and
 * "Home/ScratchVolDetail" arrive in handleResponseError, which writes the results back into the
 * store and redraws the list.
 */
package com.midero.newmobileselect.ui.lotterynote;

import app.core.LottoNoteStore;
import app.core.PrefStore;

import app.sellatix.MultiTypeAdapter;

import api.ApiResponse;

import model.ApiRequest;
import app.lottery.model.ResultList;
import app.lottery.model.ResultSummary;
import app.lottery.model.ScanRecord;
import app.lottery.model.VolumeInfo;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import notes.CheckDialog;
import notes.LotteryNoteCallback;
import notes.LotteryNoteClickListener;
import notes.LotteryNoteItem;
import notes.LotteryNoteList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.NoDataView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import recycler.RecyclerUtils;

import shape.LotteryNoteViews;

import views.ViewFinder;

public class LotteryNoteFragment extends BaseFragment {

    /**
     * Holder for the bound widgets, set only after onCreateView finds every required child; every
     * update method dereferences it without a null check.
     */
    public LotteryNoteViews views = null;
    public MultiTypeAdapter adapter = null;
    /**
     * Starts at -1 so that the first selectTab call never returns early; afterwards it indexes
     * tabs and must be 0 or 1 whenever updateView runs.
     */
    public int selectedTab = -1;
    /**
     * Index 0 and 1 match the two tab buttons; the type passed to each list (0 or 1) decides which
     * records loadNotes puts into it.
     */
    public final ArrayList<LotteryNoteList> tabs = new ArrayList<>();
    /**
     * Last successful ScratchVolDetail reply; in this class it is only ever assigned, and while it
     * is non-null loadNotes sends no further detail request.
     */
    public ResultList volumeDetail = null;

    /**
     * updateView and its helpers test isEditMode before isVolumeMode, so edit mode wins if both
     * flags are set.
     */
    public boolean isEditMode = false;
    public boolean isVolumeMode = false;
    /**
     * Tracks the select-all toggle; reset whenever either mode is left.
     */
    public boolean isAllSelected = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
        // On a restore with saved state no view is built, so views, adapter and tabs are not set
        // up by this call.
        if (savedInstanceState != null)
            return null;
        View view = inflater.inflate(2131492946, container, false);
        // 綁定版面元件，缺少必要元件時拋出例外
        int missingId;
        // Each lookup stores its id in missingId before the null check, so a break lands on the
        // throw below carrying the id of the first child not found; some children are only checked
        // for presence and are not kept.
        bind:
        {
            missingId = R.id.btnTab1;
            Button firstTab = (Button) ViewFinder.findChildViewById(view, missingId);
            if (firstTab == null)
                break bind;
            missingId = R.id.btnTab2;
            Button secondTab = (Button) ViewFinder.findChildViewById(view, missingId);
            if (secondTab == null)
                break bind;
            missingId = R.id.btnBottomAction;
            CustomActionBtn actionButton = (CustomActionBtn) ViewFinder.findChildViewById(view, missingId);
            if (actionButton == null)
                break bind;
            missingId = 2131296648;
            if ((ImageView) ViewFinder.findChildViewById(view, missingId) == null)
                break bind;
            missingId = 2131296706;
            if ((ImageView) ViewFinder.findChildViewById(view, missingId) == null)
                break bind;
            missingId = 2131296736;
            if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null)
                break bind;
            missingId = R.id.btnFavorFilter;
            LinearLayout filterLayout = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (filterLayout == null)
                break bind;
            missingId = 2131296861;
            NoDataView noData = (NoDataView) ViewFinder.findChildViewById(view, missingId);
            if (noData == null)
                break bind;
            missingId = 2131296930;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, missingId) == null)
                break bind;
            missingId = 2131296979;
            RelativeLayout bottomBar = (RelativeLayout) ViewFinder.findChildViewById(view, missingId);
            if (bottomBar == null)
                break bind;
            missingId = 2131297004;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, missingId);
            if (recyclerView == null)
                break bind;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, missingId);
            if (toolbar == null)
                break bind;
            missingId = 2131297200;
            TextView countLabel = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (countLabel == null)
                break bind;
            missingId = 2131297203;
            TextView countValue = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (countValue == null)
                break bind;
            missingId = R.id.txtSelectAll;
            TextView selectAllText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (selectAllText == null)
                break bind;
            missingId = 2131297356;
            TextView titleText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (titleText == null)
                break bind;

            // Reached only when every lookup above succeeded, so all holder fields are non-null.
            LotteryNoteViews noteViews = new LotteryNoteViews(0);
            noteViews.root = (RelativeLayout) view;
            noteViews.firstTab = firstTab;
            noteViews.secondTab = secondTab;
            noteViews.actionButton = actionButton;
            noteViews.filterLayout = filterLayout;
            noteViews.noData = noData;
            noteViews.bottomBar = bottomBar;
            noteViews.recyclerView = recyclerView;
            noteViews.countLabel = countLabel;
            noteViews.countValue = countValue;
            noteViews.selectAllText = selectAllText;
            noteViews.titleText = titleText;
            views = noteViews;

            bindToolbar(toolbar, 6);
            setTitle(getString(2131821099));
            setToolbarLeftIcon(1);

            // Clearing first keeps the list at exactly two entries if the view is created again.
            tabs.clear();
            tabs.add(new LotteryNoteList(this, 0));
            tabs.add(new LotteryNoteList(this, 1));

            ((TextView) views.titleText).setText("");
            ((Button) views.firstTab).setOnClickListener(this);
            ((Button) views.secondTab).setOnClickListener(this);
            ((CustomActionBtn) views.actionButton).setOnClickListener(this);
            ((TextView) views.selectAllText).setOnClickListener(this);

            adapter = new MultiTypeAdapter(10, this);
            RecyclerUtils.configureLayout(LinearLayoutManager.VERTICAL, (RecyclerView) views.recyclerView);
            ((RecyclerView) views.recyclerView).setHasFixedSize(false);
            ((RecyclerView) views.recyclerView).setAdapter(adapter);

            ((LinearLayout) views.filterLayout).setOnClickListener(this);
            ((LinearLayout) views.filterLayout).setVisibility(View.INVISIBLE);
            ((NoDataView) views.noData).setVisibility(View.GONE);
            ((RelativeLayout) views.bottomBar).setVisibility(View.GONE);
            ((TextView) views.selectAllText).setVisibility(View.GONE);

            // 進入前次索引頁籤
            int lastSelectedTab = -1;
            // The index is stored as a string; a null or non-numeric value makes parseInt throw,
            // the exception is caught, and the -1 that remains is clamped to 0, so a stored "1"
            // reopens the second tab and anything unreadable opens the first.
            String lastSelectedStr = PrefStore.getInstance().getString("SP_KEY_LOTTERY_NOTE_TAB_INDEX");
            try {
                lastSelectedTab = Integer.parseInt(lastSelectedStr);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (lastSelectedTab < 0)
                lastSelectedTab = 0;
            // Must come after views, tabs and adapter are set, because selectTab calls updateView,
            // which reads all three.
            selectTab(lastSelectedTab);

            AppUtils.logAnalyticsProperty("彩券記事本");
            return (RelativeLayout) views.root;
        }
        // Only reached through a break, so missingId names the missing child, for example the
        // toolbar id if only the toolbar is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();
        // Reloading on each resume rebuilds both lists from the store, so they pick up notes saved
        // or removed while the fragment was hidden.
        loadNotes();
    }

    @Override
    public final void onCustomAction(int index) {
        if (index == 15) {
            isEditMode = true;
            updateView();
        } else if (index == 16) {
            isEditMode = false;
            isAllSelected = false;
            clearSelections();
            updateView();
        } else if (index == 6) {
            isVolumeMode = true;
            updateView();
        } else if (index == 7) {
            isVolumeMode = false;
            isAllSelected = false;
            clearSelections();
            updateView();
        }
    }

    /**
     * Clears both tabs rather than only the visible one; onClick blocks tab switches while a mode
     * is on, so checks can only build up in one tab at a time.
     */
    public final void clearSelections() {
        // 清除全部選擇
        for (LotteryNoteList tabItem : tabs) {
            for (LotteryNoteItem item : tabItem.items)
                item.checked = false;
        }
    }

    /**
     * Rebuilds both tabs from scratch: each record lands in tab 0 or tab 1 depending on
     * isScanVoid(), then applyFilter reapplies that tab's current filter before the views are
     * refreshed.
     */
    public final void loadNotes() {
        ArrayList<ScanRecord> noteList = (ArrayList<ScanRecord>) LottoNoteStore.getInstance().noteList;
        for (LotteryNoteList tabItem : tabs) {
            tabItem.items.clear();
            for (ScanRecord noteItem : noteList) {
                if (!noteItem.isScanVoid() && tabItem.type == 0) {
                    tabItem.items.add(new LotteryNoteItem(noteItem));
                } else if (noteItem.isScanVoid() && tabItem.type == 1) {
                    tabItem.items.add(new LotteryNoteItem(noteItem));
                }
            }
            tabItem.applyFilter();
        }
        updateView();

        // 檢查列出的彩券是否有快取中刮開明細資料
        JSONArray vols = new JSONArray();
        // Collects the distinct periods of tab 1 items that have no cache entry; matching ignores
        // case, so uncached items with periods "P", "p" and "Q" yield the two entries "P" and "Q".
        for (LotteryNoteItem item : tabs.get(1).items) {
            if (LottoNoteStore.getInstance().getCached(item.record) == null) {
                // 未快取且尚未加入的期別才需要查詢
                boolean needInsert = true;
                for (int i = 0; i < vols.length(); i++) {
                    if (vols.optString(i).compareToIgnoreCase(item.record.getPeriod()) == 0) {
                        needInsert = false;
                        break;
                    }
                }
                if (needInsert) {
                    vols.put(item.record.getPeriod());
                }
            }
        }
        // A request goes out only when at least one period is uncached and no detail reply has
        // been stored yet, so after one successful reply later reloads send nothing here.
        if (vols.length() > 0 && volumeDetail == null) {
            // 若查不到明細資料才執行查詢
            JSONObject postObj = new JSONObject();
            try {
                postObj.put("vol", vols);
            } catch (Exception ex) {
                // JSON解析異常
                ex.printStackTrace();
            }
            // The reply is routed to handleResponseError under the title "Home/ScratchVolDetail".
            sendRequest(AppUtils.createGetRequest("Home/ScratchVolDetail", postObj, true, null));
        }
    }

    public final void updateView() {
        // 若沒有任何資料，顯示沒有彩券記錄
        LotteryNoteList list = tabs.get(selectedTab);
        int dataCount = list.items == null ? 0 : list.items.size();
        // An empty tab and a tab whose items exist but whose countAll() is 0 get different no-data
        // texts; the adapter is notified only when rows are shown.
        if (dataCount == 0) {
            ((NoDataView) views.noData).setText(getString(2131821081));
            ((NoDataView) views.noData).setVisibility(View.VISIBLE);
        } else if (list.countAll() == 0) {
            ((NoDataView) views.noData).setText(getString(2131821082));
            ((NoDataView) views.noData).setVisibility(View.VISIBLE);
        } else {
            ((NoDataView) views.noData).setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }

        // 標題列
        if (isEditMode) {
            // Inside a mode the toolbar gets that mode's exit code (16 for edit, 7 for volume) and
            // no right icon; in normal mode code 15 is offered only when countAll() is non-zero,
            // and the volume-mode icon 6 only on tab 0.
            setToolbarStyle(getString(2131821064), 16);
            setToolbarRightIcon(-1);
        } else if (isVolumeMode) {
            setToolbarStyle(getString(2131821064), 7);
            setToolbarRightIcon(-1);
        } else {
            if (tabs.get(selectedTab).countAll() == 0) {
                setToolbarStyle(null, -1);
                setToolbarRightIcon(-1);
            } else {
                setToolbarStyle(null, 15);
                if (selectedTab == 0) {
                    setToolbarRightIcon(6);
                } else {
                    setToolbarRightIcon(-1);
                }
            }
        }

        // 標題文字
        updateTitleText();

        // 是否有資料
        list = tabs.get(selectedTab);
        dataCount = list.items == null ? 0 : list.items.size();
        // The filter bar appears only in normal mode on a tab with items; its number adds the
        // sizes of getExtras() and getFiltered(), so 2 extras and 3 filtered show 5 with the
        // alternative label, while 0 shows the plain label and hides the number.
        if (dataCount > 0 && !isEditMode && !isVolumeMode) {
            ((LinearLayout) views.filterLayout).setVisibility(View.VISIBLE);
            // 將過濾器選擇的項目顯示數量
            int count = (list.getExtras() != null ? list.getExtras().size() : 0) + (list.getFiltered() != null ? list.getFiltered().size() : 0);
            if (count > 0) {
                ((TextView) views.countLabel).setText(getString(2131821069));
                ((TextView) views.countValue).setText(count + "");
                ((TextView) views.countValue).setVisibility(View.VISIBLE);
            } else {
                ((TextView) views.countLabel).setText(getString(2131821066));
                ((TextView) views.countValue).setVisibility(View.GONE);
            }
        } else {
            ((LinearLayout) views.filterLayout).setVisibility(View.GONE);
        }

        // Run last so that the select-all control and bottom bar follow the flags and counts
        // already applied above.
        updateClearButton();
        updateActionButton();
    }

    public final void updateClearButton() {
        if (isVolumeMode) {
            // With no item that countEnabled() counts, select-all shows its disabled icon and
            // loses its click listener so taps do nothing; otherwise the icon follows
            // isAllSelected and the listener is restored.
            if (tabs.get(selectedTab).countEnabled() == 0) {
                ((TextView) views.selectAllText).setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
                ((TextView) views.selectAllText).setOnClickListener(null);
            } else {
                ((TextView) views.selectAllText).setCompoundDrawablesWithIntrinsicBounds(isAllSelected ? 2131230926 : 2131230927, 0, 0, 0);
                ((TextView) views.selectAllText).setOnClickListener(this);
            }
            ((TextView) views.selectAllText).setVisibility(View.VISIBLE);
        } else if (isEditMode) {
            ((TextView) views.selectAllText).setCompoundDrawablesWithIntrinsicBounds(isAllSelected ? 2131230926 : 2131230927, 0, 0, 0);
            ((TextView) views.selectAllText).setOnClickListener(this);
            ((TextView) views.selectAllText).setVisibility(View.VISIBLE);
        } else {
            ((TextView) views.selectAllText).setVisibility(View.GONE);
        }
    }

    public final void updateActionButton() {
        LotteryNoteList list = tabs.get(selectedTab);
        if (isEditMode) {
            int selectedCount = list.countSelected();
            // The label alone is shown at zero; otherwise the count is appended, so 3 checked
            // items give the label followed by "(3)".
            String btnText = selectedCount == 0 ? getString(2131821061) : String.format(Locale.getDefault(), "%s(%d)", getString(2131821061), selectedCount);
            ((CustomActionBtn) views.actionButton).setText(btnText);
            ((RelativeLayout) views.bottomBar).setVisibility(View.VISIBLE);
        } else if (isVolumeMode) {
            int selectedCount = list.countSelected();
            String btnText = selectedCount == 0 ? getString(2131821084) : String.format(Locale.getDefault(), "%s(%d)", getString(2131821084), selectedCount);
            ((CustomActionBtn) views.actionButton).setText(btnText);
            ((RelativeLayout) views.bottomBar).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) views.bottomBar).setVisibility(View.GONE);
        }
    }

    public final void selectTab(int index) {
        // Returning early avoids a redraw when the tab is unchanged; this is why selectedTab
        // starts at -1, so the first call always goes through.
        if (selectedTab == index)
            return;

        selectedTab = index;
        // An index other than 0 or 1 still changes selectedTab but leaves both buttons as they
        // were.
        if (index == 0) {
            ((Button) views.firstTab).setSelected(true);
            ((Button) views.secondTab).setSelected(false);
        } else if (index == 1) {
            ((Button) views.firstTab).setSelected(false);
            ((Button) views.secondTab).setSelected(true);
        }
        updateView();
    }

    public final void updateTitleText() {
        LotteryNoteList list = tabs.get(selectedTab);
        String titleText;
        if (isEditMode) {
            // Each mode feeds its format string the number of checked items; normal mode uses
            // countAll() instead.
            titleText = String.format(Locale.getDefault(), getString(2131821060), list.countSelected());
        } else if (isVolumeMode) {
            titleText = String.format(Locale.getDefault(), getString(2131821086), list.countSelected());
        } else {
            titleText = String.format(Locale.getDefault(), getString(2131821100), list.countAll());
        }
        ((TextView) views.titleText).setText(titleText);
    }

    @Override
    public final void onClick(View view) {
        String tabSel = "";
        int viewId = view.getId();
        if (viewId == R.id.btnTab1) {
            // Tab switches are ignored while either mode is on; the choice is saved as "0" or "1"
            // before switching, which is the value onCreateView reads back.
            if (!isVolumeMode && !isEditMode) {
                tabSel = "0";
                PrefStore.getInstance().putString("SP_KEY_LOTTERY_NOTE_TAB_INDEX", tabSel);
                selectTab(0);
            }
        } else if (viewId == R.id.btnTab2) {
            if (!isVolumeMode && !isEditMode) {
                tabSel = "1";
                PrefStore.getInstance().putString("SP_KEY_LOTTERY_NOTE_TAB_INDEX", tabSel);
                selectTab(1);
            }
        } else if (viewId == R.id.btnFavorFilter) {
            LotteryNoteList list = tabs.get(selectedTab);
            FragmentActivity activity = requireActivity();
            LotteryNoteClickListener listener = new LotteryNoteClickListener(this);
            CheckDialog dlg = new CheckDialog(activity, 2131886374);
            dlg.title = null;
            dlg.activity = activity;
            dlg.listener = listener;
            // The dialog is handed the tab's own filterOptions and selectedFilters objects; it
            // cannot be dismissed with back or an outside tap.
            dlg.options = list.filterOptions;
            dlg.selections = list.selectedFilters;
            dlg.setCancelable(false);
            dlg.show();
        } else if (viewId == R.id.txtSelectAll) {
            // 全選
            isAllSelected = !isAllSelected;
            if (isAllSelected) {
                LotteryNoteList list = tabs.get(selectedTab);
                // The walk covers filteredItems when present, otherwise all items; edit mode
                // checks any unchecked item, while volume mode checks only items that have a scan
                // result whose allDetailsResolved() is false.
                ArrayList<LotteryNoteItem> canvasList = list.filteredItems != null ? list.filteredItems : list.items;
                // 將可勾選的都勾選
                int countLimit = 20 - list.countSelected();
                for (LotteryNoteItem item : canvasList) {
                    if (countLimit <= 0)
                        break;
                    if (item.checked)
                        continue;
                    ResultSummary resultInfo = item.record.getScanResult();
                    if (isEditMode) {
                        item.checked = true;
                        countLimit--;
                    } else if (isVolumeMode && resultInfo != null && !resultInfo.allDetailsResolved()) {
                        item.checked = true;
                        countLimit--;
                    }
                    if (countLimit == 0)
                        break;
                }
                updateView();
            } else {
                // Turning select-all off unchecks every item in both tabs, including those checked
                // by hand.
                clearSelections();
                updateView();
            }
        } else if (viewId == R.id.btnBottomAction) {
            // With nothing checked a message is shown and no confirmation dialog opens.
            if (tabs.get(selectedTab).countSelected() == 0) {
                AppUtils.showMessageDialog(requireActivity(), getString(2131821076));
                return;
            }
            if (isEditMode) {
                // Edit mode confirms through LotteryNoteCallback with type 0; volume mode below
                // confirms through a LotteryNoteClickListener instead.
                DialogClickAdapter callback = new DialogClickAdapter(new LotteryNoteCallback(this, 0), null);
                AppUtils.showDialogWithButtons(requireActivity(), getString(2131821057), callback, negativeCallback);
            } else if (isVolumeMode) {
                AppUtils.showDialogWithButtons(requireActivity(), getString(2131821085), new DialogClickAdapter(new LotteryNoteClickListener(this), null), negativeCallback);
            }
        }
    }

    @Override
    public final void handleResponseError(ApiResponse response) {
        super.handleResponseError(response);
        // Replies are dispatched by request title, compared without regard to case; for
        // "Lottery/ScanResult" a loading state shows a progress dialog and a failure shows the
        // body text.
        if (((ApiRequest) response.request).title.compareToIgnoreCase("Lottery/ScanResult") == 0) {
            if (response.isLoading()) {
                // 顯示讀取中動畫
                showProgressDialog((String) response.body);
            } else if (!response.isSuccess()) {
                // 回傳結果錯誤
                AppUtils.showMessageDialog(requireActivity(), (String) response.body);
            } else {
                JSONObject json = response.getJson();
                JSONArray array = json.optJSONArray("list");
                ArrayList<ResultSummary> dataList = null;
                // A missing or empty "list" leaves dataList null, which is reported below as 0;
                // entries that are not JSON objects are skipped.
                if (array != null && array.length() != 0) {
                    dataList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemJson = array.optJSONObject(i);
                        if (itemJson == null)
                            continue;
                        ResultSummary result = new ResultSummary(itemJson);
                        dataList.add(result);
                    }
                }
                if (dataList != null) {
                    // Each result is matched to items in both tabs by comparing its "sn" with the
                    // record's scan info code, ignoring case; every match stores the result on the
                    // record and saves it, and results with a null "sn" match nothing.
                    for (ResultSummary result : dataList) {
                        for (LotteryNoteList list : tabs) {
                            for (LotteryNoteItem item : list.items) {
                                String scanCode = item.record.getScanInfoCode();
                                JSONObject resultJson = result.json;
                                if (!resultJson.isNull("sn") && scanCode.compareToIgnoreCase(resultJson.optString("sn")) == 0) {
                                    // 更新對獎結果
                                    ScanRecord record = item.record;
                                    record.setScanResult(result);
                                    // 儲存彩券
                                    LottoNoteStore.getInstance().saveNote(record);
                                }
                            }
                        }
                    }
                }
                // The count shown is the number of parsed results, not of matched items, so 4
                // results of which 2 match still report 4; closing the alert runs
                // LotteryNoteCallback with type 1.
                String messageText = String.format(Locale.getDefault(), getString(2131821059), dataList == null ? 0 : dataList.size());
                AppUtils.showAlertDialog(requireActivity(), messageText, new DialogClickAdapter(new LotteryNoteCallback(this, 1), null));
            }
        } else if (((ApiRequest) response.request).title.compareToIgnoreCase("Home/ScratchVolDetail") == 0) {
            // Only a successful reply is handled; storing it in volumeDetail stops loadNotes from
            // requesting details again.
            if (response.isSuccess()) {
                // 成功取得刮開明細資訊
                volumeDetail = new ResultList(12, response.getJson());
                int volCount = volumeDetail.list == null ? 0 : volumeDetail.list.length();
                for (int i = 0; i < volCount; i++) {
                    VolumeInfo volInfo = null;
                    // Each entry is put into noteCache under its getVol() key, replacing any
                    // earlier entry for the same key.
                    JSONObject volJson = (volumeDetail.list == null || volumeDetail.list.length() == 0 || i < 0 || i >= volumeDetail.list.length() ? null : volumeDetail.list.optJSONObject(i));
                    if (volJson != null)
                        volInfo = new VolumeInfo(volJson);
                    // 加入或更新到快取中
                    ((Hashtable) LottoNoteStore.getInstance().noteCache).put(volInfo.getVol(), volInfo);
                }
                // 更新清單已下載好資料
                adapter.notifyDataSetChanged();
            }
        }
    }
}
