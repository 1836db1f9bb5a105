/*
 * Shows one scanned lottery note with its draw results and lets the user ask the server for fresh
 * results. onCreateView parses the note from the arguments, binds the layout and decides whether
 * the toolbar refresh button appears. It then fills the header and calls updateDrawTime,
 * updateSummary and populateCards. The refresh action (id 6) sends a Lottery/ScanResult request
 * with the note's serial JSON, at most once per ten seconds. The reply reaches
 * handleResponseError, which stores a single returned summary in the note, saves the note through
 * LottoNoteStore and reruns the same three update methods.
 */
package com.midero.newmobileselect.ui.lotterynote;

import app.core.LottoNoteStore;

import api.ApiResponse;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import app.home.listeners.EventAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import bindings.EventRecordBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import model.ApiRequest;
import app.lottery.model.ScanRecord;
import app.lottery.model.SerialInfo;
import app.lottery.model.ResultSummary;
import app.lottery.model.ResultDetail;

import views.ViewFinder;

/**
 * 中獎單明細頁面 Fragment
 */
public class LotteryGameDetailFragment extends BaseFragment
{

    // ==============================================
    // View Binding
    // ==============================================

    public EventRecordBinding binding = null;
    /**
     * Parsed from the BUNDLE_KEY_LOTTO_NOTE argument in onCreateView and left null when that
     * string is empty; every other method here reads it and expects it to be set.
     */
    public ScanRecord note = null;

    // ==============================================
    // 工具列按鈕動作
    // ==============================================

    @Override
    public final void onCustomAction(int id)
    {
        // 6 is the action id passed to bindToolbar and to the refresh button in onCreateView.
        if (id == 6)
        {
            String checkDate = this.note.getLastUpdateTime();

            if (TextUtils.isEmpty(checkDate) == false)
            {
                // The ten-second window is measured from the note's last update time: if that was
                // 4 s ago, diff is 4000 ms, below 10000, so a message dialog is shown and no
                // request is sent. With no last update time the check is skipped.
                Calendar calendar = AppUtils.parseDate(checkDate, 3);
                long lastTime = calendar.getTimeInMillis();
                long currentTime = Calendar.getInstance().getTimeInMillis(); // 目前時間
                long diff = currentTime - lastTime;

                // 10 秒內不重複查詢
                if (diff < 10 * 1000)
                {
                    AppUtils.showMessageDialog(requireActivity(), getString(2131821043));

                    return;
                }
            }

            SerialInfo serial = this.note.getScanInfo();

            JSONArray array = new JSONArray();
            // The request body is a list holding only this note's serial JSON, wrapped by
            // buildListJson.
            array.put(serial.json);

            if (array.length() > 0)
            {
                // The reply is handled in handleResponseError, which matches the API name against
                // this same string.
                sendRequest(AppUtils.createRequest("Lottery/ScanResult", AppUtils.buildListJson(array), true, null));
            }
        }
    }

    // ==============================================
    // onCreateView：建立 UI
    // ==============================================

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());

        // When the fragment is recreated from saved state, no view is built and null is returned.
        if (savedInstanceState != null)
        {
            return null; // 還原狀態時不建立 UI
        }

        Bundle args = this.getArguments();

        if (args != null)
        {
            String jsonString = args.getString("BUNDLE_KEY_LOTTO_NOTE", "");

            // The empty default supplied by the activity leaves note null here.
            if (TextUtils.isEmpty(jsonString) == false)
            {
                this.note = new ScanRecord(jsonString);

                AppUtils.logDebug("lotto note " + this.note.toString());
            }
        }

        View rootView = inflater.inflate(2131492945, container, false);

        EventRecordBinding binding = null;
        Toolbar toolbar = null;
        // As in the card view, missingId tracks the id about to be looked up, so the exception
        // below names the first view not found; three of the lookups are presence checks whose
        // views are not stored.
        int missingId = 2131296663;
        ImageView gameIcon = (ImageView) ViewFinder.findChildViewById(rootView, 2131296663);

        if (gameIcon != null)
        {
            missingId = 2131296741;

            if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131296741) != null)
            {
                missingId = 2131296760;
                LinearLayout cardContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296760);

                if (cardContainer != null)
                {
                    missingId = 2131296938;

                    if ((RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296938) != null)
                    {
                        missingId = 2131297138;
                        toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, 2131297138);

                        if (toolbar != null)
                        {
                            missingId = 2131297177;
                            TextView scanDateText = (TextView) ViewFinder.findChildViewById(rootView, 2131297177);

                            if (scanDateText != null)
                            {
                                missingId = 2131297237;
                                TextView checkDateText = (TextView) ViewFinder.findChildViewById(rootView, 2131297237);

                                if (checkDateText != null)
                                {
                                    missingId = 2131297252;

                                    if ((TextView) ViewFinder.findChildViewById(rootView, 2131297252) != null)
                                    {
                                        missingId = 2131297305;
                                        TextView resultTitleText = (TextView) ViewFinder.findChildViewById(rootView, 2131297305);

                                        if (resultTitleText != null)
                                        {
                                            missingId = 2131297306;
                                            TextView totalPrizeText = (TextView) ViewFinder.findChildViewById(rootView, 2131297306);

                                            if (totalPrizeText != null)
                                            {
                                                missingId = 2131297349;
                                                TextView noteNameText = (TextView) ViewFinder.findChildViewById(rootView, 2131297349);

                                                if (noteNameText != null)
                                                {
                                                    binding = new EventRecordBinding((RelativeLayout) rootView, gameIcon, cardContainer, toolbar,
                                                            scanDateText, checkDateText, resultTitleText, totalPrizeText, noteNameText);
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

        if (binding == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        this.binding = binding;

        // 工具列
        this.bindToolbar(toolbar, 6);
        this.setTitle(getString(2131821051));
        this.setToolbarLeftIcon(1);

        // 尚有未確定的開獎結果時才顯示更新按鈕
        boolean refreshable = false;

        // The refresh button shows only when a result exists and not every detail is decided (code
        // five or four). For example, three details with two code five and one code nine give
        // total 2, not 3, so refreshable is true. An empty or null detail list also leaves it
        // refreshable, while a null note or null result leaves it false.
        ScanRecord note = this.note;

        if (note != null)
        {
            ResultSummary result = note.getScanResult();

            if (result != null)
            {
                boolean decided = false;

                ArrayList<ResultDetail> details = result.getResultDetails();

                if (details != null && details.size() != 0)
                {
                    int total = 0;

                    for (ResultDetail detail : details)
                    {
                        if (detail.isCodeFive() || detail.isCodeFour())
                        {
                            total ++;
                        }
                    }

                    if (total == details.size())
                    {
                        decided = true;
                    }
                }

                refreshable = !decided;
            }
        }

        // -1 is passed instead of 6 when no refresh is offered.
        this.setToolbarRightButton(null, (refreshable == true) ? 6 : -1);

        // 遊戲圖示
        int gameId = note.getNumberValue();
        // The icon falls back to a default drawable when the game id is unknown or the game's icon
        // id is -1.
        GameInfo game = GameRegistry.getInstance().getGame(gameId);

        int iconResourceId = (game != null) ? game.iconResId : -1;

        if (iconResourceId == -1)
        {
            iconResourceId = 2131231184; // 預設圖示
        }

        ((ImageView) this.binding.gameIcon).setImageResource(iconResourceId);

        // 中獎單名稱
        String alias = this.note.getDisplayDate();
        ((TextView) this.binding.noteNameText).setText(TextUtils.isEmpty(alias) ? "": alias);

        // 掃描時間
        String time = AppUtils.formatRocDateTime(this.note.getCreateDate(), 1);
        ((TextView) this.binding.scanDateText).setText(String.format(Locale.getDefault(), getString(2131821044), time));

        // 檢查時間
        this.updateDrawTime();

        // 統計中獎結果
        this.updateSummary();

        // 卡片渲染
        this.populateCards();

        // The binding was built from rootView, so its root is the inflated view itself.
        return (RelativeLayout) this.binding.root;
    }

    // ==============================================
    // populateCards：將開獎明細渲染到 LinearLayout，每筆明細一張卡片
    // ==============================================
    public final void populateCards()
    {
        // Called from onCreateView and again after a refresh. Cards are rebuilt only when a detail
        // list exists; with no result or no list, the cards already shown are kept.
        ResultSummary result = this.note.getScanResult();

        if (result == null)
        {
            return; // 沒有開獎結果
        }

        ArrayList<ResultDetail> details = result.getResultDetails();

        if (details == null)
        {
            return; // 沒有開獎明細
        }

        // 有資料才清空，再從頭動態生成
        ((LinearLayout) this.binding.cardContainer).removeAllViews();

        // Each detail yields one card; a null detail still adds a card, and all its texts stay
        // hidden.
        for (ResultDetail detail : details)
        {
            // 開獎單
            Context context = requireActivity();
            // The single-argument constructor does not build the card, so context is assigned and
            // initViews is called explicitly before the binding is used.
            LotteryDetailCardView card = new LotteryDetailCardView(context);
            card.binding = null;
            card.context = context;
            card.initViews();

            if (detail != null)
            {
                JSONObject json = detail.json;

                // isNull guards keep a JSON null from becoming text; title and period are null
                // when absent and are replaced by empty strings when shown.
                String title = (json != null && !json.isNull("resultTitle")) ? json.optString("resultTitle") : null;
                String period = (json != null && !json.isNull("drawNo")) ? json.optString("drawNo") : null;

                // 開獎日期、期別
                String drawTime = AppUtils.formatRocDate(detail.getDrawDate(), 2);
                // For every non-null detail the draw line shows the formatted draw date plus the
                // period, or an empty string in place of a missing period.
                String drawText = String.format(Locale.getDefault(), context.getString(2131821046), drawTime, (TextUtils.isEmpty(period)) ? "": period);

                card.binding.drawText.setText(drawText);
                card.binding.drawText.setVisibility(View.VISIBLE);

                // Branch order matters. Code nine is tested first and shows the redeem deadline
                // with the pending style. Code five shows title, prize and redeem deadline,
                // highlighted. Code four shows only the title in the plain style. Any other code
                // shows the title with the pending style.
                if (detail.isCodeNine())
                {
                    // 領獎期限
                    String redeemDate = AppUtils.formatRocDateTime(detail.getRedeemEndDate(), 2);
                    String redeemText = String.format(Locale.getDefault(), context.getString(2131821052), TextUtils.isEmpty(redeemDate) ? "": redeemDate);

                    card.binding.redeemText.setText(redeemText);
                    card.binding.redeemText.setVisibility(View.VISIBLE);

                    card.applyPendingStyle();
                }
                // 中獎
                else if (detail.isCodeFive())
                {
                    String prizeString = (json == null || json.isNull("prizeAmt")) ? null: json.optString("prizeAmt");
                    int prizeAmount = AppUtils.parseIntSafe(prizeString);

                    // Amounts of 50000 or more show a fixed string instead of a figure: prizeAmt
                    // "60000" gives that string, while "1200" gives formatCurrency(1200).
                    String prizeMessage = (prizeAmount >= 50000) ? context.getString(2131821048): AppUtils.formatCurrency(prizeAmount);
                    String prizeText = String.format(Locale.getDefault(), context.getString(2131821049), prizeMessage);

                    card.binding.titleText.setText(TextUtils.isEmpty(title) ? "": title);
                    card.binding.titleText.setVisibility(View.VISIBLE);

                    card.binding.prizeText.setText(prizeText);
                    card.binding.prizeText.setVisibility(View.VISIBLE);

                    // 領獎期限
                    String redeemDate = AppUtils.formatRocDateTime(detail.getRedeemEndDate(), 2);
                    String redeemText = String.format(Locale.getDefault(), context.getString(2131821052), TextUtils.isEmpty(redeemDate) ? "": redeemDate);

                    card.binding.redeemText.setText(redeemText);
                    card.binding.redeemText.setVisibility(View.VISIBLE);

                    card.applyHighlightStyle();
                }
                // 未中獎
                else if (detail.isCodeFour())
                {
                    card.binding.titleText.setText(TextUtils.isEmpty(title) ? "": title);
                    card.binding.titleText.setVisibility(View.VISIBLE);

                    card.applyPlainStyle();
                }
                else // 未開獎
                {
                    card.binding.titleText.setText(TextUtils.isEmpty(title) ? "": title);
                    card.binding.titleText.setVisibility(View.VISIBLE);

                    card.applyPendingStyle();
                }
            }

            ((LinearLayout) this.binding.cardContainer).addView(card);
        }
    }

    // ==============================================
    // updateSummary：更新中獎結果顯示
    // ==============================================

    public final void updateSummary()
    {
        // Sets the summary title; only when the overall result code is 5 does it show the total
        // prize with an icon and highlight color. Otherwise it clears the icon, uses the plain
        // color and hides the total. With no result, nothing changes.
        ResultSummary result = this.note.getScanResult();

        if (result != null)
        {
            String title = result.getResultTitle();
            ((TextView) this.binding.resultTitleText).setText(TextUtils.isEmpty(title) ? "": title);

            boolean containPrize = (result.getResultCode() == 5);

            if (containPrize)
            {
                // 總獎金
                int prize = result.json.isNull("totalPrize") ? 0: result.json.optInt("totalPrize");

                String prizeMessage = (prize >= 50000) ? this.getString(2131821048): AppUtils.formatCurrency(prize);
                String prizeText = String.format(Locale.getDefault(), getString(2131821042), prizeMessage);

                ((TextView) this.binding.totalPrizeText).setText(prizeText);
                ((TextView) this.binding.totalPrizeText).setVisibility(View.VISIBLE);

                // 中獎圖示
                ((TextView) this.binding.resultTitleText).setCompoundDrawablesWithIntrinsicBounds(2131231174, 0, 0, 0);

                ((TextView) this.binding.resultTitleText).setTextColor(this.getResources().getColor(2131100476));
            }
            else
            {
                ((TextView) this.binding.resultTitleText).setTextColor(this.getResources().getColor(2131099703));
                ((TextView) this.binding.resultTitleText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // 總獎金
                ((TextView) this.binding.totalPrizeText).setVisibility(View.GONE);
            }
        }
    }

    public final void updateDrawTime()
    {
        // Falls back to the note's creation date when no last update time is recorded, so the
        // check line is filled even before any refresh.
        String checkDate = this.note.getLastUpdateTime();

        String time = AppUtils.formatRocDateTime(TextUtils.isEmpty(checkDate) ? this.note.getCreateDate(): checkDate, 1);

        ((TextView) this.binding.checkDateText).setText(String.format(Locale.getDefault(), getString(2131821077), time));
    }

    // ==============================================
    // 點擊事件
    // ==============================================

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
    }

    // ==============================================
    // 處理 Lottery/ScanResult 回應資料
    // ==============================================

    @Override
    public final void handleResponseError(ApiResponse response)
    {
        // The base handler runs first; this override then reacts only to Lottery/ScanResult
        // replies, matched case-insensitively.
        super.handleResponseError(response);

        if (((ApiRequest) response.request).apiName.compareToIgnoreCase("Lottery/ScanResult") == 0)
        {
            // For a fatal error, the response data, cast to String, is passed to
            // showProgressDialog; any other failure shows it in a message dialog and stops there.
            if (response.isFatalError())
            {
                String message = (String) response.data;

                this.showProgressDialog(message);
            }
            else
            if (!response.isSuccess())
            {
                String message = (String) response.data;

                AppUtils.showMessageDialog(requireActivity(), message);

                return;
            }
            else
            {
                // 接收服務的開獎結果，做更新
                JSONObject values = response.getJson();
                // Null entries in the list are skipped when building summaries; a missing or empty
                // list leaves items null.
                JSONArray array = values.optJSONArray("list");

                ArrayList<ResultSummary> items = null;

                if (array != null && array.length() != 0)
                {
                    items = new ArrayList<ResultSummary>();

                    for (int i=0; i < array.length(); i++)
                    {
                        JSONObject node = array.optJSONObject(i);

                        if (node != null)
                        {
                            items.add(new ResultSummary(node));
                        }
                    }
                }

                // 有取得開獎結果?
                if (items != null && items.size() == 1)
                {
                    // The note is updated only when exactly one summary came back; zero or several
                    // leave the note and the screen unchanged.
                    ResultSummary result = items.get(0);

                    // The result is set before saving, so the stored note carries the new result,
                    // and the three UI updates below read it afterwards.
                    this.note.setScanResult(result); // 設定掃描結果
                    this.note.recordBrowseTime();

                    // 儲存中獎單
                    LottoNoteStore.getInstance().saveNote(this.note);

                    // If every detail is code nine, an alert is shown whose click goes to an
                    // EventAdapter built with 22 and this fragment; otherwise, including an empty
                    // or null detail list, a plain message dialog is shown.
                    ArrayList<ResultDetail> details = result.getResultDetails();

                    if (details != null && details.size() != 0)
                    {
                        int total = 0;

                        for (ResultDetail detail : details)
                        {
                            if (detail.isCodeNine())
                            {
                                total ++;
                            }
                        }

                        if (total == details.size())
                        {
                            String message = this.getString(2131821065);

                            AppUtils.showAlertDialog(requireActivity(), message, new DialogClickAdapter(new EventAdapter(22, this), null));
                        }
                        else
                        {
                            AppUtils.showMessageDialog(requireActivity(), getString(2131821045));
                        }
                    }
                    else
                    {
                        AppUtils.showMessageDialog(requireActivity(), getString(2131821045));
                    }

                    // 檢查時間
                    this.updateDrawTime();

                    // 統計中獎結果
                    this.updateSummary();

                    // 卡片渲染
                    this.populateCards();
                }
            }
        }
    }
}
