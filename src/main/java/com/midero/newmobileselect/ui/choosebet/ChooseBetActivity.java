package com.midero.newmobileselect.ui.choosebet;

import app.base.BaseActivity;

public class ChooseBetActivity extends BaseActivity {

	@Override
	public final void initFragments() {
		// The activity only hosts ChooseBetFragment, which it selects by class name.
		showFragment(ChooseBetFragment.class.getName());
	}
}
