/*
 * Compares one stored ticket against a chosen draw and lists the outcome per bet. onCreateView
 * parses the ticket from the fragment arguments and binds the views. Resume and onPrepare start
 * the number-history query. handleResponseError stores each response, either as numberHistory,
 * which feeds the date list, or as selectedHistory, which feeds the draw-number list. renderList
 * then finds the matching draw as lastNumber and rebuilds the rows. The date and number lists and
 * their indices are shared state that the pickers, loaders and renderList all read. Game 1102
 * differs: its dates are the last 90 calendar days, and each chosen date needs a second query for
 * its draw numbers.
 */
package com.midero.newmobileselect.ui.record;

import app.core.PrefStore;
import app.core.RefDataManager;
import app.sellatix.MultiTypeAdapter;
import app.picker.ItemPickerDialog;
import app.net.AppUtils;
import api.ApiResponse;
import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.LottoTicket;
import app.lottery.model.LotteryResult;
import app.lottery.model.ResultList;
import app.lottery.model.SelectableItem;
import app.ui.ListenerAdapter;
import app.ui.MultiListener;

import common.FragmentLayoutBinding;


import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.common.RecordItemView;

import recordcomp.RecordCompItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import jp.wasabeef.blurry.Blurry;

import recycler.RecyclerUtils;

import views.ViewFinder;

/**
 * 對獎記錄結果頁。顯示單筆記錄的選號與所選開獎資料的比對結果。
 * <p>
 * 遊戲類型 {@code 1102} 時，日期清單為最近 90 天，並顯示期號選擇器；
 * 其他遊戲的日期清單取自號碼歷史中的開獎日期。
 * <p>
 * 開獎資料皆透過 {@code Lottery/NumberHistory} 查詢取得。
 *
 * @see ResultList
 * @see LottoTicket
 * @see MultiTypeAdapter
 */
public class RecordCompResultFragment extends BaseFragment
{
    /** 介面綁定（{@code fragment_record_comp_result.xml}）；onCreateView 賦值 */
    public FragmentLayoutBinding binding = null;

    /** 這筆記錄的遊戲類型與詳細選號 */
    public LottoTicket gameInfo = null;

    /** 號碼歷史，提供開獎日期清單 */
    public ResultList numberHistory = null;

    /** 所選日期的開獎結果，提供期號清單 */
    public ResultList selectedHistory = null;

    /** 日期清單項目（{@link SelectableItem}） */
    public final ArrayList dateItems = new ArrayList();

    /** 期號清單項目（{@link SelectableItem}） */
    public final ArrayList numberItems = new ArrayList();

    /** 旗標：是否已排程首次載入 */
    public boolean historyRequested = false;

    /** 現行選中的日期索引，-1 表示未選 */
    public int dateIndex = -1;

    /** 現行選中的期號索引，-1 表示未選 */
    public int numberIndex = -1;

    /** 選定日期/期號對應的開獎資料，用於比對 */
    public LotteryResult lastNumber = null;

    // 結果列表
    /** 結果列表項目（{@link RecordCompItem}） */
    public final ArrayList rows = new ArrayList();

    /** RecyclerView 的類型分發 Adapter */
    public MultiTypeAdapter adapter = null;

    /**
     * 頁面回復時的邏輯：
     * <ol>
     *   <li>先呼叫 super 的基本流程</li>
     *   <li>若尚未排程過，延遲送出訊息 1；否則直接呼叫 {@code loadNumberHistory()}</li>
     * </ol>
     */
    @Override
    public final void procOnResume() {
        super.procOnResume();

        // historyRequested makes only the first resume post message 1 to the handler after 10 ms.
        // Every later resume calls loadNumberHistory directly, which does nothing once a history
        // is held.
        if (!historyRequested) {
            historyRequested = true;
            handler.sendEmptyMessageDelayed(1, 10);
        } else {
            // Repeated resumes send no new query once numberHistory is set.
            loadNumberHistory();
        }
    }

    /**
     * 處理自訂動作：動作 2 時關閉頁面直到 {@link RecordCompActivity}。
     *
     * @param customAction 動作代碼
     */
    @Override
    public final void onCustomAction(int customAction) {
        switch (customAction) {
            case 2:
                // Closes activities back to RecordCompActivity, so the user returns to the record
                // list rather than to whatever screen opened this one.
                finishActivitiesUntil(RecordCompActivity.class.getName());
                break;
        }
    }

    /**
     * 建立並綁定 Fragment view。
     * <p>
     * <strong>流程</strong>：
     * <ol>
     *   <li>從 Arguments 取記錄資料，轉為 {@link LottoTicket}</li>
     *   <li>Inflate 與綁定 View</li>
     *   <li>綁定 Toolbar</li>
     *   <li>套用背景圖與記錄項目</li>
     *   <li>設定日期/期號選擇器；期號選擇器只在 {@code gameType == 1102} 時顯示</li>
     *   <li>初始化 RecyclerView 與 Adapter（類型 19）</li>
     * </ol>
     *
     * @param inflater           佈局 inflater
     * @param container          父 ViewGroup
     * @param savedInstanceState 保存的狀態
     * @return 綁定完成的完整 View
     * @throws NullPointerException 關鍵元件缺失
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A. Logging
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());

        // B. Param
        if (savedInstanceState != null) {
            // A restored instance gets no view, so binding, gameInfo and adapter stay unset.
            return null;
        }

        //
        // parse game info
        //
        Bundle bundle = getArguments();
        if (bundle != null) {
            String recordList = bundle.getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
            // gameInfo is set only from a non-empty record string. The later methods call
            // gameInfo.getGameCode() without a null check, so they rely on this argument being
            // present.
            if (!TextUtils.isEmpty(recordList)) {
                gameInfo = new LottoTicket(recordList);
                AppUtils.logDebug("record data " + gameInfo.toString());
            }
        }

        // C. set layout
        View view2 = inflater.inflate(R.layout.fragment_record_comp_result, container, false);
        int i_date  = R.id.dateSelect;
        int i_num   = R.id.numberSelect;
        int i_bg    = R.id.bgImage;
        int i_item  = R.id.recordItem;
        int i_rv     = R.id.recordRecyclerView;
        int i_bar    = R.id.toolbar;
        // 缺少元件時錯誤訊息所用的 ID
        int missingId = i_date;

        // D. get id
        CustomSelectView dateSelect = (CustomSelectView) ViewFinder.findChild(view2, i_date);
        // The same missingId chain as the record list page, here over seven lookups. Each step
        // records the ID it is about to test, so the exception after the nest names the first
        // absent view. layout and rootView are checked for presence only.
        if (dateSelect != null) {
            missingId = i_num;
            CustomSelectView numberSelect = (CustomSelectView) ViewFinder.findChild(view2, i_num);
            if (numberSelect != null) {
                missingId = i_bg;
                ImageView bgImage = (ImageView) ViewFinder.findChild(view2, i_bg);
                if (bgImage != null) {
                    missingId = R.id.layout;
                    if (ViewFinder.findChild(view2, R.id.layout) != null) {
                        missingId = i_item;
                        RecordItemView recordItem = (RecordItemView) ViewFinder.findChild(view2, i_item);
                        if (recordItem != null) {
                            missingId = R.id.rootView;
                            if (ViewFinder.findChild(view2, R.id.rootView) != null) {
                                missingId = i_rv;
                                RecyclerView rv = (RecyclerView) ViewFinder.findChild(view2, i_rv);
                                if (rv != null) {
                                    missingId = i_bar;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChild(view2, i_bar);
                                    if (toolbar != null) {
                                        // E. Create view-bindings object
                                        this.binding = new FragmentLayoutBinding((RelativeLayout) view2, dateSelect, numberSelect, bgImage, recordItem, rv, toolbar, 9);

                                        // F. Toolbar
                                        bindToolbar(toolbar, 0);
                                        setToolbarLeftIcon(1);
                                        setToolbarStyle(null, 2);

                                        PrefStore prefStore = PrefStore.getInstance();
                                        Bitmap bm = prefStore.bitmap;
                                        // The PrefStore bitmap is consumed once. It is cleared
                                        // before Blurry draws it transparently tinted and
                                        // downscaled by three into bgImage, so a second reader
                                        // gets null and skips the blur.
                                        if (bm != null) {
                                            prefStore.bitmap = null;
                                            Context context = requireActivity();
                                            Blurry.Composer options = Blurry.with(context);
                                            options.color(0);
                                            options.sampling(3);
                                            ImageView imageView = (ImageView) binding.bgImage;
                                            options.from(bm).into(imageView);
                                        }

                                        // G. Add record item (header item)
                                        RecordItemView view = (RecordItemView) binding.recordItem;
                                        // The header shows the ticket itself and is bound before
                                        // any draw data has loaded.
                                        view.bind(0, gameInfo, false, null);

                                        // H. Select buttons
                                        ((CustomSelectView) binding.dateSelect).setOnClickListener(this);
                                        ((CustomSelectView) binding.numberSelect).setOnClickListener(this);
                                        ((CustomSelectView) binding.numberSelect).setVisibility((gameInfo.getGameCode() == 1102) ? View.VISIBLE : View.GONE);

                                        // I. Select list
                                        adapter = new MultiTypeAdapter(19, this);

                                        // setHasFixedSize(true) tells RecyclerView that changing
                                        // the adapter's contents does not change the list view's
                                        // own size.
                                        RecyclerUtils.setupLayout(1, (RecyclerView) binding.recyclerView);
                                        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                                        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                                        return (RelativeLayout) binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded ID into its full resource name for the exception
        // message.
        String name = view2.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    /**
     * 建立日期清單：
     * <ul>
     *   <li>{@code gameType == 1102}：由今天往前 90 天，若有有效的起訖日期則只收在範圍內的日子，
     *       之後呼叫 {@code loadSelectedHistory()}</li>
     *   <li>其他遊戲：取 {@link #numberHistory} 的開獎日期，同樣依起訖日期篩選</li>
     * </ul>
     */
    public final void loadDateItems()
    {
        // A. load records
        dateItems.clear();

        // B. if type == 1102 is apply date range, each day is valid
        if (gameInfo.getGameCode() == 1102) {
            // Either bound yields null when parseDate cannot produce a Calendar. In that case the
            // range check is skipped and all 90 days are listed.
            Calendar startDate = AppUtils.parseDate(RefDataManager.getInstance().getCurrentStartDate(), 11);
            Calendar endDate = AppUtils.parseDate(RefDataManager.getInstance().getCurrentEndDate(), 11);
            Calendar nextDate = Calendar.getInstance();
            // At i = 0 nextDate is today, and each pass steps back one day. The list therefore
            // runs newest first, from today down to 89 days ago, for at most 90 entries.
            for (int i = 0; i < 90; ++i) {
                if (startDate == null || endDate == null) {
                    // The item id is the date formatted with pattern 11; the display name comes
                    // from formatRocDate.
                    dateItems.add(new SelectableItem(AppUtils.formatDate(nextDate, 11), AppUtils.formatRocDate(nextDate), false));
                } else if (nextDate.after(startDate) && nextDate.before(endDate)) {
                    // after and before are strict and compare full instants. nextDate keeps the
                    // current time of day, so a day is kept only when that moment lies strictly
                    // between the two parsed bounds.
                    dateItems.add(new SelectableItem(AppUtils.formatDate(nextDate, 11), AppUtils.formatRocDate(nextDate), false));
                }
                // Stepping with DAY_OF_MONTH and a negative amount rolls across month and year
                // boundaries; it does not wrap within the same month.
                nextDate.add(Calendar.DAY_OF_MONTH, -1);
            }

            // Requests the draws for the chosen day. Nothing is sent while dateIndex lies outside
            // the rebuilt list, for example at -1 before the first pick.
            loadSelectedHistory();
        }
        //
        // other games take the draw dates of the number history
        //
        else if (numberHistory != null) {
            // For other games the dates come from the draws already present in the number history.
            // The date list is therefore empty until that query has answered.
            ArrayList dateList = numberHistory.getDrawDates();
            if (dateList.size() > 0) {
                Calendar startDate = AppUtils.parseDate(RefDataManager.getInstance().getCurrentStartDate(), 11);
                Calendar endDate = AppUtils.parseDate(RefDataManager.getInstance().getCurrentEndDate(), 11);
                for (Iterator<String> itor = dateList.iterator(); itor.hasNext();) {
                    String drawDate = itor.next();
                    Calendar nextDate = AppUtils.parseDate(drawDate, 11);
                    // Draw dates that parseDate cannot turn into a Calendar are dropped from the
                    // list instead of aborting the loop.
                    if (nextDate == null) {
                        continue;
                    }
                    if (startDate == null || endDate == null) {
                        // The raw draw-date string is kept as the id, because renderList later
                        // passes it to findOptionByCode to locate the matching draw.
                        dateItems.add(new SelectableItem(drawDate, AppUtils.formatRocDateTime(drawDate, 11), false));
                    } else if (nextDate.after(startDate) && nextDate.before(endDate)) {
                        dateItems.add(new SelectableItem(drawDate, AppUtils.formatRocDateTime(drawDate, 11), false));
                    }
                }
            }
        }
    }

    /**
     * 尚無號碼歷史時，送出 {@code Lottery/NumberHistory} 查詢。
     */
    public final void loadNumberHistory()
    {
        // The full history is fetched at most once per fragment instance. Later calls do nothing,
        // so the date list for non-1102 games is rebuilt only from the first successful answer.
        if (numberHistory == null) {
            sendRequest(AppUtils.createPostRequest("Lottery/NumberHistory", AppUtils.buildGameCodeTextJson(gameInfo.getGameCode()), true, null));
        }
    }

    /**
     * 以選定日期為起訖，送出 {@code Lottery/NumberHistory} 查詢。
     */
    public final void loadSelectedHistory()
    {
        // find selected date
        if (dateItems != null) {
            if (dateItems.size() > 0) {
                // Only a valid selection triggers a query. An index of -1 or one beyond the list
                // sends nothing and leaves selectedHistory unchanged.
                if (dateIndex >= 0 && dateIndex < dateItems.size()) {
                    String dateText = ((SelectableItem) dateItems.get(dateIndex)).getId();
                    // The same date is passed as both start and end, so the query covers exactly
                    // one day, the one the user picked.
                    sendRequest(AppUtils.createGetRequest("Lottery/NumberHistory", AppUtils.buildDateRangeJson(dateText, dateText, gameInfo.getGameCode()), true, null));
                }
            }
        }
    }

    /**
     * Clears the comparison of the previous day: its draw numbers, the chosen draw and the result
     * rows, before another date is loaded.
     */
    public static void clearResults(RecordCompResultFragment fragment)
    {
        fragment.selectedHistory = null;
        fragment.lastNumber = null;
        fragment.numberItems.clear();
        fragment.numberIndex = -1;
        // Called after numberIndex becomes -1, so the number picker's text is cleared to an empty
        // string.
        showSelectedNumber(fragment);
        fragment.rows.clear();
        // The adapter is checked because it is assigned only at the end of onCreateView's binding
        // path.
        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
    }

    /**
     * 在期號選擇器上顯示目前所選期號的文字；未選時顯示空字串。
     *
     * @param fragment 目標頁面
     */
    public static void showSelectedNumber(RecordCompResultFragment fragment)
    {
        ArrayList numberItems = fragment.numberItems;
        String text;
        // The text is shown only for a valid index. For example, numberIndex 2 with two items
        // falls back to the empty string, as does -1.
        if (numberItems != null && numberItems.size() > 0 && fragment.numberIndex >= 0 && fragment.numberIndex < numberItems.size()) {
            text = ((SelectableItem) numberItems.get(fragment.numberIndex)).getName();
        } else {
            text = "";
        }
        ((CustomSelectView) fragment.binding.numberSelect).setText(text);
    }

    /**
     * 依所選期號或日期取得開獎資料，再依遊戲類型重建結果列表並捲回頂端。
     *
     * @param fragment 目標頁面
     */
    public static void renderList(RecordCompResultFragment fragment)
    {
        LottoTicket gameInfo = fragment.gameInfo;
        ArrayList rows = fragment.rows;
        int module = gameInfo.getGameCode();
        if (module == 1102) {
            // For 1102 the draw is looked up by its draw number among the one-day results. This
            // expects numberIndex to point into numberItems, since get throws otherwise.
            String selectedId = ((SelectableItem) fragment.numberItems.get(fragment.numberIndex)).getId();
            ResultList selectedHistory = fragment.selectedHistory;
            fragment.lastNumber = (selectedHistory != null) ? selectedHistory.findOptionByName(selectedId) : null;
        } else {
            // Other games look the draw up by its date id in the full history, which expects
            // dateIndex to point into dateItems.
            String selectedId = ((SelectableItem) fragment.dateItems.get(fragment.dateIndex)).getId();
            ResultList numberHistory = fragment.numberHistory;
            fragment.lastNumber = (numberHistory != null) ? numberHistory.findOptionByCode(selectedId) : null;
        }

        // lastNumber is dereferenced here and again in the 1102 checks below, so the chosen id
        // must match a draw in the list it was searched in.
        AppUtils.logDebug("last number " + fragment.lastNumber.toString());

        //
        // show draw numbers
        //
        if (module == 5134) {
            // clear list
            rows.clear();
            // Builds one row per bet, indexed from 0. The 2108, 2109 and default branches build
            // the same rows; only 1102 appends extra rows after the bets.
            for (int i = 0; i < gameInfo.getBetCount(); i++) {
                RecordCompItem nextDrawDates = new RecordCompItem(fragment, i, gameInfo.getGameCode(), gameInfo.getBet(i));
                rows.add(nextDrawDates);
            }
        }
        //
        // show draw numbers
        //
        else if (module == 1102) {
            // add numbers
            rows.clear();
            for (int i = 0; i < gameInfo.getBetCount(); i++) {
                RecordCompItem nextDrawDates = new RecordCompItem(fragment, i, gameInfo.getGameCode(), gameInfo.getBet(i));
                rows.add(nextDrawDates);
            }

            //
            // big prize
            //
            BetSlip betSlip = gameInfo.getSuperNumBet();
            if (betSlip != null) {
                // rows.size() continues the numbering after the bets. With three bets, the special
                // row gets index 3, the big/small row the next free index, and the odd/even row
                // the one after that.
                RecordCompItem nextDrawDates = new RecordCompItem(fragment, rows.size(), gameInfo.getGameCode(), null);
                ArrayList<Integer> numbers = betSlip.getZoneOneNums();
                if (numbers != null) {
                    // Checks each zone-one number of the super bet. The first number that
                    // lastNumber reports as a special match is formatted into specialNumber, and
                    // the loop stops, so at most one number is recorded.
                    for (Iterator<Integer> itor = numbers.iterator(); itor.hasNext(); ) {
                        int ballNumber = itor.next();
                        if (fragment.lastNumber.isSpecialMatch(ballNumber, nextDrawDates.gameType)) {
                            nextDrawDates.specialNumber = AppUtils.formatCode(gameInfo.getGameCode(), ballNumber);
                            nextDrawDates.isWinner = true;
                            break;
                        }
                    }
                }
                // hasSpecial is set even when nothing matched. The row is still added, with no
                // specialNumber and isWinner left at its default.
                nextDrawDates.hasSpecial = true;
                nextDrawDates.label = fragment.getString(R.string.activity_compstatistic_text10);
                rows.add(nextDrawDates);
            }

            //
            // check first zone: big, small
            //
            ArrayList firstZoneOptions = gameInfo.getBigSmallList();
            ArrayList secondZoneOptions = gameInfo.getOddEvenList();
            // Each extra row appears only when the ticket holds at least one option of that kind.
            // A null or empty list adds no row.
            boolean firstZoneVisible = (firstZoneOptions != null && firstZoneOptions.size() > 0);
            boolean secondZoneVisible = (secondZoneOptions != null && secondZoneOptions.size() > 0);
            if (firstZoneVisible) {
                // A non-empty returned name means one of the ticket's big/small options won, and
                // that name becomes the displayed value.
                String optionName = fragment.lastNumber.findBigSmallPrize(fragment.requireActivity(), firstZoneOptions);
                RecordCompItem nextDrawDates = new RecordCompItem(fragment, rows.size(), gameInfo.getGameCode(), null);
                nextDrawDates.hasBigSmall = firstZoneVisible;
                nextDrawDates.bigSmallValue = optionName;
                nextDrawDates.label = fragment.getString(R.string.activity_compstatistic_text3);
                // An empty or null name marks the row as not winning, but the row is still added.
                if (!TextUtils.isEmpty(optionName)) {
                    nextDrawDates.isWinner = true;
                } else {
                    nextDrawDates.isWinner = false;
                }
                rows.add(nextDrawDates);
            }

            //
            // check second zone: odd, even
            //
            if (secondZoneVisible) {
                // The same rule as big/small: the row wins only when findOddEvenPrize returns a
                // non-empty option name.
                String optionName = fragment.lastNumber.findOddEvenPrize(fragment.requireActivity(), secondZoneOptions);
                RecordCompItem nextDrawDates = new RecordCompItem(fragment, rows.size(), gameInfo.getGameCode(), null);
                nextDrawDates.hasOddEven = secondZoneVisible;
                nextDrawDates.oddEvenValue = optionName;
                nextDrawDates.label = fragment.getString(R.string.activity_compstatistic_text4);
                if (!TextUtils.isEmpty(optionName)) {
                    nextDrawDates.isWinner = true;
                } else {
                    nextDrawDates.isWinner = false;
                }
                rows.add(nextDrawDates);
            }
        } else if (module == 2108) {
            // clear list
            rows.clear();
            for (int i = 0; i < gameInfo.getBetCount(); i++) {
                BetSlip betSlip = gameInfo.getBet(i);
                RecordCompItem nextDrawDates = new RecordCompItem(fragment, i, gameInfo.getGameCode(), betSlip);
                rows.add(nextDrawDates);
            }
        }
        else if (module == 2109) {
            // clear list
            rows.clear();
            for (int i = 0; i < gameInfo.getBetCount(); i++) {
                BetSlip betSlip = gameInfo.getBet(i);
                RecordCompItem nextDrawDates = new RecordCompItem(fragment, i, gameInfo.getGameCode(), betSlip);
                rows.add(nextDrawDates);
            }
        }
        else {
            // clear list
            rows.clear();
            for (int i = 0; i < gameInfo.getBetCount(); i++) {
                RecordCompItem nextDrawDates = new RecordCompItem(fragment, i, gameInfo.getGameCode(), gameInfo.getBet(i));
                rows.add(nextDrawDates);
            }
        }

        //
        // refresh adapter
        //
        fragment.adapter.notifyDataSetChanged();
        ((RecyclerView) fragment.binding.recyclerView).scrollToPosition(0);
    }

    /**
     * 點擊事件處理，彈出日期/期號選擇 Dialog。
     * <p>
     * 清單為空時不動作；預設選中目前索引（未選時為第一項）。
     *
     * @param v 被點擊的 View
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.dateSelect:
                if (dateItems == null || dateItems.size() == 0) {
                    break;
                }
                int dateChoice = dateIndex;
                // Both 0 and -1 open the picker on the first entry; a larger index reopens it on
                // the current choice.
                if (dateChoice > 0) {
                    //select it
                } else {
                    dateChoice = 0;
                }

                // build dialog
                (new ItemPickerDialog(requireActivity(), getString(R.string.activity_compstatistic_text12), dateItems, dateChoice, new MultiListener(9, this))).show();
                // The picked index comes back through the MultiListener built with code 9 and this
                // fragment.
                break;

            // choose number from selected date
            case R.id.numberSelect:
                if (numberItems == null || numberItems.size() == 0) {
                    break;
                }
                int numberChoice = numberIndex;
                // The number picker follows the same default rule as the date picker. Its answer
                // comes back through the ListenerAdapter built with code 8.
                if (numberChoice > 0) {
                    //select it
                } else {
                    numberChoice = 0;
                }

                // show selector
                (new ItemPickerDialog(requireActivity(), getString(R.string.activity_compstatistic_text13), numberItems, numberChoice, new ListenerAdapter(8, this))).show();
                break;
        }
    }

    /**
     * 處理 {@code Lottery/NumberHistory} 的回應。
     * <ul>
     *   <li>處理中：顯示進度訊息</li>
     *   <li>失敗：顯示錯誤訊息框</li>
     *   <li>成功：依請求種類建立號碼歷史並重建日期清單，
     *       或建立所選日期的開獎結果並重建期號清單</li>
     * </ul>
     *
     * @param apiResponse 回應物件
     */
    @Override
    public final void handleResponseError(ApiResponse apiResponse)
    {
        // A. Call to super
        super.handleResponseError(apiResponse);

        // B. Check API
        if (((ApiRequest) apiResponse.request).title.compareToIgnoreCase("Lottery/NumberHistory") == 0) {
            // Both kinds of NumberHistory request come back here: a query yields the full history,
            // and an update yields the draws of the one chosen date.
            if (((ApiRequest) apiResponse.request).isQuery()) {
                // A processing response only shows progress, and the stored lists stay unchanged
                // until a final answer arrives.
                if (apiResponse.isProcessing()) {
                    // show processing message
                    showProgressDialog((String) apiResponse.message);
                }
                // error message
                else if (!apiResponse.isOk()) {
                    // A failed response shows its message and leaves the previous history and
                    // lists in place.
                    AppUtils.showMessageDialog(requireActivity(), (String) apiResponse.message);
                }
                // new result list
                else {
                    // The new history replaces any earlier one, and loadDateItems rebuilds the
                    // date list from it.
                    numberHistory = new ResultList(5, apiResponse.getData());
                    loadDateItems();
                }
            } else if (((ApiRequest) apiResponse.request).isUpdate()) {
                // processing message
                if (apiResponse.isProcessing()) {
                    showProgressDialog((String) apiResponse.message);
                }
                // error
                else if (!apiResponse.isOk()) {
                    AppUtils.showMessageDialog(requireActivity(), (String) apiResponse.message);
                }
                // draw number selections
                else {
                    // id = draw number
                    selectedHistory = new ResultList(5, apiResponse.getData());
                    ArrayList drawNos = selectedHistory.getDrawNos();
                    // The list is cleared first, so each answer replaces the previous date's draw
                    // numbers instead of appending to them.
                    numberItems.clear();
                    if (drawNos.size() > 0) {
                        for (Iterator<String> itor = drawNos.iterator(); itor.hasNext();) {
                            String drawNo = itor.next();
                            // The draw number serves as both id and display name; renderList uses
                            // it as the key for findOptionByName.
                            numberItems.add(new SelectableItem(drawNo, drawNo, false));
                        }
                    }
                }
            }
        }

    }

    /**
     * 準備資料：依序呼叫 {@code loadDateItems()} 與 {@code loadNumberHistory()}。
     */
    @Override
    public final void onPrepare() {
        // show date list
        loadDateItems();

        // load number history
        loadNumberHistory();
    }
}
