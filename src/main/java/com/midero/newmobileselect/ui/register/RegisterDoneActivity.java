/*
 * Builds the registration-done screen. It copies the register-info string from the launching
 * intent's extras into new fragment arguments, using an empty string when there are no extras, and
 * then shows a RegisterDoneFragment through fragmentNavigator.
 */
package com.midero.newmobileselect.ui.register;

import app.base.BaseActivity;

import android.os.Bundle;

public class RegisterDoneActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        String str;
        Bundle bundle = getIntent().getExtras();
        String str2 = "";
        if (bundle == null) {
            str = str2;
        } else {
            str = bundle.getString("BUNDLE_KEY_REGISTER_INFO", str2);
        }
        bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_REGISTER_INFO", str);

        RegisterDoneFragment page = new RegisterDoneFragment();
        page.setArguments(bundle);
        fragmentNavigator.show(page);
    }
}
