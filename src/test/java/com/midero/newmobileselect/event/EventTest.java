package com.midero.newmobileselect.event;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events and points, reached from the More tab's "my points" item after logging in. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    private static Activity events() throws Exception {
        HomeActivity home = Steps.bootLoggedIn();
        Steps.tap(home, "我的點數");
        Activity list = Steps.next(home);
        assertTrue(Steps.shows(list, "每日簽到送點數"));
        return list;
    }

    @Test
    public void eventListFiltersByTag() throws Exception {
        Activity list = events();
        System.out.println("EVENTS " + AppHarness.texts(list.getWindow().getDecorView()));
        Steps.tap(list, "問卷");
        assertTrue(Steps.shows(list, "問卷調查"));
        assertTrue(Steps.find(list.getWindow().getDecorView(), "每日簽到送點數") == null);
        System.out.println("FILTERED " + AppHarness.texts(list.getWindow().getDecorView()));
    }

    @Test
    public void attendAtOnceShowsDone() throws Exception {
        Activity list = events();
        Steps.tap(list, "每日簽到送點數");
        Activity detail = Steps.next(list);
        System.out.println("DETAIL " + AppHarness.texts(detail.getWindow().getDecorView()));
        detail.findViewById(com.midero.newmobileselect.R.id.btn_action).performClick();
        Activity done = Steps.next(detail);
        assertTrue(done instanceof com.midero.newmobileselect.ui.event.EventDoneActivity);
        AppHarness.waitUntil(() -> false, 2000);
        System.out.println("DONE " + AppHarness.texts(done.getWindow().getDecorView()));
    }

    @Test
    public void recordsAndPoints() throws Exception {
        Activity list = events();
        list.findViewById(com.midero.newmobileselect.R.id.tvGotoRecord).performClick();
        Activity records = Steps.next(list);
        AppHarness.waitUntil(() -> false, 3000);
        System.out.println("RECORDS " + AppHarness.texts(records.getWindow().getDecorView()));
        Steps.tap(records, "每日簽到送點數");
        Activity log = Steps.next(records);
        AppHarness.waitUntil(() -> false, 3000);
        assertTrue(log instanceof com.midero.newmobileselect.ui.event.EventAttendanceActivity);
        System.out.println("LOG " + log + AppHarness.texts(log.getWindow().getDecorView()));
    }

    @Test
    public void pointDetail() throws Exception {
        Activity list = events();
        list.findViewById(com.midero.newmobileselect.R.id.layerPoint).performClick();
        Activity points = Steps.next(list);
        AppHarness.waitUntil(() -> false, 3000);
        System.out.println("POINTS " + AppHarness.texts(points.getWindow().getDecorView()));
        assertTrue(Steps.shows(points, "目前有 300 點"));
    }

    @Test
    public void outsidePageOpensInTheWebView() throws Exception {
        Activity list = events();
        Steps.tap(list, "問卷調查");
        Activity detail = Steps.next(list);
        AppHarness.waitUntil(() -> false, 1500);
        detail.findViewById(com.midero.newmobileselect.R.id.btn_action).performClick();
        Activity web = Steps.next(detail);
        assertTrue(web instanceof com.midero.newmobileselect.ui.event.EventWebViewActivity);
        assertTrue(web.getIntent().getStringExtra("BUNDLE_KEY_URL").endsWith("web/survey"));
    }

    @Test
    public void scanTypeOpensTheScanner() throws Exception {
        Activity list = events();
        Steps.tap(list, "掃描彩券拿點數");
        Activity detail = Steps.next(list);
        AppHarness.waitUntil(() -> false, 1500);
        detail.findViewById(com.midero.newmobileselect.R.id.btn_action).performClick();
        Activity scanner = Steps.next(detail);
        assertTrue(scanner instanceof com.midero.newmobileselect.ui.event.EventScannerActivity);
    }
}
