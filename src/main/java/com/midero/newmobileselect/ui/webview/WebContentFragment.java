/*
 * Inflates the web-content layout, checks that its progress bar, relative layout, toolbar and
 * WebView are all present, and wraps them in a binding. It then sets up the toolbar and the
 * WebView's clients and settings. It loads either a URL or an HTML string, chosen by the arguments
 * the host activity put in the bundle. If any required child is missing, it throws an exception
 * naming that child's resource.
 */
package com.midero.newmobileselect.ui.webview;

import app.core.ChooseBetBinding;

import app.event.ui.FragmentChromeClient;
import app.event.ui.FragmentWebViewClient;

import app.net.AppUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;

import views.ViewFinder;

/**
 * The binding field stays null until onCreateView has found every required view, so any code that
 * reads it earlier sees null.
 */
public class WebContentFragment extends BaseFragment {

    public ChooseBetBinding binding = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());

        // When the framework passes saved state, no view is inflated and null is returned, so
        // nothing is loaded into a WebView on that pass.
        if (savedInstanceState != null) {
            return null;
        }

        View view = inflater.inflate(2131492980, container, false);
        // id of the first required child view that is missing, used in the error message
        int missingId = 2131296899;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, 2131296899);
        if (progressBar != null) {
            // missingId moves forward just before each lookup, so when a lookup fails it already
            // holds the id that was not found. For example, if the toolbar is absent it is left at
            // 2131297138.
            missingId = 2131296930;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, 2131296930) != null) {
                missingId = 2131297138;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297138);
                if (toolbar != null) {
                    missingId = 2131297404;
                    WebView webView = (WebView) ViewFinder.findChildViewById(view, 2131297404);
                    if (webView != null) {
                        // Reached only when all four lookups succeed. The inflated root is cast to
                        // RelativeLayout and becomes the binding's root, which is the view
                        // returned.
                        binding = new ChooseBetBinding((RelativeLayout) view, progressBar, toolbar, webView, 24);
                        bindToolbar(toolbar, 4);
                        setToolbarLeftIcon(1);

                        ((WebView) binding.webView).setBackgroundColor(Color.TRANSPARENT);
                        ((WebView) binding.webView).setWebViewClient(new FragmentWebViewClient(5, this));
                        ((WebView) binding.webView).setWebChromeClient(new FragmentChromeClient(this, 2));

                        // WebView settings
                        ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
                        ((WebView) binding.webView).getSettings().setDomStorageEnabled(true);
                        ((WebView) binding.webView).getSettings().setSupportZoom(true);
                        ((WebView) binding.webView).getSettings().setBuiltInZoomControls(true);
                        ((WebView) binding.webView).getSettings().setSupportMultipleWindows(true);
                        ((WebView) binding.webView).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        ((WebView) binding.webView).getSettings().setUseWideViewPort(true);
                        ((WebView) binding.webView).getSettings().setLoadWithOverviewMode(true);
                        ((WebView) binding.webView).getSettings().setDisplayZoomControls(false);

                        // load content depends on argument
                        Bundle arg = this.getArguments();
                        // Without arguments the toolbar and WebView are still set up and the view
                        // is returned, but no page is loaded.
                        if (arg != null) {
                            String title = arg.getString("BUNDLE_KEY_TITLE", "");
                            if (!TextUtils.isEmpty(title)) {
                                setTitle(title);
                            }

                            int contentType = arg.getInt("BUNDLE_KEY_CONTENT_TYPE", 0);

                            // Type 0 loads a URL and type 1 loads an HTML string. Any other type
                            // loads nothing and shows no dialog.
                            if (contentType == 0) {
                                String url = arg.getString("BUNDLE_KEY_URL", "");
                                if (!TextUtils.isEmpty(url)) {

                                    AppUtils.logDebug("open url = " + url);

                                    ((WebView) binding.webView).loadUrl(url);
                                } else {
                                    // An empty or absent URL shows a dialog instead of loading a
                                    // page, and the view is still returned.
                                    AppUtils.showMessageDialog(requireActivity(), "no url");
                                }
                            } else if (contentType == 1) { // html format
                                String html = arg.getString("BUNDLE_KEY_HTML", "");
                                if (!TextUtils.isEmpty(html)) {
                                    AppUtils.logDebug("open html = " + html);
                                    ((WebView) binding.webView).loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
                                } else {
                                    // As with the URL branch, empty HTML only shows a dialog, and
                                    // the WebView is left blank.
                                    AppUtils.showMessageDialog(requireActivity(), "no html");
                                }
                            }
                        }

                        return (RelativeLayout) binding.root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The layout's resources turn missingId into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
