/*
 * Supplies rows for the lists of a NumberDetailCommonFragment and reads all its data from that
 * fragment's fields on each call. The mode set at construction picks one of two row kinds. Mode 0
 * shows draw history for tab 0 or tab 1 in CountHolder rows. Any other mode shows number grids in
 * GridHolder rows, and these exist only while tabIndex is 2. getItemCount, onCreateViewHolder and
 * onBindViewHolder all branch on the same mode. The grid path also splits on isNormalMode and on
 * emptyText, which acts as a text filter over the drawYet numbers.
 */
package app.numberdetail.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import com.midero.newmobileselect.ui.common.CustomNumberView;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailCommonFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import recycler.ViewHolderBase;
import recycler.LayoutHelper;

import app.core.SortComparator;
import app.lottery.model.BetSlip;
import app.lottery.model.CountInfo;
import app.lottery.model.LotteryResult;
import app.lottery.model.ResultList;
import app.ui.ListenerAdapter;
import app.ui.click.ClickHandler;
import app.databinding.ImageLoadRequest;
import views.ViewFinder;

public final class NumberDetailAdapter extends LayoutHelper {
    /**
     * Fixed at construction: 0 selects history rows, and any other value selects grid rows in all
     * three overridden methods.
     */
    public final int mode;
    public final NumberDetailCommonFragment fragment;

    public NumberDetailAdapter(NumberDetailCommonFragment f, int mode) {
        this.mode = mode;
        this.fragment = f;
    }

    @Override // app.list.LayoutHelper
    public final int getItemCount() {
        // Mode 0 returns the size of the current tab's history list. It returns 0 when that list
        // is still null or when the tab is neither 0 nor 1.
        switch (this.mode) {
            case 0:
                NumberDetailCommonFragment f = this.fragment;
                if (f.tabIndex == 0) {
                    ResultList v2 = f.numberHistory;
                    return v2 == null ? 0 : v2.getSize();
                } else if (f.tabIndex == 1) {
                    ResultList v2 = f.rangeHistory;
                    return v2 == null ? 0 : v2.getSize();
                } else {
                    return 0;
                }
            default:
                NumberDetailCommonFragment f2 = this.fragment;
                // Grid rows exist only on tab 2; on any other tab the count stays 0.
                int count = 0;
                if (f2.tabIndex == 2) {
                    // Normal mode counts the entries of statistic.json's drawList. A null
                    // statistic, null json, or missing or null key gives 0.
                    if (f2.isNormalMode) {
                        BetSlip stat = f2.statistic;
                        if (stat != null) {
                            JSONObject obj = stat.json;
                            if (obj != null && !obj.isNull("drawList")) {
                                JSONArray array = obj.optJSONArray("drawList");
                                if (array != null) {
                                    count = array.length();
                                }
                            }
                        }
                    } else if (TextUtils.isEmpty(f2.emptyText)) {
                        // Without a filter text, every element of drawYet is one row.
                        BetSlip stat = f2.statistic;
                        if (stat != null) {
                            JSONObject obj = stat.json;
                            if (obj != null && !obj.isNull("drawYet")) {
                                JSONArray array = obj.optJSONArray("drawYet");
                                if (array != null) {
                                    count = array.length();
                                }
                            }
                        }
                    } else {
                        // Example with a filter text: drawYet ["123","456","312"] and filter "12"
                        // count "123" and "312", giving 2.
                        BetSlip stat = f2.statistic;
                        if (stat != null) {
                            String filter = f2.emptyText;
                            JSONObject obj = stat.json;
                            if (obj != null && !obj.isNull("drawYet")) {
                                JSONArray array = obj.optJSONArray("drawYet");
                                // Counts the not-yet-drawn numbers that contain the filter text
                                for (int i = 0; i < array.length(); i++) {
                                    if (array.optString(i).contains(filter)) {
                                        count++;
                                    }
                                }
                            }
                        }
                    }
                }
                return count;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        // Holds the drawYet string chosen for this row in non-normal grid mode. If it stays null
        // or empty, the row's views are hidden further down.
        String yetNumer_haseTextFilter = null;
        LotteryResult res;
        NumberDetailCommonFragment f = this.fragment;
        switch (this.mode) {
            case 0:
                // Mode 0 picks the history source by tab, as getItemCount does. Any other tab
                // passes null to setData, but getItemCount reports no rows in that case.
                if (f.tabIndex == 0) {
                    res = f.numberHistory.getOption(position);
                } else if (f.tabIndex == 1) {
                    res = f.rangeHistory.getOption(position);
                } else {
                    res = null;
                }
                ((CountHolder) holder).layout.setData(position, f.gameInfo.gameCode, res, true);
                break;
            default:
                GridHolder h = (GridHolder) holder;
                // Normal grid mode rebuilds the CountInfo list from drawList on every bind and
                // then indexes it by position.
                if (f.isNormalMode) {
                    ArrayList list;

                    // The fragment's chosen filter item decides the sort. Id "1", compared
                    // ignoring case, sorts with SortComparator(10), and id "2" sorts with
                    // SortComparator(9).
                    String selectId = ((app.lottery.model.SelectableItem) f.filterItems.get(f.selectedFilterIndex)).getId();
                    if (selectId.compareToIgnoreCase("1") == 0) {
                        JSONObject obj = f.statistic.json;
                        JSONArray array;
                        if (obj != null && !obj.isNull("drawList") && (array = obj.optJSONArray("drawList")) != null) {
                            list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.optJSONObject(i);
                                // Array entries that are not JSON objects are skipped, so the list
                                // can be shorter than drawList.
                                if (item != null) {
                                    list.add(new CountInfo(item));
                                }
                            }
                            Collections.sort(list, new SortComparator(10));
                        } else {
                            // A missing or null drawList leaves list null.
                            list = null;
                        }
                    } else {
                        JSONObject obj;
                        JSONArray array;
                        if (selectId.compareToIgnoreCase("2") == 0 && (obj = f.statistic.json) != null && !obj.isNull("drawList")
                                && (array = obj.optJSONArray("drawList")) != null) {
                            list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.optJSONObject(i);
                                if (item != null) {
                                    list.add(new CountInfo(item));
                                }
                            }
                            Collections.sort(list, new SortComparator(9));
                        } else {
                            // Any filter id other than "1" or "2", or a missing drawList, also
                            // leaves list null.
                            list = null;
                        }
                    }

                    // With a null list nothing is bound or refreshed, so a recycled holder keeps
                    // its previous content.
                    if (list != null) {
                        NumberGridHolder layout = h.layout;
                        int type = f.gameInfo.gameCode;
                        CountInfo info = (CountInfo) list.get(position);

                        // These fields are set first because the fill code below reads countInfo
                        // and gameType from the layout, not from the locals.
                        layout.gameType = type;
                        layout.countInfo = info;
                        layout.listener = null;
                        // 8 is View.GONE and 0 is View.VISIBLE, so a null CountInfo hides both the
                        // grid and the info text.
                        if (info == null) {
                            ((GridLayout) layout.binding.numberGrid).setVisibility(8);
                            ((TextView) layout.binding.infoText).setVisibility(8);
                        } else {
                            ((GridLayout) layout.binding.numberGrid).setVisibility(0);
                            ((TextView) layout.binding.infoText).setVisibility(0);
                            ((GridLayout) layout.binding.numberGrid).removeAllViews();
                            ((GridLayout) layout.binding.numberGrid).setColumnCount(7);
                            // Each character of the number string becomes one CustomNumberView in
                            // a 7-column grid. For example, "0123456789" yields ten views over two
                            // rows: 7, then 3.
                            String numbers = layout.countInfo.getNumber();
                            int drawCount = layout.countInfo.getCount();
                            for (int i = 0; i < numbers.length(); i++) {
                                CustomNumberView view = layout.createNumberView();
                                view.setNumber(Character.toString(numbers.charAt(i)), layout.gameType);
                                ((GridLayout) layout.binding.numberGrid).addView(view);
                            }
                            TextView text = (TextView) layout.binding.infoText;
                            Locale locale = Locale.getDefault();
                            Context context = layout.context;
                            // The info text is a resource format string filled with the draw count
                            // as an Integer, using the default locale.
                            text.setText(String.format(locale, context.getString(2131821290), Integer.valueOf(drawCount)));
                            ((TextView) layout.binding.infoText).setBackgroundResource(2131100475);
                            ((TextView) layout.binding.infoText).setTextColor(context.getColor(2131099686));
                        }
                        // refresh runs on both the hidden and the shown branch.
                        layout.refresh();
                    }
                } else {
                    // With a filter text, position indexes only the drawYet strings that contain
                    // it, and these are collected again on each bind.
                    if (!TextUtils.isEmpty(f.emptyText)) {
                        BetSlip stat = f.statistic;
                        String filter = f.emptyText;
                        ArrayList matches = new ArrayList<>();
                        JSONObject obj = stat.json;
                        if (obj != null && !obj.isNull("drawYet")) {
                            JSONArray array = obj.optJSONArray("drawYet");
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    String number = array.optString(i);
                                    if (number.contains(filter)) {
                                        matches.add(number);
                                    }
                                }
                            }
                        }
                        // position must be below the number of matches, which getItemCount derives
                        // from the same filter.
                        yetNumer_haseTextFilter = (String) matches.get(position);
                    } else {
                        BetSlip stat = f.statistic;
                        int count = 0;
                        JSONObject obj = stat.json;
                        if (obj != null && !obj.isNull("drawYet")) {
                            JSONArray array = obj.optJSONArray("drawYet");
                            if (array != null) {
                                count = array.length();
                            }
                        }

                        // Without a filter, position is checked against the length of drawYet. An
                        // out-of-range position leaves the number null, so the row is hidden.
                        if (count != 0 && position >= 0 && position < count) {
                            JSONArray yetArray = stat.json.optJSONArray("drawYet");
                            if (yetArray != null) {
                                yetNumer_haseTextFilter = yetArray.optString(position);
                            }
                        }
                    }

                    NumberGridHolder layout2 = h.layout;
                    int type2 = f.gameInfo.gameCode;
                    // Unlike normal-mode rows, these rows get a listener built around this
                    // adapter.
                    ListenerAdapter listener2 = new ListenerAdapter(3, this);

                    layout2.gameType = type2;
                    layout2.numbers = yetNumer_haseTextFilter;
                    layout2.listener = listener2;
                    // A null or empty number hides both views. Otherwise both are shown and the
                    // grid is cleared before it is refilled.
                    if (TextUtils.isEmpty(yetNumer_haseTextFilter)) {
                        ((GridLayout) layout2.binding.numberGrid).setVisibility(8);
                        ((TextView) layout2.binding.infoText).setVisibility(8);
                    } else {
                        ((GridLayout) layout2.binding.numberGrid).setVisibility(0);
                        ((TextView) layout2.binding.infoText).setVisibility(0);
                        ((GridLayout) layout2.binding.numberGrid).removeAllViews();
                        // Column count follows the game type's number length
                        int gameType = layout2.gameType;
                        // Game codes other than 2108 and 2109 keep whatever column count the grid
                        // already has, including one left by an earlier bind of a recycled holder.
                        if (gameType == 2108) {
                            ((GridLayout) layout2.binding.numberGrid).setColumnCount(3);
                        } else if (gameType == 2109) {
                            ((GridLayout) layout2.binding.numberGrid).setColumnCount(4);
                        }
                        // One CustomNumberView is added per character. For example, "4821" with
                        // game code 2109 fills a single row of 4.
                        for (int i = 0; i < layout2.numbers.length(); i++) {
                            CustomNumberView view = layout2.createNumberView();
                            view.setNumber(Character.toString(layout2.numbers.charAt(i)), layout2.gameType);
                            ((GridLayout) layout2.binding.numberGrid).addView(view);
                        }
                        TextView text = (TextView) layout2.binding.infoText;
                        Context context = layout2.context;
                        // Unlike normal mode, the info text is a fixed string with no count, and
                        // its background and text color come from different resources.
                        text.setText(context.getString(2131821298));
                        ((TextView) layout2.binding.infoText).setBackgroundResource(2131231307);
                        ((TextView) layout2.binding.infoText).setTextColor(context.getColor(2131100443));
                    }
                    // refresh runs even when the row is hidden.
                    layout2.refresh();
                }
                break;
        }
    }

    @Override // app.list.LayoutHelper
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // Mode 0 rows wrap a BigRedDrawHolder built on the fragment's activity.
                // requireActivity throws IllegalStateException if the fragment is not attached.
                BigRedDrawHolder layout = new BigRedDrawHolder(this.fragment.requireActivity());
                CountHolder holder = new CountHolder(layout);
                holder.layout = layout;
                return holder;
            default:
                FragmentActivity activity;
                NumberGridHolder layout2 = new NumberGridHolder(activity = this.fragment.requireActivity());
                // Every NumberGridHolder field is reset explicitly: no binding, gameType -1, no
                // listener or data, state 0, and the activity as context.
                layout2.binding = null;
                layout2.gameType = -1;
                layout2.listener = null;
                layout2.countInfo = null;
                layout2.numbers = null;
                layout2.state = 0;
                layout2.context = activity;
                // Inflates the row layout and binds its required child views
                View view = LayoutInflater.from(activity).inflate(2131493091, null, false);
                // missingId is moved forward before each lookup, so on failure it names the first
                // required child that was not found.
                int missingId = 2131296482;
                // The CardView is only checked for presence; its reference is not kept.
                if ((CardView) ViewFinder.findChildViewById(view, 2131296482) != null) {
                    missingId = 2131296567;
                    GridLayout grid = (GridLayout) ViewFinder.findChildViewById(view, 2131296567);
                    if (grid != null) {
                        missingId = 2131296969;
                        if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296969) != null) {
                            missingId = 2131297176;
                            TextView text = (TextView) ViewFinder.findChildViewById(view, 2131297176);
                            if (text != null) {
                                RelativeLayout root;
                                // The root, grid and text are bundled into the binding. The root
                                // is added into layout2 because inflate was called without
                                // attaching it.
                                layout2.binding = new ImageLoadRequest(root = (RelativeLayout) view, grid, text);
                                layout2.addView(root);
                                ((TextView) layout2.binding.infoText).setOnClickListener(new ClickHandler(22, layout2));
                                ((GridLayout) layout2.binding.numberGrid).setVisibility(8);
                                ((TextView) layout2.binding.infoText).setVisibility(8);
                                // Both views were hidden just above, so a new row shows nothing
                                // until onBindViewHolder fills it.
                                GridHolder holder2 = new GridHolder(layout2);
                                holder2.layout = layout2;
                                return holder2;
                            }
                        }
                    }
                }
                // Reached only when a lookup returns null. The exception message carries the
                // resource name of missingId.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
