package com.midero.newmobileselect.ui.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.login.LoginActivity;
import com.midero.newmobileselect.ui.news.NewsActivity;
import com.midero.newmobileselect.ui.webview.WebContentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A link delivered to the running app opens its screen, one without an authority nothing; a login-only one opens login when logged out;
 * a news link shows the news. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        HomeActivity a = AppHarness.boot();
        // A link without an authority is passed over.
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("newmobileselect:News")));
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("newmobileselect://News")));
        Taps.open(a, NewsActivity.class);
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("newmobileselect://LotteryNote")));
        Taps.open(a, LoginActivity.class);
        // NewsDetail asks the server for the news and shows its HTML in the web content screen.
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("newmobileselect://NewsDetail?NewsId=1")));
        Intent[] started = new Intent[1];
        assertTrue(AppHarness.waitUntil(() -> (started[0] = Shadows.shadowOf(a).getNextStartedActivity()) != null
                && started[0].hasExtra("BUNDLE_KEY_HTML"), 10000));
        WebContentActivity web = Robolectric.buildActivity(WebContentActivity.class, started[0]).setup().get();
        WebView view = web.findViewById(2131297404);
        assertTrue(Shadows.shadowOf(view).getLastLoadDataWithBaseURL().data.contains("雙區樂透頭獎累積中"));
    }
}
