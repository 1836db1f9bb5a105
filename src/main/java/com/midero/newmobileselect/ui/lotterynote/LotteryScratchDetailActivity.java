/*
 * Hosts LotteryScratchDetailFragment: initFragments copies the "BUNDLE_KEY_LOTTO_NOTE" string from
 * the launching intent into the fragment's arguments, using an empty string when the extras or key
 * are missing, then shows it through navigator.
 */
package com.midero.newmobileselect.ui.lotterynote;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class LotteryScratchDetailActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        String scanInstInfo = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            scanInstInfo = bundle.getString("BUNDLE_KEY_LOTTO_NOTE", "");

        Bundle parms = new Bundle();
        parms.putString("BUNDLE_KEY_LOTTO_NOTE", scanInstInfo);
        Fragment detailFragment = new LotteryScratchDetailFragment();
        detailFragment.setArguments(parms);

        navigator.show(detailFragment);
    }
}
