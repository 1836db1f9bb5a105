/*
 * Opens the event web view screen by copying the URL, event info and entry class name from the
 * launching intent into the arguments of a new EventWebViewFragment and showing it through
 * fragmentNavigator.
 */
package com.midero.newmobileselect.ui.event;

import app.base.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;

public class EventWebViewActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        Bundle bdl = getIntent().getExtras();
        // className starts as null but TextUtils.isEmpty treats null and "" alike, so with no
        // extras all three values stay out of the fragment's arguments.
        String url = "", info = "", className = null;
        if (bdl != null) {
            url = bdl.getString("BUNDLE_KEY_URL", "");
            info = bdl.getString("BUNDLE_KEY_EVENT_INFO", "");
            className = bdl.getString("BUNDLE_KEY_ENTRY_CLASSNAME", "");
        }
        Bundle extra = new Bundle();
        if (!TextUtils.isEmpty(url))
            extra.putString("BUNDLE_KEY_URL", url);
        if (!TextUtils.isEmpty(info))
            extra.putString("BUNDLE_KEY_EVENT_INFO", info);
        if (!TextUtils.isEmpty(className))
            extra.putString("BUNDLE_KEY_ENTRY_CLASSNAME", className);

        EventWebViewFragment frag = new EventWebViewFragment();
        frag.setArguments(extra);

        fragmentNavigator.show(frag);
    }
}
