/*
 * Lets the user set a new password and sends it with "Member/ResetPwd". onCreateView parses the
 * register info and OTP info arguments and checks the required child views. onClick validates the
 * new password and its confirmation, then posts account, password, code token and code.
 * handleResponseError shows a dialog for the outcome. The account, token and code fields are
 * filled in onCreateView before the click listener is attached.
 */
package com.midero.newmobileselect.ui.forgetpwd;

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
import app.net.DialogClickAdapter;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameRecord;

import ui.binding.DependencyGraph;

import version.CallbackDispatcher;

import org.json.JSONObject;

import views.ViewFinder;

public class ResetPwdFragment extends BaseFragment {

    /**
     * Holds the root, action button, two input views and toolbar. order is read as the
     * new-password input, visiting as the confirmation input, and adjacency as the action button.
     */
    public DependencyGraph binding = null;

    /**
     * Built from the BUNDLE_KEY_REGISTER_INFO string only when it is non-empty; supplies the
     * account that is posted.
     */
    public GameRecord registerInfo = null;
    /**
     * Built only when the OTP string is non-empty; supplies the code token that is posted.
     */
    public BetSlip otpInfo = null;
    /**
     * Sent as the code field; it is an empty string when the argument was missing.
     */
    public String userInput = null;


    @Override
    public final View onCreateView(
            LayoutInflater paramLayoutInflater,
            ViewGroup paramViewGroup,
            Bundle paramBundle) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        String str = null;

        // Recreation with saved state returns no view and skips argument parsing.
        if (paramBundle != null)
            return null;

        if (this.getArguments() != null) {
            str = this.getArguments().getString("BUNDLE_KEY_REGISTER_INFO", "");
            if (!TextUtils.isEmpty(str))
                this.registerInfo = new GameRecord(str);

            str = this.getArguments().getString("BUNDLE_KEY_OTP_INFO", "");
            if (!TextUtils.isEmpty(str)) {
                // json is set to null before parsing, so a string that is not valid JSON leaves it
                // null rather than any value the constructor set; the exception is only printed.
                this.otpInfo = new BetSlip(17, (byte)0);
                this.otpInfo.json = null;

                try {
                    this.otpInfo.json = new JSONObject(str);
                } catch (Exception localException) {
                    localException.printStackTrace();
                }

            }

            this.userInput = this.getArguments().getString("BUNDLE_KEY_USER_INPUT", "");
        }

        View localView = paramLayoutInflater.inflate(
                2131492969, paramViewGroup, false);

        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.order;
        // Lookups go in a fixed order and missingId names the first missing view; the scroll view
        // and the TextView are only checked for presence.
        CustomActionBtn actionBtn = (CustomActionBtn) ViewFinder.findChildViewById(localView, R.id.order);
        if (actionBtn != null) {
            missingId = 2131296435;
            CustomInputView passwordView = (CustomInputView) ViewFinder.findChildViewById(localView, 2131296435);
            if (passwordView != null) {
                missingId = 2131296436;
                CustomInputView confirmView = (CustomInputView) ViewFinder.findChildViewById(localView, 2131296436);
                if (confirmView != null) {
                    missingId = 2131297094;
                    if ((ScrollView) ViewFinder.findChildViewById(localView, 2131297094) != null) {
                        missingId = 2131297138;
                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(localView, 2131297138);
                        if (toolbar != null) {
                            missingId = 2131297228;
                            if ((TextView) ViewFinder.findChildViewById(localView, 2131297228) != null) {
                                this.binding = new DependencyGraph((RelativeLayout) localView, actionBtn, passwordView, confirmView, toolbar);

                                bindToolbar( toolbar, 5 );

                                setTitle( getString(2131821447) );

                                setToolbarLeftIcon( 1 );


                                ((CustomActionBtn) this.binding.adjacency).setOnClickListener(this);

                                return (RelativeLayout) this.binding.root;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = localView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View paramView) {

        switch( paramView.getId() ) {
            case R.id.order:
                // Every branch sets both flags, and the request goes out only when both end as 1.
                int passwordValid = 0;
                int confirmPwdValid = 0;

                String password = ((CustomInputView) this.binding.order).getText();

                // Checks run as empty, then length, then letter-and-digit content; the length and
                // content failures also clear the confirmation field.
                if ( TextUtils.isEmpty(password) ) {
                    ((CustomInputView) this.binding.order).showError( getString(2131821444) );
                    passwordValid = 0;
                } else if( !isPasswordLengthValid(password) ) {
                    ((CustomInputView) this.binding.order).showError( getString(2131821442) );
                    ((CustomInputView) this.binding.visiting).setText("");
                    passwordValid = 0;
                } else if ( containsLetterAndDigit(password) == true ){
                    ((CustomInputView) this.binding.order).showError( null );
                    passwordValid = 1;
                } else {
                    ((CustomInputView) this.binding.order).showError( getString(2131821443) );
                    ((CustomInputView) this.binding.visiting).setText("");
                    passwordValid = 0;
                }

                // A length or content failure just above cleared the confirmation field, so it
                // reads empty here and shows its own empty-field error too. For example, a
                // too-short password with a matching confirmation yields two errors.
                String confirmPassword = ((CustomInputView) this.binding.visiting).getText();

                if (TextUtils.isEmpty(confirmPassword)) {
                    ((CustomInputView) this.binding.visiting).showError(getString(2131821441));
                    confirmPwdValid = 0;
                } else {

                    // The confirmation must equal the password exactly, case included; an empty
                    // password always fails the match.
                    String origin = ((CustomInputView) this.binding.order).getText();

                    if (TextUtils.isEmpty(origin) || origin.compareTo(confirmPassword) != 0) {
                        ((CustomInputView) this.binding.visiting).showError(getString(2131821440));
                        confirmPwdValid = 0;
                    } else {
                        ((CustomInputView) this.binding.visiting).showError(null);
                        confirmPwdValid = 1;
                    }
                }


                if (passwordValid == 1 && confirmPwdValid == 1) {
                    // The account comes from registerInfo and the token from otpInfo, both built
                    // in onCreateView from the arguments.
                    String memberAccount = this.registerInfo.getAccount();

                    String memberPassword = ((CustomInputView) this.binding.order).getText();

                    String verificationCode = this.userInput;

                    String codeToken = this.otpInfo.getCodeToken();

                    JSONObject postData = new JSONObject();
                    // Failures in put are only printed and do not stop the request.
                    try {
                        postData.put("account", memberAccount);
                        postData.put("pwd", memberPassword);
                        postData.put("codeToken", codeToken);
                        postData.put("code", verificationCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ApiRequest request = AppUtils.createGetRequest(
                            "Member/ResetPwd", postData, true, null );

                    sendRequest(request);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public final void handleResponseError(ApiResponse paramApiResponse) {
        super.handleResponseError(paramApiResponse);

        ApiRequest localApiRequest = (ApiRequest) paramApiResponse.request;

        // Only the "Member/ResetPwd" title, ignoring case, is handled.
        if (localApiRequest.title.compareToIgnoreCase( "Member/ResetPwd" ) == 0)
            if (paramApiResponse.isLoading()) {
                showProgressDialog((String) paramApiResponse.message);
            } else if (paramApiResponse.code == 8002 ) {
                AppUtils.showAlertDialog(requireActivity(), (String) paramApiResponse.message, this.positiveCallback );
            } else if (!paramApiResponse.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) paramApiResponse.message);
            } else {
                // On success an alert is shown whose action goes through a CallbackDispatcher
                // built with 27 and this fragment.
                AppUtils.showAlertDialog(requireActivity(), getString(2131821446)
                        , new DialogClickAdapter(new CallbackDispatcher(27, this), null) );
            }
    }

}
