/*
 * Shows an event page in a WebView and reacts to the result of the "Event/AttendEvent" request.
 * onCreateView reads the event config, URL and entry class name from the arguments. It then checks
 * that every required child view exists, configures the WebView and loads the URL.
 * handleResponseError first runs the base handling and then acts only on that request title. On
 * success it either closes activities back to the entry screen or opens EventDoneActivity with the
 * result JSON.
 */
package com.midero.newmobileselect.ui.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.core.LoginSession;
import app.event.ui.FragmentChromeClient;
import app.event.ui.FragmentWebViewClient;
import model.ApiRequest;
import app.lottery.model.EventConfig;
import app.net.AppUtils;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import layout.ImageLoader;

import api.ApiResponse;

import org.json.JSONObject;

import views.ViewFinder;

public class EventWebViewFragment extends BaseFragment {

    /**
     * Holds the root layout, progress bar, toolbar and WebView found in onCreateView; it stays
     * null unless every lookup succeeds.
     */
    public ImageLoader binding = null;

    public String url = null;
    /**
     * Parsed from the BUNDLE_KEY_EVENT_INFO argument only when that string is non-empty; otherwise
     * it stays null.
     */
    public EventConfig eventInfo = null;
    /**
     * Class name of the activity to keep when closing activities after a successful attend; an
     * empty value falls back to EventActivity.
     */
    public String entryClassName = null;

    /* Overrides */

    @Override
    public final View onCreateView(
            LayoutInflater paramLayoutInflater,
            ViewGroup paramViewGroup,
            Bundle paramBundle) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        String str = null;

        // When the fragment is recreated with saved state it returns no view, so argument parsing
        // and WebView setup are skipped.
        if (paramBundle != null)
            return null;

        if (this.getArguments() != null) {
            // Missing keys read as empty strings, so the later checks test for emptiness rather
            // than null.
            str = this.getArguments().getString("BUNDLE_KEY_EVENT_INFO", "");
            if (!TextUtils.isEmpty(str))
                this.eventInfo = new EventConfig(str);

            this.url = this.getArguments().getString("BUNDLE_KEY_URL", "");

            this.entryClassName = this.getArguments().getString("BUNDLE_KEY_ENTRY_CLASSNAME", "");
        }

        View localView = paramLayoutInflater.inflate(2131492933, paramViewGroup, false);

        // id of the view that is checked next, reported if it is missing
        int missingId = 2131296899;
        // Lookups are nested in a fixed order. If, say, the progress bar and layout are found but
        // the toolbar is not, missingId still holds the toolbar id and the exception at the end
        // names it.
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(localView, 2131296899);
        if (progressBar != null) {
            missingId = 2131296930;
            if ((RelativeLayout) ViewFinder.findChildViewById(localView, 2131296930) != null) {
                missingId = 2131297138;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(localView, 2131297138);
                if (toolbar != null) {
                    missingId = 2131297404;
                    WebView webView = (WebView) ViewFinder.findChildViewById(localView, 2131297404);
                    if (webView != null) {
                        // The inflated root is cast to RelativeLayout, so the layout's root view
                        // must be of that type.
                        this.binding = new ImageLoader((RelativeLayout) localView, progressBar, toolbar, webView);

                        bindToolbar(toolbar, 5);

                        // setup navigation bar
                        setTitle("");
                        // After the left icon is set, the WebView gets a transparent background
                        // and client objects that receive this fragment. It also gets JavaScript
                        // with DOM storage, zoom with the on-screen controls hidden, multi-window
                        // support that scripts may open, and wide-viewport overview scaling. All
                        // of this precedes loadUrl, so the first page load already uses these
                        // settings.
                        setToolbarLeftIcon(1);

                        ((WebView) this.binding.webView).setBackgroundColor(0);
                        ((WebView) this.binding.webView).setWebViewClient(new FragmentWebViewClient(2, this));
                        ((WebView) this.binding.webView).setWebChromeClient(new FragmentChromeClient(this, 1));
                        ((WebView) this.binding.webView).getSettings().setJavaScriptEnabled(true);
                        ((WebView) this.binding.webView).getSettings().setDomStorageEnabled(true);
                        ((WebView) this.binding.webView).getSettings().setSupportZoom(true);
                        ((WebView) this.binding.webView).getSettings().setBuiltInZoomControls(true);
                        ((WebView) this.binding.webView).getSettings().setSupportMultipleWindows(true);
                        ((WebView) this.binding.webView).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        ((WebView) this.binding.webView).getSettings().setUseWideViewPort(true);
                        ((WebView) this.binding.webView).getSettings().setLoadWithOverviewMode(true);
                        ((WebView) this.binding.webView).getSettings().setDisplayZoomControls(false);

                        // An empty URL argument shows a message dialog instead of loading
                        // anything, but the view is still returned.
                        if (!TextUtils.isEmpty(this.url))
                            ((WebView) this.binding.webView).loadUrl(this.url);
                        else
                            AppUtils.showMessageDialog(requireActivity(), "no url");

                        return (RelativeLayout) this.binding.root;
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // its resource name for the exception message.
        String resourceName = localView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View paramView) {

        switch (paramView.getId()) {
            default:
                break;
        }
    }

    @Override
    public final void handleResponseError(ApiResponse paramApiResponse) {
        // The base class handles the response first; the rest reacts only when the request title
        // equals "Event/AttendEvent", ignoring case.
        super.handleResponseError(paramApiResponse);

        ApiRequest localApiRequest = (ApiRequest) paramApiResponse.request;

        // States are tested in order: loading, session expired, failure, then success, so an
        // expired session is handled instead of the plain failure message.
        if (localApiRequest.title.compareToIgnoreCase("Event/AttendEvent") == 0)
            if (paramApiResponse.isLoading()) {
                showProgressDialog((String) paramApiResponse.message);
            } else if (paramApiResponse.isSessionExpired()) {
                // The session is logged out before the alert appears; the alert's confirm action
                // is the base fragment's positiveCallback.
                LoginSession.getInstance().logout();

                AppUtils.showAlertDialog(requireActivity(), (String) paramApiResponse.message, this.positiveCallback);
            } else if (!paramApiResponse.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) paramApiResponse.message);
            } else {
                // On success, a skip flag on the event config decides between closing activities
                // down to the entry screen and opening the done screen.
                if (this.eventInfo.isSkipDoneDesc()) {

                    if (!TextUtils.isEmpty(this.entryClassName))
                        finishActivitiesExcept(this.entryClassName);
                    else
                        finishActivitiesExcept(EventActivity.class.getName());

                } else {

                    JSONObject localJSONObject = paramApiResponse.getJson();

                    Intent localIntent = new Intent(requireActivity(), EventDoneActivity.class);
                    // A null response JSON is sent as an empty string, so EventDoneActivity always
                    // receives a string extra.
                    localIntent.putExtra("BUNDLE_KEY_ATTEND_EVENT_RESULT", localJSONObject == null ? "" : localJSONObject.toString());
                    localIntent.putExtra("BUNDLE_KEY_ENTRY_CLASSNAME", this.entryClassName);

                    startActivity(localIntent);
                }
            }
    }

}
