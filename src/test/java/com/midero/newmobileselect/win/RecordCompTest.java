package com.midero.newmobileselect.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.record.RecordFragment;
import com.midero.newmobileselect.ui.record.RecordCompActivity;
import com.midero.newmobileselect.ui.record.RecordCompFragment;
import com.midero.newmobileselect.ui.record.RecordCompResultActivity;
import com.midero.newmobileselect.ui.record.RecordCompResultFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Compare: pick a saved record (RecordComp); its result screen loads the game's draws (RecordCompResult). */
@RunWith(RobolectricTestRunner.class)
public class RecordCompTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void recordComparedWithADraw() throws Exception {
        HomeActivity a = AppHarness.boot();
        Win.save("20261216120000001", 12, 20, 22, 1, 2, 3);
        Win.tab(a, 3);
        Dialog tip = ShadowDialog.getLatestDialog();
        if (tip != null && tip.isShowing()) {
            tip.findViewById(2131296668).performClick();
        }
        RecordFragment f = Win.fragment(a, RecordFragment.class);
        f.getView().findViewById(2131296748).performClick();   // toolbar: compare
        RecordCompActivity c = Win.next(a, RecordCompActivity.class);
        AppHarness.waitUntil(() -> false, 600);
        Win.child(Win.fragment(c, RecordCompFragment.class), R.id.recyclerView, 0).findViewById(2131296969).performClick();
        RecordCompResultActivity r = Win.next(c, RecordCompResultActivity.class);
        RecordCompResultFragment rf = Win.fragment(r, RecordCompResultFragment.class);
        // The draw history arrives; its dates stay unlisted while date pattern 11 is blank (hidden).
        assertTrue(AppHarness.waitUntil(() -> rf.numberHistory != null, 15000));
        assertEquals(5134, rf.gameInfo.getGameCode());
    }
}
