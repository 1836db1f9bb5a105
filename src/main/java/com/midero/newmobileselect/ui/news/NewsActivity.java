/*
 * Opens a screen whose only content is the news fragment, shown by class name.
 */
package com.midero.newmobileselect.ui.news;

import app.base.BaseActivity;

public class NewsActivity extends BaseActivity {

    @Override
    public final void initFragments() {
        showFragment(NewsFragment.class.getName());
    }

}
