/*
 * Runs the events and points screens end to end under Robolectric. Each test logs in through
 * Steps, opens the events list and then follows one path: filtering by tag, attending events of
 * different types, or opening the points detail. Screens are chained by Steps.next, which builds
 * each newly started activity from its intent, so a test holds only the activities it has reached.
 * Waits with a condition that never holds only let time pass, and tearDown resets the shared
 * activity state and the camera image property after every test.
 */
package com.midero.newmobileselect.event;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;

import com.google.zxing.BarcodeFormat;
import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.scan.ScanTest;
import com.midero.newmobileselect.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Events and points, reached from the More tab's "my points" item after logging in. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    @After
    public void tearDown() {
        // Shuts the activities down through BaseActivity so the next test boots a fresh home
        // screen.
        BaseActivity.shutdownAll();
        // Clears the camera image property so no preset camera input carries into the next test.
        System.clearProperty("vision.camera.image");
    }

    /**
     * Logs in, taps the points entry and returns the next screen only once the daily sign-in event
     * shows in it; Steps.shows waits up to 15 s before the assertion fails.
     */
    private static Activity events() throws Exception {
        HomeActivity home = Steps.bootLoggedIn();
        Steps.tap(home, "我的點數");
        Activity list = Steps.next(home);
        assertTrue(Steps.shows(list, "每日簽到送點數"));
        return list;
    }

    /** Opens the event with this title from the list and taps its action button; returns the detail screen. */
    private static Activity act(String title) throws Exception {
        Activity list = events();
        Steps.tap(list, title);
        Activity detail = Steps.next(list);
        // The condition never holds, so this lets the full 1500 ms pass before the detail's action
        // button is clicked.
        AppHarness.waitUntil(() -> false, 1500);
        detail.findViewById(R.id.btn_action).performClick();
        return detail;
    }

    @Test
    public void eventListFiltersByTag() throws Exception {
        Activity list = events();
        // Printed only for reading the test log; nothing asserts on these lists.
        System.out.println("EVENTS " + AppHarness.texts(list.getWindow().getDecorView()));
        Steps.tap(list, "問卷");
        assertTrue(Steps.shows(list, "問卷調查"));
        // Steps.find does not wait and returns null only when no shown TextView contains the text,
        // so this checks that the tag filter has hidden the sign-in event.
        assertTrue(Steps.find(list.getWindow().getDecorView(), "每日簽到送點數") == null);
        System.out.println("FILTERED " + AppHarness.texts(list.getWindow().getDecorView()));
    }

    /** Attends at once (type 0), then reads its attendance log from the records, filtered by dates. */
    @Test
    public void attendAtOnceThenLogWithDateFilter() throws Exception {
        // Attending at once starts the done screen straight from the detail screen, with no dialog
        // between.
        Activity done = Steps.next(act("每日簽到送點數"));
        assertTrue(done instanceof com.midero.newmobileselect.ui.event.EventDoneActivity);
        AppHarness.waitUntil(() -> false, 1000);
        // The done screen loads the event's done page (doneDesc), which the server serves.
        assertTrue(new String(new java.net.URL(Shadows.shadowOf((WebView) done.findViewById(R.id.web_view)).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8").contains("每日簽到送點數"));
        // Records list, then the event's row, then its attendance log.
        done.findViewById(R.id.btn_record).performClick();
        Activity records = Steps.next(done);
        Steps.tap(records, "每日簽到送點數");
        Activity log = Steps.next(records);
        assertTrue(log instanceof com.midero.newmobileselect.ui.event.EventAttendanceActivity);
        assertTrue(Steps.shows(log, "更新時間："));
        // More than 14 days is refused; a range before today shows nothing; one ending today shows the row.
        pickDate(log, R.id.btnStartDate, -20);
        pickDate(log, R.id.btnEndDate, 0);
        log.findViewById(R.id.btnQuery).performClick();
        assertTrue(Steps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "14 天") != null);
        ShadowDialog.getLatestDialog().dismiss();
        // Ends 10 days back: the span -20 to -10 is 10 days and within the limit, but today's
        // attendance falls outside it.
        pickDate(log, R.id.btnEndDate, -10);
        log.findViewById(R.id.btnQuery).performClick();
        assertTrue(Steps.shows(log, "目前沒有參加紀錄"));
        // Days -13 to 0 span 13 days, within the limit, and include today's attendance.
        pickDate(log, R.id.btnStartDate, -13);
        pickDate(log, R.id.btnEndDate, 0);
        log.findViewById(R.id.btnQuery).performClick();
        assertTrue(Steps.shows(log, "更新時間："));
    }

    /**
     * Opens the date dialog behind the button, sets the DatePicker found by id in the latest
     * dialog to today plus daysFromToday, then clicks a second view of that dialog by id.
     * Calendar.add rolls over months and years, so -20 on the 5th of a month lands in the month
     * before. Calendar.MONTH is zero-based, which is what DatePicker.updateDate takes.
     */
    private static void pickDate(Activity screen, int button, int daysFromToday) {
        AppHarness.waitUntil(() -> false, 600);
        screen.findViewById(button).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        ((DatePicker) picker.findViewById(2131296486)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        picker.findViewById(2131296373).performClick();
    }

    /** Attend type 4: the confirm for the points, the game page, and its end leading to the done screen. */
    @Test
    public void trunkGameLeadsToDone() throws Exception {
        // Attending this event first asks to confirm spending points; the positive button accepts.
        Activity detail = act("點數兌換小遊戲");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity game = Steps.next(detail);
        assertTrue(game instanceof com.midero.newmobileselect.ui.event.EventWebViewActivity);
        // The game page is passed to the web view screen as the BUNDLE_KEY_URL extra.
        assertTrue(game.getIntent().getStringExtra("BUNDLE_KEY_URL").endsWith("web/game"));
        // The game page ends by navigating to the app's scheme, as the page's link does.
        WebView web = game.findViewById(2131297404);
        // Scheme read from a string resource, with "://done" as the rest of the URI.
        Uri end = Uri.parse(game.getString(2131821512) + "://done");
        // Calls the screen's WebViewClient directly, as the WebView would when the page navigates;
        // the anonymous request describes a main-frame GET from a user gesture, not a redirect,
        // with no headers.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return end; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        });
        Activity done = Steps.next(game);
        assertTrue(done instanceof com.midero.newmobileselect.ui.event.EventDoneActivity);
        // The year is read from the test machine's clock, so the check holds on any test day.
        assertTrue(Steps.shows(done, String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
    }

    @Test
    public void pointDetail() throws Exception {
        Activity list = events();
        // Waits up to 5 s for the points text to be filled in.
        AppHarness.waitUntil(() -> ((TextView) list.findViewById(R.id.tvPoint)).length() > 0, 5000);
        // Keeps digits only, so a text such as "120 pts" gives "120", the number the detail screen
        // must show.
        String points = ((TextView) list.findViewById(R.id.tvPoint)).getText().toString().replaceAll("[^0-9]", "");
        list.findViewById(R.id.layerPoint).performClick();
        Activity detail = Steps.next(list);
        assertTrue(Steps.shows(detail, "目前有 " + points + " 點"));
    }

    @Test
    public void outsidePageOpensInTheWebView() throws Exception {
        // The survey event opens its outside page in the app's own web view screen, not in another
        // app.
        Activity web = Steps.next(act("問卷調查"));
        assertTrue(web instanceof com.midero.newmobileselect.ui.event.EventWebViewActivity);
        assertTrue(web.getIntent().getStringExtra("BUNDLE_KEY_URL").endsWith("web/survey"));
    }

    /** The scratch event (type 2) opens the scanner: a code of the wrong length is refused; after OK it takes a good one. */
    @Test
    public void scanTypeOpensTheScanner() throws Exception {
        // Grants the camera permission before the scanner screen starts.
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        Activity scanner = Steps.next(act("刮刮樂登錄抽好禮"));
        assertTrue(scanner instanceof com.midero.newmobileselect.ui.event.EventScannerActivity);
        // Takes the permission request intent off the queue so the later peek sees only what the
        // scan starts.
        Shadows.shadowOf(scanner).getNextStartedActivity(); // the permission request
        android.view.SurfaceView surface = scanner.findViewById(2131297095);
        // Robolectric's fake holder creates no real surface, so each registered callback is told
        // the surface exists, as a real one would be on appearing.
        for (android.view.SurfaceHolder.Callback c : Shadows.shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(surface.getHolder());
        }
        // Dropping the first character makes the code one character short, the wrong-length case.
        ScanTest.showToCamera(ScanTest.SCRATCH.substring(1), BarcodeFormat.DATA_MATRIX);
        String refused = scanner.getString(2131820787);
        // Polls up to 10 s for a dialog that is showing and contains the refusal text read from
        // resources.
        assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Steps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refused) != null, 10000));
        ScanTest.showToCamera(ScanTest.SCRATCH, BarcodeFormat.DATA_MATRIX);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent queued, so this only looks; it waits up to 15
        // s for the done screen to be the next one started.
        assertTrue("not attended", AppHarness.waitUntil(() -> Shadows.shadowOf(scanner).peekNextStartedActivity() != null
                && Shadows.shadowOf(scanner).peekNextStartedActivity().getComponent().getClassName()
                .equals(com.midero.newmobileselect.ui.event.EventDoneActivity.class.getName()), 15000));
    }
}
