/*
 * Takes an email address or phone number, validates it and asks the server through
 * "Member/GetMemberExist" whether a member with it exists. onCreateView checks the required child
 * views, routes the action button to onClick and builds a text line whose second part carries a
 * LinkSpan. handleResponseError reads the isExist flag from the reply and shows one of two
 * dialogs. Each dialog routes its positive action through a dispatcher built with this fragment.
 */
package com.midero.newmobileselect.ui.forgetpwd;

import app.dispatch.TaggedDispatcher;

import app.picker.LinkSpan;

import api.ApiResponse;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomInputView;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import model.ApiRequest;

import ui.binding.DependencyGraph;

import version.CallbackDispatcher;

import java.util.Locale;

import org.json.JSONObject;

import views.ViewFinder;

public class ForgetPwdFragment extends BaseFragment {

    /**
     * Holds the root, action button, input view, toolbar and a text view. order is read as the
     * input view, visiting as a TextView that receives the link text, and adjacency as the action
     * button.
     */
    public DependencyGraph binding = null;


    @Override
    public final View onCreateView(
            LayoutInflater paramLayoutInflater,
            ViewGroup paramViewGroup,
            Bundle paramBundle) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        // Recreation with saved state returns no view and skips all setup.
        if (paramBundle != null)
            return null;


        View localView = paramLayoutInflater.inflate(
                2131492936, paramViewGroup, false);

        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.order;
        // Child views are checked in a fixed order, and missingId names the first one not found;
        // two TextViews are only checked for presence.
        CustomActionBtn actionBtn = (CustomActionBtn) ViewFinder.findChildViewById(localView, R.id.order);
        if (actionBtn != null) {
            missingId = 2131296431;
            CustomInputView inputView = (CustomInputView) ViewFinder.findChildViewById(localView, 2131296431);
            if (inputView != null) {
                missingId = 2131297138;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(localView, 2131297138);
                if (toolbar != null) {
                    missingId = 2131297228;
                    if ((TextView) ViewFinder.findChildViewById(localView, 2131297228) != null) {
                        missingId = 2131297230;
                        if ((TextView) ViewFinder.findChildViewById(localView, 2131297230) != null) {
                            missingId = 2131297232;
                            TextView contactView = (TextView) ViewFinder.findChildViewById(localView, 2131297232);
                            if (contactView != null) {
                                this.binding = new DependencyGraph((RelativeLayout) localView, actionBtn, inputView, toolbar, contactView);

                                bindToolbar( toolbar, 5 );

                                setTitle( getString(2131820838) );

                                setToolbarLeftIcon( 1 );


                                ((CustomActionBtn) this.binding.adjacency).setOnClickListener(this);

                                String text_1 = getString( 2131820835 );
                                String text_2 = getString( 2131820836 );
                                // The span covers only the second string. For example, if the
                                // first string has 10 characters and the second 4, the span runs
                                // from offset 10 up to 14.
                                SpannableString text = new SpannableString( text_1 + text_2 );
                                LinkSpan service = new LinkSpan( 1, this );
                                // The link movement method set just after this lets taps on the
                                // span be handled rather than treating the text as plain.
                                text.setSpan( service, text_1.length(), text_1.length() + text_2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                                ((TextView) this.binding.visiting).setText( text );
                                ((TextView) this.binding.visiting).setMovementMethod(LinkMovementMethod.getInstance());



                                // Logs a fixed analytics property each time the view is created.
                                AppUtils.logAnalyticsProperty("\u5fd8\u8a18\u5bc6\u78bc");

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
                // Validation stops at the first failure with break, so any error leaves no request
                // sent.
                String inputMail = ((CustomInputView) this.binding.order).getText();

                if (TextUtils.isEmpty(inputMail)) {
                    ((CustomInputView) this.binding.order).showError(getString(2131821011));
                    break;
                }

                // Input containing @ is treated as email and must fully match
                // Patterns.EMAIL_ADDRESS; any other input must pass isValidPhoneNumber. For
                // example, "a@b" fails the email pattern because it has no dot in the domain,
                // while "abc" goes to the phone check.
                if (inputMail.contains("@")) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(inputMail).matches()) {
                        ((CustomInputView) this.binding.order).showError(getString(2131821008));
                        break;
                    }

                }
                else if (!isValidPhoneNumber(inputMail)) {
                    ((CustomInputView) this.binding.order).showError(getString(2131821007));
                    break;
                }
                ((CustomInputView) this.binding.order).showError(null);

                // The input is read again from the view and passed to buildAccountJson with null
                // and 2; the title is what handleResponseError matches on.
                ApiRequest request = AppUtils.createGetRequest(
                        "Member/GetMemberExist",
                        AppUtils.buildAccountJson( null, ((CustomInputView) this.binding.order).getText(), 2 ), true , null);

                sendRequest(request);
                break;
            default:
                break;
        }
    }

    @Override
    public final void handleResponseError(ApiResponse paramApiResponse) {
        super.handleResponseError(paramApiResponse);

        ApiRequest localApiRequest = (ApiRequest) paramApiResponse.request;

        // Only the "Member/GetMemberExist" title, ignoring case, is handled; states are checked as
        // loading, failure, then success.
        if (localApiRequest.title.compareToIgnoreCase( "Member/GetMemberExist" ) == 0)
            if (paramApiResponse.isLoading()) {
                showProgressDialog((String) paramApiResponse.message);
            } else if (!paramApiResponse.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) paramApiResponse.message);
            } else {
                JSONObject localJSONObject = paramApiResponse.getJson();

                // isExist is false when the JSON is missing or the key is absent or JSON null.
                // Otherwise optBoolean reads it, which also gives false for a value it cannot read
                // as a boolean.
                boolean isMemberExist = !(localJSONObject == null || localJSONObject.isNull("isExist"))
                        ? localJSONObject.optBoolean("isExist") : false;

                // A member that does not exist gets a dialog whose positive action goes through a
                // CallbackDispatcher built with 26.
                if( !isMemberExist )
                    AppUtils.showDialogFull( requireActivity(),
                        getString(2131820830), new DialogClickAdapter(
                            new CallbackDispatcher(26, this), null),
                        getString(2131820832),
                            negativeCallback, getString(2131820831));
                else {
                    // For an existing member, the entered text is formatted into the message with
                    // the device locale, and the positive action goes through a TaggedDispatcher
                    // built with 27.
                    String message = String.format(Locale.getDefault(),
                            getString(2131820825), ((CustomInputView) this.binding.order).getText());

                    AppUtils.showDialogFull( requireActivity(), message, new DialogClickAdapter(
                            new TaggedDispatcher(27, this),
                            null),
                            getString(2131820827), negativeCallback,
                            getString(2131820826));

                }

            }
    }

}
