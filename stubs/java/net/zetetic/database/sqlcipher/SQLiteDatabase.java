// Stand-in for SQLCipher for Android (net.zetetic): hands each call on to android.database.sqlite, which runs without SQLCipher's native library.
package net.zetetic.database.sqlcipher;

import android.content.ContentValues;
import android.database.Cursor;

public final class SQLiteDatabase {
    final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * The factory parameter is Android's own CursorFactory and is passed straight to
     * android.database.sqlite, whereas SQLCipher takes its own CursorFactory type.
     */
    public static SQLiteDatabase openOrCreateDatabase(String path, android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, factory));
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void acquireReference() {
        db.acquireReference();
    }

    public void releaseReference() {
        db.releaseReference();
    }

    public long insertOrThrow(String table, String nullColumnHack, ContentValues values) {
        return db.insertOrThrow(table, nullColumnHack, values);
    }

    public long replaceOrThrow(String table, String nullColumnHack, ContentValues values) {
        return db.replaceOrThrow(table, nullColumnHack, values);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return new SQLiteCursor(db.rawQuery(sql, selectionArgs));
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }
}
