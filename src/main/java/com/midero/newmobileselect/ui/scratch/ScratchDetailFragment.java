/*
 * Shows the detail page for one scratch game, whose ID comes from the fragment arguments.
 * onCreateView inflates and wires the views and fills them with "- -" placeholders. procOnResume
 * posts a "Home/ScratchDetail" request while no record is loaded. handleResponseError then fills
 * the record, image pager, page indicators, text fields and description WebView from the JSON
 * reply. The record, currentIndex and indicators list are shared state: selectIndicator keeps the
 * indicator selection in step with currentIndex, and onClick reads the record to open the picture
 * viewer or the demo. Because record stays null until a successful reply, the request is sent
 * again on every resume until one arrives.
 */
package com.midero.newmobileselect.ui.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.sellatix.MultiModePagerAdapter;
import app.sellatix.PagePositionListener;
import app.event.ui.EmptyChromeClient;
import app.event.ui.FragmentWebViewClient;
import app.lottery.model.GameRecord;
import model.ApiRequest;
import app.net.AppUtils;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;

import api.ApiResponse;

import binding.ScratchDetailBinding;

import views.ViewFinder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

// 刮刮樂介紹 - 點圖看大圖, 點試玩進入試玩刮刮樂
public class ScratchDetailFragment extends BaseFragment {

    /**
     * Holds the views found in onCreateView; it stays null if onCreateView returned early on a
     * restore.
     */
    public ScratchDetailBinding binding = null;

    /**
     * Created once, on the first successful reply, and reused after that; later replies only
     * notify it.
     */
    public MultiModePagerAdapter pagerAdapter = null;

    /**
     * Read from the arguments under BUNDLE_KEY_SCRATCH_ID, defaulting to "" when the key is
     * absent; it is sent in the request and forwarded to the demo activity.
     */
    public String scratchId = null;
    /**
     * Null until a successful detail reply, so it acts as the "already loaded" flag in
     * procOnResume and as the guard for image taps.
     */
    public GameRecord record = null;

    /**
     * Index of the image currently shown; it picks the selected indicator and the start image in
     * the picture viewer.
     */
    public int currentIndex = 0;

    /**
     * One ImageView per image URL, kept parallel with the children of indicatorLayout and rebuilt
     * on each successful reply.
     */
    public final ArrayList<ImageView> indicators = new ArrayList<>();

    @Override
    public final void procOnResume() {
        super.procOnResume();

        // 第一次進入此頁時向 Server 取得資料
        if (this.record == null) {
            // Builds the body {"scratchId": id}; a put failure is only printed, so the request is
            // still sent.
            String scratchId = this.scratchId;
            JSONObject content = new JSONObject();
            try {
                content.put("scratchId", scratchId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The reply comes back through handleResponseError, which matches it by this same
            // title, ignoring case.
            sendRequest(AppUtils.createPostRequest("Home/ScratchDetail", content, true, null));
        }
    }

    // 找不到必要的 View 時丟出例外
    private static View requireView(View root, int id) {
        // Fails at once with the resource name when the inflated layout lacks an ID, instead of
        // returning null to the caller's cast.
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             final ViewGroup parent, final Bundle savedInstanceState) {

        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());
        // On a restore from saved state no view is built and binding stays null, so none of the
        // setup below runs.
        if (savedInstanceState != null)
            return null;

        if (getArguments() != null) {
            // 從前頁 Activity 取得刮刮樂編號
            this.scratchId = getArguments().getString("BUNDLE_KEY_SCRATCH_ID", "");
        }

        View contentView = inflater.inflate(R.layout.fragment_scratch_detail, parent, false);
        CustomActionBtn demoButton = (CustomActionBtn) requireView(contentView, R.id.vwDemo);
        ImageButton imageButton = (ImageButton) requireView(contentView, R.id.vwImg);
        LinearLayout indicatorLayout = (LinearLayout) requireView(contentView, 2131296742);
        Toolbar toolbar = (Toolbar) requireView(contentView, 2131297138);
        TextView dateText = (TextView) requireView(contentView, 2131297240);
        // The result is discarded; these lookups only assert that the views exist.
        requireView(contentView, 2131297241);
        TextView volText = (TextView) requireView(contentView, 2131297265);
        requireView(contentView, 2131297267);
        TextView moneyText = (TextView) requireView(contentView, 2131297312);
        TextView nameText = (TextView) requireView(contentView, 2131297316);
        TextView firstPrizeText = (TextView) requireView(contentView, 2131297354);
        TextView firstPrizeLabel = (TextView) requireView(contentView, 2131297355);
        TextView oddsText = (TextView) requireView(contentView, 2131297366);
        requireView(contentView, 2131297367);
        ViewPager pager = (ViewPager) requireView(contentView, 2131297391);
        WebView webView = (WebView) requireView(contentView, 2131297404);
        // The root is cast to RelativeLayout, so the layout's root element must be one.
        this.binding = new ScratchDetailBinding((RelativeLayout) contentView, demoButton, imageButton,
                indicatorLayout, toolbar, dateText, volText, moneyText, nameText, firstPrizeText,
                firstPrizeLabel, oddsText, pager, webView);

        // 產生與 Bind 所有 View
        super.bindToolbar(toolbar, 6);

        // 設定標題
        this.setTitle(getStringResource(R.string.scratch_detail_title));

        // 設定 Toolbar 左圖
        this.setToolbarLeftIcon(1);

        ((TextView) this.binding.nameText).setText("- -");
        ((TextView) this.binding.moneyText).setText("- -");
        ((TextView) this.binding.volText).setText("- -");
        ((TextView) this.binding.firstPrizeText).setText("- -");
        ((TextView) this.binding.oddsText).setText("- -");
        ((TextView) this.binding.dateText).setText("- -");

        // The demo button stays hidden until a reply's hasDemo value turns it on.
        this.binding.demoButton.setVisibility(View.GONE);

        // 設定 Click Listener
        this.binding.demoButton.setOnClickListener(this);
        ((ImageButton) this.binding.imageButton).setOnClickListener(this);

        ((WebView) this.binding.webView).setBackgroundColor(0x00000000);

        ((WebView) this.binding.webView).setWebViewClient(new FragmentWebViewClient(4, this));
        ((WebView) this.binding.webView).setWebChromeClient(new EmptyChromeClient());
        ((WebView) this.binding.webView).getSettings().setJavaScriptEnabled(true);
        ((WebView) this.binding.webView).getSettings().setDomStorageEnabled(true);
        ((WebView) this.binding.webView).getSettings().setSupportZoom(true);
        ((WebView) this.binding.webView).getSettings().setBuiltInZoomControls(true);
        ((WebView) this.binding.webView).getSettings().setUseWideViewPort(false);
        ((WebView) this.binding.webView).getSettings().setLoadWithOverviewMode(false);
        ((WebView) this.binding.webView).getSettings().setDisplayZoomControls(false);

        AppUtils.logAnalyticsProperty("刮刮樂介紹");

        return this.binding.root;
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.vwImg) {
            // Before the first successful reply there are no image URLs, so image taps are
            // ignored.
            if (this.record == null)
                return;
            this.openPictureViewer(this.currentIndex, this.record.getImageUrls());
            // Cloned so that appending the game name to element 2 leaves the shared AppUtils array
            // unchanged.
            String[] labels = AppUtils.imageClickEvent.clone();
            labels[2] = labels[2] + this.record.getName();
            AppUtils.logAnalyticsEvent(labels);

        } else if (viewId == R.id.vwDemo) {
            // Opens ScratchDemoActivity for the same game, then logs the demo event with the game
            // name added to label 2, in the same way as an image tap.
            Intent intent = new Intent(this.getHostActivity(), ScratchDemoActivity.class);

            // 傳送刮刮樂編號至下頁 Activity
            intent.putExtra("BUNDLE_KEY_SCRATCH_ID", this.scratchId);

            this.startActivity(intent);
            String[] labels = AppUtils.demoClickEvent.clone();
            labels[2] = labels[2] + this.record.getName();
            AppUtils.logAnalyticsEvent(labels);
        }
    }

    /**
     * Stores idx and selects only the indicator at that position; for example, idx 2 with four
     * indicators selects just the third, and an index outside the list selects none.
     */
    public final void selectIndicator(int idx) {
        this.currentIndex = idx;
        for (int i = 0; i < this.indicators.size(); i++) {
            this.indicators.get(i).setSelected(i == this.currentIndex);
        }
    }

    @Override
    public final void handleResponseError(ApiResponse res) {
        super.handleResponseError(res);

        // Only replies titled "Home/ScratchDetail" (in any case) are handled here; every reply
        // first goes to the base class.
        if (((ApiRequest) res.apiResponse).title.compareToIgnoreCase("Home/ScratchDetail") == 0) {

            // A failed request shows its message in the progress dialog and changes nothing else.
            if (res.isFailed()) {
                this.showProgressDialog((String) res.message);
                return;

            // 回傳錯誤、顯示訊息
            } else if (!res.isSuccess()) {
                // An unsuccessful reply shows its message and leaves record null, so the next
                // resume sends the request again.
                AppUtils.showMessageDialog(this.getHostActivity(), (String) res.message);
                return;

            } else {
                // 從 Server 取得資料、設定 Adapter
                JSONObject json = res.getJson();

                // The record wraps the reply JSON; its getters, such as getName and getImageUrls,
                // and the field reads below all use record.json.
                this.record = new GameRecord(13);
                this.record.json = json;

                // The off-screen page limit is set to the image count only when the adapter is
                // created, so later replies do not change it.
                if (this.pagerAdapter == null) {
                    FragmentManager fm = this.getChildFragmentManager();
                    this.pagerAdapter = new MultiModePagerAdapter(this, fm, 4);
                    ((ViewPager) this.binding.pager).setAdapter(this.pagerAdapter);
                    ((ViewPager) this.binding.pager).setPageMargin(this.getResources().getDimensionPixelSize(R.dimen.width_1));
                    ((ViewPager) this.binding.pager).setOffscreenPageLimit(this.record.getImageUrlCount());
                    ((ViewPager) this.binding.pager).addOnPageChangeListener(new PagePositionListener(4, this));
                    // At index 0 the indicator is selected directly; any other saved index moves
                    // the pager instead. The indicator rebuild below also sets selection from
                    // currentIndex.
                    int idx = this.currentIndex;
                    if (idx == 0)
                        this.selectIndicator(0);
                    else
                        ((ViewPager) this.binding.pager).setCurrentItem(idx);
                } else {
                    // A later reply reuses the existing adapter and only refreshes it.
                    this.pagerAdapter.notifyDataSetChanged();
                }

                // The same right margin is applied to every indicator to space them apart.
                int margin = this.getResources().getDimensionPixelSize(R.dimen.rec_vw_img_margin);
                int count = (this.record == null) ? 0 : this.record.getImageUrlCount();
                // Clearing both the list and the layout keeps them parallel and stops indicators
                // from piling up across repeated replies.
                this.indicators.clear();
                ((LinearLayout) this.binding.indicatorLayout).removeAllViews();

                for (int i = 0; i < count; i++) {
                    FragmentActivity context = this.getHostActivity();
                    ImageView imageIndicator = new ImageView(context);

                    imageIndicator.setImageResource(R.drawable.shape_rectangle_checkbox_selector);
                    // For example, with currentIndex 1 and three images, only the second indicator
                    // starts selected.
                    imageIndicator.setSelected(i == this.currentIndex);
                    ((LinearLayout) this.binding.indicatorLayout).addView(imageIndicator);
                    this.indicators.add(imageIndicator);

                    // LinearLayout assigns its own LayoutParams during addView, so the cast holds,
                    // and the margin is set on those params in place.
                    LinearLayout.LayoutParams richItemParams =
                            (LinearLayout.LayoutParams) imageIndicator.getLayoutParams();
                    richItemParams.rightMargin = margin;
                }

                // A key that is missing or JSON null leaves its default, so the text shows "" and
                // the numbers show zero.
                String version = null;
                String name = null;
                int money = 0;
                int firstPrize = 0;
                double winCount = 0.0;
                String displayDate = null;
                String desc = null;

                // Each value is read only when the key is present and not JSON null.
                JSONObject live = this.record.json;
                if ((live != null) && (!live.isNull("vol")))
                    version = live.optString("vol");

                name = this.record.getName();

                live = this.record.json;
                if ((live != null) && (!live.isNull("money")))
                    money = live.optInt("money");

                live = this.record.json;
                if ((live != null) && (!live.isNull("firstPrize")))
                    firstPrize = live.optInt("firstPrize");

                live = this.record.json;
                if ((live != null) && (!live.isNull("oddsOfWinning")))
                    winCount = live.optDouble("oddsOfWinning");

                live = this.record.json;
                if ((live != null) && (!live.isNull("listingDate")))
                    displayDate = live.optString("listingDate");

                live = this.record.json;
                if ((live != null) && (!live.isNull("moreDesc")))
                    desc = live.optString("moreDesc");

                ((TextView) this.binding.nameText).setText(TextUtils.isEmpty(name) ? "" : name);
                ((TextView) this.binding.moneyText).setText(AppUtils.formatCurrency(money));

                // 根據 hasDemo 值決定 visibility
                live = this.record.json;
                if ((live != null) && (!live.isNull("hasDemo"))) {
                    boolean hasDemo = live.optBoolean("hasDemo");
                    // The demo button is shown only when hasDemo is true; a missing or null value
                    // hides it.
                    this.binding.demoButton.setVisibility(hasDemo ? View.VISIBLE : View.GONE);
                } else {
                    this.binding.demoButton.setVisibility(View.GONE);
                }

                ((TextView) this.binding.volText).setText(TextUtils.isEmpty(version) ? "" : version);

                // Picks the first-prize label by a 300000 threshold: 250000 gets label 2, while
                // 300000 or more gets label 1.
                if (firstPrize < 300000) {
                    ((TextView) this.binding.firstPrizeLabel).setText(getStringResource(R.string.scratch_detail_first_win_lable2));
                } else {
                    ((TextView) this.binding.firstPrizeLabel).setText(getStringResource(R.string.scratch_detail_first_win_lable1));
                }

                // 獎金大於等於10萬縮小位數
                if (firstPrize < 100000) {
                    ((TextView) this.binding.firstPrizeText).setText(String.format(Locale.getDefault(),
                            getStringResource(R.string.scratch_detail_first_win), AppUtils.formatAmount(firstPrize)));
                } else {
                    // Prizes of 100000 or more are shown in units of 10000 using integer division,
                    // so 2500000 shows as 250 and 155000 as 15, with the remainder dropped.
                    int div = 10000;
                    ((TextView) this.binding.firstPrizeText).setText(String.format(Locale.getDefault(),
                            getStringResource(R.string.scratch_detail_first_win2), AppUtils.formatAmount(firstPrize / div)));
                }

                ((TextView) this.binding.oddsText).setText(new DecimalFormat("#.00").format(winCount)+"%");

                ((TextView) this.binding.dateText).setText(TextUtils.isEmpty(displayDate) ? "" : displayDate);

                // 有值，直接顯示
                if (!TextUtils.isEmpty(desc))
                    ((WebView) this.binding.webView).loadUrl(desc);

                // 重新顯示 ViewPager
                this.pagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
