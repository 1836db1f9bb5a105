// Stand-in for SQLCipher's Logger: writes database errors to the Android log.
package net.zetetic.database;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
