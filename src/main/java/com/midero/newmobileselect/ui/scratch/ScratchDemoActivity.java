/*
 * Opens the demo scratch screen. The BUNDLE_KEY_SCRATCH_ID extra is copied into the arguments of a
 * new ScratchDemoFragment, which the navigator then shows.
 */
package com.midero.newmobileselect.ui.scratch;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ScratchDemoActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        // Defaults to an empty string when the intent has no extras, so the fragment always
        // receives the key.
        String schemeId = "";
        if (getIntent().getExtras() != null) {
            schemeId = getIntent().getExtras().getString("BUNDLE_KEY_SCRATCH_ID", "");
        }

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_SCRATCH_ID", schemeId);
        Fragment fragment = new ScratchDemoFragment();
        fragment.setArguments(bundle);

        navigator.show(fragment);
    }
}
