/*
 * Builds the password-change form, checks it when the action button is tapped, and sends a change
 * request. onCreateView inflates the layout and confirms that every required child view exists. It
 * then wraps the button, the three inputs and the toolbar in changePwdBinding and routes button
 * taps to onClick. onClick checks the old, new and confirm inputs in a fixed order, showing or
 * clearing errors and blanking bad fields, and submits only when all four checks pass. Later
 * checks reread the inputs, so a field blanked by an earlier check counts as empty.
 * handleResponseError acts only on responses to the "Member/ChangePwd" request.
 */
package com.midero.newmobileselect.ui.more;

import app.core.LoginSession;

import app.jackpot.InputBinding;

import api.ApiResponse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomInputView;

import app.net.AppUtils;

import org.json.JSONObject;

import model.ApiRequest;

import views.ViewFinder;

public class ChangePwdFragment extends BaseFragment {

    /**
     * Set in onCreateView; onClick reads every input through it, so it stays null and unusable
     * until the view has been built.
     */
    public InputBinding changePwdBinding = null;

    @Override
    public final View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        // A restored fragment returns no view, so the form is built only on a fresh creation and
        // changePwdBinding stays null in the restored case.
        if (pSavedInstanceState != null) {
            return null;
        }

        View v = pInflater.inflate(2131492920, pContainer, false);

        // Each required view is looked up in turn; missingId names the one reported if absent
        int missingId = R.id.action_button;
        CustomActionBtn actionButton = (CustomActionBtn) ViewFinder.findChildView(v, R.id.action_button);
        if (actionButton != null) {
            missingId = 2131296434;
            CustomInputView oldPwdInput = (CustomInputView) ViewFinder.findChildView(v, 2131296434);
            if (oldPwdInput != null) {
                missingId = 2131296435;
                CustomInputView newPwdInput = (CustomInputView) ViewFinder.findChildView(v, 2131296435);
                if (newPwdInput != null) {
                    missingId = 2131296436;
                    CustomInputView confirmPwdInput = (CustomInputView) ViewFinder.findChildView(v, 2131296436);
                    if (confirmPwdInput != null) {
                        missingId = 2131297094;
                        // The scroll view and the two text views are only checked for presence;
                        // none of them is kept in the binding.
                        if ((ScrollView) ViewFinder.findChildView(v, 2131297094) != null) {
                            missingId = 2131297138;
                            Toolbar toolbar = (Toolbar) ViewFinder.findChildView(v, 2131297138);
                            if (toolbar != null) {
                                missingId = 2131297228;
                                if ((TextView) ViewFinder.findChildView(v, 2131297228) != null) {
                                    missingId = 2131297230;
                                    if ((TextView) ViewFinder.findChildView(v, 2131297230) != null) {
                                        // The inflated root is cast to RelativeLayout, so the
                                        // layout's top element must be one or this line throws
                                        // ClassCastException.
                                        changePwdBinding = new InputBinding((RelativeLayout) v, actionButton, oldPwdInput, newPwdInput, confirmPwdInput, toolbar);

                                        bindToolbar(toolbar, 5);
                                        setTitle(getString(2131820611));
                                        setToolbarLeftIcon(1);

                                        ((CustomActionBtn) changePwdBinding.actionButton).setOnClickListener(this);

                                        //analytics logging
                                        AppUtils.logAnalyticsProperty("\u4fee\u6539\u5bc6\u78bc");

                                        return (RelativeLayout) changePwdBinding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as one lookup fails, so only the first absent view is named and the
        // views after it are never checked.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View v) {
        if(v.getId() == R.id.action_button) {
            // Each flag is 0 or 1, and any check that fails leaves its flag at 0, which blocks the
            // request.
            int validOldPwd = 0, validNewPwd = 0, validPwdMatch = 0, validPwdSame = 0;

            //判断OldPwd
            String oldPwd = ((CustomInputView) changePwdBinding.oldPwdInput).getText();
            // An empty old password gets the required-field message and is left as is; a non-empty
            // one that fails the length check gets an error and is blanked.
            if (TextUtils.isEmpty(oldPwd)) {
                ((CustomInputView) changePwdBinding.oldPwdInput).showError(getString(2131821444));
            } else if (BaseFragment.isPasswordLengthValid(oldPwd)) {
                validOldPwd = 1;
                ((CustomInputView) changePwdBinding.oldPwdInput).showError(null);
            } else {
                ((CustomInputView) changePwdBinding.oldPwdInput).showError(getString(2131821442));
                ((CustomInputView) changePwdBinding.oldPwdInput).setText("");
            }

            //判断NewPwd
            String newPwd = ((CustomInputView) changePwdBinding.newPwdInput).getText();
            // The new password must be non-empty, pass the length check and contain both a letter
            // and a digit; on either content failure the new and confirm inputs are both blanked,
            // so the confirm check below sees an empty field.
            if (TextUtils.isEmpty(newPwd)) {
                ((CustomInputView) changePwdBinding.newPwdInput).showError(getString(2131821444));
            } else if (!BaseFragment.isPasswordLengthValid(newPwd)) {
                ((CustomInputView) changePwdBinding.newPwdInput).showError(getString(2131821442));
                ((CustomInputView) changePwdBinding.newPwdInput).setText("");
                ((CustomInputView) changePwdBinding.confirmPwdInput).setText("");
            } else if (!BaseFragment.containsLetterAndDigit(newPwd)) {
                ((CustomInputView) changePwdBinding.newPwdInput).showError(getString(2131821443));
                ((CustomInputView) changePwdBinding.newPwdInput).setText("");
                ((CustomInputView) changePwdBinding.confirmPwdInput).setText("");
            } else {
                validNewPwd = 1;
                ((CustomInputView) changePwdBinding.newPwdInput).showError(null);
            }

            //判斷新旧密碼不相同
            oldPwd = ((CustomInputView) changePwdBinding.oldPwdInput).getText();
            newPwd = ((CustomInputView) changePwdBinding.newPwdInput).getText();
            // The comparison ignores case, so old "abc123" and new "ABC123" count as the same, and
            // the new and confirm fields are cleared.
            if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd) && (oldPwd.compareToIgnoreCase(newPwd) == 0)) {
                ((CustomInputView) changePwdBinding.oldPwdInput).showError(getString(2131820608));
                ((CustomInputView) changePwdBinding.newPwdInput).showError(getString(2131820608));
                ((CustomInputView) changePwdBinding.newPwdInput).setText("");
                ((CustomInputView) changePwdBinding.confirmPwdInput).setText("");
            } else {
                validPwdSame = 1;
            }

            //判断ConfirmPwd与NewPwd相同
            String confirmPwd = ((CustomInputView) changePwdBinding.confirmPwdInput).getText();
            // If the new password was blanked above, confirm was blanked with it and lands here
            // with the required-field message.
            if (TextUtils.isEmpty(confirmPwd)) {
                ((CustomInputView) changePwdBinding.confirmPwdInput).showError(getString(2131821441));
            } else {
                // Reread because the same-password check may have just cleared the new input; an
                // empty new password never matches, and unlike that check this comparison is
                // case-sensitive.
                newPwd = ((CustomInputView) changePwdBinding.newPwdInput).getText();
                if (!TextUtils.isEmpty(newPwd) && newPwd.equals(confirmPwd)) {
                    validPwdMatch = 1;
                    ((CustomInputView) changePwdBinding.confirmPwdInput).showError(null);
                } else {
                    ((CustomInputView) changePwdBinding.confirmPwdInput).showError(getString(2131821440));
                    ((CustomInputView) changePwdBinding.confirmPwdInput).setText("");
                }
            }

            if ((validOldPwd == 1) && (validNewPwd == 1) && (validPwdSame == 1) && (validPwdMatch == 1)) {
                // Read once more so the request carries the current field texts.
                oldPwd = ((CustomInputView) changePwdBinding.oldPwdInput).getText();
                newPwd = ((CustomInputView) changePwdBinding.newPwdInput).getText();

                JSONObject json = new JSONObject();
                try {
                    json.put("oldPwd", oldPwd);
                    json.put("newPwd", newPwd);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // handleResponseError reacts only to responses whose request title equals this
                // same path, ignoring case.
                sendRequest(AppUtils.createGetRequest("Member/ChangePwd", json, true, null));
            }
        }
    }

    @Override
    public final void handleResponseError(ApiResponse pApiResponse) {
        // The base handling runs first for every response; the branches below only add behaviour
        // for this screen's request.
        super.handleResponseError(pApiResponse);
        if(((ApiRequest)pApiResponse.request).title.compareToIgnoreCase("Member/ChangePwd") == 0){
            if(pApiResponse.isLoading()){
                showProgressDialog((String)pApiResponse.message);
            }
            else {
                // A logged-out response ends the session and closes the hosting activity; other
                // non-network failures show the server message, and a network failure shows an
                // alert wired to positiveCallback.
                if (pApiResponse.isLoggedOut()) {
                    LoginSession.getInstance().logout();
                    finishActivity();
                } else if (!pApiResponse.isNetworkError()) {
                    AppUtils.showMessageDialog(getContext(), (String)pApiResponse.message);
                } else {
                    AppUtils.showAlertDialog(getContext(),getString(2131820610), positiveCallback);
                }
            }
        }
    }
}
