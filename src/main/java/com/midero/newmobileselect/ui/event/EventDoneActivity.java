/*
 * Copies the attend result and entry class name extras into a new Bundle and shows an
 * EventDoneFragment with it. Empty values are not copied.
 */
package com.midero.newmobileselect.ui.event;

import app.base.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

public class EventDoneActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        Fragment fragment;
        String resp = "";
        String classname = "";

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            resp = bundle.getString("BUNDLE_KEY_ATTEND_EVENT_RESULT", "");
            classname = bundle.getString("BUNDLE_KEY_ENTRY_CLASSNAME", "");
        }

        // A value left out is read back by the fragment through its own empty-string default.
        bundle = new Bundle();
        if (!TextUtils.isEmpty(resp)) {
            bundle.putString("BUNDLE_KEY_ATTEND_EVENT_RESULT", resp);
        }
        if (!TextUtils.isEmpty(classname)) {
            bundle.putString("BUNDLE_KEY_ENTRY_CLASSNAME", classname);
        }

        fragment = new EventDoneFragment();
        fragment.setArguments(bundle);

        fragmentNavigator.showFragment(fragment);
    }
}
