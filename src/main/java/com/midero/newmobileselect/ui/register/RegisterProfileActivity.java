/*
 * Hosts the profile form by showing RegisterProfileFragment through its class name.
 */
package com.midero.newmobileselect.ui.register;

import app.base.BaseActivity;

public class RegisterProfileActivity extends BaseActivity
{
    @Override
    public final void initFragments()
    {
        showFragment(RegisterProfileFragment.class.getName());
    }
}
