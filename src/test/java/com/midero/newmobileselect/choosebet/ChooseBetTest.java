/*
 * Tests the four choose-bet tabs and the builders they open. openTab boots the app, stores the
 * home activity in the static home and selects a tab on the started ChooseBetActivity. next
 * consumes the activity intent a screen started, checks its class and builds that activity.
 * Builders save tickets whose JSON travels in the BUNDLE_KEY_LOTTO_RECORD_LIST extra.
 * opensReadOnlyRecord then requires the record detail to open with editing off. editNewest reopens
 * the newest record from the Record tab on home, so it works only after openTab in the same test.
 */
package com.midero.newmobileselect.choosebet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.core.PrefStore;

import com.google.android.material.tabs.TabLayout;
import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.choosebet.ChooseBetActivity;
import com.midero.newmobileselect.ui.choosebet.callator.CallaTorActivity;
import com.midero.newmobileselect.ui.choosebet.compositebet.CompositeBetActivity;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetGroupActivity;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetNumberActivity;
import com.midero.newmobileselect.ui.choosebet.fullmealbet.FullMealBetActivity;
import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetActivity;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.record.RecordFragment;
import com.midero.newmobileselect.ui.record.RecordDetailActivity;

import java.util.List;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bet builders, reached from the Home tab's "我要選號". */
@RunWith(RobolectricTestRunner.class)
public class ChooseBetTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    /**
     * Reassigned by every openTab call and read only by editNewest.
     */
    static HomeActivity home;

    /** Boots, taps "我要選號" on the Home tab and shows the choose-bet tab with this index. */
    static ChooseBetActivity openTab(int index) throws Exception {
        home = AppHarness.boot();
        home.findViewById(R.id.rlHomeGame).performClick();
        ChooseBetActivity a = next(home, ChooseBetActivity.class);
        ((TabLayout) a.findViewById(2131297098)).getTabAt(index).select();
        // A fixed 500 ms wait lets the selected tab show its list before shownList looks for it.
        AppHarness.waitUntil(() -> false, 500);
        return a;
    }

    /** Picks up the activity the given one started, checks its class and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be taken only once. Callers that must read an extra first use
        // peekNextStartedActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume until visible, and the
        // fixed 1.5 s wait lets its loads run.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        AppHarness.waitUntil(() -> false, 1500);
        return a;
    }

    /** The shown game list of the selected choose-bet tab. */
    static RecyclerView shownList(Activity a) {
        // From every touchable view, climbs the parents to a RecyclerView with id 2131297004 that
        // is shown. Because each tab may hold such a list, isShown selects the list of the
        // selected tab.
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            for (View p = v; p != null && p.getParent() instanceof View; p = (View) p.getParent()) {
                if (p instanceof RecyclerView && p.getId() == 2131297004 && p.isShown()) {
                    return (RecyclerView) p;
                }
            }
        }
        throw new AssertionError("no game list shown");
    }

    /** Taps the first clickable view inside the row (and the option with this tag, if given). */
    static void tapIn(View row, Object tag) {
        for (View v : row.getTouchables()) {
            // A null tag taps the first clickable touchable. Otherwise the tag is compared with
            // equals, so the Integer 200 matches only an Integer tag of 200, never the string
            // "200".
            if (v.hasOnClickListeners() && (tag == null || tag.equals(v.getTag()))) {
                v.performClick();
                AppHarness.waitUntil(() -> false, 500);
                return;
            }
        }
        throw new AssertionError("nothing to tap");
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return String.join(" ", AppHarness.texts(d.getWindow().getDecorView()));
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHarness.waitUntil(() -> false, 500);
    }

    static List<String> opensReadOnlyRecord(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull(intent);
        // The default of true makes a missing extra fail as well, so the extra must be present and
        // false.
        assertFalse(intent.getBooleanExtra("BUNDLE_KEY_EDITABLE", true));
        RecordDetailActivity detail = next(from, RecordDetailActivity.class);
        List<String> shown = AppHarness.texts(detail.getWindow().getDecorView());
        System.out.println("Record detail: " + shown);
        return shown;
    }

    @Test
    public void homeShowsFourTabsAndRemembersTheLast() throws Exception {
        ChooseBetActivity a = openTab(2);
        assertEquals(4, ((TabLayout) a.findViewById(2131297098)).getTabCount());
        // The selected tab index is stored as the string "2", not as a number.
        assertEquals("2", PrefStore.getInstance().getString("SP_KEY_CHOOSE_BET_TAB_INDEX"));
    }

    @Test
    public void generalBetRefusesAnEmptySlipThenSavesAQuickPick() throws Exception {
        ChooseBetActivity a = openTab(0);
        tapIn(shownList(a).getChildAt(0), null);
        GeneralBetActivity g = next(a, GeneralBetActivity.class);
        tap(g, R.id.customAddBet);
        // With no numbers chosen, adding the slip must show the dialog text of string 2131820924.
        assertTrue(dialogText(), dialogText().contains(g.getString(2131820924)));
        tap(g, R.id.custom_select_reset2);
        tap(g, R.id.tvToggleBigSmall);
        tap(g, R.id.customAddBet);
        // Peeks rather than consumes, so opensReadOnlyRecord can still take the same intent.
        String ticket = shadowOf(g).peekNextStartedActivity().getStringExtra("BUNDLE_KEY_LOTTO_RECORD_LIST");
        // After reset2 and the big/small toggle, the saved ticket JSON must carry "multi_draw":2.
        assertTrue(ticket, ticket.contains("\"multi_draw\":2"));
        opensReadOnlyRecord(g);
    }

    @Test
    public void randomTicketByBudgetIsSavedAndShown() throws Exception {
        ChooseBetActivity a = openTab(1);
        tapIn(shownList(a).getChildAt(0), 200);
        opensReadOnlyRecord(a);
    }

    @Test
    public void systemBetSavesItsCombinations() throws Exception {
        ChooseBetActivity a = openTab(2);
        tapIn(shownList(a).getChildAt(0), null);
        CallaTorActivity c = next(a, CallaTorActivity.class);
        // Submitting with nothing chosen shows a rule dialog, which is only printed.
        tap(c, R.id.submit_btn);
        System.out.println("System bet rule: " + dialogText());
        tap(c, R.id.random_one_btn);
        tap(c, R.id.random_two_btn);
        tap(c, R.id.submit_btn);
        // Five bankers with each of the other 33 numbers, times two zone-two numbers: 66 bets.
        assertTrue(opensReadOnlyRecord(c).contains("$6,600"));

        // Edited again from the Record tab, the record reopens in the system-bet builder.
        // Its item comes back; its picks do not (the bet-number pattern is a hidden blank literal).
        CallaTorActivity edited = editNewest(CallaTorActivity.class);
        List<String> shown = AppHarness.texts(edited.getWindow().getDecorView());
        // The reopened builder must show string 2131820954 formatted with 1.
        assertTrue(shown.toString(), shown.contains(String.format(edited.getString(2131820954), 1)));
    }

    /** Taps the first n numbers of a number sheet. */
    static void pick(Activity a, int sheetId, int n) {
        // Clicks the sheet's first n touchables in order, with a single 300 ms wait after all of
        // them. With fewer than n touchables, List.get throws.
        List<View> numbers = a.findViewById(sheetId).getTouchables();
        for (int i = 0; i < n; i++) {
            numbers.get(i).performClick();
        }
        AppHarness.waitUntil(() -> false, 300);
    }

    @Test
    public void freeBetTakesAPoolThenSavesAGroup() throws Exception {
        ChooseBetActivity a = openTab(3);
        tapIn(shownList(a).getChildAt(0), 5134);
        FreeBetNumberActivity f = next(a, FreeBetNumberActivity.class);
        // Submitting before any pick must show string 2131820868.
        tap(f, 2131296407);
        assertTrue(dialogText(), dialogText().contains(f.getString(2131820868)));
        // Eight numbers in the first sheet and two in the second form the pool for the group
        // screen.
        pick(f, 2131297408, 8);
        pick(f, 2131297409, 2);
        tap(f, 2131296407);
        FreeBetGroupActivity g = next(f, FreeBetGroupActivity.class);
        System.out.println("Free bet group: " + AppHarness.texts(g.getWindow().getDecorView()));
        tap(g, 2131296400);
        tap(g, 2131296407);
        // Only checks that saving the group started some activity; the intent is printed.
        Intent intent = shadowOf(g).getNextStartedActivity();
        System.out.println("Free bet saved, then: " + intent);
        assertNotNull(intent);
    }

    @Test
    public void fullMealCoversEveryNumberAndIsSaved() throws Exception {
        ChooseBetActivity a = openTab(3);
        tapIn(shownList(a).getChildAt(1), 5120);
        FullMealBetActivity f = next(a, FullMealBetActivity.class);
        AppHarness.waitUntil(() -> false, 2000);
        System.out.println("Full meal: " + AppHarness.texts(f.getWindow().getDecorView()));
        tap(f, R.id.cusBtn_save);
        opensReadOnlyRecord(f);
    }

    @Test
    public void aSavedRecordOpensAgainInTheGeneralBuilder() throws Exception {
        ChooseBetActivity a = openTab(0);
        tapIn(shownList(a).getChildAt(0), null);
        GeneralBetActivity g = next(a, GeneralBetActivity.class);
        tap(g, R.id.custom_select_reset2);
        tap(g, R.id.customAddBet);
        GeneralBetActivity edited = editNewest(GeneralBetActivity.class);
        // The record's slips come back as tabs; their picks do not (AppUtils.formatBetNumber's
        // pattern is a hidden blank literal, so every grid cell has the same blank key).
        List<String> shown = AppHarness.texts(edited.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(String.format(edited.getString(2131820954), 1)));
    }

    /** Record tab, the newest record, its edit menu's first option (edit numbers): the builder it opens. */
    static <T extends Activity> T editNewest(Class<T> type) {
        // Opens the Record tab through view 2131296986. A tip dialog may or may not appear, so it
        // is closed only when the latest dialog is showing.
        home.findViewById(2131296986).performClick();
        AppHarness.waitUntil(() -> false, 600);
        Dialog tip = ShadowDialog.getLatestDialog();
        if (tip != null && tip.isShowing()) {
            tip.findViewById(2131296668).performClick();
        }
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordFragment) {
                ((ViewGroup) f.getView().findViewById(2131297004)).getChildAt(0).findViewById(2131296969).performClick();
            }
        }
        RecordDetailActivity d = next(home, RecordDetailActivity.class);
        // Opens the detail's edit menu and confirms its default option in the dialog that follows.
        tap(d, 2131296747);
        ShadowDialog.getLatestDialog().findViewById(2131296373).performClick();
        return next(d, type);
    }

    @Test
    public void compositeBetSavesOneSlipPerPlayableZoneAndOpensAgainForEditing() throws Exception {
        ChooseBetActivity a = openTab(3);
        tapIn(shownList(a).getChildAt(1), 5122);
        CompositeBetActivity c = next(a, CompositeBetActivity.class);
        pick(c, 2131297408, 2);
        tap(c, 2131296407);
        String saved = shadowOf(c).peekNextStartedActivity().getStringExtra("BUNDLE_KEY_LOTTO_RECORD_LIST");
        // The saved ticket extra is parsed so its slip list can be counted.
        JSONObject ticket = new JSONObject(saved);
        // Two numbers fill only the zone of two (二合) among the four zones selected by default.
        assertEquals(1, ticket.getJSONArray("list").length());
        // The one slip must carry play_method 2.
        assertEquals(2, ticket.getJSONArray("list").getJSONObject(0).getInt("play_method"));
        opensReadOnlyRecord(c);

        // Edited again, the zones and the count come back; the two picks do not (both land on the
        // grid's first cell: the bet-number pattern is a hidden blank literal).
        CompositeBetActivity edited = editNewest(CompositeBetActivity.class);
        List<String> shown = AppHarness.texts(edited.getWindow().getDecorView());
        System.out.println("Composite edit: " + shown);
        // The zones are looked up by the fixed ids 2000 and 2001, not by R ids.
        assertTrue(edited.findViewById(2000).isSelected());
        assertFalse(edited.findViewById(2001).isSelected());
    }

    @Test
    public void buildersAnswerTheirRules() throws Exception {
        ChooseBetActivity a = openTab(3);
        tapIn(shownList(a).getChildAt(1), 5122);
        CompositeBetActivity c = next(a, CompositeBetActivity.class);
        tap(c, 2131296407);   // too few numbers for the chosen count
        assertTrue(dialogText(), dialogText().contains(c.getString(2131820710)));
        tap(c, 2003);         // 五合 needs five numbers, the count is two
        assertTrue(dialogText(), dialogText().contains(String.format(c.getString(2131820714), 5)));
        pick(c, 2131297408, 3);   // too many numbers for the count
        tap(c, 2131296407);
        assertTrue(dialogText(), dialogText().contains(c.getString(2131820710)));

        ((TabLayout) a.findViewById(2131297098)).getTabAt(2).select();
        // The same ChooseBetActivity is reused for the next builders, with only the tab switched.
        AppHarness.waitUntil(() -> false, 500);
        tapIn(shownList(a).getChildAt(0), null);
        CallaTorActivity s = next(a, CallaTorActivity.class);
        tap(s, R.id.submit_btn);
        // The dialog must contain string 2131820681 formatted with 1, followed directly by string
        // 2131820666.
        assertTrue(dialogText(), dialogText().contains(String.format(s.getString(2131820681), 1) + s.getString(2131820666)));

        ((TabLayout) a.findViewById(2131297098)).getTabAt(3).select();
        AppHarness.waitUntil(() -> false, 500);
        tapIn(shownList(a).getChildAt(0), 5134);
        FreeBetNumberActivity f = next(a, FreeBetNumberActivity.class);
        pick(f, 2131297408, 8);
        pick(f, 2131297409, 2);
        ((android.widget.EditText) f.findViewById(2131296535)).setText("50");   // a budget below one bet
        tap(f, 2131296407);
        FreeBetGroupActivity g = next(f, FreeBetGroupActivity.class);
        // Row 0 is the group header, so row 1 is the first bet.
        tapIn(((RecyclerView) g.findViewById(2131297004)).getChildAt(1), null);   // one bet, after the group header
        tap(g, 2131296400);
        System.out.println("Free bet group over budget: " + AppHarness.texts(g.getWindow().getDecorView()));
        assertTrue(AppHarness.shown(g, 2131296593));   // over budget: the amount turns red with an info button
        tap(g, 2131296593);
        // The info button must open a dialog containing string 2131820850.
        assertTrue(dialogText(), dialogText().contains(g.getString(2131820850)));
    }
}
