/*
 * Hosts the login screen by showing LoginFragment, by class name, when fragments initialise.
 */
package com.midero.newmobileselect.ui.login;

import app.base.BaseActivity;

public class LoginActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        this.showFragment(LoginFragment.class.getName());
    }
}
