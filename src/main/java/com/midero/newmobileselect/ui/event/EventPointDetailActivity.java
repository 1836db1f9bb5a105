/*
 * Hosts EventPointDetailFragment, shown by its class name when the activity sets up its fragments.
 */
package com.midero.newmobileselect.ui.event;

import app.base.BaseActivity;

public class EventPointDetailActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        showFragment(EventPointDetailFragment.class.getName());
    }
}
