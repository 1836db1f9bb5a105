package com.midero.newmobileselect.ui.bralavex;

import app.base.BaseActivity;

/**
 * Host activity that only shows BralaVexFragment, looked up by class name.
 */
public class BralaVexActivity extends BaseActivity
{
    /* =========================================================
     *
     *                      Lifecycle
     *
     * ========================================================= */

    @Override
    public final void initFragments()
    {
        showFragment(BralaVexFragment.class.getName());
    }// end of initFragments

}// end of BralaVexActivity
