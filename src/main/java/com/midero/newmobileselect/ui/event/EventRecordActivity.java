/*
 * Opens EventRecordFragment and passes the caller's tab type on under the same key, falling back
 * to 1 when the intent has no extras or no such value.
 */
package com.midero.newmobileselect.ui.event;

import app.base.BaseActivity;

import android.os.Bundle;

public class EventRecordActivity extends BaseActivity {
    @Override
    public final void initFragments() {
        int tabType = 1;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tabType = extras.getInt("BUNDLE_KEY_INIT_TAB_TYPE", 1);
        }
        Bundle args = new Bundle();
        args.putInt("BUNDLE_KEY_INIT_TAB_TYPE", tabType);
        EventRecordFragment fragment = new EventRecordFragment();
        fragment.setArguments(args);
        navigator.show(fragment);
    }
}
