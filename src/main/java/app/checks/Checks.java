/*
 * Each check returns its argument unchanged, so it can wrap an expression inline.
 */
package app.checks;

import android.text.TextUtils;

/** Argument checks that throw on a bad value. */
public final class Checks {
    private Checks() {
    }

    public static <T> T requireNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String requireNotEmpty(String value, String message) {
        // TextUtils.isEmpty is true for both null and "", so either one throws with the caller's
        // message.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
