/*
 * Opens a screen whose only content is the notification fragment, chosen by its class name.
 */
package com.midero.newmobileselect.ui.notification;

import app.base.BaseActivity;

public class NotificationActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        showFragment(NotificationFragment.class.getName());
    }

}
