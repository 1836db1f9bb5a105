package format;

import java.util.Locale;

/**
 * Number formatting for countdown texts.
 */
public final class RecyclerUtils {

    private RecyclerUtils() {
    }

    /**
     * Formats a whole number with the default locale's digits, followed by suffix.
     */
    public static String formatNumber(long value, String suffix) {
        return String.format(Locale.getDefault(), "%d", value) + (suffix == null ? "" : suffix);
    }
}
