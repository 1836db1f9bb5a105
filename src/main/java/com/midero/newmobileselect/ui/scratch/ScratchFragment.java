/*
 * Lists scratch games in a two-column grid, with a toolbar picker for the game type and a row of
 * money labels built from the server reply. onCreateView fills three fixed type choices and sets
 * up the toolbar and grid. procOnResume posts "Home/Scratch" until gameList is set.
 * handleResponseError stores the games array, collects each game's distinct money value, sorts the
 * values, and shows one label per value after an "all" label, which starts selected. Toolbar
 * action 17 opens an ItemPickerDialog over typeItems at selectedTypeIndex.
 */
package com.midero.newmobileselect.ui.scratch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SortComparator;
import app.sellatix.MultiTypeAdapter;
import app.home.listeners.GridSpacingDecoration;
import app.lottery.model.GameList;
import app.lottery.model.PrizeInfo;
import model.ApiRequest;
import app.lottery.model.SelectableItem;
import app.net.AppUtils;
import app.picker.ItemPickerDialog;
import app.picker.LabelRowView;
import app.ui.ListenerAdapter;
import app.ui.MultiListener;

import api.ApiResponse;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import binding.ScratchBinding;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

// 刮刮樂列表
public class ScratchFragment extends BaseFragment {

    public ScratchBinding binding = null;
    public MultiTypeAdapter listAdapter = null;
    /**
     * Three fixed entries with IDs "1" to "3", rebuilt on each onCreateView; selectedTypeIndex
     * points into this list.
     */
    public final ArrayList<SelectableItem> typeItems = new ArrayList<>();
    public final ArrayList<String> tags = new ArrayList<>();
    public int selectedTypeIndex = 0;
    /**
     * Null until a successful reply, so it acts as the "already loaded" flag in procOnResume.
     */
    public GameList gameList = null;

    @Override
    public final void procOnResume() {
        super.procOnResume();

        // The request has an empty JSON body, and its reply is matched by title in
        // handleResponseError.
        if (this.gameList == null)
            sendRequest(AppUtils.createPostRequest("Home/Scratch", new JSONObject(), true, null));
    }

    // 找不到必要的 View 時丟出例外
    private static View requireView(View root, int id) {
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {

        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());
        // On a restore no view is built and binding stays null.
        if (savedInstanceState != null)
            return null;

        View contentView = inflater.inflate(R.layout.fragment_scratch, parent, false);
        // The result is discarded; this lookup only asserts that the view exists.
        requireView(contentView, 2131296590);
        LinearLayout moneyLayout = (LinearLayout) requireView(contentView, 2131296767);
        RecyclerView recyclerView = (RecyclerView) requireView(contentView, 2131297004);
        Toolbar toolbar = (Toolbar) requireView(contentView, 2131297138);
        this.binding = new ScratchBinding((RelativeLayout) contentView, moneyLayout, recyclerView, toolbar);

        // Clearing first keeps the list at exactly three entries when the view is created again.
        typeItems.clear();
        typeItems.add(new SelectableItem("1", getStringResource(R.string.scratch_type_spec), false));
        typeItems.add(new SelectableItem("2", getStringResource(R.string.scratch_type_gy0916), false));
        typeItems.add(new SelectableItem("3", getStringResource(R.string.scratch_type_given), false));

        // 產生與 Bind 所有 View
        super.bindToolbar((Toolbar) this.binding.toolbar, 6);

        // 設定標題
        this.setTitle(getStringResource(R.string.scratch_lucky_button_action));

        // 設定 Toolbar 左圖
        this.setToolbarLeftIcon(1);

        // The selected type's name becomes the toolbar's right-hand text; selectedTypeIndex must
        // stay between 0 and 2.
        String value = typeItems.get(selectedTypeIndex).getName();
        // The right-hand button uses the same action code 17 that onCustomAction checks.
        if (this.toolbar != null)
            this.toolbar.setRightFunc1(value, 17, R.drawable.ic_arrow_drop_down_white_24dp);

        this.listAdapter = new MultiTypeAdapter(20, this);
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        ((RecyclerView) this.binding.recyclerView).setHasFixedSize(false);
        ((RecyclerView) this.binding.recyclerView).setAdapter(this.listAdapter);
        RecyclerView recycler = (RecyclerView) this.binding.recyclerView;
        // Spacing comes from a dimension resource, and spanCount matches the two-column
        // GridLayoutManager.
        GridSpacingDecoration decoration = new GridSpacingDecoration(2);
        decoration.spacing = this.getResources().getDimensionPixelOffset(R.dimen.dialog_separator_width);
        decoration.spanCount = 2;
        recycler.addItemDecoration(decoration);

        AppUtils.logAnalyticsProperty("刮刮樂");
        return (RelativeLayout) this.binding.root;
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onCustomAction(int action) {
        // Only action 17 is handled; every other action code is ignored.
        if (action == 17) {
            String title = getStringResource(R.string.select2_item_picker_title);
            ItemPickerDialog dialog = new ItemPickerDialog(this.getHostActivity(), title, this.typeItems, this.selectedTypeIndex,
                    new MultiListener(17, this));
            dialog.show();
        }
    }

    @Override
    public final void handleResponseError(ApiResponse res) {
        super.handleResponseError(res);

        // Only replies titled "Home/Scratch" (in any case) are handled here.
        if (((ApiRequest) res.apiResponse).title.compareToIgnoreCase("Home/Scratch") == 0) {

            if (res.isFailed()) {
                this.showProgressDialog((String) res.message);
                return;

            } else if (!res.isSuccess()) {
                AppUtils.showMessageDialog(this.getHostActivity(), (String) res.message);
                return;

            } else {
                JSONObject json = res.getJson();
                // The games array is read from the reply's "list" key.
                this.gameList = new GameList(4);
                this.gameList.games = json.optJSONArray("list");
                ((LinearLayout) this.binding.labelContainer).removeAllViews();
                if (this.gameList != null) {
                    // Collects distinct money amounts; for example, games priced 200, 100 and 200
                    // give [200, 100] before sorting.
                    ArrayList<Integer> values = new ArrayList<>();
                    ArrayList<String> labels = new ArrayList<>();
                    for (int i = 0; i < this.gameList.games.length(); i++) {
                        JSONArray records = this.gameList.games;
                        JSONObject item;
                        PrizeInfo prize;
                        if (records.length() != 0 && i >= 0 && i < records.length()
                                && (item = records.optJSONObject(i)) != null) {
                            prize = new PrizeInfo(item);
                        } else {
                            prize = null;
                        }
                        int money = prize.getMoney();
                        // contains compares boxed Integers with equals, so duplicates are dropped
                        // by value.
                        if (!values.contains(money))
                            values.add(money);
                    }
                    Collections.sort(values, new SortComparator(11));
                    for (int value : values) {
                        labels.add(AppUtils.formatCurrency(value));
                    }
                    // The "all" label is put in front, so label i matches sorted value i-1; for
                    // example, values [100, 200] give labels [all, 100, 200], formatted as
                    // currency.
                    labels.add(0, this.getStringResource(R.string.scratch_money_all));

                    for (int i = 0; i < labels.size(); i++) {
                        FragmentActivity context = this.getHostActivity();
                        LabelRowView labelView = new LabelRowView(context);

                        // Each label gets its own index i, and each gets its own ListenerAdapter
                        // built with this fragment.
                        labelView.bind(i, labels.get(i),
                                -1,
                                new ListenerAdapter(13, this));
                        // Only the leading "all" label starts selected.
                        labelView.setSelected(i == 0);
                        ((LinearLayout) this.binding.labelContainer).addView(labelView);
                    }
                }
                this.listAdapter.notifyDataSetChanged();
            }
        }
    }
}
