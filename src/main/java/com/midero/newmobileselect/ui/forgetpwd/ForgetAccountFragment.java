/*
 * Collects an ID number and a birthday, validates both and sends a "Member/GetMemberAccount"
 * request to look up the matching account. onCreateView checks the required child views, routes
 * clicks on the birthday selector and the action button to onClick, and logs an analytics
 * property. onClick either opens a date picker or validates the form and sends the request.
 * handleResponseError then shows the returned account in an alert, or shows a different dialog
 * when the reply carries no account.
 */
package com.midero.newmobileselect.ui.forgetpwd;

import app.net.AppUtils;
import app.net.DialogClickAdapter;
import model.ApiRequest;
import app.lottery.model.JsonHolder;
import app.picker.PickerDialog;

import api.ApiResponse;

import listener.BirthdaySelectListener;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.common.CustomSelectView;

import ui.binding.DependencyGraph;

import version.CallbackDispatcher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

import views.ViewFinder;

public class ForgetAccountFragment extends BaseFragment {

    /**
     * Holds the root, action button, input view, select view and toolbar; its order, visiting and
     * adjacency fields are read as the input view, the select view and the action button.
     */
    public DependencyGraph binding = null;

    /**
     * Used as the picker's starting date when non-null, and formatted into the request body.
     */
    public Calendar birthday = null;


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
                2131492935, paramViewGroup, false);

        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.order;
        // Each required child is looked up in turn; the two TextViews are only checked for
        // presence and are not kept in the binding.
        CustomActionBtn actionBtn = (CustomActionBtn) ViewFinder.findChildViewById(localView, R.id.order);
        if (actionBtn != null) {
            missingId = 2131296432;
            CustomInputView inputView = (CustomInputView) ViewFinder.findChildViewById(localView, 2131296432);
            if (inputView != null) {
                missingId = R.id.visiting;
                CustomSelectView selectView = (CustomSelectView) ViewFinder.findChildViewById(localView, R.id.visiting);
                if (selectView != null) {
                    missingId = 2131297138;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(localView, 2131297138);
                    if (toolbar != null) {
                        missingId = 2131297228;
                        if ((TextView) ViewFinder.findChildViewById(localView, 2131297228) != null) {
                            missingId = 2131297230;
                            if ((TextView) ViewFinder.findChildViewById(localView, 2131297230) != null) {
                                // The root must be a RelativeLayout for this cast to succeed.
                                this.binding = new DependencyGraph((RelativeLayout) localView, actionBtn, inputView, selectView, toolbar);

                                bindToolbar( toolbar, 5 );

                                setTitle( getString(2131820824) );

                                setToolbarLeftIcon( 1 );


                                ((CustomSelectView) this.binding.visiting).setOnClickListener(this);
                                ((CustomActionBtn) this.binding.adjacency).setOnClickListener(this);


                                // Logs a fixed analytics property each time the view is created.
                                AppUtils.logAnalyticsProperty("\u5fd8\u8a18\u5e33\u865f");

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
            case R.id.visiting:
                // The picker's lower bound is 1 January of the year 100 years before today; its
                // upper bound, passed below, is the current moment.
                Calendar min = Calendar.getInstance();
                min.add(Calendar.YEAR, -100);
                min.set(Calendar.MONTH, Calendar.JANUARY);
                min.set(Calendar.DAY_OF_MONTH, 1);

                // Without a previous birthday the picker opens on 15 July of the year 40 years
                // back, keeping the current time of day.
                Calendar cal = birthday;
                if( cal == null ) {
                    cal = Calendar.getInstance();
                    cal.add(Calendar.YEAR, -40);
                    cal.set(Calendar.MONTH, Calendar.JULY);
                    cal.set(Calendar.DAY_OF_MONTH, 15);
                }

                // The chosen date is delivered to a BirthdaySelectListener built with this
                // fragment.
                PickerDialog dialog = new PickerDialog(requireActivity(),
                        getString(2131820810),
                        cal
                        , min, Calendar.getInstance(), new BirthdaySelectListener(this));

                dialog.show();
                break;

            case R.id.order:

                // Every branch below sets both flags, so the request is sent only when the ID
                // check and the birthday check both end with 1.
                int IdValid = 0;
                int birthdayValid = 0;

                String userid = ((CustomInputView) this.binding.order).getText();

                if (TextUtils.isEmpty(userid)) {
                    ((CustomInputView) this.binding.order).showError(getString(2131820816));
                    IdValid = 0;
                } else if (userid.length() >= 2) {

                    // The second character picks the check. Input whose second character is 1 or
                    // 2, such as "X1...", goes to isValidIdNumber; any other, such as "XA...",
                    // goes to isValidIdNumberAlt. Each check has its own error text.
                    String IdType = userid.substring(1, 2);
                    if (IdType.compareToIgnoreCase("1") == 0 || IdType.compareToIgnoreCase("2") == 0) {
                        if (AppUtils.isValidIdNumber(userid)) {
                            ((CustomInputView) this.binding.order).showError(null);
                            IdValid = 1;
                        } else {
                            ((CustomInputView) this.binding.order).showError(getString(2131820813));
                            IdValid = 0;
                        }
                    } else {
                        if (AppUtils.isValidIdNumberAlt(userid)) {
                            ((CustomInputView) this.binding.order).showError(null);
                            IdValid = 1;
                        } else {
                            ((CustomInputView) this.binding.order).showError(getString(2131820814));
                            IdValid = 0;
                        }
                    }
                } else {
                    ((CustomInputView) this.binding.order).showError(getString(2131820813));
                    // Non-empty input shorter than two characters gets the same error text as a
                    // failed isValidIdNumber check.
                    IdValid = 0;
                }

                // This only tests that the selector shows text; it does not look at the birthday
                // field.
                if ( TextUtils.isEmpty(((CustomSelectView) this.binding.visiting).getText())) {
                    ((CustomSelectView) this.binding.visiting).showError(getString(2131820810));
                    birthdayValid = 0;
                } else {
                    ((CustomSelectView) this.binding.visiting).showError(null);
                    birthdayValid = 1;
                }

                if (IdValid == 1 && birthdayValid == 1) {
                    // The posted birthday comes from the birthday field, not from the selector's
                    // text.
                    String birthdayText = AppUtils.formatDate(
                            this.birthday, 12);

                    String userType = ((CustomInputView) this.binding.order).getText();

                    JSONObject postData = new JSONObject();
                    // Failures in put are only printed and do not stop the request from being
                    // sent.
                    try {
                        postData.put("uid", userType);
                        postData.put("birthday", birthdayText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The request title "Member/GetMemberAccount" is what handleResponseError
                    // matches on.
                    ApiRequest request = AppUtils.createGetRequest(
                            "Member/GetMemberAccount", postData, true, null);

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

        // Only responses whose request title matches, ignoring case, are handled; states are
        // checked as loading, failure, then success.
        if (localApiRequest.title.compareToIgnoreCase( "Member/GetMemberAccount" ) == 0)
            if (paramApiResponse.isLoading()) {
                showProgressDialog((String) paramApiResponse.message);
            } else if (!paramApiResponse.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) paramApiResponse.message);
            } else {
                JSONObject localJSONObject = paramApiResponse.getJson();

                // The response JSON is wrapped so the alert's click adapter receives it together
                // with the listener.
                JsonHolder holder = new JsonHolder();
                holder.json = localJSONObject;

                String account = null;

                // account stays null when the JSON is missing or the key is absent or JSON null.
                // Those cases, and an empty string, all take the no-account branch.
                if (!(localJSONObject==null || localJSONObject.isNull("account")) )
                    account = localJSONObject.optString("account");

                if (!TextUtils.isEmpty(account)) {
                    // The found account is inserted into a format string using the device locale.
                    String message = String.format(Locale.getDefault(),
                            getString(2131820819), account);
                    AppUtils.showAlertDialog(requireActivity()
                            , message
                            , new DialogClickAdapter(new BirthdaySelectListener(this), holder));
                } else {
                    // With no account, the dialog's positive action goes through a
                    // CallbackDispatcher built with 25 and this fragment, and the other action
                    // uses the base fragment's negativeCallback.
                    AppUtils.showDialogFull( requireActivity(),
                            getString(2131820820),
                            new DialogClickAdapter(new CallbackDispatcher(25, this), null),
                            getString(2131820822), negativeCallback,
                            getString(2131820821));
                }

            }
    }

}
