/*
 * Finds a visible TextView by its exact text, climbs to the nearest ancestor with a click listener
 * and clicks it, then follows the started intent into a set-up activity. find and tap walk the
 * window's decor view, open reads Robolectric's started-activity queue, and showsText checks the
 * harness's text list.
 */
package com.midero.newmobileselect.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midero.newmobileselect.AppHarness;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Taps a shown text as a person does (its nearest clickable view) and opens the screen it starts. */
public final class Taps {
    private Taps() {
    }

    /**
     * Depth-first in child order; returns the first shown TextView whose characters equal text, or
     * null.
     */
    public static View find(View view, String text) {
        // A view that is not shown hides its whole subtree, so the search stops here.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("not shown: " + text + " in " + AppHarness.texts(activity.getWindow().getDecorView()));
        }
        // Climbs until a view has click listeners or its parent is not a View; if none has a
        // listener, the top view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // A 300 ms pause lets work started by the click run before the caller continues.
        AppHarness.waitUntil(() -> false, 300);
    }

    /** The screen the activity started last, opened; fails if it started none or another. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // The intent is taken from the queue before the check, so a failed check still consumes
        // it.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static boolean showsText(Activity activity, String text) {
        // True only if one collected text equals text exactly.
        return AppHarness.texts(activity.getWindow().getDecorView()).contains(text);
    }
}
