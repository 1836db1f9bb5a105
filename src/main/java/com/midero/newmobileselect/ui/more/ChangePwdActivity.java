/*
 * Hosts the password-change screen by showing ChangePwdFragment, looked up by class name.
 */
package com.midero.newmobileselect.ui.more;

import app.base.BaseActivity;

public class ChangePwdActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        showFragment(ChangePwdFragment.class.getName());
    }
}
