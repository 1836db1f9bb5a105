/*
 * Activity whose only fragment setup shows the station map fragment first.
 */
package com.midero.newmobileselect.ui.station;

import app.base.BaseActivity;

public class StationActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        showFragment(StationMapFragment.class.getName());
    }
}
