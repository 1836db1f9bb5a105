package com.midero.newmobileselect.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.core.LogEventBuilder;
import app.lottery.model.LottoTicket;
import app.record.RecordSelectItem;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.record.RecordFragment;
import com.midero.newmobileselect.ui.record.RecordDetailPagerActivity;
import com.midero.newmobileselect.ui.record.RecordDetailPagerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Record tab: saved records newest first; multi-select delete; several records side by side. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void recordsNewestFirstAndDeleteSelected() throws Exception {
        HomeActivity a = AppHarness.boot();
        LottoTicket older = Win.save("20261216100000001", 1, 2, 3, 4, 5, 6);
        LottoTicket newer = Win.save("20261216100000002", 7, 8, 9, 10, 11, 12);
        Win.tab(a, 3);
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(2131296668).performClick();
        RecordFragment f = Win.fragment(a, RecordFragment.class);
        assertEquals(newer, ((RecordSelectItem) f.records.get(0)).ticket);
        assertEquals(older, ((RecordSelectItem) f.records.get(1)).ticket);

        int before = LogEventBuilder.getInstance().records.size();
        f.getView().findViewById(2131296747).performClick();   // toolbar: delete mode
        assertTrue(f.isDeleteMode);
        AppHarness.waitUntil(() -> false, 300);
        Win.child(f, 2131297004, 1).findViewById(2131296969).performClick();
        AppHarness.waitUntil(() -> false, 600);
        f.getView().findViewById(2131296376).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.waitUntil(() -> false, 300);
        assertEquals(before - 1, LogEventBuilder.getInstance().records.size());
        assertTrue(LogEventBuilder.getInstance().records.contains(newer));
    }

    @Test
    public void selectedRecordsShownSideBySide() throws Exception {
        HomeActivity a = AppHarness.boot();
        Win.save("20261216130000001", 1, 2, 3, 4, 5, 6);
        Win.save("20261216130000002", 7, 8, 9, 10, 11, 12);
        Win.tab(a, 3);
        Dialog tip = ShadowDialog.getLatestDialog();
        if (tip != null && tip.isShowing()) {
            tip.findViewById(2131296668).performClick();
        }
        RecordFragment f = Win.fragment(a, RecordFragment.class);
        f.getView().findViewById(2131296749).performClick();   // toolbar: view several
        assertTrue(f.isMultipleViewMode);
        AppHarness.waitUntil(() -> false, 300);
        Win.child(f, 2131297004, 0).findViewById(2131296969).performClick();
        Win.child(f, 2131297004, 1).findViewById(2131296969).performClick();
        f.getView().findViewById(2131296376).performClick();
        RecordDetailPagerActivity p = Win.next(a, RecordDetailPagerActivity.class);
        AppHarness.waitUntil(() -> false, 600);
        assertEquals(2, Win.fragment(p, RecordDetailPagerFragment.class).records.list.length());
    }
}
