package com.midero.newmobileselect;

import static org.junit.Assert.assertTrue;

import android.view.View;

import app.base.BaseActivity;

import com.midero.newmobileselect.ui.home.HomeActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: HomeActivity boots against the stand-in server and shows onboarding, then the tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    private static boolean debugFlags() {
        System.out.println("FLAGS hs=" + app.core.HandshakeManager.getInstance().isReady
            + " pref=" + app.core.PrefStore.getInstance().isReady
            + " ver=" + app.core.AppUpdateManager.getInstance().isReady
            + " login=" + app.core.LoginSession.getInstance().isReady
            + " ref=" + app.core.RefDataManager.getInstance().isReady
            + " menu=" + com.google.android.gms.internal.measurement.z1_2.d().l
            + " note=" + app.core.LottoNoteStore.getInstance().isReady
            + " rec=" + app.core.LogEventBuilder.getInstance().isReady
            + " key=" + app.measurement.task.AppDefine.aesKey + " store=" + app.core.HandshakeManager.getInstance().store + " sk=" + (app.core.HandshakeManager.getInstance().sessionKey == null ? -1 : app.core.HandshakeManager.getInstance().sessionKey.length) + " secret=" + app.core.HandshakeManager.getInstance().secretReady);
        return false;
    }

    @Test
    public void bootShowsOnboarding() throws Exception {
        HomeActivity activity = AppHarness.launch(HomeActivity.class);
        View next = null;
        assertTrue("boot did not finish", AppHarness.waitUntil(() -> {
            View v = activity.findViewById(R.id.btnNext);
            return v != null && v.isShown();
        }, 30000) || debugFlags());
        AppHarness.snapshot(activity, new File("target/start-onboarding.png"));
        System.out.println("On screen: " + AppHarness.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void passingOnboardingShowsTheTabs() throws Exception {
        HomeActivity activity = AppHarness.boot();
        AppHarness.snapshot(activity, new File("target/start-tabs.png"));
        System.out.println("On screen: " + AppHarness.texts(activity.getWindow().getDecorView()));
    }
}
