package com.midero.newmobileselect.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.choosebet.ChooseBetActivity;
import com.midero.newmobileselect.ui.webview.WebContentActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Link type 2 runs an in-app route; type 1 opens the web content screen, which loads the URL and sends tel: links to the dialer. */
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
        Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("tel:0800123456"));
        Intent dial = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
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
