package com.midero.newmobileselect.lotterynote;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.base.BaseActivity;
import app.core.LoginSession;

import com.google.zxing.BarcodeFormat;
import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.scan.ScanTest;
import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.lotterynote.LotteryNoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member's scanned scratch ticket is saved and listed in the lottery notebook. */
@RunWith(RobolectricTestRunner.class)
public class LotteryNoteTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
        System.clearProperty("vision.camera.image");
    }

    @Test
    public void scannedTicketIsListed() throws Exception {
        ScanTest.showToCamera(ScanTest.SCRATCH, BarcodeFormat.DATA_MATRIX);
        HomeActivity home = AppHarness.boot();
        home.findViewById(com.midero.newmobileselect.R.id.tabbar).findViewWithTag(4).performClick();
        AppHarness.waitUntil(() -> false, 1500);
        home.findViewById(2131296384).performClick();
        Activity login = ScanTest.next(home, com.midero.newmobileselect.ui.login.LoginActivity.class);
        ((CustomInputView) login.findViewById(2131296431)).setText("demo@example.com");
        ((CustomInputView) login.findViewById(2131296435)).setText("Demo1234");
        login.findViewById(com.midero.newmobileselect.R.id.btn).performClick();
        assertTrue("login", AppHarness.waitUntil(() -> LoginSession.getInstance().isLoggedIn(), 10000));
        HomeActivity a = ScanTest.openScanTab(home);
        a.findViewById(2131296374).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(a.getWindow().getDecorView()).toString().contains("2000000"), 15000));
        a.findViewById(2131296385).performClick();
        Activity note = ScanTest.next(a, LotteryNoteActivity.class);
        AppHarness.waitUntil(() -> false, 1500);
        tabScratch(note);
        System.out.println("NOTE " + AppHarness.texts(note.getWindow().getDecorView()));
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(note.getWindow().getDecorView()).toString().contains("1201"), 5000));
    }

    static void tabScratch(Activity note) {
        note.findViewById(com.midero.newmobileselect.R.id.btnTab2).performClick();
        AppHarness.waitUntil(() -> false, 1000);
    }
}
