package com.midero.newmobileselect.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.home.home.HomeBannerFragment;
import com.midero.newmobileselect.ui.home.home.HomeFragment;
import com.midero.newmobileselect.ui.home.winnumber.WinNumberFragment;
import com.midero.newmobileselect.ui.picture.PictureViewActivity;
import com.midero.newmobileselect.ui.choosebet.ChooseBetActivity;
import com.midero.newmobileselect.ui.webview.WebContentActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Link type 2 runs an in-app route; type 1 opens the web content screen, which loads the URL and sends tel: links to the dialer;
 * type 4 opens the picture viewer. Menu, news, marquee and banners follow the rule. */
@RunWith(RobolectricTestRunner.class)
public class LinkTypeTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void menuRouteAndNewsWebLink() throws Exception {
        HomeActivity a = AppHarness.boot();
        AppHarness.waitUntil(() -> Taps.showsText(a, "我要選號") && Taps.showsText(a, "新款刮刮樂「好運旺旺來」上市"), 10000);
        Taps.tap(a, "我要選號");
        assertEquals(ChooseBetActivity.class.getName(),
                Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Taps.tap(a, "新款刮刮樂「好運旺旺來」上市");
        WebContentActivity web = Taps.open(a, WebContentActivity.class);
        String url = web.getIntent().getStringExtra("BUNDLE_KEY_URL");
        assertEquals(AppHarness.server().url() + "web/news?id=2", url);
        WebView view = web.findViewById(2131297404);
        assertEquals(url, Shadows.shadowOf(view).getLastLoadedUrl());
        // A tel: link in the page opens the dialer.
        android.webkit.WebViewClient client = Shadows.shadowOf(view).getWebViewClient();
        client.shouldOverrideUrlLoading(view, request("tel:0800123456"));
        Intent dial = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // mailto: offers the mail apps; the in-app prefix loads the page here; the outside prefix asks,
        // then opens the browser; the app's own scheme runs its route; intent:// goes out and closes the page.
        // The address leaves out the subject; the in-app prefix is handled here, so the prefixed URL isn't loaded.
        client.shouldOverrideUrlLoading(view, request("mailto:help@example.com?subject=Hi"));
        Intent chooser = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(client.shouldOverrideUrlLoading(view, request("newmobileselect://innerWeb/https://example.com/a")));
        assertEquals("https://example.com/a", Shadows.shadowOf(view).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(view, request("newmobileselect://outerWeb/https://example.com/b"));
        Taps.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "確定").performClick();
        AppHarness.waitUntil(() -> false, 300);
        Intent browse = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://example.com/b", browse.getDataString());
        client.shouldOverrideUrlLoading(view, request("newmobileselect://News"));
        Taps.open(web, com.midero.newmobileselect.ui.news.NewsActivity.class);
        client.shouldOverrideUrlLoading(view, request("intent://scan/#Intent;scheme=zxing;end"));
        assertTrue(Shadows.shadowOf(web).getNextStartedActivity().hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(web.isFinishing());
    }

    @Test
    public void marqueeAndBannerTaps() throws Exception {
        HomeActivity a = AppHarness.boot();
        // The marquee's first reminder (type 2) runs its route: the WinNumber tab.
        assertTrue(AppHarness.waitUntil(() -> Taps.showsText(a, "本期雙區樂透頭獎上看3.5億"), 10000));
        Taps.tap(a, "本期雙區樂透頭獎上看3.5億");
        assertTrue(AppHarness.waitUntil(() -> a.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof WinNumberFragment && f.isVisible()), 5000));
        a.findViewById(R.id.tabbar).findViewWithTag(0).performClick();
        AppHarness.waitUntil(() -> false, 500);
        // A type-1 banner opens its page under its title; a type-4 banner opens the picture viewer.
        Fragment home = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        banner(home, "雙區樂透頭獎累積中").performClick();
        WebContentActivity web = Taps.open(a, WebContentActivity.class);
        assertEquals(AppHarness.server().url() + "web/jackpot", web.getIntent().getStringExtra("BUNDLE_KEY_URL"));
        assertEquals("雙區樂透頭獎累積中", web.getIntent().getStringExtra("BUNDLE_KEY_TITLE"));
        banner(home, "刮刮樂新品上市").performClick();
        Taps.open(a, PictureViewActivity.class);
    }

    /** The card of the banner with this title, once its page is built. */
    private static android.view.View banner(Fragment home, String title) {
        Fragment[] page = new Fragment[1];
        assertTrue(AppHarness.waitUntil(() -> (page[0] = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeBannerFragment && f.getView() != null
                        && title.equals(((HomeBannerFragment) f).banner.json.optString("bannerTitle")))
                .findFirst().orElse(null)) != null, 10000));
        return page[0].getView().findViewById(R.id.f_banner_root);
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }
}
