/*
 * Drives the Scan tab end to end under Robolectric. A code is drawn to a PNG, and its path is
 * published in the vision.camera.image system property. The app is then booted, the Scan tab
 * opened, the notice accepted and the surface callbacks fired by hand. Finally a view is clicked
 * and the window's texts are polled for the outcome. Both tests set the picture before opening the
 * tab. The helpers are public and static, and tearDown clears the property so no picture carries
 * over between tests.
 */
package com.midero.newmobileselect.scan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.base.Tabbar;
import com.midero.newmobileselect.ui.home.HomeActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Scan tab: a scratch ticket's Data Matrix seen by the camera is checked with the server and its prize shown. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /** Game 1201, ticket 00010001 (a 2,000,000 prize in data.json), check digits valid. */
    public static final String SCRATCH = "12010001000100000000803008000";

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
        // The property is JVM-wide, so without clearing it the next test would start with this
        // test's picture path still set.
        System.clearProperty("vision.camera.image");
    }

    /** Points the camera stand-in at a picture of the code. */
    public static void showToCamera(String text, BarcodeFormat format) throws Exception {
        // DATA_MATRIX is drawn at 200×200; any other format goes to the QR writer at 300×300.
        BitMatrix m = format == BarcodeFormat.DATA_MATRIX ? new DataMatrixWriter().encode(text, format, 200, 200)
                : new com.google.zxing.qrcode.QRCodeWriter().encode(text, format, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // One pixel per matrix cell: set cells become black (0) and unset cells white
                // (0xffffff).
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        // The name depends only on the text's length, so codes of equal length reuse one file
        // while the two tests here, one character apart, get separate files; the absolute path
        // gives getParentFile a parent and the property a full path.
        File file = new File("target/scan-" + text.length() + ".png").getAbsoluteFile();
        // Creates the target directory when it is missing, so ImageIO.write has somewhere to
        // write.
        file.getParentFile().mkdirs();
        ImageIO.write(img, "png", file);
        System.setProperty("vision.camera.image", file.getPath());
    }

    /** Opens the Scan tab by the tab bar, accepts the legal notice and lets the camera surface come up. */
    public static HomeActivity openScanTab() throws Exception {
        return openScanTab(AppHarness.boot());
    }

    public static HomeActivity openScanTab(HomeActivity a) throws Exception {
        // Granting CAMERA up front means the tab finds the permission already held.
        shadowOf(a.getApplication()).grantPermissions("android.permission.CAMERA");
        Tabbar tabbar = a.findViewById(com.midero.newmobileselect.R.id.tabbar);
        tabbar.viewBinding.tabScan.performClick();
        // Waits up to 3 s for a showing AlertDialog and presses its positive button; if none
        // shows, the method goes on without failing.
        if (AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 3000)) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Robolectric creates no real surface, so surfaceCreated is called by hand on every
        // callback registered with the fake holder, passing the view's own holder.
        SurfaceView surface = a.findViewById(2131297095);
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(surface.getHolder());
        }
        // A condition that never holds makes this a plain 500 ms pause for work started by the
        // surface callbacks.
        AppHarness.waitUntil(() -> false, 500);
        return a;
    }

    /**
     * Takes the next started intent, asserts it targets the given class, then builds, sets up and
     * returns that activity after a 1 s pause; the intent leaves the queue, so a second call sees
     * the following start.
     */
    public static Activity next(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("not started: " + type.getSimpleName() + " " + intent,
            intent != null && intent.getComponent().getClassName().equals(type.getName()));
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        AppHarness.waitUntil(() -> false, 1000);
        return a;
    }

    @Test
    public void scratchTicketPrizeIsShown() throws Exception {
        showToCamera(SCRATCH, BarcodeFormat.DATA_MATRIX);
        HomeActivity a = openScanTab();
        a.findViewById(2131296374).performClick();
        // Polls up to 15 s; the check runs on the list's string form, so "2000000" may appear
        // inside any shown text.
        assertTrue("prize not shown: " + AppHarness.texts(a.getWindow().getDecorView()), AppHarness.waitUntil(
            () -> AppHarness.texts(a.getWindow().getDecorView()).toString().contains("2000000"), 15000));
    }

    @Test
    public void codeOfAnotherLengthIsRefused() throws Exception {
        // Dropping the first character leaves a code one character shorter, in the same symbology.
        showToCamera(SCRATCH.substring(1), BarcodeFormat.DATA_MATRIX);
        HomeActivity a = openScanTab();
        a.findViewById(2131296374).performClick();
        // Unlike the prize test, contains here is on the list itself, so one shown text must equal
        // this string exactly.
        String refused = a.getString(2131821467);
        assertTrue("not refused: " + AppHarness.texts(a.getWindow().getDecorView()), AppHarness.waitUntil(
            () -> AppHarness.texts(a.getWindow().getDecorView()).contains(refused), 15000));
    }
}
