/*
 * Starts VerifyCodeFragment with a flow type and flow info copied from the launching intent, and
 * shows it through fragmentNavigator. A missing extra, or a missing extras bundle, gives 0 for the
 * type and an empty string for the info.
 */
package com.midero.newmobileselect.ui.forgetpwd;

import app.base.BaseActivity;

import android.os.Bundle;

public class VerifyCodeActivity extends BaseActivity {

    @Override
    public final void initFragments() {

        int flowType = 0;
        String flowInfo = "";

        Bundle bundle = getIntent().getExtras();
        if( bundle != null ) {
            flowType = bundle.getInt("BUNDLE_KEY_FLOW_TYPE", 0);
            flowInfo = bundle.getString("BUNDLE_KEY_FLOW_INFO", "");
        }

        Bundle arguments = new Bundle();
        arguments.putInt("BUNDLE_KEY_FLOW_TYPE", flowType );
        arguments.putString("BUNDLE_KEY_FLOW_INFO", flowInfo);

        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.setArguments(arguments);

        fragmentNavigator.navigateTo( fragment );
    }
}
