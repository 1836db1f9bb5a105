/*
 * Opens the event scanner screen by copying the event info and entry class name from the launching
 * intent into the arguments of a new EventScannerFragment and showing it through
 * fragmentNavigator.
 */
package com.midero.newmobileselect.ui.event;

import app.base.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;

public class EventScannerActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        Bundle bdl = getIntent().getExtras();
        String info = "", className = null;
        if (bdl != null) {
            info = bdl.getString("BUNDLE_KEY_EVENT_INFO", "");
            className = bdl.getString("BUNDLE_KEY_ENTRY_CLASSNAME", "");
        }
        Bundle extra;
        extra = new Bundle();
        // Empty values are left out, so the fragment's own "" defaults apply.
        if (!TextUtils.isEmpty(info))
            extra.putString("BUNDLE_KEY_EVENT_INFO", info);
        if (!TextUtils.isEmpty(className))
            extra.putString("BUNDLE_KEY_ENTRY_CLASSNAME", className);

        EventScannerFragment frag = new EventScannerFragment();
        frag.setArguments(extra);

        fragmentNavigator.show(frag);
    }
}
