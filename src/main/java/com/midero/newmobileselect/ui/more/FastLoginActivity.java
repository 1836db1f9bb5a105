/*
 * Hosts the fast-login settings screen by showing FastLoginFragment, looked up by class name.
 */
package com.midero.newmobileselect.ui.more;

import app.base.BaseActivity;

public class FastLoginActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        showFragment(FastLoginFragment.class.getName());
    }
}
