/*
 * Checks a Bingo Bingo ticket in the manual prize checker, then tests the result screen.
 * ScanTest.openScanTab supplies the home activity, and the ScanCompFragment's toolbar button opens
 * BralaVexActivity. The grid row for game 1102 opens the number screen, where the play type, three
 * numbers and the first draw are set. The result activity's text is then checked. The static
 * helpers clickFirst, pick, collect and find each walk a view tree depth-first in child order.
 */
package com.midero.newmobileselect.bralavex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.scan.ScanTest;
import com.midero.newmobileselect.ui.bralavex.BralaVexActivity;
import com.midero.newmobileselect.ui.bralavex.BralaVexNumberActivity;
import com.midero.newmobileselect.ui.bralavex.BralaVexFragment;
import com.midero.newmobileselect.ui.bralavex.BralaVexNumberFragment;
import com.midero.newmobileselect.ui.bralavex.BralaVexResultActivity;

import app.picker.NumberItemView;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.scan.ScanCompFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The manual prize checker: opened from the Scan tab's toolbar, a game picked from its grid, its numbers checked. */
@RunWith(RobolectricTestRunner.class)
public class ManualCheckTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    /**
     * Clicks the first view, the root included, that has a click listener and returns
     * performClick's result. It returns false when no such view exists. A parent with a listener
     * is clicked without looking at its children.
     */
    public static boolean clickFirst(View v) {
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

    /**
     * Bingo Bingo: a play type picked on the wheel, three numbers entered, the latest draw kept, the result shown.
     * Hidden AppUtils literals set the limits: the other games parse their draw dates with date pattern 11 (blank),
     * so their draw list stays empty and Confirm stays disabled; and numbers are compared as formatted by the
     * bet-number pattern (blank), so no hit is ever found.
     */
    @Test
    public void bingoTicketIsCheckedAgainstADraw() throws Exception {
        HomeActivity home = ScanTest.openScanTab();
        ScanCompFragment scan = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Keeps the last ScanCompFragment in the fragment list, or null when there is none.
            scan = f instanceof ScanCompFragment ? (ScanCompFragment) f : scan;
        }
        AppHarness.waitUntil(() -> false, 600);
        scan.binding.toolbar.viewBinding.btnRight1.performClick();
        Activity checker = ScanTest.next(home, BralaVexActivity.class);
        // A one-element array lets the lambda store the list it found, because lambdas capture
        // only effectively final locals.
        RecyclerView[] found = new RecyclerView[1];
        AppHarness.waitUntil(() -> (found[0] = find(checker.getWindow().getDecorView())) != null
            && found[0].getChildCount() > 5, 10000);
        BralaVexFragment games = null;
        for (Fragment f : ((FragmentActivity) checker).getSupportFragmentManager().getFragments()) {
            games = f instanceof BralaVexFragment ? (BralaVexFragment) f : games;
        }
        // The row's child position is taken as the index of game 1102 in selectedGameIds. This
        // assumes the rows are laid out in that list's order and the row is attached.
        assertTrue(clickFirst(found[0].getChildAt(games.selectedGameIds.indexOf(1102))));
        Activity numbers = ScanTest.next(checker, BralaVexNumberActivity.class);
        BralaVexNumberFragment entry = null;
        for (Fragment f : ((FragmentActivity) numbers).getSupportFragmentManager().getFragments()) {
            entry = f instanceof BralaVexNumberFragment ? (BralaVexNumberFragment) f : entry;
        }
        // An effectively final copy, so the lambdas below can read it.
        BralaVexNumberFragment e = entry;
        // zoneTwoOptions fills asynchronously; the test fails with "no draws" if it is still empty
        // after 10 s.
        assertTrue("no draws", AppHarness.waitUntil(() -> e.zoneTwoOptions.size() > 0, 10000));
        clickFirst(numbers.findViewById(2131296458));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = picker.findViewById(2131296891);
        // The listener is called directly, from old value 0 to new 3. The wheel's own value is
        // left unchanged.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 3);   // "3 個"
        picker.findViewById(2131296373).performClick();
        pick(e.binding.viewB, 3);
        // dividerB is expected to be enabled once three numbers are picked.
        assertTrue(e.binding.dividerB.isEnabled());
        numbers.findViewById(2131296407).performClick();
        Activity result = ScanTest.next(numbers, BralaVexResultActivity.class);
        AppHarness.waitUntil(() -> false, 2000);
        String shown = AppHarness.texts(result.getWindow().getDecorView()).toString();
        // The result must show the id of the first draw option and string 2131821133 formatted
        // with 1.
        assertTrue(shown, shown.contains(e.zoneTwoOptions.get(0).getId()) && shown.contains(result.getString(2131821133, 1)));
    }

    /** Taps the first n numbers of a number sheet. */
    public static void pick(View sheet, int n) {
        // Collects the sheet's NumberItemViews in tree order and clicks the secondChild of the
        // first n, waiting 150 ms after each click. With fewer balls than n, every ball is
        // clicked.
        java.util.List<NumberItemView> balls = new java.util.ArrayList<>();
        collect(sheet, balls);
        for (int i = 0; i < n && i < balls.size(); i++) {
            ((View) balls.get(i).binding.secondChild).performClick();
            AppHarness.waitUntil(() -> false, 150);
        }
    }

    static void collect(View v, java.util.List<NumberItemView> out) {
        // A NumberItemView whose binding is null is neither collected nor searched. A collected
        // one is not searched for nested items.
        if (v instanceof NumberItemView && ((NumberItemView) v).binding != null) {
            out.add((NumberItemView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first RecyclerView in depth-first order, the root included, or null when there
     * is none.
     */
    public static RecyclerView find(View v) {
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
