/*
 * Exercises the Record tab end to end. Records are saved directly through LogEventBuilder with
 * Win.save, the tab is opened with Win.records, and rows and toolbar buttons are clicked by view
 * id. The tests check listing order and deletion, a record with a changed game code, the
 * ten-record cap in multi-view, the detail screen's brightness toggle with its rename and delete
 * menu, and the compare flow into a result screen. Record counts are measured against a baseline
 * or by ticket identity, so records already in the store don't affect the checks.
 */
package com.midero.newmobileselect.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.core.LogEventBuilder;
import app.core.PrefStore;
import app.lottery.model.LottoTicket;
import app.record.RecordSelectItem;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.record.RecordFragment;
import com.midero.newmobileselect.ui.record.RecordCompActivity;
import com.midero.newmobileselect.ui.record.RecordCompFragment;
import com.midero.newmobileselect.ui.record.RecordCompResultActivity;
import com.midero.newmobileselect.ui.record.RecordCompResultFragment;
import com.midero.newmobileselect.ui.record.RecordDetailActivity;
import com.midero.newmobileselect.ui.record.RecordDetailFragment;
import com.midero.newmobileselect.ui.record.RecordDetailPagerActivity;
import com.midero.newmobileselect.ui.record.RecordDetailPagerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Saved records: the Record tab, record detail and compare. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void recordsNewestFirstAndDeleteSelected() throws Exception {
        HomeActivity a = AppHarness.boot();
        // The two create_date values differ only in the last digit. The second ticket is therefore
        // the later one and must be listed first.
        LottoTicket older = Win.save("20261216100000001", 1, 2, 3, 4, 5, 6);
        LottoTicket newer = Win.save("20261216100000002", 7, 8, 9, 10, 11, 12);
        RecordFragment f = Win.records(a);
        assertEquals(newer, ((RecordSelectItem) f.records.get(0)).ticket);
        assertEquals(older, ((RecordSelectItem) f.records.get(1)).ticket);

        // Takes a baseline count, so the check below needs only a drop of one and not an empty
        // store.
        int before = LogEventBuilder.getInstance().records.size();
        f.getView().findViewById(2131296747).performClick();   // toolbar: delete mode
        assertTrue(f.isDeleteMode);
        AppHarness.waitUntil(() -> false, 300);
        // Row 1 is the older ticket because the list is newest first, and ticking it marks it for
        // deletion.
        Win.child(f, 2131297004, 1).findViewById(2131296969).performClick();
        AppHarness.waitUntil(() -> false, 600);
        // Starting the delete opens a confirmation dialog, and only its positive button removes
        // the ticked record.
        f.getView().findViewById(2131296376).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.waitUntil(() -> false, 300);
        assertEquals(before - 1, LogEventBuilder.getInstance().records.size());
        // The newer ticket must remain, which shows that the ticked older one was the record
        // removed.
        assertTrue(LogEventBuilder.getInstance().records.contains(newer));
    }

    /** A record of a game this catalogue lacks, as restored from another phone, is listed and opens. */
    @Test
    public void recordOfAnUnknownGameListsAndOpens() throws Exception {
        HomeActivity a = AppHarness.boot();
        // put(value, key) changes the saved ticket's game_code from 5134 to 1. The row must still
        // be listed and must open RecordDetailActivity.
        Win.save("20261216140000001", 1, 2, 3, 4, 5, 6).put(1, "game_code");
        RecordFragment f = Win.records(a);
        Win.child(f, 2131297004, 0).findViewById(2131296969).performClick();
        Win.next(a, RecordDetailActivity.class);
    }

    /** Up to ten records side by side: an eleventh tick is refused with its message. */
    @Test
    public void selectedRecordsShownSideBySide() throws Exception {
        HomeActivity a = AppHarness.boot();
        // Saves eleven records, with i running from 10 to 20. The two-digit i completes each
        // create_date and is also the sixth number, so each record differs from the others.
        for (int i = 10; i < 21; i++) {
            Win.save("202612161300000" + i, 1, 2, 3, 4, 5, i);
        }
        RecordFragment f = Win.records(a);
        f.getView().findViewById(2131296749).performClick();   // toolbar: view several
        assertTrue(f.isMultipleViewMode);
        AppHarness.waitUntil(() -> false, 300);
        androidx.recyclerview.widget.RecyclerView list = f.getView().findViewById(2131297004);
        // Each position is scrolled to and paused on first, because
        // findViewHolderForAdapterPosition returns null for positions not laid out. The eleventh
        // tick, at i = 10, must be refused.
        for (int i = 0; i < 11; i++) {
            list.scrollToPosition(i);
            AppHarness.waitUntil(() -> false, 200);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(2131296969).performClick();
        }
        AppHarness.waitUntil(() -> false, 300);
        // Every text in the latest dialog is joined so the refusal message can be found wherever
        // it sits. The joined text is also the assertion message, so a failure shows what the
        // dialog did say.
        String refused = String.join(" ", AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(refused, refused.contains(a.getString(2131821389)));
        // The refused tick leaves exactly ten records selected.
        assertEquals(10, f.countSelected());
        f.getView().findViewById(2131296376).performClick();
        RecordDetailPagerActivity p = Win.next(a, RecordDetailPagerActivity.class);
        AppHarness.waitUntil(() -> false, 600);
        // The pager must open with all ten selected records.
        assertEquals(10, Win.fragment(p, RecordDetailPagerFragment.class).records.list.length());
    }

    /** Record detail: brightness toggle; rename and delete through the edit menu. */
    @Test
    public void detailTogglesBrightnessAndRenames() throws Exception {
        HomeActivity a = AppHarness.boot();
        LottoTicket t = Win.save("20261216110000001", 3, 9, 14, 21, 30, 33);
        RecordFragment f = Win.records(a);
        Win.child(f, 2131297004, 0).findViewById(2131296969).performClick();
        RecordDetailActivity d = Win.next(a, RecordDetailActivity.class);
        RecordDetailFragment df = Win.fragment(d, RecordDetailFragment.class);
        AppHarness.waitUntil(() -> false, 600);

        // Reads the stored brightness flag first, so the test passes whichever value an earlier
        // run left.
        boolean before = PrefStore.getInstance().getBoolean("SP_KEY_QRCODE_MAX_BRIGHTNESS");
        df.getView().findViewById(2131297171).performClick();
        assertEquals(!before, PrefStore.getInstance().getBoolean("SP_KEY_QRCODE_MAX_BRIGHTNESS"));
        // Turning the flag on must set the window to full brightness 1. Turning it off sets -1,
        // the window value for not overriding brightness. With before false, the expected value is
        // 1f.
        assertEquals(before ? -1f : 1f, d.getWindow().getAttributes().screenBrightness, 0.01f);

        AppHarness.waitUntil(() -> false, 600);
        df.getView().findViewById(2131296747).performClick();   // toolbar: edit menu
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker np = picker.findViewById(2131296891);
        // NumberPicker.setValue does not fire the change listener, so the listener registered on
        // the picker is taken from its shadow and called with new value 1, the rename entry.
        Shadows.shadowOf(np).getOnValueChangeListener().onValueChange(np, 0, 1);   // "rename"
        picker.findViewById(2131296373).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(2131296537)).setText("我的號碼");
        rename.findViewById(2131296373).performClick();
        AppHarness.waitUntil(() -> false, 300);
        // The ticket is found by equality in the live record list. If it were gone, indexOf would
        // give -1 and get would throw.
        int at = LogEventBuilder.getInstance().records.indexOf(t);
        assertEquals("我的號碼", LogEventBuilder.getInstance().records.get(at).getName());

        AppHarness.waitUntil(() -> false, 600);
        df.getView().findViewById(2131296747).performClick();   // edit menu again: "delete"
        picker = ShadowDialog.getLatestDialog();
        np = picker.findViewById(2131296891);
        // Value 2 picks delete, which is then confirmed through the AlertDialog's positive button.
        Shadows.shadowOf(np).getOnValueChangeListener().onValueChange(np, 0, 2);
        picker.findViewById(2131296373).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.waitUntil(() -> false, 300);
        // Deleting from the detail screen finishes the activity and removes the ticket from the
        // store.
        assertTrue(d.isFinishing());
        assertTrue(!LogEventBuilder.getInstance().records.contains(t));
    }

    /** Compare: pick a record (RecordComp); its result screen loads the game's draws (RecordCompResult). */
    @Test
    public void recordComparedWithADraw() throws Exception {
        HomeActivity a = AppHarness.boot();
        Win.save("20261216120000001", 12, 20, 22, 1, 2, 3);
        RecordFragment f = Win.records(a);
        f.getView().findViewById(2131296748).performClick();   // toolbar: compare
        RecordCompActivity c = Win.next(a, RecordCompActivity.class);
        AppHarness.waitUntil(() -> false, 600);
        // Ticks the first row of the compare list, which must start RecordCompResultActivity from
        // the compare activity.
        Win.child(Win.fragment(c, RecordCompFragment.class), R.id.recyclerView, 0).findViewById(2131296969).performClick();
        RecordCompResultActivity r = Win.next(c, RecordCompResultActivity.class);
        RecordCompResultFragment rf = Win.fragment(r, RecordCompResultFragment.class);
        // The draw history arrives; its dates stay unlisted while date pattern 11 is blank (hidden).
        assertTrue(AppHarness.waitUntil(() -> rf.numberHistory != null, 15000));
        // The result screen's game is 5134, the code Win.save gives every ticket.
        assertEquals(5134, rf.gameInfo.getGameCode());
    }
}
