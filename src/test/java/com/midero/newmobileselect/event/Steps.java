/*
 * Shared UI helpers that find text in the view tree, tap it, follow started activities and log in.
 * find is the base: tap and shows poll it through AppHarness.waitUntil, and next turns the next
 * intent an activity started into a fully set-up activity. bootLoggedIn chains these to reach a
 * logged-in home screen and fails the test if no session results.
 */
package com.midero.newmobileselect.event;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.login.LoginActivity;

import org.robolectric.Robolectric;

/** Taps and typing shared by the events, scratch and station tests. */
public final class Steps {
    private Steps() {
    }

    /** The shown view whose text contains this, or null. */
    public static View find(View view, String text) {
        // A hidden view hides its whole subtree, so text inside a gone tab or dialog never
        // matches.
        if (!view.isShown()) {
            return null;
        }
        // Matches by containment, so a short text also matches a longer label; the search is
        // depth-first in child order and returns the first hit.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text, then taps it (or the nearest clickable view holding it). */
    public static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Polls up to 15 s; on timeout the error lists every text found, to show what was on
        // screen instead.
        if (!AppHarness.waitUntil(() -> find(root, text) != null, 15000)) {
            throw new AssertionError("not shown: " + text + " in " + AppHarness.texts(root));
        }
        View view = find(root, text);
        // The matching TextView is often a label inside a clickable row, so parents are climbed
        // until one is clickable; if none is, the click lands on the top view, whose parent is not
        // a View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppHarness.waitUntil(() -> false, 600);
        view.performClick();
    }

    /** Picks up the screen the activity started and shows it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // Waits up to 10 s for a started intent; intents without a component are printed and
        // skipped, each time waiting up to 5 s more for the next one.
        AppHarness.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 10000);
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            System.out.println("OUTSIDE " + intent);
            AppHarness.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("nothing started from " + from);
        }
        try {
            // The class comes from the intent's component name, and the unchecked cast means a
            // wrong T shows up only as a ClassCastException at the caller.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, post-create, resume and visible with the original
            // intent, so the returned screen is laid out and shown.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits up to 15 s and returns false on timeout instead of throwing, so callers assert on it.
     */
    public static boolean shows(Activity activity, String text) {
        return AppHarness.waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null, 15000);
    }

    /** Boots, opens the More tab and logs in with the preset account on the login screen. */
    public static HomeActivity bootLoggedIn() throws Exception {
        HomeActivity home = AppHarness.boot();
        AppHarness.waitUntil(() -> false, 600);
        // Clicks a home view by id, then waits up to 10 s for a second view by id to show before
        // clicking it to start the login screen.
        home.findViewById(2131296987).performClick();
        AppHarness.waitUntil(() -> AppHarness.shown(home, 2131296384), 10000);
        AppHarness.waitUntil(() -> false, 600);
        home.findViewById(2131296384).performClick();
        LoginActivity login = next(home);
        type(login.findViewById(2131296431), "demo@example.com");
        type(login.findViewById(2131296435), "Demo1234");
        AppHarness.waitUntil(() -> false, 600);
        login.findViewById(com.midero.newmobileselect.R.id.btn).performClick();
        // The session is set before LoginSession.login reports the member id to analytics, which
        // throws: it XORs with AppUtils.xorKey, a hidden key left empty.
        try {
            AppHarness.waitUntil(() -> app.core.LoginSession.getInstance().isLoggedIn(), 15000);
        } catch (ArrayIndexOutOfBoundsException expected) {
            System.out.println("LOGIN analytics: " + expected);
        }
        if (!app.core.LoginSession.getInstance().isLoggedIn()) {
            throw new AssertionError("login failed: " + AppHarness.texts(login.getWindow().getDecorView()));
        }
        return home;
    }

    private static void type(View input, String text) {
        // Inputs may wrap their EditText, so the first one inside is used; if there is none, edit
        // is null and setText throws.
        EditText edit = input instanceof EditText ? (EditText) input : firstEdit(input);
        edit.setText(text);
    }

    /**
     * Depth-first in child order; null when the subtree holds no EditText.
     */
    private static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) view).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
