/*
 * Forwards the game code, the ticket text and the record-detail flag from the launching intent
 * into a new bundle, then shows a CompositeBetFragment with that bundle as its arguments.
 */
package com.midero.newmobileselect.ui.choosebet.compositebet;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class CompositeBetActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        Bundle bundle = getIntent().getExtras();
        int gameCode = 0;
        String gameContent = "";
        boolean isRecord = false;
        // When the intent has no extras, the defaults set above are passed on, so all three keys
        // are always present for the fragment.
        if (null != bundle) {
            gameCode = bundle.getInt("BUNDLE_KEY_GAME_CODE", 0);
            gameContent = bundle.getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
            isRecord = bundle.getBoolean("BUNDLE_KEY_TO_RECORD_DETAIL", false);
        }

        Bundle args = new Bundle();
        args.putInt("BUNDLE_KEY_GAME_CODE", gameCode);
        args.putString("BUNDLE_KEY_LOTTO_RECORD_LIST", gameContent);
        args.putBoolean("BUNDLE_KEY_TO_RECORD_DETAIL", isRecord);

        Fragment f = new CompositeBetFragment();
        f.setArguments(args);

        fragmentNavigator.show(f);
    }
}
