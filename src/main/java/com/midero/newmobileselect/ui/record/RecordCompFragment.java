/*
 * Lists the stored comparison records over an optional blurred background. onCreateView checks
 * that each required child view exists, builds the binding, styles the toolbar and creates the
 * adapter. Each later procOnResume points items at the shared record list from LogEventBuilder and
 * refreshes the adapter, so it depends on onCreateView having finished its binding path. Custom
 * action 2 closes the activity, and clicks have no effect.
 */
package com.midero.newmobileselect.ui.record;

import app.sellatix.MultiTypeAdapter;
import app.core.LogEventBuilder;
import app.core.PrefStore;
import app.net.AppUtils;


import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import binding.ImageLoader;

import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

import recycler.RecyclerUtils;

import views.ViewFinder;

/**
 * 對獎記錄列表 Fragment。
 * <p>
 * 顯示 {@link LogEventBuilder} 中保存的記錄列表。
 *
 * @see RecordCompResultFragment
 */
public class RecordCompFragment extends BaseFragment
{
    /** 介面綁定；onCreateView 賦值 */
    public ImageLoader binding = null;

    /** 記錄列表 */
    public ArrayList items = null;

    /** RecyclerView 的類型分發 Adapter */
    public MultiTypeAdapter adapter = null;

    /** 此頁固定回傳 false */
    @Override
    public final boolean isNotEventDone() {
        // The page reports false unconditionally; nothing in it changes this answer.
        return false;
    }

    /**
     * 頁面回復時的邏輯：
     * 1. 呼叫 super 的基本流程
     * 2. 從 {@link LogEventBuilder#getInstance()} 撈出最新的記錄列表
     * 3. 通知 Adapter 刷新所有 item
     */
    @Override
    public final void procOnResume() {
        super.procOnResume();

        // items is pointed at the shared LogEventBuilder list on every resume, so records added or
        // removed elsewhere appear here after the next resume.
        items = (ArrayList) LogEventBuilder.getInstance().records;
        // adapter is assigned only at the end of onCreateView's successful binding path, so this
        // refresh relies on a view created from a fresh instance.
        adapter.notifyDataSetChanged();
    }

    /**
     * 處理自訂動作：動作 2 時關閉此頁。
     *
     * @param customAction 動作代碼
     */
    @Override
    public final void onCustomAction(int customAction) {
        switch (customAction) {
            case 2:
                // Only code 2 is handled; every other action code falls through the switch and is
                // ignored.
                finishActivity();
                break;
        }
    }

    /**
     * 建立並綁定 Fragment View，初始化清單與 Adapter。
     * <p>
     * <strong>流程</strong>：
     * <ol>
     *   <li>Inflate 佈局</li>
     *   <li>使用 {@code ViewFinder.findChild()} 檢查必要元件</li>
     *   <li>綁定 Toolbar、設標題</li>
     *   <li>套用背景圖</li>
     *   <li>初始化 {@link MultiTypeAdapter}（類型 18）</li>
     *   <li>設定 RecyclerView：版面、關閉固定大小、綁定 Adapter</li>
     * </ol>
     *
     * @param inflater           佈局 inflater
     * @param container          父 ViewGroup
     * @param savedInstanceState 保存的狀態
     * @return 綁定的完整 View
     * @throws NullPointerException 佈局中有關鍵元件缺失
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A. Logging
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());

        // B. Validation
        if (savedInstanceState != null) {
            // A restored instance gets no view from this method, so binding and adapter keep their
            // null values.
            return null;
        }

        // fragment_recyclerview.xml: ImageView(bgImage) + RecyclerView + Toolbar
        View view2 = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        int i_bg  = R.id.bgImage;
        int i_rv   = R.id.recyclerView;
        int i_bar  = R.id.toolbar;
        // 缺少元件時錯誤訊息所用的 ID
        int missingId = i_bg;

        // C. View Binding
        ImageView bgImage = (ImageView) ViewFinder.findChild(view2, i_bg);
        // Before each lookup, missingId is set to the ID about to be checked. If any lookup
        // returns null, control falls out of the nested ifs to the exception, which then names
        // exactly that view. rootView is only checked for presence and is not kept.
        if (bgImage != null) {
            missingId = R.id.rootView;
            if (ViewFinder.findChild(view2, R.id.rootView) != null) {
                missingId = i_rv;
                RecyclerView rv = (RecyclerView) ViewFinder.findChild(view2, i_rv);
                if (rv != null) {
                    missingId = i_bar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChild(view2, i_bar);
                    if (toolbar != null) {
                        binding = new ImageLoader((RelativeLayout) view2, bgImage, rv, toolbar);
                        bindToolbar(toolbar, 0);
                        setTitle(getString(R.string.activity_compstatistic_title));
                        setToolbarStyle(null, 2);

                        PrefStore prefStore = PrefStore.getInstance();
                        Bitmap bm = prefStore.bitmap;
                        // The PrefStore bitmap is consumed once: it is cleared before blurring, so
                        // any later reader finds null and skips the blur.
                        if (bm != null) {
                            prefStore.bitmap = null;
                            Context context = requireActivity();
                            Blurry.Composer options = Blurry.with(context);
                            // A color of 0 is a fully transparent overlay. Sampling 3 makes Blurry
                            // downscale the bitmap by three before blurring it.
                            options.color(0);
                            options.sampling(3);
                            ImageView imageView = (ImageView) binding.bgImage;
                            options.from(bm).into(imageView);
                        }

                        // The adapter receives this fragment; procOnResume afterwards only swaps
                        // items and asks the adapter to redraw.
                        adapter = new MultiTypeAdapter(18, this);

                        RecyclerUtils.setupLayout(1, (RecyclerView) binding.recyclerView);
                        ((RecyclerView) binding.recyclerView).setHasFixedSize(false);
                        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                        // Reached only when all four lookups succeeded and binding has been built.
                        return (RelativeLayout) binding.root;
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its full resource name for the error text, such
        // as the toolbar's name when only the toolbar is absent.
        String name = view2.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * 點擊事件處理。目前無按鈕動作，保留空殼。
     *
     * @param v 被點擊的 View
     */
    @Override
    public final void onClick(View v) {
        // The switch matches no IDs, so every click is ignored.
        switch (v.getId()) {}
    }
}
