/*
 * Hosts NumberDetailBigRedFragment and passes it the BUNDLE_KEY_NEXT_DRAW_DATE string from the
 * launching intent.
 */
package com.midero.newmobileselect.ui.numberdetail;

import app.base.BaseActivity;

import android.os.Bundle;

public class NumberDetailBigRedActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        // Stays empty when the intent has no extras, so the fragment always receives the key.
        String nextDrawDate = "";
        Bundle extras = this.getIntent().getExtras();
        if (extras != null)
        {
            nextDrawDate = extras.getString("BUNDLE_KEY_NEXT_DRAW_DATE", "");
        }

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_NEXT_DRAW_DATE", nextDrawDate);

        NumberDetailBigRedFragment fg = new NumberDetailBigRedFragment();
        fg.setArguments(bundle);
        this.fragmentNavigator.show(fg);
    }
}
