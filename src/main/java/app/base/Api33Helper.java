package app.base;

import android.window.OnBackInvokedDispatcher;

/**
 * From API 33 a back gesture reaches the activity through OnBackInvokedDispatcher; it is routed
 * to the same exit handling as onBackPressed.
 */
public final class Api33Helper {

    private Api33Helper() {
    }

    public static void apply(BaseActivity activity) {
        activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, activity::handleExitRequest);
    }
}
