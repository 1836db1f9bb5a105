/*
 * Tests the lottery notebook screens, reached from the scan tab after a login. Most tests seed
 * notes straight into LottoNoteStore through notebook, each still waiting for its draw, then open
 * the notebook and drive rechecks, filtering and deleting through fragments looked up in the
 * activity. One test fills the notebook by a scratch scan instead. Assertions read both the shown
 * texts and the noteList of the LottoNoteStore singleton, where the screens' changes are expected
 * to land.
 */
package com.midero.newmobileselect.lotterynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.core.LoginSession;
import app.core.LottoNoteStore;
import app.lottery.model.ResultSummary;
import app.lottery.model.ScanRecord;
import app.lottery.model.SerialInfo;
import app.picker.LabelRowView;

import com.google.zxing.BarcodeFormat;
import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.bralavex.ManualCheckTest;
import com.midero.newmobileselect.scan.ScanTest;
import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.lotterynote.LotteryGameDetailActivity;
import com.midero.newmobileselect.ui.lotterynote.LotteryGameDetailFragment;
import com.midero.newmobileselect.ui.lotterynote.LotteryNoteActivity;
import com.midero.newmobileselect.ui.lotterynote.LotteryNoteFragment;
import com.midero.newmobileselect.ui.lotterynote.LotteryScratchDetailActivity;

import java.util.ArrayList;

import notes.CheckDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The lottery notebook: scanned tickets listed in two tabs, their details, re-checks, filter and delete. */
@RunWith(RobolectricTestRunner.class)
public class LotteryNoteTest {
    /** Lotto 6/49 draw 115000100 (drawn, 3 hits: a prize) and 115000101 (not drawn yet), one bet each. */
    static final String DRAWN = "5118115000100060508130102030", NOT_DRAWN = "5118115000101060508130102030";

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
        System.clearProperty("vision.camera.image");
    }

    /**
     * Opens the tab bar item tagged 4, clicks a view by id to reach LoginActivity, fills both
     * inputs and waits up to 10 s for the session.
     */
    static HomeActivity login() throws Exception {
        HomeActivity home = AppHarness.boot();
        home.findViewById(R.id.tabbar).findViewWithTag(4).performClick();
        AppHarness.waitUntil(() -> false, 1500);
        home.findViewById(2131296384).performClick();
        Activity login = ScanTest.next(home, com.midero.newmobileselect.ui.login.LoginActivity.class);
        ((CustomInputView) login.findViewById(2131296431)).setText("demo@example.com");
        ((CustomInputView) login.findViewById(2131296435)).setText("Demo1234");
        login.findViewById(R.id.btn).performClick();
        assertTrue("login", AppHarness.waitUntil(() -> LoginSession.getInstance().isLoggedIn(), 10000));
        return home;
    }

    /**
     * A drawn ticket's QR is read through AppUtils.decodeCode, whose key (AppUtils.xorKey) is hidden, so a scan
     * cannot save one: the notes are saved here as the scan saves them, still waiting for their draw.
     */
    static Activity notebook(String... codes) throws Exception {
        HomeActivity home = login();
        for (String code : codes) {
            // Pads the code to 88 characters: the format pads with spaces and each space then
            // becomes 0, so the 28-character DRAWN gets 60 zeros appended; a code of 88 or more
            // characters is left as is.
            String sn = String.format("%-88s", code).replace(' ', '0');
            // substring(4, 13) takes nine characters; for DRAWN this is 115000100, the draw
            // number. Result code 0 with this title marks the note as not yet drawn.
            ResultSummary waiting = new ResultSummary(new JSONObject().put("sn", sn).put("resultCode", 0).put("resultTitle", "尚未開獎")
                .put("resultDetail", new org.json.JSONArray().put(new JSONObject().put("resultCode", 0).put("drawNo", code.substring(4, 13)))));
            // Stored under the logged-in member's id as a string, the way the scan stores it.
            LottoNoteStore.getInstance().saveNote(new ScanRecord("" + LoginSession.getInstance().getMemberId(),
                new SerialInfo(new JSONObject().put("gameType", 1).put("sn", sn)), waiting));
        }
        HomeActivity a = ScanTest.openScanTab(home);
        // Clicks a scan tab view by id that opens the notebook.
        a.findViewById(2131296385).performClick();
        Activity note = ScanTest.next(a, LotteryNoteActivity.class);
        AppHarness.waitUntil(() -> false, 1500);
        return note;
    }

    static String texts(Activity a) {
        return AppHarness.texts(a.getWindow().getDecorView()).toString();
    }

    /**
     * Returns the first fragment of this type in the support fragment manager, or null when there
     * is none.
     */
    static <T> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Pauses before the click and again after it so the screen can react before the next step.
     */
    static void tap(View v) {
        AppHarness.waitUntil(() -> false, 600);
        v.performClick();
        AppHarness.waitUntil(() -> false, 1500);
    }

    /**
     * Accepts the latest dialog, which must be an AlertDialog, then waits 2 s for the action it
     * starts.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.waitUntil(() -> false, 2000);
    }

    /**
     * The text read from a string resource that marks a won ticket; the tests look for it in the
     * list and the filter.
     */
    static String winLabel(Activity a) {
        return a.getString(2131821095);
    }

    @Test
    public void scannedScratchTicketIsListedAndShown() throws Exception {
        // The camera image is set before the scan tab opens so the scan reads this scratch code.
        ScanTest.showToCamera(ScanTest.SCRATCH, BarcodeFormat.DATA_MATRIX);
        HomeActivity a = ScanTest.openScanTab(login());
        a.findViewById(2131296374).performClick();
        // Waits up to 15 s for the scan result to show "2000000".
        assertTrue(AppHarness.waitUntil(() -> texts(a).contains("2000000"), 15000));
        a.findViewById(2131296385).performClick();
        Activity note = ScanTest.next(a, LotteryNoteActivity.class);
        AppHarness.waitUntil(() -> false, 1500);
        // Scratch tickets are listed in the second tab, where "1201" is expected.
        tap(note.findViewById(R.id.btnTab2));
        assertTrue(AppHarness.waitUntil(() -> texts(note).contains("1201"), 5000));
        // A won ticket (result code 5) is marked as won.
        assertTrue(texts(note), texts(note).contains(winLabel(note)));
        // Clicks the first clickable view of the list's first row.
        ManualCheckTest.clickFirst(((RecyclerView) fragment(note, LotteryNoteFragment.class).views.recyclerView).getChildAt(0));
        Activity detail = ScanTest.next(note, LotteryScratchDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains(detail.getString(2131821048)));
    }

    @Test
    public void drawnTicketDetailIsRechecked() throws Exception {
        Activity note = notebook(DRAWN);
        ManualCheckTest.clickFirst(((RecyclerView) fragment(note, LotteryNoteFragment.class).views.recyclerView).getChildAt(0));
        Activity detail = ScanTest.next(note, LotteryGameDetailActivity.class);
        // Before the recheck the stored result is still waiting, so the draw number shows but no
        // "$1,000" prize.
        assertTrue(texts(detail), texts(detail).contains("115000100") && !texts(detail).contains("$1,000"));
        // The first right toolbar button rechecks the ticket against the drawn result.
        tap(fragment(detail, LotteryGameDetailFragment.class).toolbar.viewBinding.btnRight1);
        assertTrue(texts(detail), texts(detail).contains("$1,000"));
        // The new result is saved over the stored note.
        ScanRecord stored = (ScanRecord) ((ArrayList) LottoNoteStore.getInstance().noteList).get(0);
        assertEquals(5, stored.getScanResult().getResultCode());
    }

    @Test
    public void batchRecheckThenFilterAndDelete() throws Exception {
        Activity note = notebook(DRAWN, NOT_DRAWN);
        LotteryNoteFragment f = fragment(note, LotteryNoteFragment.class);
        // The second right toolbar button starts the batch recheck; select all takes both notes,
        // the bottom action runs it, and two confirmations follow.
        tap(f.toolbar.viewBinding.btnRight2);
        tap(note.findViewById(R.id.txtSelectAll));
        tap(note.findViewById(R.id.btnBottomAction));
        confirm();
        confirm();
        // After the recheck the drawn ticket shows the win label and the other shows the label
        // from resource 2131821094.
        assertTrue(texts(note), texts(note).contains(winLabel(note)) && texts(note).contains(note.getString(2131821094)));

        tap(note.findViewById(R.id.btnFavorFilter));
        CheckDialog filter = (CheckDialog) ShadowDialog.getLatestDialog();
        // Checks only the filter row whose text equals the win label.
        for (int i = 0; i < filter.binding.optionGrid.getChildCount(); i++) {
            LabelRowView row = (LabelRowView) filter.binding.optionGrid.getChildAt(i);
            if (winLabel(note).equals(row.text)) {
                ManualCheckTest.clickFirst(row);
            }
        }
        tap(filter.binding.confirmButton);
        // With the filter applied, the first tab counts one note: the won ticket.
        assertEquals(1, f.tabs.get(0).countAll());

        // The first right button now selects for deleting; select all takes only the filtered
        // rows, so only the won ticket is deleted.
        tap(f.toolbar.viewBinding.btnRight1);
        tap(note.findViewById(R.id.txtSelectAll));
        tap(note.findViewById(R.id.btnBottomAction));
        confirm();
        ArrayList<ScanRecord> left = (ArrayList<ScanRecord>) LottoNoteStore.getInstance().noteList;
        // startsWith is needed because stored codes are padded to 88 characters.
        assertTrue("" + left, left.size() == 1 && left.get(0).getScanInfoCode().startsWith(NOT_DRAWN));
    }
}
