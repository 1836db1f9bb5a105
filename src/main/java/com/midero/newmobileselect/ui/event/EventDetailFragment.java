/*
 * Shows one event's detail page: a WebView that loads the event's "linkUrl" and an action button
 * whose label and enabled state come from the event's end time, attend type and attending flag.
 * Event data and the member's point balance either arrive as JSON strings in the fragment
 * arguments or are fetched by POST requests in procOnResume while still null. Every reply comes
 * back through handleResponseError, which routes by API name, stores the result and, for event
 * details, calls refreshEventState. onCreateView has to set binding before refreshEventState runs,
 * because that method writes to the bound button and WebView. A tap on the button sends the user
 * to login, asks them to confirm a point cost, sends an attend request, or opens another event
 * activity, depending on the event's data.
 */
package com.midero.newmobileselect.ui.event;

import app.core.LoginSession;

import app.event.ui.FragmentChromeClient;
import app.event.ui.FragmentWebViewClient;

import api.ApiResponse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.login.LoginActivity;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

import version.CallbackDispatcher;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.EventConfig;

import ui.binding.DependencyGraph;

import views.ViewFinder;

public class EventDetailFragment extends BaseFragment {

    /**
     * Holds the root layout, action button, progress bar, toolbar and WebView. It is set only
     * after every required child view has been found in onCreateView.
     */
    public DependencyGraph binding = null;
    /**
     * Read from the "BUNDLE_KEY_EVENT_ID" argument, and empty when that key is absent. It is used
     * only to request details while eventInfo is still null.
     */
    public String eventId = null;
    /**
     * A null value means the details are not loaded yet. In that state refreshEventState blanks
     * and disables the action button.
     */
    public EventConfig eventInfo = null;
    /**
     * The member's point balance. onClick counts a null value as zero points.
     */
    public BetSlip memberPoint = null;

    @Override
    public final void procOnResume() {
        super.procOnResume();

        // Details are fetched only when none came in the arguments and an id is known. Once the
        // reply sets eventInfo, later resumes skip this request.
        if (eventInfo == null && !TextUtils.isEmpty(eventId)) {
            JSONObject params = new JSONObject();
            // If put throws, the request is still sent with whatever params holds at that point.
            try {
                params.put("eventId", eventId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendRequest(
                    AppUtils.createPostRequest(
                            "Event/EventDetail",
                            params,
                            true,
                            null
                    )
            );
        }

        // The balance is fetched only for a logged-in member and only while memberPoint is null.
        // Once it is set, later resumes reuse the stored value.
        if (LoginSession.getInstance().isLoggedIn()) {
            if (memberPoint == null) {
                sendRequest(
                        AppUtils.createPostRequest(
                                "Member/Point",
                                new JSONObject(),
                                true,
                                null
                        )
                );
            }
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        // On a restore from saved state, no view is inflated and the arguments are not read.
        if (savedInstanceState != null) {
            return null;
        }

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Defaults to an empty string, so procOnResume's isEmpty check skips the detail
            // request when no id was passed.
            eventId = bundle.getString("BUNDLE_KEY_EVENT_ID", "");

            String detailStr = bundle.getString("BUNDLE_KEY_EVENT_INFO", "");
            if (!TextUtils.isEmpty(detailStr)) {
                eventInfo = new EventConfig(detailStr);
            }

            detailStr = bundle.getString("BUNDLE_KEY_MEMBER_POINT", "");
            if (!TextUtils.isEmpty(detailStr)) {
                // The json is cleared before parsing. If the string fails to parse, memberPoint is
                // still set, but with a null json.
                BetSlip point = new BetSlip(14, (byte) 0);
                point.json = null;
                try {
                    point.json = new JSONObject(detailStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                memberPoint = point;
            }
        }

        View view = inflater.inflate(
                R.layout.fragment_event_detail,
                container,
                false
        );

        // Look up each required child view in turn; the first one missing is reported below.
        int missingId = R.id.btn_action;
        CustomActionBtn btnAction = (CustomActionBtn) ViewFinder.findChildViewById(view, R.id.btn_action);
        if (btnAction != null) {
            missingId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
                missingId = R.id.main_layout;
                if (ViewFinder.findChildViewById(view, R.id.main_layout) != null) {
                    missingId = R.id.toolbar_widget;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar_widget);
                    if (toolbar != null) {
                        missingId = R.id.web_view;
                        WebView webView = (WebView) ViewFinder.findChildViewById(view, R.id.web_view);
                        if (webView != null) {
                            // Reached only when all five lookups above returned a view.
                            binding = new DependencyGraph(
                                    (RelativeLayout) view,
                                    btnAction,
                                    progressBar,
                                    toolbar,
                                    webView
                            );

                            bindToolbar(
                                    toolbar,
                                    5
                            );

                            setTitle(
                                    getString(R.string.title_event_detail)
                            );

                            setToolbarLeftIcon(
                                    1
                            );

                            ((WebView) binding.visiting).setBackgroundColor(0);

                            ((WebView) binding.visiting).setWebViewClient(
                                    new FragmentWebViewClient(
                                            0,
                                            EventDetailFragment.this
                                    )
                            );

                            ((WebView) binding.visiting).setWebChromeClient(
                                    new FragmentChromeClient(
                                            EventDetailFragment.this,
                                            0
                                    )
                            );

                            ((WebView) binding.visiting).getSettings().setJavaScriptEnabled(true);
                            ((WebView) binding.visiting).getSettings().setDomStorageEnabled(true);
                            ((WebView) binding.visiting).getSettings().setSupportZoom(true);
                            ((WebView) binding.visiting).getSettings().setBuiltInZoomControls(true);
                            ((WebView) binding.visiting).getSettings().setSupportMultipleWindows(true);
                            ((WebView) binding.visiting).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                            ((WebView) binding.visiting).getSettings().setUseWideViewPort(true);
                            ((WebView) binding.visiting).getSettings().setLoadWithOverviewMode(true);
                            ((WebView) binding.visiting).getSettings().setDisplayZoomControls(false);

                            ((CustomActionBtn) binding.adjacency).setOnClickListener(this);

                            // Called once binding is set, because it writes to the button and the
                            // WebView. With event info from the arguments, the page loads at once;
                            // otherwise the button stays blank and disabled until the detail reply
                            // arrives.
                            refreshEventState();

                            return ((RelativeLayout) binding.layout);
                        }
                    }
                }
            }
        }

        // missingId names the first lookup that returned null. For example, if progress_bar is
        // absent, its resource name appears in the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing while eventInfo is null. A successful reply is handled under
     * "Event/AttendEvent" in handleResponseError, which opens EventDoneActivity with the payload.
     */
    public final void attendEvent() {
        if (eventInfo != null) {
            sendRequest(
                    AppUtils.createGetRequest(
                            "Event/AttendEvent",
                            AppUtils.buildEventJson(
                                    eventInfo.getEventId(),
                                    null
                            ),
                            true,
                            null
                    )
            );
        }
    }

    /**
     * Unlike attendEvent, this has no null check, so eventInfo must already be set. A successful
     * reply opens EventWebViewActivity with the reply's "gameUrl".
     */
    public final void attendTrunkGame() {
        JSONObject params = new JSONObject();
        try {
            params.put("eventId", eventInfo.getEventId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(
                AppUtils.createGetRequest(
                        "Event/AttendTrunkGame",
                        params,
                        true,
                        null
                )
        );
    }

    /**
     * Sets the action button from the event data and loads the event page. It runs after
     * onCreateView and again after each successful detail reply, so each of those reloads the
     * WebView.
     */
    public final void refreshEventState() {
        if (eventInfo != null) {
            boolean isEnable;
            String title;

            JSONObject data = eventInfo.json;
            // The end time comes from "eventETime", and null is passed when that key is missing or
            // null.
            Calendar cal = AppUtils.parseDate(
                    data != null && !data.isNull("eventETime") ? data.optString("eventETime") : null,
                    2
            );

            // Calendar.after returns false for a non-Calendar argument. So if parseDate yields
            // null, the event counts as still open and the button stays enabled.
            if (Calendar.getInstance().after(cal)) {
                isEnable = false;
                title = getString(R.string.event_btn_title_expired);

            } else {
                isEnable = true;
                // Attend type 1, or an event the member already attends, gets the finish-setup
                // label. onClick sends both of these cases, when there is no point cost, to
                // EventScannerActivity.
                if (eventInfo.getAttendType() == 1
                        || eventInfo.isAttending()) {
                    title = getString(R.string.event_btn_title_finish_setup);

                } else {
                    title = getString(R.string.event_btn_title_attend);
                }
            }

            ((CustomActionBtn) binding.adjacency).setText(title);
            ((CustomActionBtn) binding.adjacency).setEnabled(isEnable);

            // A missing or null "linkUrl" leaves url null, and the user then sees a "no url"
            // dialog instead of a page load.
            String url = null;
            if (data != null && !data.isNull("linkUrl")) {
                url = data.optString("linkUrl");
            }

            if (!TextUtils.isEmpty(url)) {
                ((WebView) binding.visiting).loadUrl(url);
            } else {
                AppUtils.showMessageDialog(
                        requireActivity(),
                        "no url"
                );
            }

        } else {
            ((CustomActionBtn) binding.adjacency).setText("");
            ((CustomActionBtn) binding.adjacency).setEnabled(false);
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the action button is handled; clicks on other views are ignored.
        if (view.getId() == R.id.btn_action) {
            // A guest is sent to LoginActivity, and nothing else happens on this tap.
            if (!LoginSession.getInstance().isLoggedIn()) {
                startActivity(
                        new Intent(
                                requireActivity(),
                                LoginActivity.class
                        )
                );
                return;
            }

            // A negative "eventPoint" is a cost. For example, -50 with a balance of 30 shows the
            // not-enough dialog, while a balance of 80 shows a confirm dialog with the formatted
            // amount 50.
            int bonusPoint = 0;
            JSONObject data = eventInfo.json;
            if (data != null && !data.isNull("eventPoint")) {
                bonusPoint = data.optInt("eventPoint");
            }

            // The balance counts as 0 until the Member/Point reply arrives, so any point cost
            // shows the not-enough dialog until then.
            int point = memberPoint == null ? 0 : memberPoint.getPoint();

            // When there is a cost, only a dialog is shown here; none of the attend-type branches
            // below run on this tap.
            if (bonusPoint < 0) {
                if (point < Math.abs(bonusPoint)) {
                    AppUtils.showMessageDialog(
                            requireActivity(),
                            getString(R.string.event_point_not_enough)
                    );
                } else {
                    String msg = String.format(
                            Locale.getDefault(),
                            getString(R.string.event_open_attend_dlg_msg),
                            AppUtils.formatAmount(
                                    Math.abs(bonusPoint)
                            )
                    );

                    AppUtils.showDialogWithButtons(
                            requireActivity(),
                            msg,
                            new DialogClickAdapter(
                                    new CallbackDispatcher(
                                            15,
                                            EventDetailFragment.this
                                    ),
                                    null
                            ),
                            dialogListener
                    );
                }

            } else if (eventInfo.getAttendType() == 0) {
                // Type 0 attends directly, with no further screen.
                attendEvent();

            } else if (eventInfo.getAttendType() != 1 && !eventInfo.isAttending()) {
                // Type 3 opens the event's "externalUrl" in EventWebViewActivity, and type 4
                // requests a game URL first. Any other type in this branch does nothing.
                if (eventInfo.getAttendType() == 3) {
                    JSONObject info = eventInfo.json;
                    startActivity(
                            new Intent(
                                    requireActivity(),
                                    EventWebViewActivity.class
                            ).putExtra(
                                    "BUNDLE_KEY_URL",
                                    info != null && !info.isNull("externalUrl") ? info.optString("externalUrl") : null
                            ).putExtra(
                                    "BUNDLE_KEY_EVENT_INFO",
                                    eventInfo.toString()
                            ).putExtra(
                                    "BUNDLE_KEY_ENTRY_CLASSNAME",
                                    requireActivity().getClass().getName()
                            )
                    );

                } else if (eventInfo.getAttendType() == 4) {
                    attendTrunkGame();
                }

            } else {
                // Reached when the attend type is 1 or the member already attends the event. This
                // is the case labelled finish setup in refreshEventState.
                startActivity(
                        new Intent(
                                requireActivity(),
                                EventScannerActivity.class
                        ).putExtra(
                                "BUNDLE_KEY_EVENT_INFO",
                                eventInfo.toString()
                        ).putExtra(
                                "BUNDLE_KEY_ENTRY_CLASSNAME",
                                requireActivity().getClass().getName()
                        )
                );
            }
        }
    }

    /**
     * Handles successful replies as well as errors, routing by API name compared
     * case-insensitively. In each branch, a failed reply shows showProgressDialog with its
     * message, any other non-success shows a message dialog, and only a success stores or uses the
     * payload.
     */
    @Override
    public final void handleResponseError(
            ApiResponse response
    ) {
        super.handleResponseError(response);

        if (((ApiRequest) response.request).apiName.compareToIgnoreCase("Event/EventDetail") == 0) {
            if (response.isFailed()) {
                showProgressDialog(
                        (String) response.message
                );

            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(
                        requireActivity(),
                        (String) response.message
                );

            } else {
                // Replaces the event data and refreshes the button and WebView from it.
                eventInfo = new EventConfig(
                        response.getPayload()
                );

                refreshEventState();
            }

        } else if (((ApiRequest) response.request).apiName.compareToIgnoreCase("Event/AttendEvent") == 0) {
            if (response.isFailed()) {
                showProgressDialog(
                        (String) response.message
                );

            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(
                        requireActivity(),
                        (String) response.message
                );

            } else {
                // The payload goes on as a JSON string, or as an empty string when it is null.
                // EventDoneActivity then leaves an empty value out of the fragment arguments.
                JSONObject data = response.getPayload();
                startActivity(
                        new Intent(
                                requireActivity(),
                                EventDoneActivity.class
                        ).putExtra(
                                "BUNDLE_KEY_ATTEND_EVENT_RESULT",
                                data == null ? "" : data.toString()
                        ).putExtra(
                                "BUNDLE_KEY_ENTRY_CLASSNAME",
                                requireActivity().getClass().getName()
                        )
                );
            }

        } else if (((ApiRequest) response.request).apiName.compareToIgnoreCase("Member/Point") == 0) {
            if (response.isFailed()) {
                showProgressDialog(
                        (String) response.message
                );

            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(
                        requireActivity(),
                        (String) response.message
                );

            } else {
                // The button state is not refreshed here, because refreshEventState does not read
                // the balance.
                memberPoint = new BetSlip(
                        14,
                        response.getPayload()
                );
            }

        } else if (((ApiRequest) response.request).apiName.compareToIgnoreCase("Event/AttendTrunkGame") == 0) {
            if (response.isFailed()) {
                showProgressDialog(
                        (String) response.message
                );

            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(
                        requireActivity(),
                        (String) response.message
                );

            } else {
                // The URL is null when the reply has no "gameUrl".
                JSONObject data = response.getPayload();
                startActivity(
                        new Intent(
                                requireActivity(),
                                EventWebViewActivity.class
                        ).putExtra(
                                "BUNDLE_KEY_URL",
                                data != null && !data.isNull("gameUrl") ? data.optString("gameUrl") : null
                        ).putExtra(
                                "BUNDLE_KEY_EVENT_INFO",
                                eventInfo.toString()
                        ).putExtra(
                                "BUNDLE_KEY_ENTRY_CLASSNAME",
                                requireActivity().getClass().getName()
                        )
                );
            }
        }
    }
}
