package app.event.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.dispatch.TaggedDispatcher;
import app.net.AppUtils;
import app.net.DialogClickAdapter;
import scheme.ShapeDrawCallback;
import app.ui.ListenerAdapter;
import com.midero.newmobileselect.ui.event.EventDetailFragment;
import com.midero.newmobileselect.ui.event.EventDoneFragment;
import com.midero.newmobileselect.ui.event.EventWebViewFragment;
import com.midero.newmobileselect.ui.register.UserStatementFragment;
import com.midero.newmobileselect.ui.scratch.ScratchDetailFragment;
import com.midero.newmobileselect.ui.webview.WebContentFragment;

public final class FragmentWebViewClient extends WebViewClient {
    /**
     * Chooses the branch in each callback; any value outside 0 to 6 gets the WebViewClient default
     * in every callback.
     */
    public final int type;
    /**
     * Cast per type: 0 EventDetailFragment, 1 EventDoneFragment, 2 EventWebViewFragment, 3
     * UserStatementFragment, 4 ScratchDetailFragment, 5 WebContentFragment, and 6 a
     * FragmentChromeClient whose fragment is a WebContentFragment. A wrong pairing fails with
     * ClassCastException only when the first callback runs.
     */
    public final Object target;

    public FragmentWebViewClient(int i, Object obj) {
        super();
        this.type = i;
        this.target = obj;
    }

    /**
     * Narrows an intent built from page content before launch. Adding CATEGORY_BROWSABLE limits
     * matches to activities that accept browsable links, and clearing component and selector stops
     * the intent naming a target directly. A null intent is returned unchanged, and callers test
     * for that.
     */
    private static Intent toBrowsableIntent(Intent intent) {
        if (intent != null) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // Masks out the four URI-grant flags so the receiver gets no URI permissions; flags
            // 0x10000001 (NEW_TASK plus GRANT_READ) come back as 0x10000000.
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        }
        return intent;
    }

    /**
     * Pairs with onPageStarted: types 3 and 4 dismiss the progress dialog shown there.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (this.type) {
            case 3:
                ((UserStatementFragment) this.target).dismissProgressDialog();
                break;
            case 4:
                ((ScratchDetailFragment) this.target).dismissProgressDialog();
                break;
            default:
                // Types other than 3 and 4 only run the platform default here.
                super.onPageFinished(view, url);
                break;
        }
    }

    /**
     * Types 3 and 4 show a loading indicator whose text comes from one string resource. getString
     * needs the fragment attached, so it runs only after isAdded passes, and type 3 also requires
     * a non-null activity.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.type) {
            case 3: {
                UserStatementFragment fragment5 = (UserStatementFragment) this.target;
                if (fragment5.getActivity() != null && fragment5.isAdded()) {
                    fragment5.showLoading(fragment5.getString(2131820575));
                }
                break;
            }
            case 4: {
                ScratchDetailFragment fragment4 = (ScratchDetailFragment) this.target;
                if (fragment4.isAdded()) {
                    fragment4.showLoading(fragment4.getString(2131820575));
                }
                break;
            }
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    /**
     * Decides per type whether a link is handled here (true, and the WebView does not load it
     * itself) or is left to the WebView (false). Each case tests the URL's form in a fixed order.
     * Scheme checks come first, so the AppUtils prefix tests never see tel, mailto or intent
     * links. Every exit of cases 0 to 5 logs the URL.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.type) {
            // EventDetailFragment: its outer-link dialog uses dispatcher tag 17, and prefixed
            // links go to showMessage.
            case 0: {
                // The URL is read once as a string, and every prefix test below is case-sensitive,
                // so a link starting with TEL: falls through to the later checks.
                String str = request.getUrl().toString();
                EventDetailFragment fragment = (EventDetailFragment) this.target;
                boolean z = true;
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call. If no dialer exists, the error is only printed, and true is still returned
                // so the page stays.
                if (str.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(str));
                    try {
                        fragment.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (str.startsWith("mailto:")) {
                    // Drops the scheme and any query, so mailto:X?subject=Y yields X.
                    String emailAddress = str.replace("mailto:", "").split("\\?")[0];
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("plain/text");
                    // EXTRA_EMAIL takes an array, hence the single-element wrapper.
                    intent2.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
                    try {
                        // The chooser makes the user pick a mail app each time instead of using a
                        // stored default.
                        fragment.startActivity(Intent.createChooser(intent2, "Email App"));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else if (str.startsWith("intent://")) {
                    // If parseIntentUri yields null, nothing is started, the activity is not
                    // finished, and the link is still consumed.
                    Intent webIntent = toBrowsableIntent(AppUtils.parseIntentUri(str));
                    if (webIntent != null) {
                        try {
                            // startActivity throws when nothing resolves the narrowed intent, and
                            // that throw sends control to the fallback below.
                            fragment.startActivity(webIntent);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            // The intent's browser_fallback_url extra is tried next as a VIEW
                            // intent, narrowed the same way.
                            String browser_fallback_url = webIntent.getStringExtra("browser_fallback_url");
                            // TextUtils.isEmpty treats null and an empty string alike, so a
                            // missing extra returns true at once and the activity stays open.
                            if (TextUtils.isEmpty(browser_fallback_url)) {
                                AppUtils.logDebug("webcontent webview " + str);
                                return z;
                            }
                            // Uri.parse does not check the fallback, so whatever scheme the page
                            // supplies is wrapped in VIEW and matched only among browsable
                            // activities; if this launch fails too, the method returns true
                            // without finishing.
                            Intent intent3 = toBrowsableIntent(new Intent("android.intent.action.VIEW", Uri.parse(browser_fallback_url)));
                            try {
                                fragment.startActivity(intent3);
                            } catch (Exception e4) {
                                e4.printStackTrace();
                                AppUtils.logDebug("webcontent webview " + str);
                                return z;
                            }
                        }
                        // Reached only after the intent or its fallback has started, so the host
                        // activity closes once the other app takes over.
                        fragment.finishActivity();
                    }
                } else if (AppUtils.isInnerWebUrl(fragment.requireActivity(), str)) {
                    // Inner links load in this view with the recognised prefix stripped, and
                    // returning true stops the WebView loading the unstripped form.
                    view.loadUrl(AppUtils.stripInnerWebPrefix(fragment.requireActivity(), str));
                    z = true;
                } else if (AppUtils.isOuterWebUrl(fragment.requireActivity(), str)) {
                    String outerUrl = AppUtils.stripOuterWebPrefix(fragment.requireActivity(), str);
                    // Outer links are not opened directly. A dialog is shown that gets the
                    // stripped URL inside a DialogClickAdapter and takes the fragment's
                    // negativeCallback as its other handler, while true keeps the page in place.
                    AppUtils.showDialogWithButtons(fragment.requireActivity(), fragment.getString(2131820579), new DialogClickAdapter(
                            new TaggedDispatcher(17, this),
                            outerUrl
                    ), fragment.negativeCallback);
                } else if (str.startsWith(fragment.requireActivity().getString(2131821512))) {
                    // URLs starting with one of the activity's string resources are passed whole
                    // to the fragment's showMessage, wrapped in a ShapeDrawCallback.
                    fragment.showMessage(new ShapeDrawCallback(str));
                } else {
                    // Anything else is loaded here, and false is returned, so the WebView carries
                    // on with the same URL.
                    view.loadUrl(str);
                    z = false;
                }
                // This is the common exit for every branch that did not return early.
                AppUtils.logDebug("webcontent webview " + str);
                return z;
            }
            // EventDoneFragment runs the same chain as type 0, with dispatcher tag 18.
            case 1: {
                String str2 = request.getUrl().toString();
                EventDoneFragment fragment3 = (EventDoneFragment) this.target;
                // Starts true: every branch consumes the link except the final plain load.
                boolean z = true;
                if (str2.startsWith("tel:")) {
                    Intent intent4 = new Intent("android.intent.action.DIAL", Uri.parse(str2));
                    try {
                        fragment3.startActivity(intent4);
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                } else if (str2.startsWith("mailto:")) {
                    String emailAddress = str2.replace("mailto:", "").split("\\?")[0];
                    Intent intent5 = new Intent("android.intent.action.SEND");
                    intent5.setType("plain/text");
                    intent5.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
                    try {
                        fragment3.startActivity(Intent.createChooser(intent5, "Email App"));
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }
                } else if (str2.startsWith("intent://")) {
                    Intent webIntent = toBrowsableIntent(AppUtils.parseIntentUri(str2));
                    if (webIntent != null) {
                        try {
                            fragment3.startActivity(webIntent);
                        } catch (Exception e7) {
                            e7.printStackTrace();
                            String browser_fallback_url = webIntent.getStringExtra("browser_fallback_url");
                            if (TextUtils.isEmpty(browser_fallback_url)) {
                                AppUtils.logDebug("webcontent webview " + str2);
                                return z;
                            }
                            Intent intent6 = toBrowsableIntent(new Intent("android.intent.action.VIEW", Uri.parse(browser_fallback_url)));
                            try {
                                fragment3.startActivity(intent6);
                            } catch (Exception e8) {
                                e8.printStackTrace();
                                AppUtils.logDebug("webcontent webview " + str2);
                                return z;
                            }
                        }
                        fragment3.finishActivity();
                    }
                } else if (AppUtils.isInnerWebUrl(fragment3.requireActivity(), str2)) {
                    view.loadUrl(AppUtils.stripInnerWebPrefix(fragment3.requireActivity(), str2));
                    z = true;
                } else if (AppUtils.isOuterWebUrl(fragment3.requireActivity(), str2)) {
                    String outerUrl = AppUtils.stripOuterWebPrefix(fragment3.requireActivity(), str2);
                    AppUtils.showDialogWithButtons(fragment3.requireActivity(), fragment3.getString(2131820579), new DialogClickAdapter(
                            new TaggedDispatcher(18, this),
                            outerUrl
                    ), fragment3.negativeCallback);
                } else if (str2.startsWith(fragment3.requireActivity().getString(2131821512))) {
                    fragment3.showMessage(new ShapeDrawCallback(str2));
                } else {
                    view.loadUrl(str2);
                    z = false;
                }
                AppUtils.logDebug("webcontent webview " + str2);
                return z;
            }
            // EventWebViewFragment uses dispatcher tag 24, and only its prefixed links are handled
            // differently from the other types.
            case 2: {
                String str3 = request.getUrl().toString();
                EventWebViewFragment fragment5 = (EventWebViewFragment) this.target;
                boolean z = true;
                if (str3.startsWith("tel:")) {
                    Intent intent7 = new Intent("android.intent.action.DIAL", Uri.parse(str3));
                    try {
                        fragment5.startActivity(intent7);
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                } else if (str3.startsWith("mailto:")) {
                    String emailAddress = str3.replace("mailto:", "").split("\\?")[0];
                    Intent intent8 = new Intent("android.intent.action.SEND");
                    intent8.setType("plain/text");
                    intent8.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
                    try {
                        fragment5.startActivity(Intent.createChooser(intent8, "Email App"));
                    } catch (Exception e10) {
                        e10.printStackTrace();
                    }
                } else if (str3.startsWith("intent://")) {
                    Intent webIntent = toBrowsableIntent(AppUtils.parseIntentUri(str3));
                    if (webIntent != null) {
                        try {
                            fragment5.startActivity(webIntent);
                        } catch (Exception e11) {
                            e11.printStackTrace();
                            String browser_fallback_url = webIntent.getStringExtra("browser_fallback_url");
                            if (TextUtils.isEmpty(browser_fallback_url)) {
                                AppUtils.logDebug("webcontent webview " + str3);
                                return z;
                            }
                            Intent intent9 = toBrowsableIntent(new Intent("android.intent.action.VIEW", Uri.parse(browser_fallback_url)));
                            try {
                                fragment5.startActivity(intent9);
                            } catch (Exception e12) {
                                e12.printStackTrace();
                                AppUtils.logDebug("webcontent webview " + str3);
                                return z;
                            }
                        }
                        fragment5.finishActivity();
                    }
                } else if (AppUtils.isInnerWebUrl(fragment5.requireActivity(), str3)) {
                    view.loadUrl(AppUtils.stripInnerWebPrefix(fragment5.requireActivity(), str3));
                    z = true;
                } else if (AppUtils.isOuterWebUrl(fragment5.requireActivity(), str3)) {
                    String outerUrl = AppUtils.stripOuterWebPrefix(fragment5.requireActivity(), str3);
                    // Every case passes the same string resource to the dialog; only the handler
                    // placed in DialogClickAdapter changes.
                    AppUtils.showDialogWithButtons(fragment5.requireActivity(), fragment5.getString(2131820579), new DialogClickAdapter(
                            new TaggedDispatcher(24, this),
                            outerUrl
                    ), fragment5.negativeCallback);
                } else if (str3.startsWith(fragment5.requireActivity().getString(2131821512))) {
                    // Instead of showing a message, a matching link sends an Event/AttendEvent
                    // request built from the fragment's eventInfo event id; the URL itself is not
                    // used, and eventInfo must be set by then or getEventId throws.
                    fragment5.sendRequest(AppUtils.createGetRequest("Event/AttendEvent", AppUtils.buildEventJson(fragment5.eventInfo.getEventId(), null), true, null));
                } else {
                    view.loadUrl(str3);
                    z = false;
                }
                AppUtils.logDebug("webcontent webview " + str3);
                return z;
            }
            case 3: {
                String str4 = request.getUrl().toString();
                UserStatementFragment fragment = (UserStatementFragment) this.target;
                boolean z = true;
                if (str4.startsWith("tel:")) {
                    Intent intent10 = new Intent("android.intent.action.DIAL", Uri.parse(str4));
                    try {
                        fragment.startActivity(intent10);
                    } catch (Exception e13) {
                        e13.printStackTrace();
                    }
                } else if (str4.startsWith("mailto:")) {
                    String emailAddress = str4.replace("mailto:", "").split("\\?")[0];
                    Intent intent11 = new Intent("android.intent.action.SEND");
                    intent11.setType("plain/text");
                    intent11.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
                    try {
                        fragment.startActivity(Intent.createChooser(intent11, "Email App"));
                    } catch (Exception e14) {
                        e14.printStackTrace();
                    }
                } else if (str4.startsWith("intent://")) {
                    Intent webIntent = toBrowsableIntent(AppUtils.parseIntentUri(str4));
                    if (webIntent != null) {
                        try {
                            fragment.startActivity(webIntent);
                        } catch (Exception e15) {
                            e15.printStackTrace();
                            String browser_fallback_url = webIntent.getStringExtra("browser_fallback_url");
                            if (TextUtils.isEmpty(browser_fallback_url)) {
                                AppUtils.logDebug("webcontent webview " + str4);
                                return z;
                            }
                            Intent intent12 = toBrowsableIntent(new Intent("android.intent.action.VIEW", Uri.parse(browser_fallback_url)));
                            try {
                                fragment.startActivity(intent12);
                            } catch (Exception e16) {
                                e16.printStackTrace();
                                AppUtils.logDebug("webcontent webview " + str4);
                                return z;
                            }
                        }
                        fragment.finishActivity();
                    }
                } else {
                    view.loadUrl(str4);
                    z = false;
                }
                AppUtils.logDebug("webcontent webview " + str4);
                return z;
            }
            // ScratchDetailFragment uses the full chain, but its outer-link dialog gets a
            // ListenerAdapter tagged 12 instead of a TaggedDispatcher.
            case 4: {
                String str5 = request.getUrl().toString();
                ScratchDetailFragment fragment7 = (ScratchDetailFragment) this.target;
                boolean z = true;
                if (str5.startsWith("tel:")) {
                    Intent intent13 = new Intent("android.intent.action.DIAL", Uri.parse(str5));
                    try {
                        fragment7.startActivity(intent13);
                    } catch (Exception e17) {
                        e17.printStackTrace();
                    }
                } else if (str5.startsWith("mailto:")) {
                    String emailAddress = str5.replace("mailto:", "").split("\\?")[0];
                    Intent intent14 = new Intent("android.intent.action.SEND");
                    intent14.setType("plain/text");
                    intent14.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
                    try {
                        fragment7.startActivity(Intent.createChooser(intent14, "Email App"));
                    } catch (Exception e18) {
                        e18.printStackTrace();
                    }
                } else if (str5.startsWith("intent://")) {
                    Intent webIntent = toBrowsableIntent(AppUtils.parseIntentUri(str5));
                    if (webIntent != null) {
                        try {
                            fragment7.startActivity(webIntent);
                        } catch (Exception e19) {
                            e19.printStackTrace();
                            String browser_fallback_url = webIntent.getStringExtra("browser_fallback_url");
                            if (TextUtils.isEmpty(browser_fallback_url)) {
                                AppUtils.logDebug("webcontent webview " + str5);
                                return z;
                            }
                            Intent intent15 = toBrowsableIntent(new Intent("android.intent.action.VIEW", Uri.parse(browser_fallback_url)));
                            try {
                                fragment7.startActivity(intent15);
                            } catch (Exception e20) {
                                e20.printStackTrace();
                                AppUtils.logDebug("webcontent webview " + str5);
                                return z;
                            }
                        }
                        fragment7.finishActivity();
                    }
                } else if (AppUtils.isInnerWebUrl(fragment7.requireActivity(), str5)) {
                    view.loadUrl(AppUtils.stripInnerWebPrefix(fragment7.requireActivity(), str5));
                    z = true;
                } else if (AppUtils.isOuterWebUrl(fragment7.requireActivity(), str5)) {
                    String outerUrl = AppUtils.stripOuterWebPrefix(fragment7.requireActivity(), str5);
                    AppUtils.showDialogWithButtons(fragment7.requireActivity(), fragment7.getString(2131820579), new DialogClickAdapter(
                            new ListenerAdapter(12, this),
                            outerUrl
                    ), fragment7.negativeCallback);
                } else if (str5.startsWith(fragment7.requireActivity().getString(2131821512))) {
                    fragment7.showMessage(new ShapeDrawCallback(str5));
                } else {
                    view.loadUrl(str5);
                    z = false;
                }
                AppUtils.logDebug("webcontent webview " + str5);
                return z;
            }
            // WebContentFragment uses a ListenerAdapter tagged 19 and differs only at the end of
            // the chain.
            case 5: {
                String str6 = request.getUrl().toString();
                WebContentFragment fragment9 = (WebContentFragment) this.target;
                boolean z = true;
                if (str6.startsWith("tel:")) {
                    Intent intent16 = new Intent("android.intent.action.DIAL", Uri.parse(str6));
                    try {
                        fragment9.startActivity(intent16);
                    } catch (Exception e21) {
                        e21.printStackTrace();
                    }
                } else if (str6.startsWith("mailto:")) {
                    String emailAddress = str6.replace("mailto:", "").split("\\?")[0];
                    Intent intent17 = new Intent("android.intent.action.SEND");
                    intent17.setType("plain/text");
                    intent17.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
                    try {
                        fragment9.startActivity(Intent.createChooser(intent17, "Email App"));
                    } catch (Exception e22) {
                        e22.printStackTrace();
                    }
                } else if (str6.startsWith("intent://")) {
                    Intent webIntent = toBrowsableIntent(AppUtils.parseIntentUri(str6));
                    if (webIntent != null) {
                        try {
                            fragment9.startActivity(webIntent);
                        } catch (Exception e23) {
                            e23.printStackTrace();
                            String browser_fallback_url = webIntent.getStringExtra("browser_fallback_url");
                            if (TextUtils.isEmpty(browser_fallback_url)) {
                                AppUtils.logDebug("webcontent webview " + str6);
                                return z;
                            }
                            Intent intent18 = toBrowsableIntent(new Intent("android.intent.action.VIEW", Uri.parse(browser_fallback_url)));
                            try {
                                fragment9.startActivity(intent18);
                            } catch (Exception e24) {
                                e24.printStackTrace();
                                AppUtils.logDebug("webcontent webview " + str6);
                                return z;
                            }
                        }
                        fragment9.finishActivity();
                    }
                } else if (AppUtils.isInnerWebUrl(fragment9.requireActivity(), str6)) {
                    view.loadUrl(AppUtils.stripInnerWebPrefix(fragment9.requireActivity(), str6));
                    z = true;
                } else if (AppUtils.isOuterWebUrl(fragment9.requireActivity(), str6)) {
                    String outerUrl = AppUtils.stripOuterWebPrefix(fragment9.requireActivity(), str6);
                    AppUtils.showDialogWithButtons(fragment9.requireActivity(), fragment9.getString(2131820579), new DialogClickAdapter(
                            new ListenerAdapter(19, this),
                            outerUrl
                    ), fragment9.negativeCallback);
                } else if (str6.startsWith(fragment9.requireActivity().getString(2131821512))) {
                    fragment9.showMessage(new ShapeDrawCallback(str6));
                } else if (str6.startsWith("http") || str6.startsWith("https")) {
                    view.loadUrl(str6);
                    // This is the only branch of type 5 that returns false.
                    z = false;
                }
                AppUtils.logDebug("webcontent webview " + str6);
                return z;
            }
            // Type 6 and unknown types defer to WebViewClient, whose default forwards to the
            // String overload below, so type 6 links still reach it.
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Serves the pop-up WebView made by FragmentChromeClient.onCreateWindow. Every URL becomes a
     * VIEW intent started from the WebContentFragment behind target, and true keeps the pop-up
     * from loading it.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (this.type != 6) {
            return super.shouldOverrideUrlLoading(webView, str);
        }
        // No category is added and toBrowsableIntent is not applied, so any app that handles the
        // URL's scheme may take it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        try {
            ((WebContentFragment)((FragmentChromeClient) this.target).fragment).startActivity(intent);
        } catch (Exception e) {
            // A missing handler or a detached fragment is only printed, and the link is still
            // consumed.
            e.printStackTrace();
        }
        AppUtils.logDebug("onCreateWindow load url = " + str);
        return true;
    }
}
