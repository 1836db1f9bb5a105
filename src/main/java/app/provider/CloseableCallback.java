package app.provider;

import android.database.Cursor;
import android.net.Uri;

/** A content-provider query that must be closed after use (font provider lookups). */
public interface CloseableCallback {
    void close();

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
