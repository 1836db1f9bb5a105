/*
 * Shows the event screen: a header with the member's name and point balance, a row of tag labels,
 * and a list of events, all filled from three POST calls. onCreateView inflates the layout, checks
 * every required child view, fills a LotteryNoteViews holder, and wires clicks and pull-to-refresh
 * to this fragment. Each resume either finishes a deferred jump to the record screen or calls
 * updateUi and the three fetch methods. Their replies come back through handleResponseError, which
 * stores profile, point or eventList by request path and redraws. The cached fields decide whether
 * a fetch is sent, and pendingRecordOpen carries a record request across a login round trip.
 */
package com.midero.newmobileselect.ui.event;

import app.core.LoginSession;
import app.core.PrefStore;

import api.ApiResponse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import recycler.RecyclerUtils;

import shape.LotteryNoteViews;

import app.sellatix.MultiTypeAdapter;
import app.dispatch.TaggedDispatcher;
import app.lottery.model.ResultList;
import app.lottery.model.GameRecord;
import app.lottery.model.BetSlip;
import model.ApiRequest;
import app.net.AppUtils;
import app.picker.LabelRowView;
import version.CallbackDispatcher;

import views.ViewFinder;

public class EventFragment extends BaseFragment {
    /**
     * Holds the views found in onCreateView and is assigned only on a fresh creation; updateUi,
     * the listener setup and the event-list reply all read views through it.
     */
    public LotteryNoteViews binding = null;
    public MultiTypeAdapter adapter = null;
    /**
     * Last Event/EventList reply, kept even when its list is empty; while it is non-null,
     * fetchEventList(false) sends no request.
     */
    public ResultList eventList = null;
    /**
     * Last Member/Profile reply; its name replaces the default note in updateUi, and while it is
     * set, profile refetches that are neither forced nor flagged as changed are skipped.
     */
    public GameRecord profile = null;
    /**
     * Last Member/Point reply; a balance of zero or less keeps the point area hidden, e.g. 0 hides
     * it and 1 shows it.
     */
    public BetSlip point = null;
    public final ArrayList tags = new ArrayList<>();
    /**
     * Set when the record link is tapped while logged out; the next resume with a logged-in
     * session clears it and opens the record screen instead of refreshing.
     */
    public boolean pendingRecordOpen = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
        // When the fragment is restored from saved state, no view is inflated and binding is not
        // assigned by this call.
        if (savedInstanceState != null) return null;
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.imgButton;
        // Each view that is found stays in a local until the innermost level, where all of them
        // are copied into the holder at once.
        CustomActionBtn imgButton = (CustomActionBtn) ViewFinder.findChildView(view, R.id.imgButton);
        if (imgButton != null) {
            id = 2131296587;
            // Lookups written with a numeric literal are only checked for presence; they are not
            // stored in the holder.
            if ((HorizontalScrollView) ViewFinder.findChildView(view, 2131296587) != null) {
                id = 2131296645;
                if ((ImageView) ViewFinder.findChildView(view, 2131296645) != null) {
                    id = R.id.imgIcon;
                    ImageView imgIcon = (ImageView) ViewFinder.findChildView(view, R.id.imgIcon);
                    if (imgIcon != null) {
                        id = R.id.labelLayout;
                        LinearLayout labelLayout = (LinearLayout) ViewFinder.findChildView(view, R.id.labelLayout);
                        if (labelLayout != null) {
                            id = 2131296773;
                            if ((LinearLayout) ViewFinder.findChildView(view, 2131296773) != null) {
                                id = 2131296780;
                                if ((LinearLayout) ViewFinder.findChildView(view, 2131296780) != null) {
                                    id = 2131296870;
                                    if ((NestedScrollView) ViewFinder.findChildView(view, 2131296870) != null) {
                                        id = 2131296930;
                                        if ((RelativeLayout) ViewFinder.findChildView(view, 2131296930) != null) {
                                            id = 2131296996;
                                            if ((RelativeLayout) ViewFinder.findChildView(view, 2131296996) != null) {
                                                id = R.id.layerPoint;
                                                RelativeLayout layerPoint =
                                                        (RelativeLayout) ViewFinder.findChildView(view, R.id.layerPoint);
                                                if (layerPoint != null) {
                                                    id = R.id.listEvent;
                                                    RecyclerView listEvent =
                                                            (RecyclerView) ViewFinder.findChildView(view, R.id.listEvent);
                                                    if (listEvent != null) {
                                                        id = R.id.swipeEvent;
                                                        SwipeRefreshLayout swipeEvent = (SwipeRefreshLayout) ViewFinder
                                                                .findChildView(view, R.id.swipeEvent);
                                                        if (swipeEvent != null) {
                                                            id = R.id.toolbar;
                                                            Toolbar toolbar =
                                                                    (Toolbar) ViewFinder.findChildView(view, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                id = R.id.tvGotoGet;
                                                                TextView tvGotoGet = (TextView) ViewFinder
                                                                        .findChildView(view, R.id.tvGotoGet);
                                                                if (tvGotoGet != null) {
                                                                    id = R.id.tvPoint;
                                                                    TextView tvPoint = (TextView) ViewFinder
                                                                            .findChildView(view, R.id.tvPoint);
                                                                    if (tvPoint != null) {
                                                                        id = 2131297196;
                                                                        if ((TextView) ViewFinder.findChildView(view,
                                                                                2131297196) != null) {
                                                                            id = R.id.tvGotoRecord;
                                                                            TextView tvGotoRecord = (TextView) ViewFinder
                                                                                    .findChildView(view, R.id.tvGotoRecord);
                                                                            if (tvGotoRecord != null) {
                                                                                id = R.id.tvNoteMessage;
                                                                                TextView tvNoteMessage = (TextView) ViewFinder
                                                                                        .findChildView(view, R.id.tvNoteMessage);
                                                                                if (tvNoteMessage != null) {
                                                                                    id = R.id.tvUsername;
                                                                                    TextView tvUsername = (TextView) ViewFinder
                                                                                            .findChildView(view, R.id.tvUsername);
                                                                                    if (tvUsername != null) {
                                                                                        // Reached only when every lookup succeeded; the
                                                                                        // holder's root is the inflated view itself, cast to
                                                                                        // RelativeLayout, so the layout's root must be of
                                                                                        // that type.
                                                                                        LotteryNoteViews holder = new LotteryNoteViews(0);
                                                                                        holder.root = (RelativeLayout) view;
                                                                                        holder.imgButton = imgButton;
                                                                                        holder.imgIcon = imgIcon;
                                                                                        holder.labelLayout = labelLayout;
                                                                                        holder.layerPoint = layerPoint;
                                                                                        holder.listEvent = listEvent;
                                                                                        holder.swipeEvent = swipeEvent;
                                                                                        holder.tvGotoGet = tvGotoGet;
                                                                                        holder.tvPoint = tvPoint;
                                                                                        holder.tvGotoRecord = tvGotoRecord;
                                                                                        holder.tvNoteMessage = tvNoteMessage;
                                                                                        holder.tvUsername = tvUsername;
                                                                                        // Assigned before the setup below, which reaches the
                                                                                        // views through binding rather than through the
                                                                                        // locals.
                                                                                        this.binding = holder;

                                                                                        bindToolbar(toolbar, 5);
                                                                                        setTitle(getString(R.string.t_mode_index_3));
                                                                                        setToolbarLeftIcon(1);

                                                                                        ((CustomActionBtn) binding.imgButton).setOnClickListener(this);
                                                                                        ((TextView) binding.tvGotoRecord).setOnClickListener(this);
                                                                                        ((TextView) binding.tvGotoGet).setOnClickListener(this);
                                                                                        ((RelativeLayout) binding.layerPoint).setOnClickListener(this);

                                                                                        ((TextView) binding.tvUsername).setText("");
                                                                                        ((TextView) binding.tvPoint).setText("");
                                                                                        ((CustomActionBtn) binding.imgButton).setVisibility(View.GONE);
                                                                                        ((TextView) binding.tvNoteMessage).setVisibility(View.GONE);

                                                                                        adapter = new MultiTypeAdapter(3, this);
                                                                                        RecyclerUtils.setupLayoutManager(1, (RecyclerView) binding.listEvent);
                                                                                        ((RecyclerView) binding.listEvent).setHasFixedSize(false);
                                                                                        ((RecyclerView) binding.listEvent).setAdapter(adapter);

                                                                                        ((SwipeRefreshLayout) binding.swipeEvent)
                                                                                                .setOnRefreshListener(new CallbackDispatcher(16, this));

                                                                                        // The holder's root is the same object as the
                                                                                        // inflated view.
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, and id still names that view; e.g. if imgIcon is
        // missing, the message ends with the resource name whose entry is imgIcon.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();
        // A record request deferred during logout is honoured only once the session is logged in;
        // otherwise the flag stays set and the screen refreshes as usual.
        if (pendingRecordOpen && LoginSession.getInstance().isLoggedIn()) {
            // Cleared before the activity starts, so that coming back to this fragment refreshes
            // it rather than reopening the record screen.
            pendingRecordOpen = false;
            Intent intent = new Intent(requireActivity(), EventRecordActivity.class);
            // Tab type 1 is what the record link asks for; the get link uses 2.
            intent.putExtra("BUNDLE_KEY_INIT_TAB_TYPE", 1);
            startActivity(intent);
        } else {
            // updateUi first draws whatever is cached, and the replies to the fetches below may
            // redraw it again.
            updateUi();
            // Passing false lets cached data skip the profile and event-list requests; the point
            // request has no cache check and is sent on every resume while logged in.
            fetchProfile(false);
            fetchPoint();
            fetchEventList(false);
        }
    }

    /**
     * Sends Member/Profile only for a logged-in session, and only when forced, when nothing is
     * cached, or when the profile-changed flag is set; e.g. a cached profile with showLoading
     * false and the flag unset sends nothing.
     */
    public final void fetchProfile(boolean showLoading) {
        if (!LoginSession.getInstance().isLoggedIn()) return;
        boolean changed = PrefStore.getInstance().getBoolean("SP_KEY_MEMBER_PROFILE_CHANGED");
        if (changed) {
            // The flag is written back as "N" as soon as it is read as set, so this call consumes
            // the change even if the request later fails.
            PrefStore.getInstance().putString("SP_KEY_MEMBER_PROFILE_CHANGED", "N");
        }
        if (profile != null && !showLoading && !changed) return;
        sendRequest(AppUtils.createPostRequest("Member/Profile", new JSONObject(), true, null));
    }

    /**
     * Has no cache check, so every call made with a logged-in session sends Member/Point, and the
     * reply replaces point.
     */
    public final void fetchPoint() {
        if (LoginSession.getInstance().isLoggedIn()) {
            sendRequest(AppUtils.createPostRequest("Member/Point", new JSONObject(), false, null));
        }
    }

    /**
     * Unlike the other two fetches, this one does not check the login state, so the event list
     * loads for guests too.
     */
    public final void fetchEventList(boolean showLoading) {
        if (eventList != null && !showLoading) return;
        sendRequest(AppUtils.createPostRequest("Event/EventList", new JSONObject(), true, null));
    }

    /**
     * Redraws the header from the cached profile and point and from the session state; it reads
     * binding, so onCreateView must have built the holder first.
     */
    public final void updateUi() {
        // Guests, and members whose profile has not loaded yet, see this note text in the username
        // field.
        String note = getString(R.string.t_mode_event_note);
        if (LoginSession.getInstance().isLoggedIn()) {
            ((CustomActionBtn) binding.imgButton).setVisibility(View.GONE);
            if (profile != null) {
                note = profile.getName();
            }
            // A missing point reply and a balance of zero or less are treated alike: the point
            // area and its icon are both hidden.
            if (point == null || point.getPoint() <= 0) {
                ((RelativeLayout) binding.layerPoint).setVisibility(View.GONE);
                ((ImageView) binding.imgIcon).setVisibility(View.GONE);
            } else {
                // The formatted balance is placed into the point title string using the device's
                // default locale.
                String pts = AppUtils.formatNumber(point.getPoint());
                ((TextView) binding.tvPoint).setText(String.format(Locale.getDefault(), getString(R.string.t_me_has_point_title), pts));
                ((RelativeLayout) binding.layerPoint).setVisibility(View.VISIBLE);
                ((ImageView) binding.imgIcon).setVisibility(View.VISIBLE);
            }
        } else {
            ((CustomActionBtn) binding.imgButton).setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.layerPoint).setVisibility(View.GONE);
            ((ImageView) binding.imgIcon).setVisibility(View.GONE);
        }
        ((TextView) binding.tvUsername).setText(note);
    }

    /**
     * Acts on the clicked view's ID; any other ID falls through with no action.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgButton) {
            // The login button is visible only to guests, as set in updateUi.
            startActivity(new Intent(requireActivity(), LoginActivity.class));
        } else if (id == R.id.tvGotoRecord) {
            Intent intent;
            // Members go straight to the record screen; guests are sent to login, and procOnResume
            // opens the record screen once they return logged in.
            if (LoginSession.getInstance().isLoggedIn()) {
                intent = new Intent(requireActivity(), EventRecordActivity.class);
                intent.putExtra("BUNDLE_KEY_INIT_TAB_TYPE", 1);
            } else {
                pendingRecordOpen = true;
                intent = new Intent(requireActivity(), LoginActivity.class);
            }
            startActivity(intent);
        } else if (id == R.id.tvGotoGet) {
            // The get link opens the record screen on tab type 2 without checking the login state.
            Intent intent = new Intent(requireActivity(), EventRecordActivity.class);
            intent.putExtra("BUNDLE_KEY_INIT_TAB_TYPE", 2);
            startActivity(intent);
        } else if (id == R.id.layerPoint) {
            // The point area is visible only when the balance is positive.
            startActivity(new Intent(requireActivity(), EventPointDetailActivity.class));
        }
    }

    /**
     * Handles every reply, successes included, and picks the branch by request path compared
     * ignoring case. Each branch shows a progress dialog with the reply text on a fatal error and
     * a message dialog on a plain failure; on success it stores the data and redraws.
     */
    @Override
    public final void handleResponseError(ApiResponse response) {
        // The base handling runs before any path-specific work.
        super.handleResponseError(response);
        if (((ApiRequest) response.request).path.compareToIgnoreCase("Member/Point") == 0) {
            if (response.isFatalError()) {
                showProgressDialog((String) response.data);
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) response.data);
            } else {
                JSONObject data = response.getJsonData();
                // The point object is built from the reply's data object, and updateUi then reads
                // its balance.
                point = new BetSlip(14, data);
                updateUi();
            }
        } else if (((ApiRequest) response.request).path.compareToIgnoreCase("Member/Profile") == 0) {
            if (response.isFatalError()) {
                showProgressDialog((String) response.data);
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) response.data);
            } else {
                JSONObject data = response.getJsonData();
                // The new profile replaces the cached one, so the header name updates, and later
                // unforced, unflagged profile fetches are skipped.
                profile = new GameRecord(10, data);
                updateUi();
            }
        } else if (((ApiRequest) response.request).path.compareToIgnoreCase("Event/EventList") == 0) {
            if (response.isFatalError()) {
                showProgressDialog((String) response.data);
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) response.data);
            } else {
                JSONObject data = response.getJsonData();
                // The reply is wrapped in a ResultList whose list is the "list" array;
                // optJSONArray gives null when that key is absent or is not an array, and that
                // counts as zero events.
                ResultList results = new ResultList(3, false);
                results.list = null;
                JSONArray list = data.optJSONArray("list");
                results.list = list;
                // Stored before the empty check, so an empty reply is cached too and stops
                // unforced refetches.
                eventList = results;
                int count = (list == null) ? 0 : list.length();

                // With no events, the tag row and the list are hidden and the note message is
                // shown; any earlier tag labels are not removed in this branch, only hidden.
                if (count == 0) {
                    ((LinearLayout) binding.labelLayout).setVisibility(View.GONE);
                    ((TextView) binding.tvNoteMessage).setVisibility(View.VISIBLE);
                    ((RecyclerView) binding.listEvent).setVisibility(View.GONE);
                } else {
                    ((TextView) binding.tvNoteMessage).setVisibility(View.GONE);
                    ((RecyclerView) binding.listEvent).setVisibility(View.VISIBLE);
                    ((LinearLayout) binding.labelLayout).removeAllViews();

                    // Extract unique tags
                    ArrayList uniqueTags = new ArrayList();
                    // Tags are gathered from eventList, which was just set to this reply, so it
                    // holds the same array as list.
                    ResultList resultList = eventList;
                    int arrLen = (resultList.list == null) ? 0 : resultList.list.length();
                    if (arrLen > 0) {
                        for (int i = 0; i < resultList.list.length(); i++) {
                            JSONObject obj = resultList.list.optJSONObject(i);
                            // Entries that are not JSON objects are skipped.
                            if (obj != null) {
                                ArrayList tagList = null;
                                // isNull is true for an absent key as well as for a JSON null, so
                                // events without tags add nothing.
                                if (!obj.isNull("eventTag")) {
                                    JSONArray tags = obj.optJSONArray("eventTag");
                                    if (tags == null) tagList = null;
                                    else {
                                        tagList = new ArrayList();
                                        for (int j = 0; j < tags.length(); j++) {
                                            // optString turns each element into text, so a tag
                                            // that is not a string still yields a label.
                                            tagList.add(tags.optString(j));
                                        }
                                    }
                                }
                                if (tagList != null) {
                                    for (int j = 0; j < tagList.size(); j++) {
                                        String tag = (String) tagList.get(j);
                                        // The linear contains check keeps tags in first-seen
                                        // order; e.g. events tagged [A, B] and [B, C] give [A, B,
                                        // C].
                                        if (!uniqueTags.contains(tag)) {
                                            uniqueTags.add(tag);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // When events exist but none of them carries tags, the tag row stays hidden.
                    if (uniqueTags.size() == 0) {
                        ((LinearLayout) binding.labelLayout).setVisibility(View.GONE);
                    } else {
                        ((LinearLayout) binding.labelLayout).setVisibility(View.VISIBLE);
                        // The all-label is inserted ahead of the tags, so [A, B, C] becomes four
                        // rows with the all-label at position 0.
                        uniqueTags.add(0, getString(R.string.t_event_tag_all));
                        for (int i = 0; i < uniqueTags.size(); i++) {
                            FragmentActivity ctx = requireActivity();
                            LabelRowView row = new LabelRowView(ctx);
                            // Each row is bound with its position and text, and with a dispatcher
                            // tied to this fragment.
                            row.bind(i, (String) uniqueTags.get(i), -1, new TaggedDispatcher(19, this));
                            // Only the all-label starts out selected.
                            row.setSelected(i == 0);
                            ((LinearLayout) binding.labelLayout).addView(row);
                        }
                    }

                    // The adapter is signalled only in this non-empty branch; the empty branch
                    // hides the list instead.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
