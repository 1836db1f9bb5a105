/*
 * Hands the BUNDLE_KEY_LOTTO_RECORD_LIST_MULTIPLE extra to a new RecordDetailPagerFragment and
 * shows it through the navigator.
 */
package com.midero.newmobileselect.ui.record;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class RecordDetailPagerActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        Bundle extras = this.getIntent().getExtras();
        // Missing extras or a missing key pass on an empty string.
        String listId = "";
        if (extras != null) {
            listId = extras.getString("BUNDLE_KEY_LOTTO_RECORD_LIST_MULTIPLE", "");
        }

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_LOTTO_RECORD_LIST_MULTIPLE", listId);
        Fragment fragment = new RecordDetailPagerFragment();
        fragment.setArguments(bundle);
        navigator.show(fragment);
    }
}
