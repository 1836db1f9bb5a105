// Stand-in for SQLCipher's SQLiteCursor: the rows of an android.database.sqlite query.
package net.zetetic.database.sqlcipher;

import android.database.Cursor;

import net.zetetic.database.AbstractWindowedCursor;

public class SQLiteCursor extends AbstractWindowedCursor {

    public SQLiteCursor(Cursor cursor) {
        super(cursor);
    }
}
