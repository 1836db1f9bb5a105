/*
 * Walks the scratch and station screens from the Home tab by tapping shown texts, following each
 * started activity into the next screen and asserting on what it shows. Two tests follow the
 * scratch list to a game's detail and then to the demo or the picture viewer. Two open the
 * stations page through stationMap, which answers any location request with denials. They then
 * check the markers, the route intent, the type filter and the list dialog. Each test boots its
 * own app, and tearDown shuts it down afterwards.
 */
package com.midero.newmobileselect.scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.event.Steps;
import com.midero.newmobileselect.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Scratch games and stations, reached from the Home tab's menu. */
@RunWith(RobolectricTestRunner.class)
public class ScratchStationTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void scratchCatalogueAndDetail() throws Exception {
        HomeActivity home = AppHarness.boot();
        Steps.tap(home, "刮刮樂");
        Activity list = Steps.next(home);
        Steps.tap(list, "好運旺旺來");
        Activity detail = Steps.next(list);
        // The odds come as a percentage: 1 in 3.5 is 28.57 %.
        assertTrue(Steps.shows(detail, "28.57%"));
        // Clicks the demo view on the detail; the assertion then checks only the type of the
        // screen it started.
        detail.findViewById(R.id.vwDemo).performClick();
        Activity demo = Steps.next(detail);
        assertTrue(demo instanceof com.midero.newmobileselect.ui.scratch.ScratchDemoActivity);
    }

    /** The detail's image page: a tap opens the picture viewer on that picture. */
    @Test
    public void scratchImagePageOpensTheViewer() throws Exception {
        HomeActivity home = AppHarness.boot();
        Steps.tap(home, "刮刮樂");
        Activity list = Steps.next(home);
        Steps.tap(list, "好運旺旺來");
        Activity detail = Steps.next(list);
        // The image layout appears only after the detail loads, so the test waits up to 10 s for
        // it and pauses 600 ms more before clicking.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(detail, R.id.taintLayout), 10000));
        AppHarness.waitUntil(() -> false, 600);
        detail.findViewById(R.id.taintLayout).performClick();
        Activity viewer = Steps.next(detail);
        assertTrue(viewer instanceof com.midero.newmobileselect.ui.picture.PictureViewActivity);
        // The viewer receives a list of image paths; only the first entry is checked, by the
        // ending of its file name.
        assertTrue(viewer.getIntent().getStringArrayListExtra("BUNDLE_KEY_IMG_LIST").get(0).endsWith("scratch-1201-a.png"));
    }

    /** Opens the stations page; the person refuses the location permission (fallback point). */
    private static Activity stationMap() throws Exception {
        HomeActivity home = AppHarness.boot();
        Steps.tap(home, "經銷商");
        Activity map = Steps.next(home);
        // Null when the page asked for no permission, in which case no answer is sent.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(map).getLastRequestedPermission();
        if (asked != null) {
            // One DENIED result per requested permission, since onRequestPermissionsResult takes
            // parallel arrays of names and results.
            int[] denied = new int[asked.requestedPermissions.length];
            Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            // Robolectric shows no system prompt, so the result is delivered straight to the
            // activity with the request code it used.
            map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        }
        assertTrue(Steps.shows(map, "旺來投注站"));
        return map;
    }

    private static int markers(Activity map) {
        // Counts only direct children of the ViewGroup with this id; the tests use that number as
        // the marker count.
        return ((ViewGroup) map.findViewById(2131296786)).getChildCount();
    }

    /** The nearest card's route button hands the way there to a maps app; the type filter narrows the map. */
    @Test
    public void stationsRouteAndFilter() throws Exception {
        Activity map = stationMap();
        // Five markers are expected before any filter is applied.
        assertEquals(5, markers(map));
        AppHarness.waitUntil(() -> false, 600);
        // The 600 ms pause above comes before the nearest card's route button is clicked.
        map.findViewById(R.id.lottery_detail_card_route).performClick();
        Intent maps = Shadows.shadowOf(map).getNextStartedActivity();
        // The route goes to the maps app by package name, with the destination in the data string
        // as latitude,longitude to six decimals.
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertTrue(maps.getDataString().contains("daddr=25.035700,121.568000"));
        // Opening the filter and choosing the third type must cut the markers from 5 to 2 within
        // 10 s.
        map.findViewById(R.id.station_tab_1_filter).performClick();
        map.findViewById(R.id.station_tab_3).performClick();
        assertTrue(AppHarness.waitUntil(() -> markers(map) == 2, 10000));
    }

    /** The toolbar's list button shows the stations as a list. */
    @Test
    public void stationsAsList() throws Exception {
        Activity map = stationMap();
        AppHarness.waitUntil(() -> false, 600);
        // Waits up to 5 s for any showing dialog, then presses the positive button of the latest
        // one, which must be an AlertDialog.
        map.findViewById(2131296747).performClick();
        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Steps.shows(map, "金好運彩券"));
    }
}
