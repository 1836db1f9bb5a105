/*
 * Starts by showing NotifyJackpotFragment as its only fragment.
 */
package com.midero.newmobileselect.ui.more;

import app.base.BaseActivity;

public class NotifyJackpotActivity extends BaseActivity
{
	@Override
	public final void initFragments()
	{
		showFragment(NotifyJackpotFragment.class.getName());
	}

}
