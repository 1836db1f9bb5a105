/*
 * Passes the ticket text and the default amount from the launching intent to a new
 * FreeBetGroupFragment as its arguments, then shows that fragment.
 */
package com.midero.newmobileselect.ui.choosebet.freebet;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FreeBetGroupActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        Bundle bundle = getIntent().getExtras();
        String gameContent = "";
        int defaultAmount = 0;
        // With no extras, both defaults set above are still written, so the fragment always finds
        // both keys.
        if (null != bundle) {
            gameContent = bundle.getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
            defaultAmount = bundle.getInt("BUNDLE_KEY_DEFAULT_AMOUNT", 0);
        }

        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_LOTTO_RECORD_LIST", gameContent);
        args.putInt("BUNDLE_KEY_DEFAULT_AMOUNT", defaultAmount);

        Fragment f = new FreeBetGroupFragment();
        f.setArguments(args);

        fragmentNavigator.show(f);
    }
}
