/*
 * Shows a terms statement in a WebView with tick boxes and an action button that stays disabled
 * until the required boxes are ticked, in one of two modes chosen by the
 * BUNDLE_KEY_DO_BIOMETRICS_AUTH argument. onCreateView reads the arguments into fields, checks the
 * layout's views and configures them, and procOnResume then loads that mode's term URL from the
 * reference data. onClick flips the box flags and calls updateButtons. Once enabled, the button
 * either starts biometric authentication or finishes the host and opens the member-info or
 * profile-registration screen. setAuthDevice sends the Member/SetAuthDevice request, and
 * handleResponseError turns its result into dialogs.
 */
package com.midero.newmobileselect.ui.register;

import app.core.LoginSession;
import app.core.RefDataManager;

import actions.DismissAction;

import app.picker.LinkSpan;

import app.event.ui.FragmentWebViewClient;

import app.event.ui.EmptyChromeClient;

import bindings.FragmentUserStatementBinding;

import api.ApiResponse;

import app.login.BiometricAuthCallback;

import model.ApiRequest;

import app.net.AppUtils;

import app.net.DialogClickAdapter;

import views.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.more.MemberInfoActivity;

import org.json.JSONObject;

public class UserStatementFragment extends BaseFragment {

    public FragmentUserStatementBinding binding = null;
    /**
     * Tick state of the two statement boxes. Both start false, only onClick flips them, and
     * updateButtons reads them to pick icons and enable the button.
     */
    public boolean firstBoxChecked = false;
    public boolean secondBoxChecked = false;

    /**
     * Set once from the arguments in onCreateView. True selects the biometric term URL, title and
     * texts, hides the second box, and makes the button run biometric authentication.
     */
    public boolean doBiometricsAuth = false;

    /**
     * These values are passed unchanged to MemberInfoActivity as extras. loginAccount and
     * loginInfo become empty strings when the arguments lack their keys, but stay null when there
     * are no arguments at all; the isEmpty check in onClick treats both the same.
     */
    public String loginAccount = null;
    public String loginInfo = null;
    public boolean keepAccount = false;
    public boolean keepStatus = false;

    @Override
    public final void procOnResume() {
        super.procOnResume();

        // Stays null when the reference data is not ready, its JSON is null, or the key is absent
        // or JSON null. The isEmpty check below then skips loading, so the WebView keeps whatever
        // it showed before.
        String termUrl = null;
        // The two branches differ only in the key they read: biometryTermUrl in biometric mode,
        // enrollTermUrl otherwise.
        if (doBiometricsAuth) {
            RefDataManager refDataManager = RefDataManager.getInstance();
            if (refDataManager.isReady()) {
                JSONObject refJson = refDataManager.refData.json;
                if (refJson != null && !refJson.isNull("biometryTermUrl")) {
                    termUrl = refJson.optString("biometryTermUrl");
                }
            }
        } else {
            RefDataManager refDataManager = RefDataManager.getInstance();
            if (refDataManager.isReady()) {
                JSONObject refJson = refDataManager.refData.json;
                if (refJson != null && !refJson.isNull("enrollTermUrl")) {
                    termUrl = refJson.optString("enrollTermUrl");
                }
            }
        }
        if (!TextUtils.isEmpty(termUrl)) {
            ((WebView) binding.webView).loadUrl(termUrl);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        // When restoring from saved state, no view is built and the arguments are not read.
        if (savedInstanceState != null) {
            return null;
        }

        if (getArguments() != null) {
            doBiometricsAuth = getArguments().getBoolean("BUNDLE_KEY_DO_BIOMETRICS_AUTH", false);
            loginAccount = getArguments().getString("BUNDLE_KEY_LOGIN_ACCOUNT", "");
            loginInfo = getArguments().getString("BUNDLE_KEY_LOGIN_INFO", "");
            keepAccount = getArguments().getBoolean("BUNDLE_KEY_KEEP_ACCOUNT", false);
            keepStatus = getArguments().getBoolean("BUNDLE_KEY_KEEP_STATUS", false);
        }

        // The lookups are nested, so the first missing view stops the chain. The RelativeLayout
        // checked second only has to exist; it is not kept in the binding.
        View view = inflater.inflate(2131492978, container, false);
        // each required child is looked up in turn; missingId names the one that was not found
        int missingId = 2131296407;
        CustomActionBtn actionButton = (CustomActionBtn) ViewFinder.find(view, 2131296407);
        if (actionButton != null) {
            missingId = 2131296930;
            if ((RelativeLayout) ViewFinder.find(view, 2131296930) != null) {
                missingId = 2131297138;
                Toolbar toolbar = (Toolbar) ViewFinder.find(view, 2131297138);
                if (toolbar != null) {
                    missingId = 2131297153;
                    TextView firstCheckText = (TextView) ViewFinder.find(view, 2131297153);
                    if (firstCheckText != null) {
                        missingId = 2131297154;
                        TextView secondCheckText = (TextView) ViewFinder.find(view, 2131297154);
                        if (secondCheckText != null) {
                            missingId = 2131297404;
                            WebView termWebView = (WebView) ViewFinder.find(view, 2131297404);
                            if (termWebView != null) {
                                // binding is assigned only after every lookup succeeds, and the
                                // other methods that use it depend on onCreateView having
                                // completed this path.
                                binding = new FragmentUserStatementBinding((RelativeLayout) view, actionButton, toolbar,
                                        firstCheckText, secondCheckText, termWebView);

                                // The title depends on the mode read above. The button is disabled
                                // a few lines below and can then only be enabled through
                                // updateButtons.
                                bindToolbar(toolbar, 5);
                                setTitle(doBiometricsAuth ? getString(2131821520) : getString(2131821519));
                                setToolbarLeftIcon(1);

                                ((TextView) binding.firstCheckText).setOnClickListener(this);
                                ((TextView) binding.secondCheckText).setOnClickListener(this);
                                ((CustomActionBtn) binding.actionButton).setOnClickListener(this);
                                ((CustomActionBtn) binding.actionButton).setEnabled(false);

                                // The link span covers the last seven characters. For a
                                // 20-character text it spans indexes 13 to 20, with exclusive
                                // ends. The LinkMovementMethod set below is what lets taps reach
                                // that span.
                                SpannableString spanString = new SpannableString(getString(2131821514));
                                spanString.setSpan(new LinkSpan(7, this), spanString.length() - 7, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ((TextView) binding.secondCheckText).setText(spanString);
                                ((TextView) binding.secondCheckText).setMovementMethod(LinkMovementMethod.getInstance());

                                ((WebView) binding.webView).setBackgroundColor(0);
                                ((WebView) binding.webView).setWebViewClient(new FragmentWebViewClient(3, this));
                                ((WebView) binding.webView).setWebChromeClient(new EmptyChromeClient());
                                ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
                                ((WebView) binding.webView).getSettings().setDomStorageEnabled(true);
                                ((WebView) binding.webView).getSettings().setSupportZoom(true);
                                ((WebView) binding.webView).getSettings().setBuiltInZoomControls(true);
                                ((WebView) binding.webView).getSettings().setSupportMultipleWindows(true);
                                ((WebView) binding.webView).getSettings().setUseWideViewPort(false);
                                ((WebView) binding.webView).getSettings().setLoadWithOverviewMode(false);
                                ((WebView) binding.webView).getSettings().setDisplayZoomControls(false);

                                // Biometric mode hides the second box, which matches
                                // updateButtons, where only the first box gates the button in that
                                // mode.
                                if (doBiometricsAuth) {
                                    ((TextView) binding.firstCheckText).setText(getString(2131821516));
                                    ((TextView) binding.secondCheckText).setVisibility(View.GONE);
                                    ((CustomActionBtn) binding.actionButton).setText(getString(2131821518));
                                } else {
                                    ((TextView) binding.firstCheckText).setText(getString(2131821513));
                                    ((TextView) binding.secondCheckText).setVisibility(View.VISIBLE);
                                    ((CustomActionBtn) binding.actionButton).setText(getString(2131821517));
                                }

                                // Records an analytics property each time the view is created.
                                AppUtils.logAnalyticsProperty("註冊條款");

                                return (RelativeLayout) binding.rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that view's ID, which is
        // resolved to its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Re-derives every icon and the button state from the flags, so it can run after any flag
     * change without tracking which flag changed. Example: with the first box ticked and the
     * second not, the button is disabled in enroll mode but enabled in biometric mode.
     */
    public final void updateButtons() {
        // One drawable marks a ticked box and the other an unticked one, drawn at the start of the
        // text.
        if (firstBoxChecked) {
            ((TextView) binding.firstCheckText).setCompoundDrawablesWithIntrinsicBounds(2131230926, 0, 0, 0);
        } else {
            ((TextView) binding.firstCheckText).setCompoundDrawablesWithIntrinsicBounds(2131230927, 0, 0, 0);
        }

        if (secondBoxChecked) {
            ((TextView) binding.secondCheckText).setCompoundDrawablesWithIntrinsicBounds(2131230926, 0, 0, 0);
        } else {
            ((TextView) binding.secondCheckText).setCompoundDrawablesWithIntrinsicBounds(2131230927, 0, 0, 0);
        }

        if (doBiometricsAuth) {
            ((CustomActionBtn) binding.actionButton).setEnabled(firstBoxChecked);
        } else {
            ((CustomActionBtn) binding.actionButton).setEnabled(firstBoxChecked && secondBoxChecked);
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();

        // Each box tap flips its flag and refreshes the view, so a second tap undoes the first.
        if (id == 2131297153) {
            firstBoxChecked = !firstBoxChecked;
            updateButtons();
        } else if (id == 2131297154) {
            secondBoxChecked = !secondBoxChecked;
            updateButtons();
        } else if (id == 2131296407) {
            // In biometric mode the button starts authentication with a callback built on this
            // fragment, and the host is not finished.
            if (doBiometricsAuth) {
                authenticateWithBiometric(getHostActivity(), true, new BiometricAuthCallback(this, 1));
            } else {
                // A non-empty loginInfo routes to MemberInfoActivity with the four login values
                // received in the arguments; otherwise the route goes to profile registration. In
                // both cases finishActivity is called before the new screen starts.
                if (!TextUtils.isEmpty(loginInfo)) {
                    finishActivity();

                    Intent intent = new Intent(getHostActivity(), MemberInfoActivity.class);
                    intent.putExtra("BUNDLE_KEY_LOGIN_ACCOUNT", loginAccount);
                    intent.putExtra("BUNDLE_KEY_LOGIN_INFO", loginInfo);
                    intent.putExtra("BUNDLE_KEY_KEEP_ACCOUNT", keepAccount);
                    intent.putExtra("BUNDLE_KEY_KEEP_STATUS", keepStatus);
                    startActivity(intent);
                } else {
                    finishActivity();
                    startActivity(new Intent(getHostActivity(), RegisterProfileActivity.class));
                }
            }
        }
    }

    //
    // override base methods from BaseFragment
    //

    @Override
    public final void handleResponseError(ApiResponse response) {
        super.handleResponseError(response);

        // Only Member/SetAuthDevice responses are handled here, matched on the request title
        // ignoring case. Other responses get only the base handling.
        ApiRequest appResponse = (ApiRequest) response.request;
        if (appResponse.title.compareToIgnoreCase("Member/SetAuthDevice") == 0) {
            // There are three outcomes. An expired session shows a progress dialog with the server
            // message, and a failure shows a message dialog. Success shows an alert built from a
            // fixed string and the request's extra, with a dismiss action bound to this fragment.
            if (response.isSessionExpired()) {
                showProgressDialog((String) response.message);
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(getHostActivity(), (String) response.message);
            } else {
                // 設定裝置授權 success
                String msg = (String) ((ApiRequest) response.request).extra;
                AppUtils.showAlertDialog(getHostActivity(), getString(2131821026),
                        new DialogClickAdapter(new DismissAction(16, this), msg));
            }
        }
    }

    /**
     * Static, so it can be called with any fragment instance, and the request is sent through that
     * fragment. A failure while building the JSON is only printed, and the request is still sent
     * with whatever fields were added. The callback string goes to createGetRequest along with the
     * body.
     */
    public static void setAuthDevice(UserStatementFragment fragment, String bioToken, String callback) {
        // The account comes from the shared login session, not from the loginAccount argument.
        String memberId = LoginSession.getInstance().getAccount();
        String deviceId = AppUtils.getAndroidId(fragment.getHostActivity());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", memberId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("bioToken", bioToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.sendRequest(AppUtils.createGetRequest("Member/SetAuthDevice", jsonObject, true, callback));
    }
}
