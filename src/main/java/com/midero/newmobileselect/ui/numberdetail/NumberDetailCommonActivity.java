/*
 * Hosts NumberDetailCommonFragment and forwards the game code and next-draw-date extras from the
 * launching intent as the fragment's arguments.
 */
package com.midero.newmobileselect.ui.numberdetail;

import app.base.BaseActivity;

import android.os.Bundle;

public class NumberDetailCommonActivity extends BaseActivity
{
    @Override
    public final void initFragments() {
        // When the intent carries no extras, 0 and an empty string are forwarded, so both keys are
        // always present in the fragment's arguments.
        int gameCode = 0;
        String nextDrawDate = "";
        Bundle extras = this.getIntent().getExtras();
        if (extras != null)
        {
            gameCode = extras.getInt("BUNDLE_KEY_GAME_CODE", 0);
            nextDrawDate = extras.getString("BUNDLE_KEY_NEXT_DRAW_DATE", "");
        }

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_GAME_CODE", gameCode);
        bundle.putString("BUNDLE_KEY_NEXT_DRAW_DATE", nextDrawDate);

        NumberDetailCommonFragment fg = new NumberDetailCommonFragment();
        fg.setArguments(bundle);
        this.fragmentNavigator.show(fg);
    }
}
