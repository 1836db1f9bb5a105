package com.midero.newmobileselect.scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.event.Steps;
import com.midero.newmobileselect.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        boolean shown = Steps.shows(list, "好運旺旺來");
        System.out.println("SCRATCH0 " + list + AppHarness.texts(list.getWindow().getDecorView()));
        assertTrue(shown);
        System.out.println("SCRATCH " + AppHarness.texts(list.getWindow().getDecorView()));
        Steps.tap(list, "好運旺旺來");
        Activity detail = Steps.next(list);
        AppHarness.waitUntil(() -> false, 3000);
        System.out.println("SDETAIL " + detail + AppHarness.texts(detail.getWindow().getDecorView()));
        detail.findViewById(com.midero.newmobileselect.R.id.vwDemo).performClick();
        Activity demo = Steps.next(detail);
        AppHarness.waitUntil(() -> false, 3000);
        System.out.println("DEMO " + demo + AppHarness.texts(demo.getWindow().getDecorView()));
        assertTrue(demo instanceof com.midero.newmobileselect.ui.scratch.ScratchDemoActivity);
    }

    @Test
    public void stations() throws Exception {
        HomeActivity home = AppHarness.boot();
        Steps.tap(home, "經銷商");
        Activity map = Steps.next(home);
        // The person refuses the location permission: the map centres on the fallback point.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked =
                org.robolectric.Shadows.shadowOf(map).getLastRequestedPermission();
        System.out.println("ASKED " + asked);
        if (asked != null) {
            int[] denied = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
            map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        }
        AppHarness.waitUntil(() -> false, 4000);
        System.out.println("STATION " + map + AppHarness.texts(map.getWindow().getDecorView()));
        assertTrue(Steps.shows(map, "旺來投注站"));
        View route = map.findViewById(com.midero.newmobileselect.R.id.lottery_detail_card_route);
        AppHarness.waitUntil(() -> false, 600);
        route.performClick();
        android.content.Intent maps = org.robolectric.Shadows.shadowOf(map).getNextStartedActivity();
        System.out.println("ROUTE " + maps);
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertTrue(maps.getDataString().contains("daddr="));
    }
}
