/*
 * Checks the winning-number tab and the per-game history screens. It covers the tab's rows and the
 * digits each row draws, a row's tap into its history with a date-range search, an app link into
 * history and statistics ending in the bet screen, and an app link into the picture game's grouped
 * results. Each test boots a fresh home screen through AppHarness and moves between screens with
 * the Win helpers. It waits on fields or visible text with time limits rather than reading them at
 * once.
 */
package com.midero.newmobileselect.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.numberdetail.ui.BigRedDrawHolder;
import app.numberdetail.ui.NumberGridHolder;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetActivity;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.winnumber.WinNumberFragment;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailBigRedActivity;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailBigRedFragment;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailCommonActivity;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailCommonFragment;

import lottery.view.LotteryResultView;
import lottery.view.ResultData;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** WinNumber tab and the number detail screens. */
@RunWith(RobolectricTestRunner.class)
public class NumberDetailTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    /** Each game's latest draw (Lottery/LastNumber) and the picture row (Lottery/BigRedImage). */
    @Test
    public void winTabShowsLatestDrawsAndPictureRow() throws Exception {
        HomeActivity a = AppHarness.boot();
        Win.tab(a, 1);
        // Waits up to 15 seconds for a draw number to appear anywhere in the home window before
        // the fragment's items are inspected.
        assertTrue(AppHarness.waitUntil(() -> Win.shows(a, "115000100"), 15000));
        WinNumberFragment f = Win.fragment(a, WinNumberFragment.class);
        // Position 2 must be the picture row, marked by type 9999. The size check keeps get(2)
        // from throwing while the list is still short.
        assertTrue(AppHarness.waitUntil(() -> f.items.size() > 2 && ((ResultData) f.items.get(2)).type == 9999, 10000));
        assertTrue(((ResultData) f.items.get(2)).imageUrl.endsWith("img/bigred.png"));
        // The first row belongs to game 5134, so the picture row is not at the top.
        assertEquals(5134, ((ResultData) f.items.get(0)).type);
        // The digit games show every digit of their latest draw.
        assertEquals(Arrays.asList("4", "8", "2"), digits(f, 2108));
        assertEquals(Arrays.asList("2", "8", "4", "1"), digits(f, 2109));
    }

    /** The digits in the win tab's row of this game. */
    private static List<String> digits(WinNumberFragment f, int game) {
        // Finds the adapter position of the first item of this game and scrolls it into view so
        // its row gets laid out. It then searches only the attached children. A game absent from
        // items makes get run past the end and throw. A row still not attached after the pause
        // yields null, which fails the caller's assertEquals.
        RecyclerView list = f.getView().findViewById(2131297004);
        int at = 0;
        while (((ResultData) f.items.get(at)).type != game) {
            at++;
        }
        list.scrollToPosition(at);
        AppHarness.waitUntil(() -> false, 600);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof LotteryResultView && ((LotteryResultView) list.getChildAt(i)).gameType == game) {
                return AppHarness.texts(((LotteryResultView) list.getChildAt(i)).binding.numberGrid);
            }
        }
        return null;
    }

    /** Tapping a game shows its draw history; the date-range search answers. */
    @Test
    public void tappingAGameShowsItsHistory() throws Exception {
        HomeActivity a = AppHarness.boot();
        Win.tab(a, 1);
        assertTrue(AppHarness.waitUntil(() -> Win.shows(a, "115000100"), 15000));
        // The condition never holds, so the result is discarded and the call serves as a 1.5
        // second pause before child 0 of the list is read.
        AppHarness.waitUntil(() -> false, 1500);
        LotteryResultView row = (LotteryResultView) Win.child(Win.fragment(a, WinNumberFragment.class), 2131297004, 0);
        // The click must start NumberDetailCommonActivity from the home activity; Win.next throws
        // otherwise.
        row.binding.detailLayout.performClick();
        NumberDetailCommonActivity d = Win.next(a, NumberDetailCommonActivity.class);
        // The detail header shows the draw number and its date in one text.
        assertTrue(AppHarness.waitUntil(() -> Win.shows(d, "115000100 2026-12-14"), 15000));
        NumberDetailCommonFragment f = Win.fragment(d, NumberDetailCommonFragment.class);
        assertTrue(f.numberHistory.getSize() >= 6);

        AppHarness.waitUntil(() -> false, 600);
        f.getView().findViewById(2131296380).performClick();   // tab: date-range search
        f.getView().findViewById(2131296972).performClick();   // search the default range
        // Searching the default range fills rangeHistory, and the date pickers are tried only
        // after that.
        assertTrue(AppHarness.waitUntil(() -> f.rangeHistory != null, 10000));
        pick(f, 2131296405, 3);   // start date
        pick(f, 2131296377, 5);   // end date
    }

    /** Picks this day of January 2020 on a date button; the button shows it. */
    private static void pick(NumberDetailCommonFragment f, int button, int day) {
        // Clicking the date button opens a dialog, and ShadowDialog.getLatestDialog returns it, so
        // both lookups below act on that dialog.
        f.getView().findViewById(button).performClick();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(2131296486)).updateDate(2020, 0, day);
        ShadowDialog.getLatestDialog().findViewById(2131296373).performClick();
        // Month 0 is January in DatePicker.updateDate, and the expected text puts a fixed zero
        // before the day, so day must be 1 to 9. For example, day 3 expects 2020/01/03.
        assertEquals("2020/01/0" + day, ((TextView) f.getView().findViewById(button)).getText().toString());
    }

    /** History shows each digit of a draw; statistics (Lottery/Statistic): tapping a not-yet-drawn number opens the bet screen with it. */
    @Test
    public void tappingNumbersOpensTheBetScreen() throws Exception {
        HomeActivity a = AppHarness.boot();
        // Delivers the app link to the running home activity, which must then start the common
        // detail screen for game 2108.
        Win.link(a, "newmobileselect://NumberDetail?GameCode=2108");
        NumberDetailCommonActivity d = Win.next(a, NumberDetailCommonActivity.class);
        NumberDetailCommonFragment f = Win.fragment(d, NumberDetailCommonFragment.class);
        AppHarness.waitUntil(() -> false, 1500);
        // Child 0 of the history list must show the same three digits as game 2108's row in the
        // win tab test.
        assertEquals(Arrays.asList("4", "8", "2"), AppHarness.texts(((BigRedDrawHolder) Win.child(f, 2131297006, 0)).numberGrid));
        f.getView().findViewById(2131296406).performClick();   // tab: statistics
        assertTrue(AppHarness.waitUntil(() -> f.statistic != null, 10000));
        f.getView().findViewById(2131296399).performClick();   // numbers not yet drawn
        AppHarness.waitUntil(() -> false, 600);
        // The first statistics row must carry the not-yet-drawn label before its digits are
        // checked.
        assertTrue(AppHarness.texts(Win.child(f, 2131297012, 0)).contains("未開出"));
        assertEquals(Arrays.asList("0", "0", "0"), AppHarness.texts(((NumberGridHolder) Win.child(f, 2131297012, 0)).binding.numberGrid));
        Win.child(f, 2131297012, 0).findViewById(2131297176).performClick();
        // getNextStartedActivity consumes the intent, so it is read only once here. The bet screen
        // must receive game code 2108 under BUNDLE_KEY_GAME_CODE, where 0 would mean the extra was
        // missing.
        Intent bet = Shadows.shadowOf(d).getNextStartedActivity();
        assertEquals(GeneralBetActivity.class.getName(), bet.getComponent().getClassName());
        assertEquals(2108, bet.getIntExtra("BUNDLE_KEY_GAME_CODE", 0));
    }

    /** The picture game's detail, reached by its app link: results grouped by date. */
    @Test
    public void deepLinkShowsBigRedResults() throws Exception {
        HomeActivity a = AppHarness.boot();
        Win.link(a, "newmobileselect://NumberDetail?GameCode=9999");
        NumberDetailBigRedActivity d = Win.next(a, NumberDetailBigRedActivity.class);
        NumberDetailBigRedFragment f = Win.fragment(d, NumberDetailBigRedFragment.class);
        // Passes once at least one group of results has loaded within 15 seconds.
        assertTrue(AppHarness.waitUntil(() -> f.entries.size() > 0, 15000));
    }
}
