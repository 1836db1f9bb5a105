/*
 * Shows a member's point balance, an expiry note and a tabbed point history. onCreateView checks
 * every required child view, builds a FragmentMoreBinding, and attaches the adapter and a scroll
 * listener. On resume, a logged-in member with no cached detail triggers a Member/PointDetail GET
 * that covers six months back to tomorrow. handleResponseError stores the reply in detail, fills
 * the balance and expiry text, and rebuilds four filter tabs in tabs, whose selection
 * isTagSelected reports. A failed reply shows an alert, and onAfterLoad finishes the hosting
 * activity.
 */
package com.midero.newmobileselect.ui.event;

import app.sellatix.MultiTypeAdapter;

import app.event.ui.PointDetailDialogListener;

import api.ApiResponse;

import bindings.FragmentMoreBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import app.net.DialogClickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import recycler.RecyclerUtils;

import app.lottery.model.BetSlip;
import app.lottery.model.SelectableItem;
import model.ApiRequest;
import app.picker.LabelRowView;
import app.dispatch.TaggedDispatcher;
import app.net.AppUtils;
import app.core.LoginSession;

import views.ViewFinder;

public class EventPointDetailFragment extends BaseFragment {
    /**
     * Assigned only when onCreateView builds the view from scratch; the reply handler writes into
     * its views.
     */
    public FragmentMoreBinding binding = null;
    public MultiTypeAdapter adapter = null;
    /**
     * Cached point detail; while it is non-null, resumes send no request.
     */
    public BetSlip detail = null;
    /**
     * Filter tabs rebuilt on each successful reply with data; their order matches the label rows,
     * and position 0 is the all-tab.
     */
    public final ArrayList tabs = new ArrayList<>();
    public ArrayList pendingList = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
        // When the fragment is restored from saved state, nothing is inflated and binding is left
        // unset.
        if (savedInstanceState != null) return null;
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = 2131296589;
        // Lookups are checked in sequence, and only the views held in locals are passed on to the
        // binding; the rest are checked for presence only.
        if ((HorizontalScrollView) ViewFinder.findChildView(view, 2131296589) != null) {
            id = 2131296766;
            LinearLayout btnLayout = (LinearLayout) ViewFinder.findChildView(view, 2131296766);
            if (btnLayout != null) {
                id = 2131296870;
                NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildView(view, 2131296870);
                if (scrollView != null) {
                    id = 2131296930;
                    if ((RelativeLayout) ViewFinder.findChildView(view, 2131296930) != null) {
                        id = 2131296940;
                        if ((RelativeLayout) ViewFinder.findChildView(view, 2131296940) != null) {
                            id = 2131296965;
                            if ((RelativeLayout) ViewFinder.findChildView(view, 2131296965) != null) {
                                id = 2131297005;
                                RecyclerView listDetail = (RecyclerView) ViewFinder.findChildView(view, 2131297005);
                                if (listDetail != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildView(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        id = 2131297286;
                                        TextView tvCurrentPoint = (TextView) ViewFinder.findChildView(view, 2131297286);
                                        if (tvCurrentPoint != null) {
                                            id = 2131297287;
                                            TextView tvNotify = (TextView) ViewFinder.findChildView(view, 2131297287);
                                            if (tvNotify != null) {
                                                id = 2131297288;
                                                if ((TextView) ViewFinder.findChildView(view, 2131297288) != null) {
                                                    id = 2131297289;
                                                    TextView tvListTitle = (TextView) ViewFinder.findChildView(view, 2131297289);
                                                    if (tvListTitle != null) {
                                                        id = 2131297290;
                                                        TextView tvListHint = (TextView) ViewFinder.findChildView(view, 2131297290);
                                                        if (tvListHint != null) {
                                                            // Reached only when every lookup succeeded; the
                                                            // inflated root is cast to RelativeLayout, so the
                                                            // layout's root must be one.
                                                            binding = new FragmentMoreBinding((RelativeLayout) view, btnLayout,
                                                                    scrollView, listDetail, toolbar, tvCurrentPoint, tvNotify,
                                                                    tvListTitle, tvListHint);

                                                            applyTransparentStatusBar();
                                                            bindToolbar((Toolbar) binding.toolbar, 1);
                                                            setTitle(getString(R.string.t_point_detail_desc));
                                                            setToolbarLeftIcon(1);

                                                            ((TextView) binding.tvCurrentPoint).setText("");
                                                            ((TextView) binding.tvNotify).setText("");

                                                            ((NestedScrollView) binding.scrollView)
                                                                    .setOnScrollChangeListener(new PointDetailDialogListener(this));

                                                            adapter = new MultiTypeAdapter(4, this);
                                                            RecyclerUtils.setupLayoutManager(1, (RecyclerView) binding.listDetail);
                                                            ((RecyclerView) binding.listDetail).setHasFixedSize(false);
                                                            ((RecyclerView) binding.listDetail).setAdapter(adapter);

                                                            return (RelativeLayout) binding.root;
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
        // id still holds the lookup that failed, so that view's resource name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();
        // Guests get no request, and a cached detail also stops it, so a screen that has loaded is
        // not refreshed on later resumes.
        if (!LoginSession.getInstance().isLoggedIn()) return;
        if (detail != null) return;

        // The window runs from six months before now (Calendar field 2 is MONTH) to one day ahead
        // (field 5 is DATE), and both ends are formatted the same way.
        Calendar cal = Calendar.getInstance();
        // The start is cloned before cal moves, so each offset is applied separately to the same
        // instant.
        Calendar start = (Calendar) cal.clone();
        start.add(2, -6);
        cal.add(5, 1);
        String startDate = AppUtils.formatDate(start, 13);
        String endDate = AppUtils.formatDate(cal, 13);
        JSONObject body = new JSONObject();
        // JSONObject.put declares a checked exception; a failure here is only printed, and the
        // request is still sent.
        try {
            body.put("startDate", startDate);
            body.put("endDate", endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent as a GET with the two dates in the body object; the reply arrives in
        // handleResponseError.
        sendRequest(AppUtils.createGetRequest("Member/PointDetail", body, true, null));
    }

    /**
     * Finds the first tab whose name equals code ignoring case and returns that tab's selection
     * flag. It returns false when no tab matches, including before any reply has filled tabs.
     */
    public final boolean isTagSelected(String code) {
        for (SelectableItem item : (ArrayList<SelectableItem>) tabs) {
            if (item.getName().compareToIgnoreCase(code) == 0) {
                return item.isSelected();
            }
        }
        return false;
    }

    @Override
    public final void onClick(View v) {
        v.getId();
    }

    /**
     * Finishes the hosting activity; nothing else happens here.
     */
    @Override
    public final void onAfterLoad() {
        finishActivity();
    }

    @Override
    public final void handleResponseError(ApiResponse response) {
        super.handleResponseError(response);
        // Only replies to Member/PointDetail, matched by path ignoring case, get handling beyond
        // the base class.
        if (((ApiRequest) response.request).path.compareToIgnoreCase("Member/PointDetail") == 0) {
            if (response.isFatalError()) {
                // On a fatal error, the reply text goes to the progress dialog.
                showProgressDialog((String) response.data);
            } else if (!response.isSuccess()) {
                // A plain failure shows an alert whose click goes through a
                // PointDetailDialogListener on this fragment, the same listener type that is
                // attached for scrolling.
                FragmentActivity ctx = requireActivity();
                String msg = (String) response.data;
                PointDetailDialogListener listener = new PointDetailDialogListener(this);
                AppUtils.showAlertDialog(ctx, msg, new DialogClickAdapter(listener, null));
            } else {
                JSONObject data = response.getJsonData();
                BetSlip betSlip = new BetSlip(7, (byte) 0);
                // The reply's data object is stored as the point object's json, and the expiry
                // lookup below reads it back through detail.
                betSlip.json = data;
                // Cached here, so later resumes skip the request.
                detail = betSlip;

                ((TextView) binding.tvCurrentPoint).setText(AppUtils.formatNumber(betSlip.getPoint()));
                TextView tvNotify = (TextView) binding.tvNotify;
                Locale locale = Locale.getDefault();
                String format = getString(R.string.t_point_expiry_days);
                // The balance and the expiry date fill the expiry string's two placeholders in
                // that order, using the default locale.
                Integer points = detail.getPoint();
                // Expiry date of the first entry in "totalPoint", if any
                String expiryDate = "";
                JSONObject detailData = detail.json;
                // Each check guards absent or null data: no totalPoint, an empty array, a first
                // entry that is not an object, or no expiredTime all leave expiryDate empty.
                if (detailData != null && !detailData.isNull("totalPoint")) {
                    JSONArray totalPoint = detailData.optJSONArray("totalPoint");
                    if (totalPoint != null && totalPoint.length() != 0) {
                        JSONObject first = totalPoint.optJSONObject(0);
                        if (first != null && !first.isNull("expiredTime")) {
                            // The expiry value is parsed and then reformatted with the same output
                            // format as the request dates.
                            expiryDate = AppUtils.formatDate(AppUtils.parseDate(first.optString("expiredTime"), 2), 13);
                        }
                    }
                }
                tvNotify.setText(String.format(locale, format, points, expiryDate));
                ((LinearLayout) binding.btnLayout).removeAllViews();

                // btnLayout was emptied just above, so an empty history leaves no old tab rows
                // behind, even while the row is hidden.
                ArrayList items = detail.getListItems();
                // With no history items, the tab row, list title, hint and list are all hidden.
                if (items == null || items.size() == 0) {
                    ((LinearLayout) binding.btnLayout).setVisibility(View.GONE);
                    ((TextView) binding.tvListTitle).setVisibility(View.GONE);
                    ((TextView) binding.tvListHint).setVisibility(View.GONE);
                    ((RecyclerView) binding.listDetail).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) binding.btnLayout).setVisibility(View.VISIBLE);
                    ((TextView) binding.tvListTitle).setVisibility(View.VISIBLE);
                    ((TextView) binding.tvListHint).setVisibility(View.VISIBLE);
                    ((RecyclerView) binding.listDetail).setVisibility(View.VISIBLE);

                    ArrayList<SelectableItem> items2 = tabs;
                    // Cleared first so that a repeated reply does not append a second set of four
                    // tabs.
                    items2.clear();
                    // Four fixed tabs; only the first starts selected, which matches row 0 below.
                    items2.add(new SelectableItem("0", getString(R.string.t_point_tab_all), true));
                    items2.add(new SelectableItem("1", getString(R.string.t_point_tab_gain), false));
                    items2.add(new SelectableItem("2", getString(R.string.t_point_tab_load), false));
                    items2.add(new SelectableItem("3", getString(R.string.t_point_tab_expired), false));

                    for (int i = 0; i < items2.size(); i++) {
                        FragmentActivity ctx = requireActivity();
                        LabelRowView row = new LabelRowView(ctx);
                        // Each row shows its tab's name and is bound with its position, so row i
                        // stands for tabs.get(i).
                        row.bind(i, ((SelectableItem) items2.get(i)).getName(), -1, new TaggedDispatcher(20, this));
                        row.setSelected(i == 0);
                        ((LinearLayout) binding.btnLayout).addView(row);
                    }
                }
                // Runs after both branches, so the list is told to redraw even when the history is
                // empty.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
