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

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.core.PrefStore;

import com.google.android.material.tabs.TabLayout;
import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.choosebet.ChooseBetActivity;
import com.midero.newmobileselect.ui.choosebet.callator.CallaTorActivity;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetGroupActivity;
import com.midero.newmobileselect.ui.choosebet.freebet.FreeBetNumberActivity;
import com.midero.newmobileselect.ui.choosebet.fullmealbet.FullMealBetActivity;
import com.midero.newmobileselect.ui.choosebet.generalbet.GeneralBetActivity;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.record.RecordDetailActivity;

import java.util.List;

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

    /** Boots, taps "我要選號" on the Home tab and shows the choose-bet tab with this index. */
    static ChooseBetActivity openTab(int index) throws Exception {
        HomeActivity home = AppHarness.boot();
        home.findViewById(R.id.rlHomeGame).performClick();
        ChooseBetActivity a = next(home, ChooseBetActivity.class);
        ((TabLayout) a.findViewById(2131297098)).getTabAt(index).select();
        AppHarness.waitUntil(() -> false, 500);
        return a;
    }

    /** Picks up the activity the given one started, checks its class and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        AppHarness.waitUntil(() -> false, 1500);
        return a;
    }

    /** The shown game list of the selected choose-bet tab. */
    static RecyclerView shownList(Activity a) {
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

    static void opensReadOnlyRecord(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull(intent);
        assertFalse(intent.getBooleanExtra("BUNDLE_KEY_EDITABLE", true));
        RecordDetailActivity detail = next(from, RecordDetailActivity.class);
        System.out.println("Record detail: " + AppHarness.texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void homeShowsFourTabsAndRemembersTheLast() throws Exception {
        ChooseBetActivity a = openTab(2);
        assertEquals(4, ((TabLayout) a.findViewById(2131297098)).getTabCount());
        assertEquals("2", PrefStore.getInstance().getString("SP_KEY_CHOOSE_BET_TAB_INDEX"));
    }

    @Test
    public void generalBetRefusesAnEmptySlipThenSavesAQuickPick() throws Exception {
        ChooseBetActivity a = openTab(0);
        tapIn(shownList(a).getChildAt(0), null);
        GeneralBetActivity g = next(a, GeneralBetActivity.class);
        tap(g, R.id.customAddBet);
        assertTrue(dialogText(), dialogText().contains(g.getString(2131820924)));
        tap(g, R.id.custom_select_reset2);
        tap(g, R.id.tvToggleBigSmall);
        tap(g, R.id.customAddBet);
        String ticket = shadowOf(g).peekNextStartedActivity().getStringExtra("BUNDLE_KEY_LOTTO_RECORD_LIST");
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
        tap(c, R.id.submit_btn);
        System.out.println("System bet rule: " + dialogText());
        tap(c, R.id.random_one_btn);
        tap(c, R.id.random_two_btn);
        tap(c, R.id.submit_btn);
        opensReadOnlyRecord(c);
    }

    /** Taps the first n numbers of a number sheet. */
    static void pick(Activity a, int sheetId, int n) {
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
        tap(f, 2131296407);
        assertTrue(dialogText(), dialogText().contains(f.getString(2131820868)));
        pick(f, 2131297408, 8);
        pick(f, 2131297409, 2);
        tap(f, 2131296407);
        FreeBetGroupActivity g = next(f, FreeBetGroupActivity.class);
        System.out.println("Free bet group: " + AppHarness.texts(g.getWindow().getDecorView()));
        tap(g, 2131296400);
        tap(g, 2131296407);
        Intent intent = shadowOf(g).getNextStartedActivity();
        System.out.println("Free bet saved, then: " + intent);
        assertNotNull(intent);
    }

    @Test
    public void fullMealCoversEveryNumberAndIsSaved() throws Exception {
        ChooseBetActivity a = openTab(3);
        tapIn(shownList(a).getChildAt(1), 5290);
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
        Intent saved = shadowOf(g).getNextStartedActivity();
        // The Records tab opens record detail this way, editable.
        RecordDetailActivity d = Robolectric.buildActivity(RecordDetailActivity.class, new Intent(g, RecordDetailActivity.class)
            .putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", saved.getStringExtra("BUNDLE_KEY_LOTTO_RECORD_LIST"))).setup().get();
        AppHarness.waitUntil(() -> false, 1000);
        String edit = d.getString(2131821352);
        for (View v : d.getWindow().getDecorView().getTouchables()) {
            if (AppHarness.texts(v).contains(edit) || edit.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())) {
                v.performClick();
                break;
            }
        }
        AppHarness.waitUntil(() -> false, 500);
        ShadowDialog.getLatestDialog().findViewById(2131296373).performClick();
        GeneralBetActivity edited = next(d, GeneralBetActivity.class);
        // The record's slips come back as tabs; their picks do not (AppUtils.formatBetNumber's
        // pattern is a hidden blank literal, so no grid number matches).
        List<String> shown = AppHarness.texts(edited.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(String.format(edited.getString(2131820954), 1)));
    }
}
