/*
 * Drives the app under Robolectric from the home screen into the notice list, checks that a
 * notice's text appears, forces a pull-to-refresh and waits for it to end, then taps that notice
 * into the picture viewer and a member control into the login screen. The @After hook shuts down
 * every BaseActivity, so no screen from one test carries into the next.
 */
package com.midero.newmobileselect.ui.notification;

import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.Taps;
import com.midero.newmobileselect.ui.login.LoginActivity;
import com.midero.newmobileselect.ui.picture.PictureViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bell opens the general notices, which pull to refresh; a type-4 notice opens the picture viewer; member notices need login. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void bellShowsNoticesAndPictureViewer() throws Exception {
        HomeActivity a = AppHarness.boot();
        // The click must start NotificationActivity, because Taps.open on the next line expects
        // that screen.
        a.findViewById(2131296687).performClick();
        NotificationActivity n = Taps.open(a, NotificationActivity.class);
        assertTrue(AppHarness.waitUntil(() -> Taps.showsText(n, "系統將於12/20凌晨2點至4點維護"), 10000));
        // Pulling down reloads the notices and ends the refresh.
        SwipeRefreshLayout swipe = n.findViewById(2131297096);
        // setRefreshing(true) only shows the spinner and does not notify the listener, so the
        // private listener field is read by reflection and called directly. If the field is
        // renamed, getDeclaredField throws and the test fails.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(swipe)).onRefresh();
        // Both parts must hold together: the spinner has stopped and the notice is shown again
        // after the reload.
        assertTrue(AppHarness.waitUntil(() -> !swipe.isRefreshing() && Taps.showsText(n, "系統將於12/20凌晨2點至4點維護"), 10000));
        Taps.tap(n, "系統將於12/20凌晨2點至4點維護");
        PictureViewActivity p = Taps.open(n, PictureViewActivity.class);
        assertTrue(AppHarness.waitUntil(() -> Taps.showsText(p, "1/1"), 5000));
        n.findViewById(com.midero.newmobileselect.R.id.btn_member).performClick();
        AppHarness.waitUntil(() -> false, 300);
        Taps.open(n, LoginActivity.class);
    }
}
