/*
 * Starts BralaVexNumberFragment with a new argument bundle that carries only BUNDLE_KEY_GAME_CODE,
 * copied from the launching intent's extras. When the intent has no extras or lacks the key, the
 * fragment receives 0. The fragment is pushed through fragmentNavigator instead of being shown by
 * class name.
 */
package com.midero.newmobileselect.ui.bralavex;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Host for BralaVexNumberFragment that forwards only the game code.
 */
public class BralaVexNumberActivity extends BaseActivity
{
    /* =========================================================
     *
     *                      Lifecycle
     *
     * ========================================================= */

    @Override
    public final void initFragments()
    {
        Bundle argData = getIntent().getExtras();

        int gameCode = (argData != null) ? argData.getInt("BUNDLE_KEY_GAME_CODE", 0) : 0;
        Bundle inputData = new Bundle();
        inputData.putInt("BUNDLE_KEY_GAME_CODE", gameCode);

        Fragment fragment = new BralaVexNumberFragment();
        fragment.setArguments(inputData);

        fragmentNavigator.pushFragment(fragment);
    }// end of initFragments

}// end of BralaVexNumberActivity
