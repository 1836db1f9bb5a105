/*
 * Hosts ForgetAccountFragment by asking the base activity to show it by class name when fragments
 * are initialised.
 */
package com.midero.newmobileselect.ui.forgetpwd;

import app.base.BaseActivity;

public class ForgetAccountActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        showFragment( ForgetAccountFragment.class.getName() );
    }

}
