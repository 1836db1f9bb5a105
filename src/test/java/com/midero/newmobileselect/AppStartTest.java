/*
 * Robolectric tests that start HomeActivity through AppHarness, against the server it starts once
 * per JVM, and wait in real time for onboarding, a forced-update dialog, or the tab bar. The
 * server is shared by all tests, so any state a test changes on it must be put back afterwards.
 */
package com.midero.newmobileselect;

import static org.junit.Assert.assertTrue;

import app.base.BaseActivity;

import com.midero.newmobileselect.ui.home.HomeActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;

/** The start: HomeActivity boots against the stand-in server and shows onboarding, then the tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        // Runs after each test, including one that fails.
        BaseActivity.shutdownAll();
    }

    @Test
    public void bootShowsOnboarding() throws Exception {
        HomeActivity activity = AppHarness.launch(HomeActivity.class);
        // launch returns once setup is done, so onboarding is awaited here for up to 30 seconds.
        assertTrue("boot did not finish", AppHarness.waitUntil(() -> AppHarness.shown(activity, R.id.btnNext), 30000));
        // The snapshot and the printed texts are for inspection; the only assertion in this test
        // is the wait.
        AppHarness.snapshot(activity, new File("target/start-onboarding.png"));
        System.out.println("On screen: " + AppHarness.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void aNewerForcedVersionAsksForTheUpdate() throws Exception {
        // A forced version higher than the app's own should bring up the update dialog.
        AppHarness.server().publishAppVersion("9.9.9", true);
        try {
            AppHarness.launch(HomeActivity.class);
            // Passes only once a dialog is showing and its texts contain 9.9.9.
            assertTrue(AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()
                    && AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("9.9.9"), 30000));
        } finally {
            // Put back in finally because the server outlives this test and the other tests expect
            // version 1.0.0, not forced.
            AppHarness.server().publishAppVersion("1.0.0", false);
        }
    }

    @Test
    public void passingOnboardingShowsTheTabs() throws Exception {
        HomeActivity activity = AppHarness.boot();
        AppHarness.snapshot(activity, new File("target/start-tabs.png"));
        System.out.println("On screen: " + AppHarness.texts(activity.getWindow().getDecorView()));
    }
}
