/*
 * Shared steps for the winning-number and record tests: switching home tabs, delivering an app
 * link, finding fragments and list children, checking window text, following a started activity,
 * and saving a record straight into LogEventBuilder. Where a step waits, it calls
 * AppHarness.waitUntil with a never-true condition as a fixed pause, so clicks and layout can
 * settle.
 */
package com.midero.newmobileselect.win;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.LogEventBuilder;
import app.lottery.model.BetSlip;
import app.lottery.model.LottoTicket;
import app.lottery.model.RandomSelection;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.home.record.RecordFragment;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Steps shared by the winning-number and record tests. */
final class Win {
    private Win() {
    }

    static void tab(Activity a, int index) {
        AppHarness.waitUntil(() -> false, 600);
        // Tab view ids are taken as consecutive from 2131296983, so index 3 clicks 2131296986. The
        // pauses on both sides let the previous screen settle and the new tab lay out.
        a.findViewById(2131296983 + index).performClick();
        AppHarness.waitUntil(() -> false, 600);
    }

    /** Taps the Record tab and closes its first-time tip. */
    static RecordFragment records(FragmentActivity a) {
        tab(a, 3);
        // The latest dialog may be an older one already closed, so the tip is closed only while it
        // is still showing.
        Dialog tip = ShadowDialog.getLatestDialog();
        if (tip != null && tip.isShowing()) {
            tip.findViewById(2131296668).performClick();
        }
        return fragment(a, RecordFragment.class);
    }

    static void link(Activity a, String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // onNewIntent is protected on Activity, so it is invoked by reflection to deliver the link
        // to the activity that is already running.
        ReflectionHelpers.callInstanceMethod(a, "onNewIntent", ClassParameter.from(Intent.class, link));
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first fragment of the given type among those this support manager holds, or
        // null when none has been added yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The activity the given one started last, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once. A null intent or a different class throws with what was started.
        // Otherwise a new instance is built from the same intent and taken through setup.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Saves a record the way a bet builder does; its create_date is given because the app's pattern is blank. */
    static LottoTicket save(String createDate, int... numbers) throws Exception {
        // Every ticket saved here uses game 5134. Each number becomes a zone-one selection at its
        // own index, zone two holds a single 3, and play method and multiplier are both 1. A false
        // result from saveRecord throws, so callers only ever get a ticket the store accepted.
        LottoTicket ticket = new LottoTicket(5134);
        ticket.put(createDate, "create_date");
        BetSlip slip = new BetSlip(5134);
        JSONArray balls = new JSONArray();
        for (int i = 0; i < numbers.length; i++) {
            balls.put(new RandomSelection(numbers[i], i, false).json);
        }
        slip.putValue(balls, "zone_one_number");
        slip.putValue(new JSONArray().put(new RandomSelection(3, 0, false).json), "zone_two_number");
        slip.setPlayMethod(1);
        slip.setMultiplier(1);
        ticket.addEntry(slip);
        if (!LogEventBuilder.getInstance().saveRecord(ticket)) {
            throw new AssertionError("record not saved");
        }
        return ticket;
    }

    static View child(Fragment f, int listId, int index) {
        // index counts the list view's attached children, not adapter positions, so it reaches
        // only rows currently laid out.
        return ((ViewGroup) f.getView().findViewById(listId)).getChildAt(index);
    }

    static boolean shows(Activity a, String text) {
        // Texts are joined with a separator, so text without that character cannot match across
        // two adjacent views.
        return String.join("|", AppHarness.texts(a.getWindow().getDecorView())).contains(text);
    }
}
