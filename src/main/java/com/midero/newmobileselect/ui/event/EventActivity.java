/*
 * Opens the event screen by showing an EventFragment when the activity sets up its fragments.
 */
package com.midero.newmobileselect.ui.event;

import app.base.BaseActivity;

public class EventActivity extends BaseActivity {

	@Override
	public final void initFragments() {
		showFragment(EventFragment.class.getName());
	}

}
