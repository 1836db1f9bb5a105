/*
 * Starts ResetPwdFragment with three strings copied from the launching intent. Any extra that is
 * absent becomes an empty string, and so do all three when the intent has no extras, so the
 * fragment always finds its three argument keys. The fragment is then shown through
 * fragmentNavigator.
 */
package com.midero.newmobileselect.ui.forgetpwd;

import app.base.BaseActivity;

import android.os.Bundle;

public class ResetPwdActivity extends BaseActivity {

    @Override
    public final void initFragments() {

        String registerInfo = "";
        String otpInfo = "";
        String userInput = "";

        Bundle bundle = getIntent().getExtras();
        if( bundle != null ) {
            registerInfo = bundle.getString("BUNDLE_KEY_REGISTER_INFO", "");
            otpInfo = bundle.getString("BUNDLE_KEY_OTP_INFO", "");
            userInput = bundle.getString("BUNDLE_KEY_USER_INPUT", "");
        }

        Bundle arguments = new Bundle();
        arguments.putString("BUNDLE_KEY_REGISTER_INFO", registerInfo );
        arguments.putString("BUNDLE_KEY_OTP_INFO", otpInfo);
        arguments.putString("BUNDLE_KEY_USER_INPUT", userInput);

        ResetPwdFragment fragment = new ResetPwdFragment();
        fragment.setArguments(arguments);

        fragmentNavigator.navigateTo( fragment );
    }

}
