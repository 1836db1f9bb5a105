package com.midero.newmobileselect.ui.home;

import android.content.Intent;
import android.net.Uri;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.login.LoginActivity;
import com.midero.newmobileselect.ui.news.NewsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A link delivered to the running app opens its screen; a login-only one opens login when logged out. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        HomeActivity a = AppHarness.boot();
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("newmobileselect://News")));
        Taps.open(a, NewsActivity.class);
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("newmobileselect://LotteryNote")));
        Taps.open(a, LoginActivity.class);
    }
}
