package com.midero.newmobileselect.win;

import static org.junit.Assert.assertTrue;

import android.view.View;

import app.base.BaseActivity;
import lottery.view.LotteryResultView;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.winnumber.WinNumberFragment;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailCommonActivity;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailCommonFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Number detail: tapping a game on the WinNumber tab shows its draw history; the date-range search answers. */
@RunWith(RobolectricTestRunner.class)
public class NumberDetailTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void tappingAGameShowsItsHistory() throws Exception {
        HomeActivity a = AppHarness.boot();
        Win.tab(a, 1);
        View root = a.getWindow().getDecorView();
        assertTrue(AppHarness.waitUntil(() -> String.join("|", AppHarness.texts(root)).contains("115000100"), 15000));
        AppHarness.waitUntil(() -> false, 1500);
        LotteryResultView row = (LotteryResultView) Win.child(Win.fragment(a, WinNumberFragment.class), 2131297004, 0);
        row.binding.detailLayout.performClick();
        NumberDetailCommonActivity d = Win.next(a, NumberDetailCommonActivity.class);
        View droot = d.getWindow().getDecorView();
        boolean ok = AppHarness.waitUntil(() -> String.join("|", AppHarness.texts(droot)).contains("115000100 2026-12-14"), 15000);
        System.out.println("DETAIL " + AppHarness.texts(droot));
        assertTrue(ok);
        NumberDetailCommonFragment f = Win.fragment(d, NumberDetailCommonFragment.class);
        assertTrue(f.numberHistory.getSize() >= 6);

        AppHarness.waitUntil(() -> false, 600);
        f.getView().findViewById(2131296380).performClick();   // tab: date-range search
        f.getView().findViewById(2131296972).performClick();   // search the default range
        assertTrue(AppHarness.waitUntil(() -> f.rangeHistory != null, 10000));
    }
}
