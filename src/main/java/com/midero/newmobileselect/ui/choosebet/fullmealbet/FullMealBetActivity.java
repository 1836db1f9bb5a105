/*
 * Passes the launching intent's game code, 0 when absent, to a new FullMealBetFragment under the
 * same key and shows it.
 */
package com.midero.newmobileselect.ui.choosebet.fullmealbet;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FullMealBetActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        int nGameCode = 0;
        Bundle args = getIntent().getExtras();
        if (args != null) {
            nGameCode = args.getInt("BUNDLE_KEY_GAME_CODE", 0);
        }

        // Only the game code is copied into the new Bundle; other intent extras do not reach the
        // fragment.
        Bundle tempArguments = new Bundle();
        tempArguments.putInt("BUNDLE_KEY_GAME_CODE", nGameCode);
        Fragment fragment = new FullMealBetFragment();
        fragment.setArguments(tempArguments);
        navigator.showFragment(fragment);
    }
}
