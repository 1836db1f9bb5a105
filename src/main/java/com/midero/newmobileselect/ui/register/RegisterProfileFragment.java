/*
 * Collects registration details: the account (e-mail or mobile number), a password with its
 * confirmation, the ID number, name, birthday, city, district and a gender toggle. onCreateView
 * binds the views into a RegisterProfileBinding and sends their clicks to onClick. On submit,
 * onClick checks the text, date and location fields, marking each one with an error or clearing
 * it. When all of them pass, it sends a Member/GetMemberExist request built from the ID number and
 * the account. The reply is handled in handleResponseError, which either reports that the ID
 * already exists or asks the user to confirm the account. The picker dialogs report back through
 * FragmentCallback and ListSelectListener wrappers around this fragment.
 */
package com.midero.newmobileselect.ui.register;

import app.core.LoginSession;
import app.core.RefDataManager;
import app.picker.ItemPickerDialog;
import app.picker.PickerDialog;
import app.net.DialogClickAdapter;
import app.net.AppUtils;
import model.ApiRequest;
import app.lottery.model.SelectableItem;
import ui.binding.RegisterProfileBinding;

import api.ApiResponse;

import app.callback.DialogConfig;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import callback.FragmentCallback;
import callback.ListSelectListener;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.common.CustomSelectView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

import views.ViewFinder;

public class RegisterProfileFragment extends BaseFragment
{
    /**
     * Holds the views gathered in onCreateView; it stays null until then, and also when the view
     * is restored from saved state.
     */
    public RegisterProfileBinding    binding = null;
    /**
     * The chosen birthday. The picker opens here when it is set, and submit validation reads its
     * year, month and date to compute the age.
     */
    public Calendar birthday = null;
    public int      gender = 0;            // 0:尚未選擇, 1:男性, 2:女性
    /**
     * Loaded from RefDataManager the first time the city picker opens, then reused on later
     * openings.
     */
    public ArrayList countries = null;      // 縣市清單
    /**
     * Reloaded for the current selectedCity each time the district picker opens.
     */
    public ArrayList districts = null;      // 地區清單
    public SelectableItem   selectedCity = null;   // 選中的縣市
    public SelectableItem selectedDistrict = null; // 選中的地區

    /**
     * Returns false when a user is logged in and the login info's account status is -1 or 1. Every
     * other case, including no login, returns true.
     */
    @Override
    public final boolean isNotEventDone()
    {
        LoginSession session = LoginSession.getInstance();
        if( !( session.isLoggedIn() && session.loginInfo.getAccountStatus() == -1 ) )
        {
            LoginSession session2 = LoginSession.getInstance();
            if( !session2.isLoggedIn() || session2.loginInfo.getAccountStatus() != 1 )
                return true;
        }
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        AppUtils.logDebug( "onCreateView " + this.getClass().getSimpleName() );

        // After a state restore no view is inflated and null is returned.
        if( savedInstanceState != null )
            return null;

        View view = inflater.inflate( R.layout.fragment_register_profile, container, false );

        // look up the required views, remembering the id of the one that is missing
        int missingId = R.id.btnAction;
        // Each step sets missingId before its lookup, so a break leaves the id of the first
        // missing view for the exception. The last five views are only checked for presence and
        // are not kept in the binding.
        do
        {
            CustomActionBtn submitButton = (CustomActionBtn)ViewFinder.findChildViewById( view, R.id.btnAction );
            if( submitButton == null )
                break;
            missingId = R.id.etAccount;
            CustomInputView accountView = (CustomInputView)ViewFinder.findChildViewById( view, R.id.etAccount );
            if( accountView == null )
                break;
            missingId = R.id.etPassword;
            CustomInputView passwordView = (CustomInputView)ViewFinder.findChildViewById( view, R.id.etPassword );
            if( passwordView == null )
                break;
            missingId = R.id.etConfirmPassword;
            CustomInputView confirmPasswordView = (CustomInputView)ViewFinder.findChildViewById( view, R.id.etConfirmPassword );
            if( confirmPasswordView == null )
                break;
            missingId = R.id.etIdNumber;
            CustomInputView idNumberView = (CustomInputView)ViewFinder.findChildViewById( view, R.id.etIdNumber );
            if( idNumberView == null )
                break;
            missingId = R.id.etName;
            CustomInputView nameView = (CustomInputView)ViewFinder.findChildViewById( view, R.id.etName );
            if( nameView == null )
                break;
            missingId = R.id.tvBirthday;
            CustomSelectView birthdayView = (CustomSelectView)ViewFinder.findChildViewById( view, R.id.tvBirthday );
            if( birthdayView == null )
                break;
            missingId = R.id.tvCity;
            CustomSelectView cityView = (CustomSelectView)ViewFinder.findChildViewById( view, R.id.tvCity );
            if( cityView == null )
                break;
            missingId = R.id.tvArea;
            CustomSelectView areaView = (CustomSelectView)ViewFinder.findChildViewById( view, R.id.tvArea );
            if( areaView == null )
                break;
            missingId = R.id.ivFemale;
            ImageView femaleIconView = (ImageView)ViewFinder.findChildViewById( view, R.id.ivFemale );
            if( femaleIconView == null )
                break;
            missingId = R.id.ivMale;
            ImageView maleIconView = (ImageView)ViewFinder.findChildViewById( view, R.id.ivMale );
            if( maleIconView == null )
                break;
            missingId = R.id.rlFemale;
            RelativeLayout femaleLayout = (RelativeLayout)ViewFinder.findChildViewById( view, R.id.rlFemale );
            if( femaleLayout == null )
                break;
            missingId = R.id.rlMale;
            RelativeLayout maleLayout = (RelativeLayout)ViewFinder.findChildViewById( view, R.id.rlMale );
            if( maleLayout == null )
                break;
            missingId = R.id.svFields;
            ScrollView fieldsView = (ScrollView)ViewFinder.findChildViewById( view, R.id.svFields );
            if( fieldsView == null )
                break;
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar)ViewFinder.findChildViewById( view, R.id.toolbar );
            if( toolbar == null )
                break;
            missingId = R.id.tvGender;
            if( ViewFinder.findChildViewById( view, R.id.tvGender ) == null )
                break;
            missingId = R.id.tvNotice;
            if( ViewFinder.findChildViewById( view, R.id.tvNotice ) == null )
                break;
            missingId = R.id.tvTitle;
            if( ViewFinder.findChildViewById( view, R.id.tvTitle ) == null )
                break;
            missingId = R.id.tvContent;
            if( ViewFinder.findChildViewById( view, R.id.tvContent ) == null )
                break;
            missingId = R.id.tvTip;
            if( ViewFinder.findChildViewById( view, R.id.tvTip ) == null )
                break;

            binding = new RegisterProfileBinding(
                (RelativeLayout)view,
                submitButton,
                accountView,
                passwordView,
                confirmPasswordView,
                idNumberView,
                nameView,
                birthdayView,
                cityView,
                areaView,
                femaleIconView,
                maleIconView,
                femaleLayout,
                maleLayout,
                fieldsView,
                toolbar );

            // toolbar
            bindToolbar( toolbar, 5 );
            setTitle( getString( R.string.info_filling ) );

            // The left icon is -1 in the same login states where isNotEventDone returns false
            // (logged in with status -1 or 1), and 1 otherwise.
            LoginSession session = LoginSession.getInstance();
            if( !( session.isLoggedIn() && session.loginInfo.getAccountStatus() == -1 ) )
            {
                LoginSession session2 = LoginSession.getInstance();
                if( !session2.isLoggedIn() || session2.loginInfo.getAccountStatus() != 1 )
                    setToolbarLeftIcon( 1 );
                else
                    setToolbarLeftIcon( -1 );
            } else
                setToolbarLeftIcon( -1 );

            // select controls
            ((CustomSelectView)binding.birthdaySelect).setOnClickListener( this );
            ((CustomSelectView)binding.citySelect).setOnClickListener( this );
            ((CustomSelectView)binding.districtSelect).setOnClickListener( this );

            // gender
            binding.femaleLayout.setOnClickListener( this );
            binding.maleLayout.setOnClickListener( this );

            // submit
            ((CustomActionBtn)binding.submitButton).setOnClickListener( this );

            AppUtils.trackPageviewWithTitle( "填寫註冊" );

            return binding.root;
        } while( false );

        throw new NullPointerException( "Missing required view with ID: " + view.getResources().getResourceName( missingId ) );
    }

    @Override
    public final void onClick(View view)
    {
        int vid;

        vid = view.getId();
        if( vid == R.id.btnAction )
        {
            // Every section below runs even after an earlier one fails, so all invalid fields show
            // their errors at once; validated only records whether any of them failed.
            boolean validated = true;

            // E-mail
            do
            {
                // The text is lower-cased first. Text without "@" is treated as a mobile number
                // and goes to isValidPhoneNumber, so for example "abc" gets the mobile error, not
                // the e-mail one. Text with "@" must match Patterns.EMAIL_ADDRESS.
                String text = ((CustomInputView)binding.emailInput).getText().toLowerCase();
                if( ! TextUtils.isEmpty( text ) )
                {
                    if( ! text.contains( "@" ) )
                    {
                        // 判斷行動電話
                        if( ! BaseFragment.isValidPhoneNumber( text ) )
                        {
                            ((CustomInputView)binding.emailInput).setError( getString( R.string.err_mobile_invalid ) );
                            validated = false;
                        } else
                            ((CustomInputView)binding.emailInput).setError( null );
                    } else
                    {
                        // 判斷 Email 格式
                        if( ! Patterns.EMAIL_ADDRESS.matcher( text ).matches() )
                        {
                            ((CustomInputView)binding.emailInput).setError( getString( R.string.err_email_invalid ) );
                            validated = false;
                        } else
                            ((CustomInputView)binding.emailInput).setError( null );
                    }
                } else
                {
                    ((CustomInputView)binding.emailInput).setError( getString( R.string.err_email_empty ) );
                    validated = false;
                }
            } while( false );

            // password
            do
            {
                // The length failure and the letter-and-digit failure also clear the confirm
                // field, so the user must retype it. An empty password leaves the confirm field as
                // it is.
                CharSequence text = ((CustomInputView)binding.passwordInput).getText();
                if( TextUtils.isEmpty( text ) )
                {
                    ((CustomInputView)binding.passwordInput).setError( getString( R.string.err_cloudpassword_empty ) );
                    validated = false;
                } else if( !BaseFragment.isPasswordLengthValid( text.toString() ) )
                {
                    ((CustomInputView)binding.passwordInput).setError( getString( R.string.err_cloudpassword_format ) );
                    ((CustomInputView)binding.confirmInput).setText( "" );
                    validated = false;
                } else if( !BaseFragment.containsLetterAndDigit( text.toString() ) )
                {
                    ((CustomInputView)binding.passwordInput).setError( getString( R.string.err_cloudpassword_digit_and_letter ) );
                    ((CustomInputView)binding.confirmInput).setText( "" );
                    validated = false;
                } else
                    ((CustomInputView)binding.passwordInput).setError( null );
            } while( false );

            // confirm password
            do
            {
                // An empty confirmation gets its own message and skips the comparison.
                CharSequence text = ((CustomInputView)binding.confirmInput).getText();
                if( TextUtils.isEmpty( text ) )
                {
                    ((CustomInputView)binding.confirmInput).setError( getString( R.string.err_confirm_password_empty ) );
                    validated = false;
                } else
                {
                    String s1, s2;

                    // The confirmation is compared with the password as it stands now, so a
                    // mismatch is flagged even when the password failed its own checks. An empty
                    // password also counts as unmatched.
                    s1 = ((CustomInputView)binding.passwordInput).getText();
                    s2 = text.toString();
                    // Matching is case-sensitive: "Abc123" and "ABC123" do not count as equal.
                    if( TextUtils.isEmpty( s1 ) || s1.compareTo( s2 ) != 0 )
                    {
                        ((CustomInputView)binding.confirmInput).setError( getString( R.string.err_confirm_password_unmatched ) );
                        validated = false;
                    } else
                        ((CustomInputView)binding.confirmInput).setError( null );
                }
            } while( false );

            // ID number
            do
            {
                boolean isValidId = true;

                // The ID is upper-cased before checking, so a lower-case leading letter is treated
                // as upper case.
                CharSequence text = ((CustomInputView)binding.idNumberInput).getText().toUpperCase();
                if( TextUtils.isEmpty( text ) )
                {
                    ((CustomInputView)binding.idNumberInput).setError( getString( R.string.err_id_number_empty ) );
                    validated = false;
                } else
                {
                    String idText = text.toString();
                    // Input shorter than two characters cannot supply the code character and gets
                    // the standard invalid-ID error.
                    if( idText.length() >= 2 )
                    {
                        // The second character picks the validator. For example, "A123456789"
                        // yields "1" and goes to isValidIdNumber, while "AB12345678" yields "B"
                        // and goes to isValidIdNumberAlt with its own error text.
                        String code = idText.substring( 1, 2 );
                        // 判斷第2碼是1, 2的身分證字號
                        if( code.compareToIgnoreCase( "1" ) == 0 || code.compareToIgnoreCase( "2" ) == 0 )
                        {
                            isValidId = AppUtils.isValidIdNumber( idText );
                            if( ! isValidId )
                            {
                                ((CustomInputView)binding.idNumberInput).setError( getString( R.string.err_id_number_invalid ) );
                                validated = false;
                            } else
                                ((CustomInputView)binding.idNumberInput).setError( null );
                        } else
                        {
                            isValidId = AppUtils.isValidIdNumberAlt( idText );
                            if( ! isValidId )
                            {
                                ((CustomInputView)binding.idNumberInput).setError( getString( R.string.err_id_number_alt_invalid ) );
                                validated = false;
                            } else
                                ((CustomInputView)binding.idNumberInput).setError( null );
                        }
                    } else
                    {
                        ((CustomInputView)binding.idNumberInput).setError( getString( R.string.err_id_number_invalid ) );
                        validated = false;
                    }
                }
            } while( false );

            // name
            do
            {
                // The name only has to be non-empty; its format is not checked.
                CharSequence text = ((CustomInputView)binding.nameInput).getText();
                if( TextUtils.isEmpty( text ) )
                {
                    ((CustomInputView)binding.nameInput).setError( getString( R.string.err_name_empty ) );
                    validated = false;
                } else
                    ((CustomInputView)binding.nameInput).setError( null );
            } while( false );

            // birthday
            do
            {
                // Emptiness is judged on the displayed text, while the age is computed from the
                // birthday Calendar.
                CharSequence text = ((CustomSelectView)binding.birthdaySelect).getText();
                if( TextUtils.isEmpty( text ) )
                {
                    ((CustomSelectView)binding.birthdaySelect).setError( getString( R.string.err_birthday_empty ) );
                    validated = false;
                } else
                {
                    int yearDiff;

                    Calendar now = Calendar.getInstance();
                    // Age in full years: one year less while this year's birthday is still ahead.
                    yearDiff = now.get( Calendar.YEAR ) - birthday.get( Calendar.YEAR );
                    // Example: a person born in March 18 calendar years ago gives yearDiff 18. If
                    // today is the 2nd and the birthday is the 3rd of the same month, the date
                    // test drops it to 17 and the age error is set. On the 3rd it stays 18 and
                    // passes.
                    if( now.get( Calendar.MONTH ) < birthday.get( Calendar.MONTH ) || ( now.get( Calendar.MONTH ) == birthday.get( Calendar.MONTH ) && now.get( Calendar.DATE ) < birthday.get( Calendar.DATE ) ) )
                        yearDiff--;
                    if( yearDiff < 18 )
                    {
                        ((CustomSelectView)binding.birthdaySelect).setError( getString( R.string.err_birthday_age_limited ) );
                        validated = false;
                    } else
                        ((CustomSelectView)binding.birthdaySelect).setError( null );
                }
            } while( false );

            // city
            do
            {
                // The city and district checks reuse the pickers' hint strings as their error
                // messages.
                if( selectedCity == null )
                {
                    ((CustomSelectView)binding.citySelect).setError( getString( R.string.hint_city ) );
                    validated = false;
                } else
                    ((CustomSelectView)binding.citySelect).setError( null );
            } while( false );

            // district
            do
            {
                if( selectedDistrict == null )
                {
                    ((CustomSelectView)binding.districtSelect).setError( getString( R.string.hint_area ) );
                    validated = false;
                } else
                    ((CustomSelectView)binding.districtSelect).setError( null );
            } while( false );

            // A failed check shows one summary dialog after the field errors, and nothing is sent.
            // When all checks pass, the account-exist request carries the upper-cased ID number
            // and the lower-cased account, the same normalisation used in validation.
            if( ! validated )
            {
                AppUtils.showAlertDialog( requireActivity(), getString( R.string.tip_not_complete_input ), new DialogClickAdapter( new DialogConfig( 26 ), null ) );
                return;
            }

            // account exist
            sendRequest( AppUtils.createGetRequest( "Member/GetMemberExist", AppUtils.buildAccountJson( ((CustomInputView)binding.idNumberInput).getText().toUpperCase(), ((CustomInputView)binding.emailInput).getText().toLowerCase(), 0 ), true, null ) );
        } else if( vid == R.id.tvBirthday )
        {
            // The earliest selectable date is 1 January of the year 100 years back, and the latest
            // is the current moment passed to the picker.
            Calendar minDate = Calendar.getInstance();
            minDate.add( Calendar.YEAR, -100 );
            minDate.set( Calendar.MONTH, Calendar.JANUARY );
            minDate.set( Calendar.DATE, 1 );
            Calendar defaultDate = null;
            if( birthday == null )
            {
                // With no birthday chosen yet, the picker opens at 15 July forty years before the
                // current year.
                defaultDate = Calendar.getInstance();
                defaultDate.add( Calendar.YEAR, -40 );
                defaultDate.set( Calendar.MONTH, Calendar.JULY );
                defaultDate.set( Calendar.DATE, 15 );
            } else
                defaultDate = birthday;

            // The picker gets the pattern_dd_mon_yyyy string, the date to open at, the two bounds
            // and a FragmentCallback for the result.
            new PickerDialog( requireActivity(), getString( R.string.pattern_dd_mon_yyyy ), defaultDate, minDate, Calendar.getInstance(), new FragmentCallback( this ) ).show();
        } else if( vid == R.id.rlFemale )
        {
            // Tapping the selected gender again clears it to 0, and tapping the other gender
            // switches to it; updateGenderButtons then redraws both icons.
            if( gender == 2 )
                gender = 0;
            else
                gender = 2;
            updateGenderButtons();
        } else if( vid == R.id.rlMale )
        {
            if( gender == 1 )
                gender = 0;
            else
                gender = 1;
            updateGenderButtons();
        } else if( vid == R.id.tvCity )
        {
            int initSel;

            if( countries == null )
                countries = RefDataManager.getInstance().getCities();
            initSel = 0;
            // Preselects the first entry whose id matches selectedCity, ignoring case. With no
            // selection or no match, the picker opens at index 0.
            if( selectedCity != null )
            {
                for( int i = 0; i < countries.size(); i++ )
                {
                    if( ((SelectableItem)countries.get( i )).getId().compareToIgnoreCase( selectedCity.getId() ) == 0 )
                    {
                        initSel = i;
                        break;
                    }
                }
            }
            // A city choice returns through ListSelectListener, while district and birthday
            // choices return through FragmentCallback.
            new ItemPickerDialog( requireActivity(), getString( R.string.hint_city ), countries, initSel, new ListSelectListener( this ) ).show();
        } else if( vid == R.id.tvArea )
        {
            int initSel;

            // Districts depend on the city, so without a chosen city only a prompt is shown.
            if( selectedCity == null )
                AppUtils.showMessageDialog( requireActivity(), getString( R.string.hint_city ) );
            else
            {
                // The list is rebuilt from the selected city's id, so a district that is not in
                // the new list leaves the preselected index at 0.
                districts = RefDataManager.getInstance().getRegionsByCityCode(selectedCity.getId());
                initSel = 0;
                if (selectedDistrict != null) {
                    for( int i = 0; i < districts.size(); i++ )
                    {
                        if( ((SelectableItem)districts.get( i )).getId().compareToIgnoreCase( selectedDistrict.getId() ) == 0 )
                        {
                            initSel = i;
                            break;
                        }
                    }
                }
                new ItemPickerDialog( requireActivity(), getString( R.string.hint_area ), districts, initSel, new FragmentCallback( this ) ).show();
            }
        }
    }

    /**
     * Gender 2 lights the female icon and 1 lights the male icon; 0 leaves both off.
     */
    public final void updateGenderButtons()
    {
        ((ImageView)binding.femaleIcon).setImageResource( ( (gender == 2) ? R.drawable.ic_signup_gender_on : R.drawable.ic_signup_gender_off ) );
        ((ImageView)binding.maleIcon).setImageResource( ( (gender == 1) ? R.drawable.ic_signup_gender_on : R.drawable.ic_signup_gender_off ) );
    }

    /**
     * After the base handling, this reacts only to Member/GetMemberExist replies, matching the
     * path without regard to case.
     */
    @Override
    public final void handleResponseError(ApiResponse response)
    {
        super.handleResponseError( response );

        if( ((ApiRequest)response.request).path.compareToIgnoreCase( "Member/GetMemberExist" ) == 0 )
        {
            // Session expiry shows a progress dialog with the response message, and any other
            // failure shows that message in a message dialog.
            if( response.isSessionExpired() )
                showProgressDialog( (String)response.message );
            else if( !response.isSuccess() )
                AppUtils.showMessageDialog( requireActivity(), (String)response.message );
            else
            {
                JSONObject data;
                boolean isExist = false;

                // parse data
                data = response.getJsonData();
                // A missing data object or a null "isExist" counts as not existing and leads to
                // the confirmation dialog.
                if( data != null && !data.isNull( "isExist" ) )
                    isExist = data.optBoolean( "isExist" );
                if( isExist )
                    AppUtils.showMessageDialog( requireActivity(), getString( R.string.err_id_number_exist ) );
                else
                {
                    // show confirmation dialog
                    String text = String.format( Locale.getDefault(), getString( R.string.pattern_email_confirm ), ((CustomInputView)binding.emailInput).getText().toLowerCase() );
                    // The confirmation dialog shows the lower-cased account. The tip_correct
                    // button reports through FragmentCallback and the tip_edit button through
                    // ListSelectListener.
                    AppUtils.showDialogFull( requireActivity(), text, new DialogClickAdapter( new FragmentCallback( this ), null ), getString(R.string.tip_correct),
                        new DialogClickAdapter( new ListSelectListener( this ), null ), getString( R.string.tip_edit ) );
                }
            }
        }
    }
}
