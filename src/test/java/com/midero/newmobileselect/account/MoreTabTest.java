/*
 * Tests the More tab's push switch, logout and session expiry. The switch state is read from the
 * resource id that the row's ImageView drawable was created from. Logout and expiry are judged by
 * LoginSession. member() is package-visible and is also used by MemberScreensTest. It boots the
 * app, logs in with Account.login, waits up to 10 s for LoginSession to report a login and returns
 * the home activity.
 */
package com.midero.newmobileselect.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import app.base.BaseActivity;
import app.core.LoginSession;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The More tab: push switch, logout, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    /** Back from the login screen to the More tab, shown again by tapping Home then More. */
    static Activity member() throws Exception {
        Activity home = AppHarness.boot();
        Activity login = Account.login(home, "Demo1234");
        assertTrue(AppHarness.waitUntil(() -> LoginSession.getInstance().isLoggedIn(), 10000));
        Account.back(login, home);
        return home;
    }

    @Test
    public void pushSwitchTurnsOff() throws Exception {
        Activity home = AppHarness.boot();
        Account.openMore(home);
        String title = home.getString(2131821191);
        // The Robolectric shadow exposes the drawable's source resource id. Before the tap the
        // switch icon must come from 2131230930, and after it from 2131230931.
        assertTrue(AppHarness.waitUntil(() -> shadowOf(((ImageView) Account.row(home, title).findViewById(2131296707))
                .getDrawable()).getCreatedFromResId() == 2131230930, 10000));
        Account.row(home, title).performClick();
        assertTrue(AppHarness.waitUntil(() -> shadowOf(((ImageView) Account.row(home, title).findViewById(2131296707))
                .getDrawable()).getCreatedFromResId() == 2131230931, 10000));
    }

    @Test
    public void logoutLeavesAGuest() throws Exception {
        Activity home = member();
        BooleanSupplier banner = () -> AppHarness.texts(home.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("本期公益回饋金累計"));
        assertTrue("no contribution banner", AppHarness.waitUntil(banner, 10000));
        // The logout row is found by its title string. Then a fixed 1 s wait passes before the
        // session is checked, with no polling.
        Account.row(home, home.getString(2131821196)).performClick();
        AppHarness.waitUntil(() -> false, 1000);
        assertFalse(LoginSession.getInstance().isLoggedIn());
        // The view 2131296384 must be shown again after logout; RegisterTest clicks this same view
        // to reach the login screen.
        assertTrue(AppHarness.shown(home, 2131296384));
        // The banner text waited for while logged in must now be absent.
        assertFalse(banner.getAsBoolean());
    }

    @Test
    public void expiredSessionLogsOut() throws Exception {
        Activity home = member();
        // Sessions are expired on the harness server only.
        AppHarness.server().expireSessions();
        // The test relies on this pause and resume of the home activity to make the app notice the
        // expired session. The wait below then expects LoginSession to drop the login.
        Account.life(home, "performPause");
        Account.life(home, "performResume");
        assertTrue(AppHarness.waitUntil(() -> !LoginSession.getInstance().isLoggedIn(), 10000));
    }
}
