// Stand-in for SQLCipher's AbstractWindowedCursor: reads column values from the cursor it wraps.
package net.zetetic.database;

import android.database.Cursor;

public abstract class AbstractWindowedCursor extends AbstractCursor {

    public AbstractWindowedCursor(Cursor cursor) {
        super(cursor);
    }
}
