/*
 * Reads the game code from the launching intent, defaulting to 0, and shows a
 * FreeBetNumberFragment that receives it as its only argument.
 */
package com.midero.newmobileselect.ui.choosebet.freebet;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FreeBetNumberActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        Bundle bundle = getIntent().getExtras();
        int gameCode = 0;
        // The key is always written to the fragment's arguments, even when the intent carries no
        // extras.
        if (null != bundle) {
            gameCode = bundle.getInt("BUNDLE_KEY_GAME_CODE", 0);
        }

        Bundle args = new Bundle();
        args.putInt("BUNDLE_KEY_GAME_CODE", gameCode);

        Fragment f = new FreeBetNumberFragment();
        f.setArguments(args);

        fragmentNavigator.show(f);
    }
}
