/*
 * Drives the verification-code screen shared by the forgotten-password flow and the registration
 * flow, with flowType taken from the fragment arguments. On creation it builds the view binding,
 * the masked-account notice and a clickable resend link; on each resume it asks the server to send
 * a code unless the previous code's countdown is still running. The SendCode reply is kept in
 * otpInfo and its arrival time in sendTimeMillis, and the resend button and countdown text are
 * both derived from those two values. Confirm sends the entered code with the stored code token to
 * System/VerifyCode or Member/Register, and handleResponseError routes every reply by request
 * title to dialogs or to the next activity.
 */
package com.midero.newmobileselect.ui.forgetpwd;

import watcher.CodeInputWatcher;

import app.picker.LinkSpan;

import api.ApiResponse;

import action.ResendCodeAction;

import action.RetryRegisterAction;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameRecord;
import app.net.AppUtils;
import app.net.DialogClickAdapter;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.register.RegisterDoneActivity;

import java.util.Locale;

import org.json.JSONObject;

import format.RecyclerUtils;

import databinding.FragmentVerifyCodeBinding;

import views.ViewFinder;

public class VerifyCodeFragment extends BaseFragment {
    /**
     * Stays null until onCreateView has found every required child view.
     */
    public FragmentVerifyCodeBinding binding = null;
    public int flowType = 0; // 0: forgotPwd, 1: register
    /**
     * Time of the last successful System/SendCode reply; the countdown window is measured from
     * here.
     */
    public long sendTimeMillis = 0;
    /**
     * Holds the System/SendCode reply JSON, which supplies countdown and codeToken; stays null
     * until the first successful send, and confirm does nothing while it is null.
     */
    public BetSlip otpInfo = null;
    /**
     * Parsed from the BUNDLE_KEY_FLOW_INFO argument; its account is read unconditionally in
     * onCreateView and requestVerifyCode, so the arguments must carry non-empty flow info.
     */
    public GameRecord registerInfo = null;

    @Override
    public final void procOnResume() {
        // Every resume tries to send a code, but requestVerifyCode refuses while the previous
        // countdown is still running.
        super.procOnResume();
        requestVerifyCode();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());
        // When restoring from saved state no view is built and null is returned.
        if (savedInstanceState != null) {
            return null;
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            flowType = arguments.getInt("BUNDLE_KEY_FLOW_TYPE", 0);

            String flowInfo = arguments.getString("BUNDLE_KEY_FLOW_INFO", "");
            if (!TextUtils.isEmpty(flowInfo)) {
                registerInfo = new GameRecord(flowInfo);
            }
        }

        View view = inflater.inflate(R.layout.fragment_verify_code, container, false);

        // Look up every required child view; the id of the first missing one is reported
        int missingId = R.id.resend_button;
        CustomActionBtn resendButton = (CustomActionBtn) ViewFinder.findChildView(view, R.id.resend_button);
        if (resendButton != null) {
            missingId = R.id.confirm_button;
            CustomActionBtn confirmButton = (CustomActionBtn) ViewFinder.findChildView(view, R.id.confirm_button);
            if (confirmButton != null) {
                missingId = 2131296437;
                CustomInputView codeInputView = (CustomInputView) ViewFinder.findChildView(view, 2131296437);
                if (codeInputView != null) {
                    missingId = 2131297138;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildView(view, 2131297138);
                    if (toolbar != null) {
                        missingId = 2131297228;
                        // This TextView only has to exist; it is not passed to the binding.
                        if ((TextView) ViewFinder.findChildView(view, 2131297228) != null) {
                            missingId = 2131297230;
                            TextView noticeTextView = (TextView) ViewFinder.findChildView(view, 2131297230);
                            if (noticeTextView != null) {
                                missingId = 2131297232;
                                TextView resendMsgTextView = (TextView) ViewFinder.findChildView(view, 2131297232);
                                if (resendMsgTextView != null) {
                                    missingId = 2131297304;
                                    TextView noticeTimerTextView = (TextView) ViewFinder.findChildView(view, 2131297304);
                                    if (noticeTimerTextView != null) {
                                        binding = new FragmentVerifyCodeBinding((RelativeLayout) view, resendButton,
                                                confirmButton, codeInputView, toolbar, noticeTextView,
                                                resendMsgTextView, noticeTimerTextView);

                                        bindToolbar(toolbar, 5);
                                        // The forgot-password title is used for both flow types.
                                        setTitle(getString(R.string.title_forget_pwd));
                                        setToolbarLeftIcon(1);

                                        String msg = "";
                                        // Any flowType other than 0 or 1 leaves the notice empty.
                                        if (flowType == 0) {
                                            msg = String.format(Locale.getDefault(),
                                                    getString(R.string.forget_pwd_notice), AppUtils.maskMiddle(registerInfo.getAccount()));
                                        } else if (flowType == 1) {
                                            msg = String.format(Locale.getDefault(),
                                                    getString(R.string.register_notice), AppUtils.maskMiddle(registerInfo.getAccount()));
                                        }
                                        ((TextView) binding.noticeTextView).setText(msg);

                                        String textFirst = getString(R.string.register_not_receive_code);
                                        String textSecond = getString(R.string.register_resend_verify);
                                        String fullText = textFirst + textSecond;

                                        SpannableString spannableString = new SpannableString(fullText);
                                        LinkSpan clickableSpan = new LinkSpan(2, this);

                                        // The link span covers only the second string; with a
                                        // 10-character first part and a 4-character second part it
                                        // spans [10, 14).
                                        int startIndex = textFirst.length();
                                        int endIndex = startIndex + textSecond.length();
                                        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        ((TextView) binding.resendMsgTextView).setText(spannableString);
                                        ((TextView) binding.resendMsgTextView).setMovementMethod(LinkMovementMethod.getInstance());

                                        ((EditText) ((CustomInputView) binding.verifyCodeEditText).binding.editText)
                                                .addTextChangedListener(new CodeInputWatcher(1, this));
                                        ((CustomActionBtn) binding.resendButton).setOnClickListener(this);
                                        ((CustomActionBtn) binding.confirmButton).setOnClickListener(this);

                                        // Sets the confirm button's initial enabled state from
                                        // whatever is already in the input.
                                        updateConfirmButton();

                                        // The analytics label depends only on whether the account
                                        // contains the character "@".
                                        if (registerInfo.getAccount().contains("@")) {
                                            AppUtils.logAnalyticsProperty("Email認證畫面");
                                        } else {
                                            AppUtils.logAnalyticsProperty("OTP認證畫面");
                                        }

                                        return (RelativeLayout) binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in the chain returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The resend button goes through the same throttle as the resume path.
        if (id == R.id.resend_button) {
            requestVerifyCode();
        } else if (id == R.id.confirm_button) {
            if (flowType == 0) {
                // otpInfo exists only after a successful SendCode reply, so confirm before that
                // sends nothing.
                if (otpInfo != null) {
                    String codeToken = otpInfo.getCodeToken();
                    String userInput = ((CustomInputView) binding.verifyCodeEditText).getText();

                    JSONObject json = new JSONObject();
                    // A failed put is only printed, and the request is still sent with whatever
                    // keys were added.
                    try {
                        json.put("codeToken", codeToken);
                        json.put("code", userInput);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    sendRequest(AppUtils.createGetRequest("System/VerifyCode", json, true, null));
                }
            } else if (flowType == 1) {
                if (otpInfo != null) {
                    String account = registerInfo.getAccount();

                    JSONObject info = registerInfo.json;
                    // Each field becomes null when its key is absent or JSON null; gender falls
                    // back to 0.
                    String password = info != null && !info.isNull("pwd") ? info.optString("pwd") : null;
                    String uid = info != null && !info.isNull("id_no") ? info.optString("id_no") : null;
                    String name = info != null && !info.isNull("name") ? info.optString("name") : null;
                    String birthday = info != null && !info.isNull("birthday") ? info.optString("birthday") : null;
                    String cityCode = info != null && !info.isNull("home_city") ? info.optString("home_city") : null;
                    String regionCode = info != null && !info.isNull("home_district") ? info.optString("home_district") : null;
                    int gender = info != null && !info.isNull("gender") ? info.optInt("gender") : 0;

                    String code = ((CustomInputView) binding.verifyCodeEditText).getText();
                    String codeToken = otpInfo.getCodeToken();

                    JSONObject json = new JSONObject();
                    // org.json's put with a null value removes or omits that key, so absent
                    // registration fields are left out of the request instead of being sent as
                    // null.
                    try {
                        json.put("account", account);
                        json.put("pwd", password);
                        json.put("uid", uid);
                        json.put("name", name);
                        json.put("birthday", birthday);
                        json.put("cityCode", cityCode);
                        json.put("regionCode", regionCode);
                        json.put("gender", gender);
                        json.put("code", code);
                        json.put("codeToken", codeToken);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    sendRequest(AppUtils.createGetRequest("Member/Register", json, true, null));
                }
            }
        }
    }

    @Override
    public final void onBeforeLoad() {
        updateResendButton();
    }

    @Override
    public final void handleResponseError(ApiResponse response) {
        super.handleResponseError(response);
        ApiRequest request = (ApiRequest) response.request;
        // Routing is by request title, compared case-insensitively. In each branch isFailed is
        // checked first, then the specific codes, then !isSuccess, so the final else runs only on
        // success.
        if (request.title.compareToIgnoreCase("System/SendCode") == 0) {
            if (response.isFailed()) {
                // A failed response passes its data string to showProgressDialog.
                showProgressDialog((String) response.data);
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) response.data);
            } else {
                JSONObject json = response.getJson();
                // The reply JSON is wrapped so that later countdown and codeToken reads come from
                // this response.
                BetSlip info = new BetSlip(17, (byte) 0);
                info.json = json;
                otpInfo = info;

                boolean isSend = false;
                if (json != null && !json.isNull("isSend")) {
                    isSend = json.optBoolean("isSend");
                }
                if (isSend) {
                    AppUtils.showMessageDialog(requireActivity(), getString(R.string.verify_code_sent));
                }

                // sendTimeMillis must be set before the two update calls below, because both
                // measure the remaining window from it.
                sendTimeMillis = System.currentTimeMillis();
                ((CustomActionBtn) binding.resendButton).setEnabled(false);
                updateCountdownText();
                updateResendButton();
            }
        } else if (request.title.compareToIgnoreCase("System/VerifyCode") == 0) {
            if (response.isFailed()) {
                showProgressDialog((String) response.data);
            } else if (response.code == 8001) {
                androidx.fragment.app.FragmentActivity activity = requireActivity();
                String message = (String) response.data;
                ResendCodeAction action = new ResendCodeAction(this, 0);
                AppUtils.showAlertDialog(activity, message, new DialogClickAdapter(action, null));
            } else if (response.code == 8002) {
                androidx.fragment.app.FragmentActivity activity = requireActivity();
                String message = (String) response.data;
                RetryRegisterAction action = new RetryRegisterAction(this, 0);
                AppUtils.showAlertDialog(activity, message, new DialogClickAdapter(action, null));
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) response.data);
            } else {
                androidx.fragment.app.FragmentActivity activity = requireActivity();
                // Passes the account info, the code the user typed and the stored OTP reply on to
                // the reset-password screen.
                Intent intent = new Intent(activity, ResetPwdActivity.class);
                intent.putExtra("BUNDLE_KEY_REGISTER_INFO", registerInfo.toString());
                intent.putExtra("BUNDLE_KEY_USER_INPUT", ((CustomInputView) binding.verifyCodeEditText).getText());
                intent.putExtra("BUNDLE_KEY_OTP_INFO", otpInfo.toString());
                startActivity(intent);
            }
        } else if (request.title.compareToIgnoreCase("Member/Register") == 0) {
            if (response.isFailed()) {
                showProgressDialog((String) response.data);
            } else if (response.code == 8001) {
                androidx.fragment.app.FragmentActivity activity = requireActivity();
                String message = (String) response.data;
                ResendCodeAction action = new ResendCodeAction(this, 1);
                AppUtils.showAlertDialog(activity, message, new DialogClickAdapter(action, null));
            } else if (response.code == 8002) {
                androidx.fragment.app.FragmentActivity activity = requireActivity();
                String message = (String) response.data;
                RetryRegisterAction action = new RetryRegisterAction(this, 1);
                AppUtils.showAlertDialog(activity, message, new DialogClickAdapter(action, null));
            } else if (!response.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) response.data);
            } else {
                androidx.fragment.app.FragmentActivity activity = requireActivity();
                // Registration success only needs the account info for the done screen.
                Intent intent = new Intent(activity, RegisterDoneActivity.class);
                intent.putExtra("BUNDLE_KEY_REGISTER_INFO", registerInfo.toString());
                startActivity(intent);
            }
        }
    }

    /**
     * Sends System/SendCode for the account unless the countdown window from the last send is
     * still open; when refused, it refreshes the countdown text and the resend button instead.
     */
    public final void requestVerifyCode() {
        boolean isAllowed = true;
        // With no earlier reply there is no window, so the first request is always allowed.
        if (otpInfo != null) {
            long curMillis = System.currentTimeMillis();
            JSONObject json = otpInfo.json;
            int countdown = 0;
            if (json != null && !json.isNull("countdown")) {
                countdown = json.optInt("countdown");
            }

            // countdown is in minutes; multiplying by the long 60000L keeps the product from
            // overflowing int. For example, countdown 2 gives 120000 ms, and a countdown of 0
            // allows sending immediately.
            long limitMillis = countdown * 60000L;
            // Refuses while less time than the window has passed since the last send.
            if (curMillis - sendTimeMillis < limitMillis) {
                isAllowed = false;
            }
        }
        if (!isAllowed) {
            updateCountdownText();
            updateResendButton();

            return;
        }

        String account = registerInfo.getAccount();

        JSONObject params = new JSONObject();
        try {
            params.put("account", account);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendRequest(AppUtils.createGetRequest("System/SendCode", params, true, null));
    }

    /**
     * Enables resend with the plain resend text once the window has elapsed; otherwise it keeps
     * resend disabled, redraws the countdown and schedules another tick.
     */
    public final void updateResendButton() {
        long curMillis = System.currentTimeMillis();

        // Reads otpInfo.json without a null check on otpInfo.
        JSONObject json = otpInfo.json;
        int countdown = 0;
        if (json != null && !json.isNull("countdown")) {
            countdown = json.optInt("countdown");
        }
        long limitMillis = countdown * 60000L;

        // Uses >=, the complement of requestVerifyCode's < check, so the button is re-enabled at
        // exactly the moment a new send becomes allowed.
        if (curMillis - sendTimeMillis >= limitMillis) {
            ((CustomActionBtn) binding.resendButton).setEnabled(true);
            ((TextView) binding.noticeTimerTextView).setText(getString(R.string.resend_text));
        } else {
            ((CustomActionBtn) binding.resendButton).setEnabled(false);

            updateCountdownText();
            // Queues message 2 on the inherited handler after 1000 ms; this method posts nothing
            // once the window has passed, so rescheduling stops there.
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    /**
     * Renders the remaining time as MM:SS after a prefix string, with the prefix and the time in
     * different colors.
     */
    public final void updateCountdownText() {
        long curMillis = System.currentTimeMillis();

        JSONObject json = otpInfo.json;
        int countdown = 0;
        if (json != null && !json.isNull("countdown")) {
            countdown = json.optInt("countdown");
        }

        long limitMillis = countdown * 60000L;
        // Remaining milliseconds in the window. For example, countdown 2 with 30.5 s elapsed gives
        // 120000 - 30500 = 89500 ms, so 89 s, which shows as 01:29.
        long diffMs = limitMillis - (curMillis - sendTimeMillis);
        long totalSeconds = diffMs / 1000;

        long minute = 0;
        long second = 0;
        // Zero or negative remaining time shows 00:00 rather than negative values.
        if (totalSeconds > 0) {
            minute = totalSeconds / 60;
            second = totalSeconds % 60;
        }

        String minuteStr = RecyclerUtils.formatNumber(minute, "");
        String secondStr = RecyclerUtils.formatNumber(second, "");
        // A 0 is prepended to values below 10, so single-digit results become two characters, for
        // example 5 becomes 05.
        if (minute < 10) minuteStr = "0" + minuteStr;
        if (second < 10) secondStr = "0" + secondStr;

        String textFirst = getString(R.string.verify_code_resend_in);
        String timeStr = String.format(Locale.getDefault(), "%s:%s", minuteStr, secondStr);
        String fullText = textFirst + timeStr;

        SpannableString spannableString = new SpannableString(fullText);

        ForegroundColorSpan firstColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorInactive, null));
        // The prefix is drawn in the inactive color and everything after it, the time, in the
        // active color.
        spannableString.setSpan(firstColorSpan, 0, textFirst.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan secondColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorActive, null));
        spannableString.setSpan(secondColorSpan, textFirst.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) binding.noticeTimerTextView).setText(spannableString);
    }

    /**
     * Enables confirm only for input of exactly 6 characters; empty or null input counts as
     * invalid.
     */
    public final void updateConfirmButton() {
        String userInput = ((CustomInputView) binding.verifyCodeEditText).getText();
        boolean isValid = true;

        if (TextUtils.isEmpty(userInput) || userInput.length() != 6) {
            isValid = false;
        }

        ((CustomActionBtn) binding.confirmButton).setEnabled(isValid);
    }

}
