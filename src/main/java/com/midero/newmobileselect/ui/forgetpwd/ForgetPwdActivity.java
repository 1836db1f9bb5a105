/*
 * Hosts ForgetPwdFragment by asking the base activity to show it by class name when fragments are
 * initialised.
 */
package com.midero.newmobileselect.ui.forgetpwd;

import app.base.BaseActivity;

public class ForgetPwdActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        showFragment( ForgetPwdFragment.class.getName() );
    }

}
