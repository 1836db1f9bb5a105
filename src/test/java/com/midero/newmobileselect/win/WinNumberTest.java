package com.midero.newmobileselect.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.base.BaseActivity;
import lottery.view.ResultData;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.winnumber.WinNumberFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WinNumber tab: each game's latest draw (Lottery/LastNumber) and the picture row (Lottery/BigRedImage). */
@RunWith(RobolectricTestRunner.class)
public class WinNumberTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void winTabShowsLatestDrawsAndPictureRow() throws Exception {
        HomeActivity a = AppHarness.boot();
        Win.tab(a, 1);
        View root = a.getWindow().getDecorView();
        assertTrue(AppHarness.waitUntil(() -> String.join("|", AppHarness.texts(root)).contains("115000100"), 15000));
        WinNumberFragment f = Win.fragment(a, WinNumberFragment.class);
        assertTrue(AppHarness.waitUntil(() -> f.items.size() > 2 && ((ResultData) f.items.get(2)).type == 9999, 10000));
        assertTrue(((ResultData) f.items.get(2)).imageUrl.endsWith("img/bigred.png"));
        assertEquals(5134, ((ResultData) f.items.get(0)).type);
        assertNotNull(((ResultData) f.items.get(0)).lastNumber);
    }
}
