/*
 * Reads the content type, URL, HTML and title extras from the launching intent, copies them into a
 * new argument bundle and shows a WebContentFragment built from that bundle through the inherited
 * fragment navigator.
 */
package com.midero.newmobileselect.ui.webview;

import app.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class WebContentActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        int contentType = 0;
        String url = "";
        String content = "";
        String title = "";

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            contentType = extras.getInt("BUNDLE_KEY_CONTENT_TYPE", 0);
            url = extras.getString("BUNDLE_KEY_URL", "");
            content = extras.getString("BUNDLE_KEY_HTML", "");
            title = extras.getString("BUNDLE_KEY_TITLE", "");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CONTENT_TYPE", contentType);
        // The content type is always copied, defaulting to 0, but empty strings are left out. The
        // fragment then finds no key and falls back to its own empty default, so an empty extra
        // and a missing one behave the same.
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("BUNDLE_KEY_URL", url);
        }
        if (!TextUtils.isEmpty(content)) {
            bundle.putString("BUNDLE_KEY_HTML", content);
        }
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("BUNDLE_KEY_TITLE", title);
        }

        WebContentFragment pf = new WebContentFragment();
        pf.setArguments(bundle);
        fragmentNavigator.showFragment(pf);
    }
}
