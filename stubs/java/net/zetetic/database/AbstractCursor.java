// Stand-in for SQLCipher's AbstractCursor: moves over the rows of the android.database cursor it wraps.
package net.zetetic.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public abstract class AbstractCursor extends CursorWrapper {

    public AbstractCursor(Cursor cursor) {
        super(cursor);
    }
}
