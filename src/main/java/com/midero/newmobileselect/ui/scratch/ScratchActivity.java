/*
 * Shows ScratchFragment, by class name, when the base activity builds its fragments.
 */
package com.midero.newmobileselect.ui.scratch;

import app.base.BaseActivity;

public class ScratchActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        showFragment(ScratchFragment.class.getName());
    }
}
