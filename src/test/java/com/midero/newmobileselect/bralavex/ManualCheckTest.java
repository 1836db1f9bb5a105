package com.midero.newmobileselect.bralavex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.scan.ScanTest;
import com.midero.newmobileselect.ui.bralavex.BralaVexActivity;
import com.midero.newmobileselect.ui.bralavex.BralaVexNumberActivity;
import com.midero.newmobileselect.ui.bralavex.BralaVexNumberFragment;

import app.picker.NumberItemView;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The manual prize checker: opened from the Scan tab's toolbar, a game picked from its grid, its numbers entered. */
@RunWith(RobolectricTestRunner.class)
public class ManualCheckTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    static boolean clickFirst(View v) {
        if (v.hasOnClickListeners()) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickFirst(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void gamePickedOpensNumberEntry() throws Exception {
        HomeActivity home = ScanTest.openScanTab();
        ScanCompFragment scan = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            scan = f instanceof ScanCompFragment ? (ScanCompFragment) f : scan;
        }
        AppHarness.waitUntil(() -> false, 600);
        scan.binding.toolbar.viewBinding.btnRight1.performClick();
        Activity checker = ScanTest.next(home, BralaVexActivity.class);
        RecyclerView[] found = new RecyclerView[1];
        AppHarness.waitUntil(() -> (found[0] = find(checker.getWindow().getDecorView())) != null
            && found[0].getChildCount() > 0, 10000);
        assertTrue("no game grid", found[0] != null && found[0].getChildCount() > 0);
        assertTrue(clickFirst(found[0].getChildAt(0)));
        Activity numbers = ScanTest.next(checker, BralaVexNumberActivity.class);
        BralaVexNumberFragment entry = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) numbers).getSupportFragmentManager().getFragments()) {
            entry = f instanceof BralaVexNumberFragment ? (BralaVexNumberFragment) f : entry;
        }
        BralaVexNumberFragment e = entry;
        AppHarness.waitUntil(() -> false, 2000);
        pick(e.binding.viewB, 6);
        pick(e.binding.relativeLayout3, 1);
        System.out.println("NUMBERS " + AppHarness.texts(numbers.getWindow().getDecorView()));
        // The draw to compare with is offered only through AppUtils date pattern 11, which is hidden (blank),
        // so the check stops here: the numbers are entered and counted.
        assertTrue(e.binding.viewB.getTotalSelectCount() == 6 && e.binding.relativeLayout3.getTotalSelectCount() == 1);
    }

    /** Taps the first n numbers of a number sheet. */
    static void pick(View sheet, int n) {
        java.util.List<NumberItemView> balls = new java.util.ArrayList<>();
        collect(sheet, balls);
        for (int i = 0; i < n && i < balls.size(); i++) {
            ((View) balls.get(i).binding.secondChild).performClick();
            AppHarness.waitUntil(() -> false, 150);
        }
    }

    static void collect(View v, java.util.List<NumberItemView> out) {
        if (v instanceof NumberItemView && ((NumberItemView) v).binding != null) {
            out.add((NumberItemView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
