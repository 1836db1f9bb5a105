/*
 * Shows the result after attending an event: the attend time as text, a WebView that loads the
 * result's "doneDesc" value, and a back button and a record button. The result JSON and the entry
 * class name come from arguments set by EventDoneActivity. Both buttons finish activities using
 * the entry class name, falling back to EventActivity's name when none was given, and the record
 * button first opens EventRecordActivity.
 */
package com.midero.newmobileselect.ui.event;

import app.event.ui.EmptyChromeClient;
import app.event.ui.FragmentWebViewClient;

import app.jackpot.InputBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;

import app.net.AppUtils;

import org.json.JSONObject;

import app.lottery.model.GameRecord;

import views.ViewFinder;

public class EventDoneFragment extends BaseFragment {

    /**
     * Holds the root, both buttons, the toolbar, the attend time text and the WebView. It is set
     * only when every required view is found.
     */
    public InputBinding binding = null;
    /**
     * Null when no result string arrived. A string that fails to parse leaves a result with a null
     * json. Either way, the time text stays empty and the WebView loads nothing.
     */
    public GameRecord attendResult = null;
    /**
     * Null when there are no arguments, and empty when the key is absent. The TextUtils.isEmpty
     * checks in onClick treat both the same way.
     */
    public String entryClassName = null;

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
            String resp = bundle.getString("BUNDLE_KEY_ATTEND_EVENT_RESULT", "");
            if (!TextUtils.isEmpty(resp)) {
                // The json is cleared before parsing, so a failed parse still stores a result
                // whose json is null.
                GameRecord result = new GameRecord(1);
                result.json = null;
                try {
                    result.json = new JSONObject(resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                attendResult = result;
            }

            entryClassName = bundle.getString("BUNDLE_KEY_ENTRY_CLASSNAME", "");
        }

        AppUtils.logDebug(
                "entry classname = " + (TextUtils.isEmpty(entryClassName) ? "" : entryClassName)
        );

        View view = inflater.inflate(
                R.layout.fragment_event_done,
                container,
                false
        );

        // Look up each required child view in turn; the first one missing is reported below.
        int missingId = R.id.btn_back;
        CustomActionBtn btnBack = (CustomActionBtn) ViewFinder.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            missingId = R.id.btn_record;
            CustomActionBtn btnRecord = (CustomActionBtn) ViewFinder.findChildViewById(view, R.id.btn_record);
            if (btnRecord != null) {
                missingId = R.id.title_layout;
                // The title layout, main layout and title text must exist, but they are only
                // checked and not kept.
                if (ViewFinder.findChildViewById(view, R.id.title_layout) != null) {
                    missingId = R.id.main_layout;
                    if (ViewFinder.findChildViewById(view, R.id.main_layout) != null) {
                        missingId = R.id.toolbar_widget;
                        Toolbar toolbarWidget = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar_widget);
                        if (toolbarWidget != null) {
                            missingId = R.id.title_text;
                            if (ViewFinder.findChildViewById(view, R.id.title_text) != null) {
                                missingId = R.id.attend_time_text;
                                TextView attendTimeText = (TextView) ViewFinder.findChildViewById(view, R.id.attend_time_text);
                                if (attendTimeText != null) {
                                    missingId = R.id.web_view;
                                    WebView webView = (WebView) ViewFinder.findChildViewById(view, R.id.web_view);
                                    if (webView != null) {
                                        binding = new InputBinding(
                                                (RelativeLayout) view,
                                                btnBack,
                                                btnRecord,
                                                toolbarWidget,
                                                attendTimeText,
                                                webView,
                                                9
                                        );

                                        bindToolbar(
                                                toolbarWidget,
                                                5
                                        );

                                        setTitle(
                                                getString(R.string.title_event_done)
                                        );

                                        ((WebView) binding.webView).setBackgroundColor(0);

                                        ((WebView) binding.webView).setWebViewClient(
                                                new FragmentWebViewClient(
                                                        1,
                                                        EventDoneFragment.this
                                                )
                                        );

                                        ((WebView) binding.webView).setWebChromeClient(
                                                new EmptyChromeClient()
                                        );

                                        ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
                                        ((WebView) binding.webView).getSettings().setDomStorageEnabled(true);
                                        ((WebView) binding.webView).getSettings().setSupportZoom(true);
                                        ((WebView) binding.webView).getSettings().setBuiltInZoomControls(true);
                                        ((WebView) binding.webView).getSettings().setSupportMultipleWindows(true);
                                        ((WebView) binding.webView).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                        ((WebView) binding.webView).getSettings().setUseWideViewPort(true);
                                        ((WebView) binding.webView).getSettings().setLoadWithOverviewMode(true);
                                        ((WebView) binding.webView).getSettings().setDisplayZoomControls(false);

                                        // The attend time is shown exactly as the result gives it.
                                        // The text is empty when the result or the key is missing.
                                        String at = null;
                                        if (attendResult != null) {
                                            JSONObject data = attendResult.json;
                                            if (data != null && !data.isNull("attendTime")) {
                                                at = data.optString("attendTime");
                                            }
                                        }
                                        ((TextView) binding.attendTimeText).setText(
                                                TextUtils.isEmpty(at) ? "" : at
                                        );

                                        ((CustomActionBtn) binding.btnBack).setOnClickListener(this);
                                        ((CustomActionBtn) binding.btnRecord).setOnClickListener(this);

                                        // The value of "doneDesc" is passed to loadUrl as it is.
                                        // When it is missing or empty, nothing is loaded.
                                        String desc = null;
                                        JSONObject data = attendResult == null ? null : attendResult.json;
                                        if (data != null && !data.isNull("doneDesc")) {
                                            desc = data.optString("doneDesc");
                                        }

                                        if (!TextUtils.isEmpty(desc)) {
                                            ((WebView) binding.webView).loadUrl(desc);
                                        }

                                        return ((RelativeLayout) binding.root);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // missingId names the first required view that was not found, in the order the lookups
        // were made.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The record button opens EventRecordActivity with tab type 1 before the finishing call
        // runs, while requireActivity() is still usable.
        if (id == R.id.btn_record) {
            startActivity(
                    new Intent(
                            requireActivity(),
                            EventRecordActivity.class
                    ).putExtra(
                            "BUNDLE_KEY_INIT_TAB_TYPE",
                            1
                    )
            );

            // The record button calls finishActivitiesUntil with the entry name, while the back
            // button calls finishActivitiesExcept with it.
            if (!TextUtils.isEmpty(entryClassName)) {
                finishActivitiesUntil(entryClassName);

            } else {
                // With no entry name, both buttons fall back to EventActivity's class name.
                finishActivitiesExcept(
                        EventActivity.class.getName()
                );
            }

        } else if (id == R.id.btn_back) {
            if (!TextUtils.isEmpty(entryClassName)) {
                finishActivitiesExcept(entryClassName);

            } else {
                finishActivitiesExcept(
                        EventActivity.class.getName()
                );
            }
        }
    }
}
