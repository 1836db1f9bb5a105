package com.midero.newmobileselect.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.common.CustomInputView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the account tests: the More tab, the next started screen, typing in a field. */
final class Account {
    private Account() {
    }

    /** Taps the More tab (the tab bar's fifth tab, tag 4). */
    static void openMore(Activity home) {
        View tab = home.findViewById(R.id.tabbar).findViewWithTag(4);
        AppHarness.waitUntil(() -> false, 600);
        tab.performClick();
        AppHarness.waitUntil(() -> false, 1500);
    }

    /** Builds the activity that the given one started last, as the system would. */
    static Activity next(Activity from) {
        // Intents to no screen of the app (a permission request) are passed over.
        Intent[] started = new Intent[1];
        AppHarness.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null, 8000);
        Intent intent = started[0];
        if (intent == null || intent.getComponent() == null) {
            throw new AssertionError("no screen was started from " + from);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            life(from, "performPause");
            Activity next = Robolectric.buildActivity(type, intent).setup().get();
            AppHarness.waitUntil(() -> false, 500);
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the More tab as a guest: the login button, the account and password, the login button. */
    static Activity login(Activity home, String password) {
        return login(home, "demo@example.com", password);
    }

    static Activity login(Activity home, String account, String password) {
        openMore(home);
        home.findViewById(2131296384).performClick();
        Activity login = next(home);
        type(login, 2131296431, account);
        type(login, 2131296435, password);
        login.findViewById(R.id.btn).performClick();
        return login;
    }

    /** Waits on the code screen until the code's reply has come (its message shows); the code sent. */
    static String sentCode(Activity verify, String account) throws Exception {
        if (!AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && AppHarness.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains(verify.getString(R.string.verify_code_sent)), 10000)) {
            throw new AssertionError("no code sent");
        }
        return AppHarness.server().lastCode(account);
    }

    /** Taps the More tab's settings row with this title. */
    static View row(Activity home, String title) {
        for (View v : home.findViewById(R.id.tabbar).getRootView().getTouchables()) {
            if (v.getId() == 2131296930 && AppHarness.texts(v).contains(title)) {
                return v;
            }
        }
        throw new AssertionError("no row " + title + " in " + AppHarness.texts(home.getWindow().getDecorView()));
    }

    /** Leaves a screen by Back; the screen below resumes, as on a phone. */
    static void back(Activity screen, Activity below) {
        screen.onBackPressed();
        life(below, "performResume");
        AppHarness.waitUntil(() -> false, 1500);
    }

    static void life(Activity a, String step) {
        try {
            if (step.equals("performPause")) {
                java.lang.reflect.Method m = Activity.class.getDeclaredMethod(step);
                m.setAccessible(true);
                m.invoke(a);
            } else {
                java.lang.reflect.Method m = Activity.class.getDeclaredMethod(step, boolean.class, String.class);
                m.setAccessible(true);
                m.invoke(a, false, "back");
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the clickable view holding the text shown. */
    static void tap(Activity a, String text) {
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            if (v.hasOnClickListeners() && AppHarness.texts(v).contains(text)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap with " + text + " in " + AppHarness.texts(a.getWindow().getDecorView()));
    }

    /** Waits for the alert showing this text and taps its OK button. */
    static void confirm(String text) {
        if (!AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text), 10000)) {
            throw new AssertionError("no alert " + text);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ShadowDialog.reset();
        AppHarness.waitUntil(() -> false, 1000);
    }

    static void type(Activity a, int id, String text) {
        ((CustomInputView) a.findViewById(id)).setText(text);
    }
}
