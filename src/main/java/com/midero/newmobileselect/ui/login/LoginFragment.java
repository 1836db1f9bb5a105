/*
 * Runs the login screen. It checks the account and password fields, sends Member/Login and acts on
 * the reply, and manages the remember-account and keep-login switches and a device-bound biometric
 * login. The state shared across methods is rememberAccount, keepLogin and savedAccount, seeded
 * from LoginSession in onCreateView. When the account field shows a value containing "*",
 * savedAccount stands in for it. procOnResume asks Member/GetAuthDevice whether this device may
 * use biometrics; handleResponseError starts that check, finishes the activity after a login, or
 * resets the remembered state after Member/DeleteAuthDevice.
 */
package com.midero.newmobileselect.ui.login;

import actions.DismissAction;

import androidx.appcompat.app.AlertDialog;

import api.ApiResponse;

import bindings.FragmentLoginBinding;

import app.core.ChooseBetBinding;
import app.core.LoginSession;
import app.core.PrefStore;

import loader.ImageLoader;

import app.login.AccountDialogListener;
import app.login.BiometricAuthCallback;
import app.login.LoginDialogListener;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameRecord;

import app.picker.LinkSpan;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import views.ViewFinder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.register.UserStatementActivity;

import org.json.JSONObject;

public class LoginFragment extends BaseFragment {
    public FragmentLoginBinding binding = null;
    /**
     * Sent as pushToken in each login request. While it is null, JSONObject.put removes the key,
     * so the request carries no push token.
     */
    public String pushToken = null;

    /**
     * Starts from LoginSession.keepAccount; the remember icon toggles it and it is persisted
     * through setAccountKept.
     */
    public boolean rememberAccount = false;
    /**
     * Starts from LoginSession.keepStatus; each toggle also writes it to LoginSession and
     * PrefStore.
     */
    public boolean keepLogin = false;
    /**
     * The real account behind a masked entry. It is filled from LoginSession only when
     * remembering, or from a PrefStore GameRecord on resume.
     */
    public String savedAccount = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());
        // Returns no view when restored from saved state.
        if (savedInstanceState != null)
            return null;
        View view = inflater.inflate(2131492944, container, false);
        // missingId tracks the view being checked so the exception names the first missing one;
        // some views are only checked and not kept.
        int missingId = R.id.btn;
        CustomActionBtn btn = (CustomActionBtn) ViewFinder.find(view, R.id.btn);
        if (btn != null) {
            missingId = 2131296431;
            CustomInputView accountInput = (CustomInputView) ViewFinder.find(view, 2131296431);
            if (accountInput != null) {
                missingId = 2131296435;
                CustomInputView passwordInput = (CustomInputView) ViewFinder.find(view, 2131296435);
                if (passwordInput != null) {
                    missingId = R.id.rememberIcon;
                    ImageView rememberIcon = (ImageView) ViewFinder.find(view, R.id.rememberIcon);
                    if (rememberIcon != null) {
                        missingId = R.id.keepLoginIcon;
                        ImageView keepLoginIcon = (ImageView) ViewFinder.find(view, R.id.keepLoginIcon);
                        if (keepLoginIcon != null) {
                            missingId = 2131296675;
                            if ((ImageView) ViewFinder.find(view, 2131296675) != null) {
                                missingId = 2131296949;
                                if ((RelativeLayout) ViewFinder.find(view, 2131296949) != null) {
                                    missingId = 2131297138;
                                    Toolbar toolbar = (Toolbar) ViewFinder.find(view, 2131297138);
                                    if (toolbar != null) {
                                        missingId = 2131297234;
                                        if ((TextView) ViewFinder.find(view, 2131297234) != null) {
                                            missingId = 2131297235;
                                            if ((TextView) ViewFinder.find(view, 2131297235) != null) {
                                                missingId = 2131297300;
                                                if ((TextView) ViewFinder.find(view, 2131297300) != null) {
                                                    missingId = R.id.statementLink;
                                                    TextView statementLink = (TextView) ViewFinder.find(view, R.id.statementLink);
                                                    if (statementLink != null) {
                                                        missingId = 2131297363;
                                                        TextView deviceAuthHint = (TextView) ViewFinder.find(view, 2131297363);
                                                        if (deviceAuthHint != null) {
                                                            binding = new FragmentLoginBinding((RelativeLayout) view, btn, accountInput, passwordInput,
                                                                    rememberIcon, keepLoginIcon, toolbar, statementLink, deviceAuthHint);
                                                            this.applyTransparentStatusBar();

                                                            this.bindToolbar((Toolbar) binding.toolbar, 3);
                                                            this.setToolbarStyle(null, 2);

                                                            // Loaded before restoreSavedAccount and the icon
                                                            // updates below, because those read these fields.
                                                            rememberAccount = LoginSession.getInstance().keepAccount;
                                                            keepLogin = LoginSession.getInstance().keepStatus;
                                                            if (rememberAccount)
                                                                savedAccount = LoginSession.getInstance().getAccount();

                                                            // Asks Firebase Messaging for the device token; the
                                                            // listener receives the result asynchronously.
                                                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new DismissAction(10, this));

                                                            TextView link = (TextView) binding.statementLink;
                                                            link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                                            ((CustomInputView) this.binding.accountInput).setListener(new AccountDialogListener(this, 2));
                                                            ((CustomInputView) this.binding.passwordInput).setListener(new LoginDialogListener(this, 0));

                                                            ((CustomActionBtn) this.binding.btn).setOnClickListener(this);
                                                            ((ImageView) this.binding.rememberIcon).setOnClickListener(this);
                                                            ((ImageView) this.binding.keepLoginIcon).setOnClickListener(this);
                                                            ((TextView) this.binding.statementLink).setOnClickListener(this);

                                                            // Fills or clears the account field according to
                                                            // rememberAccount, then sets both icons and the
                                                            // biometric hint to match the loaded state.
                                                            this.restoreSavedAccount();
                                                            this.updateRememberIcon();
                                                            ((ImageView) this.binding.keepLoginIcon).setImageResource(keepLogin ? 2131230930 : 2131230931);
                                                            this.updateDeviceAuthHint();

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
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public final boolean isNotEventDone() {
        return false;
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();
        // When already logged in, the screen closes at once.
        if (LoginSession.getInstance().isLoggedIn()) {
            this.finishActivity();
        } else {
            // With a stored biometric token and a non-empty account, asks the server about this
            // device; the reply may start biometric authentication.
            if (LoginSession.getInstance().hasBiometricToken()) {
                String account = LoginSession.getInstance().getAccount();
                if (!TextUtils.isEmpty(account)) {
                    JSONObject postData = new JSONObject();
                    try {
                        // A failed put is only logged, and the request is still sent.
                        postData.put("account", account);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendRequest(AppUtils.createGetRequest("Member/GetAuthDevice", postData, true, null));
                }
            }

            // A GameRecord left in PrefStore is used once: it is cleared before its account fills
            // the field, so later resumes do not overwrite what the user typed.
            GameRecord customObject = PrefStore.getInstance().listener;
            if (customObject != null) {
                PrefStore.getInstance().listener = null;
                savedAccount = customObject.getAccount();
                ((CustomInputView) this.binding.accountInput).setText(savedAccount);
            }
            this.updateDeviceAuthHint();
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn) {
            // The account is lowercased before it is checked; the password is not.
            String text = ((CustomInputView) this.binding.accountInput).getText().toLowerCase();
            boolean accountValid = false;
            if (TextUtils.isEmpty(text)) {
                ((CustomInputView) this.binding.accountInput).setError(this.getString(2131821011));
            } else {
                // A masked value containing "*" is checked as savedAccount when one is held.
                if (text.contains("*") && savedAccount != null)
                    text = savedAccount;
                // Without "@" the text must be a valid phone number; with it, a valid email
                // address. For example, "abc@x" fails the email pattern, which needs a dotted
                // domain, and sets the email error.
                if (!text.contains("@")) {
                    if (!BaseFragment.isValidPhoneNumber(text)) {
                        ((CustomInputView) this.binding.accountInput).setError(this.getString(2131821007));
                    } else {
                        ((CustomInputView) this.binding.accountInput).setError(null);
                        accountValid = true;
                    }
                } else {
                    if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                        ((CustomInputView) this.binding.accountInput).setError(this.getString(2131821008));
                    } else {
                        ((CustomInputView) this.binding.accountInput).setError(null);
                        accountValid = true;
                    }
                }
            }
            // The password is checked even when the account failed, so both errors can show at
            // once.
            text = ((CustomInputView) this.binding.passwordInput).getText();
            boolean passwordValid = false;
            if (TextUtils.isEmpty(text)) {
                ((CustomInputView) this.binding.passwordInput).setError(this.getString(2131821034));
            } else {
                if (!BaseFragment.isPasswordLengthValid(text)) {
                    ((CustomInputView) this.binding.passwordInput).setError(this.getString(2131821032));
                } else {
                    ((CustomInputView) this.binding.passwordInput).setError(null);
                    passwordValid = true;
                }
            }
            // A login is sent only when both fields pass; doLogin(null) makes it a password login.
            if (accountValid == true && passwordValid == true) {
                this.doLogin(null);
                AppUtils.logAnalyticsTriple(AppUtils.labelSetB);
            }
        } else if (id == R.id.rememberIcon) {
            // Turning remembering off while a biometric token is stored shows a confirmation
            // dialog instead of toggling.
            if (rememberAccount) {
                if (LoginSession.getInstance().hasBiometricToken()) {
                    FragmentActivity activity = this.getActivity();
                    String message = this.getString(2131821016);
                    DialogClickAdapter okListener = new DialogClickAdapter(new AccountDialogListener(this, 0), null);
                    String okText = this.getString(2131821017);
                    String cancelText = this.getString(2131821015);
                    AppUtils.showDialogFull(activity, message, okListener, okText, this.cancelClickListener, cancelText);
                } else {
                    // Turning remembering off drops savedAccount and may clear the field; the new
                    // value is persisted with setAccountKept.
                    savedAccount = null;
                    rememberAccount = !rememberAccount;
                    this.restoreSavedAccount();
                    this.updateRememberIcon();
                    LoginSession.getInstance().setAccountKept(rememberAccount);
                }
            } else {
                // Turning remembering on keeps savedAccount, so restoreSavedAccount refills the
                // field only if an account is already held.
                rememberAccount = !rememberAccount;
                this.restoreSavedAccount();
                this.updateRememberIcon();
                LoginSession.getInstance().setAccountKept(rememberAccount);
            }
        } else if (id == R.id.keepLoginIcon) {
            keepLogin = !keepLogin;
            ((ImageView) this.binding.keepLoginIcon).setImageResource(keepLogin ? 2131230930 : 2131230931);
            // Written both to LoginSession and under the PrefStore key.
            LoginSession.getInstance().keepStatus = keepLogin;
            PrefStore.getInstance().putBoolean("SP_KEY_LOGIN_KEEP_STATUS", keepLogin);
        } else if (id == R.id.statementLink) {
            this.startActivity(new Intent(this.getActivity(), UserStatementActivity.class));
        }
    }

    @Override
    public final void onCustomAction(int actionId) {
        // Only action id 2 is handled; other ids are ignored.
        if (actionId == 2) {
            this.finishActivity();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is only logged. Success needs request code 2001 with RESULT_OK; anything else
        // logs a failure.
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            AppUtils.logDebug("passcode auth ok");
        } else {
            AppUtils.logDebug("passcode auth failed");
        }
    }

    @Override
    public final void handleResponseError(ApiResponse response) {
        super.handleResponseError(response);
        // Replies are matched to requests by title, ignoring case.
        if (((ApiRequest) response.request).title.compareToIgnoreCase("Member/Login") == 0) {
            if (response.isFailed()) {
                this.showProgressDialog((String) response.data);

            } else if (response.code == 4001) {
                FragmentActivity activity = this.getActivity();
                String message = (String) response.data;
                DialogClickAdapter okListener = new DialogClickAdapter(new LoginDialogListener(this, 1), null);
                String okText = this.getString(2131821039);
                String cancelText = this.getString(2131821037);
                AppUtils.showDialogFull(activity, message, okListener, okText, this.cancelClickListener, cancelText);

            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(LoginFragment.this.getActivity(), (String) response.data);

            } else {
                JSONObject jsonData = response.getJson();
                BetSlip slip = new BetSlip(10, (byte) 0);
                slip.json = jsonData;

                // The account is read again and unmasked the same way as in doLogin, so
                // LoginSession gets the real account.
                String text = ((CustomInputView) this.binding.accountInput).getText().toLowerCase();
                if (text.contains("*"))
                    text = savedAccount;

                LoginSession session = LoginSession.getInstance();
                JSONObject slipJson = slip.json;
                // The session token is the reply's "token" string, or null when that key is
                // missing or JSON null.
                session.sessionToken = slipJson != null && !slipJson.isNull("token") ? slipJson.optString("token") : null;
                // Status -1 and status 1 each show an alert whose button runs an ImageLoader
                // holding the account and the reply; no login happens here. Any other status logs
                // in.
                if (slip.getStatus() == -1) {
                    AppUtils.showAlertDialog(
                        this.getActivity(),
                        this.getString(2131821040),
                        new DialogClickAdapter(new ImageLoader(this, text, slip, 8), null)
                    );

                } else if (slip.getStatus() == 1) {
                    AppUtils.showAlertDialog(
                            this.getActivity(),
                            this.getString(2131821010),
                            new DialogClickAdapter(new ImageLoader(this, text, slip, 8), null)
                    );

                } else {
                    // login receives the current remember and keep flags; the branches below read
                    // keepAccount back from the session.
                    LoginSession.getInstance().login(text, slip, rememberAccount, keepLogin);
                    if (LoginSession.getInstance().keepAccount) {
                        // After a remembered login: with a token already stored the screen closes;
                        // if biometrics are available a two-button dialog is shown and the screen
                        // stays open; otherwise it closes.
                        if (LoginSession.getInstance().hasBiometricToken()) {
                            this.finishActivity();

                        } else if (isBiometricAvailable()) {
                            FragmentActivity activity = this.getActivity();
                            String title = this.getString(2131821025);
                            String message = this.getString(2131821023);
                            DialogClickAdapter positiveListener = new DialogClickAdapter(new AccountDialogListener(this, 1), null);
                            String positiveText = this.getString(2131821024);
                            DialogClickAdapter negativeListener = new DialogClickAdapter(new LoginDialogListener(this, 2), null);
                            String negativeText = this.getString(2131821022);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(title);
                            builder.setMessage(message);
                            builder.setPositiveButton(positiveText, positiveListener);
                            builder.setNegativeButton(negativeText, negativeListener);
                            // Not cancelable, so the dialog closes only through one of its two
                            // buttons.
                            builder.setCancelable(false);
                            AppUtils.showDialogFullWidth(builder.create());
                        } else {
                            this.finishActivity();
                        }
                    } else {
                        this.finishActivity();
                    }
                }
            }

        } else if (((ApiRequest) response.request).title.compareToIgnoreCase("Member/GetAuthDevice") == 0) {
            if (response.isFailed()) {
                this.showProgressDialog((String) response.data);

            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(LoginFragment.this.getActivity(), (String) response.data);

            } else if (response.isSuccess()) {
                JSONObject jsonData = response.getJson();
                String androidId = AppUtils.getAndroidId(this.getActivity());
                // A missing or JSON-null bioOn counts as off.
                boolean biometricOn = false;
                if (jsonData != null && !jsonData.isNull("bioOn"))
                    biometricOn = jsonData.optBoolean("bioOn");
                if (biometricOn) {
                    // biometric login is offered only when the server's device matches this one
                    boolean authResult = false;
                    if (jsonData != null && !jsonData.isNull("deviceId")) {
                        String deviceId = jsonData.optString("deviceId");
                        if (!TextUtils.isEmpty(deviceId) && deviceId.compareToIgnoreCase(androidId) == 0)
                            authResult = true;
                    }
                    if (authResult) {
                        // The stored token is checked again at reply time before authentication
                        // starts.
                        if (LoginSession.getInstance().hasBiometricToken())
                            this.authenticateBiometric(this.getActivity(), false, new BiometricAuthCallback(this, 0));
                    }
                }
            }

        } else if (((ApiRequest) response.request).title.compareToIgnoreCase("Member/DeleteAuthDevice") == 0) {
            if (response.isFailed()) {
                this.showProgressDialog((String) response.data);

            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(LoginFragment.this.getActivity(), (String) response.data);

            } else {
                // A successful device removal resets remembering: savedAccount and the biometric
                // token are cleared, and the field, icon and hint are refreshed.
                rememberAccount = false;
                savedAccount = null;
                LoginSession.getInstance().setAccountKept(rememberAccount);
                LoginSession.getInstance().setBiometricToken(null);
                this.restoreSavedAccount();
                this.updateRememberIcon();
                this.updateDeviceAuthHint();
            }
        }
    }

    public final void doLogin(String bioToken) {
        // Masked input is replaced by savedAccount, as in onClick.
        String text = ((CustomInputView) this.binding.accountInput).getText().toLowerCase();
        if (text.contains("*"))
            text = savedAccount;
        FragmentActivity activity = this.getActivity();
        String account = text.toLowerCase();
        String password = ((CustomInputView) this.binding.passwordInput).getText();
        // 1: account and password, 2: with a biometric token
        int loginType = TextUtils.isEmpty(bioToken) ? 1 : 2;
        // The flags as they are at call time are what the server receives.
        boolean keepLogin = this.keepLogin;
        String pushToken = this.pushToken;

        JSONObject postData = new JSONObject();
        try {
            postData.put("account", account);
            postData.put("pwd", password);

            // JSONObject.put with a null value removes the key, so a password login sends no
            // bioToken. For example, doLogin(null) posts account, pwd, loginType 1, keepLogin,
            // deviceId and osType 0, plus pushToken if set.
            postData.put("bioToken", bioToken);
            postData.put("loginType", loginType);

            postData.put("keepLogin", keepLogin);

            postData.put("deviceId", AppUtils.getAndroidId(activity));
            postData.put("pushToken", pushToken);
            postData.put("osType", 0);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        sendRequest(AppUtils.createGetRequest("Member/Login", postData, true, null));
    }

    public final void restoreSavedAccount() {
        // When remembering, the field gets savedAccount if it is non-empty, and is otherwise left
        // as is. When not remembering, the field is cleared, but only if LoginSession still holds
        // an account.
        if (rememberAccount) {
            if (!TextUtils.isEmpty(savedAccount))
               ((CustomInputView) this.binding.accountInput).setText(savedAccount);
        } else {
            if (!TextUtils.isEmpty(LoginSession.getInstance().getAccount()))
               ((CustomInputView) this.binding.accountInput).setText("");
        }
    }

    public final void updateDeviceAuthHint() {
        // The hint shows only when biometrics are available and a token is stored; otherwise it is
        // hidden.
        if (isBiometricAvailable() && LoginSession.getInstance().hasBiometricToken()) {
            String message = this.getString(2131821041);
            SpannableString spannableString = new SpannableString(message);
            // The span covers the whole message, so a tap anywhere on it triggers the span;
            // LinkMovementMethod is what lets the TextView pass those taps to it.
            spannableString.setSpan(new LinkSpan(4, this), 0, message.length(), 33);
            ((TextView) this.binding.deviceAuthHint).setText(spannableString);
            ((TextView) this.binding.deviceAuthHint).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) this.binding.deviceAuthHint).setVisibility(View.VISIBLE);
        } else {
            ((TextView) this.binding.deviceAuthHint).setVisibility(View.GONE);
        }
    }

    public final void updateRememberIcon() {
        ((ImageView) this.binding.rememberIcon).setImageResource(rememberAccount ? 2131230930 : 2131230931);
    }

}
