/*
 * Tests the cloud backup screen against a Drive server started once per class by DriveStandIn,
 * whose URL is set as the drive.root.url property. openSignedIn boots the app, can first write an
 * encrypted backup into the appDataFolder as another phone would, adds a Google account to the
 * shadow AccountManager, opens the screen from the More tab and completes sign-in by returning the
 * sign-in intent as its own result. Each test then taps one screen action and checks the messages
 * its dialogs show.
 */
package com.midero.newmobileselect.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.measurement.task.AppDefine;
import app.net.AppUtils;

import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.Tabbar;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.more.CloudBackupActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import menu.MenuItem2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.DriveStandIn;

/** Cloud backup (More > cloud backup): Google sign-in, refusing an empty backup, restoring from Drive. */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupTest {
    /**
     * Also sent as the bearer token when writing a backup, and its formatted form must show on the
     * screen after sign-in.
     */
    private static final String EMAIL = "backup.tester@gmail.com";
    /**
     * Started on first use and kept for the rest of the class; nothing here clears it between
     * tests.
     */
    private static DriveStandIn drive;

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    /** Boots, adds the phone's Google account, opens More > cloud backup and signs in by the dialog. */
    private static ActivityController<CloudBackupActivity> openSignedIn(String recordBackup) throws Exception {
        // Locking on the class lets only one server start even if tests run at once.
        synchronized (CloudBackupTest.class) {
            if (drive == null) {
                drive = DriveStandIn.start();
                // Set before the app boots, so the value is in place when the app starts.
                System.setProperty("drive.root.url", drive.url());
            }
        }
        HomeActivity home = AppHarness.boot();
        if (recordBackup != null) {
            // A backup made on another phone: the served Drive client writes it where the app looks.
            Drive other = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(),
                    r -> r.getHeaders().setAuthorization("Bearer " + EMAIL)).setRootUrl(drive.url()).build();
            // The file name is the hex digest of a name chosen by whether the app is the main
            // package.
            String name = AppUtils.hexDigest(AppUtils.isMainPackage(home) ? "recordBackup_u" : "recordBackup_p");
            // Encrypted with the app's backup key and IV, the same form the restore decrypts.
            String cipher = AppUtils.encrypt(AppDefine.backupKey, AppDefine.backupIv, recordBackup);
            other.files().create(new File().setName(name).setParents(Collections.singletonList("appDataFolder")),
                    new ByteArrayContent("application/json", cipher.getBytes(StandardCharsets.UTF_8))).execute();
        }
        // An account of type com.google must exist for the sign-in to pick.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(EMAIL, "com.google"));
        ((Tabbar) home.findViewById(R.id.tabbar)).viewBinding.tabMore.performClick();
        View[] row = new View[1];
        // The lambda stores the found row in a one-element array, since a lambda can only capture
        // effectively final locals; menu item id 11 is the cloud backup row.
        assertTrue("no cloud backup row", AppHarness.waitUntil(() -> (row[0] = menuRow(home.getWindow().getDecorView(), 11)) != null, 10000));
        row[0].performClick();
        // Builds the screen from the intent the More tab started, fully set up.
        ActivityController<CloudBackupActivity> screen = Robolectric.buildActivity(CloudBackupActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Activity activity = screen.get();
        activity.findViewById(R.id.listener_json_info).performClick();
        // Before sign-in this button shows the sign-in info dialog; accepting it starts the
        // sign-in for a result.
        assertEquals(activity.getString(R.string.cloud_backup_sign_in_info), tap(DialogInterface.BUTTON_POSITIVE));
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Hands the same intent back as the result data with RESULT_OK.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn);
        // Pausing and resuming runs the screen's onResume again after the sign-in result.
        screen.pause().resume();
        assertTrue("account not shown", AppHarness.waitUntil(() -> AppHarness.texts(activity.getWindow().getDecorView()).contains(AppUtils.formatEmail(EMAIL)), 10000));
        return screen;
    }

    /**
     * Depth-first search for the shown view tagged with the MenuItem2 of this id; null when none
     * is found.
     */
    private static View menuRow(View view, int id) {
        if (view.getTag() instanceof MenuItem2 && ((MenuItem2) view.getTag()).id == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = menuRow(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a button of the latest dialog and returns the message it showed. */
    private static String tap(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Read before clicking, because the click can dismiss the dialog.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(button).performClick();
        AppHarness.waitUntil(() -> false, 300);
        return message;
    }

    /**
     * Empty when the latest dialog is no longer showing or has no TextView message.
     */
    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
        return message instanceof TextView ? ((TextView) message).getText().toString() : "";
    }

    @Test
    public void signInThenEmptyRecordsAreNotBackedUp() throws Exception {
        Activity activity = openSignedIn(null).get();
        // Signed in, the same button now leads to a confirmation, accepted without checking its
        // text; with no records the next dialog refuses.
        activity.findViewById(R.id.listener_json_info).performClick();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals("目前沒有選號紀錄資料可以備份。", latestMessage());
    }

    @Test
    public void recordsRestoreFromTheDriveBackupAndShowItsDate() throws Exception {
        // One saved record, with backupFrom set to 1.
        String backup = "{\"backupFrom\":1,\"recordList\":[{\"gameCode\":\"1\",\"codeVersion\":\"1\",\"name\":\"雲端選號\","
                + "\"multiDraw\":1,\"futureDraw\":0,\"editType\":0}]}";
        Activity activity = openSignedIn(backup).get();
        // The backup date appears once the Drive file has been found after sign-in.
        assertTrue("backup date not shown", AppHarness.waitUntil(() -> AppHarness.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("雲端備份時間：")), 10000));
        activity.findViewById(R.id.listener_json_keys).performClick();
        // Restoring first asks to confirm that the current records will be overwritten.
        assertEquals("確定要還原選號紀錄嗎？還原後將覆蓋原有的選號紀錄資料。", tap(DialogInterface.BUTTON_POSITIVE));
        // "還原完成。" follows the download, the decryption with the handshake's backup key and the parse.
        assertTrue("not restored", AppHarness.waitUntil(() -> "還原完成。".equals(latestMessage()), 10000));
    }
}
