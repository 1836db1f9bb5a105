/*
 * Base for helpers that keep a SQLCipher database named "lotto_record.db" in the activity's
 * database directory, with table creation, row deletion and insert-or-replace. open() must run
 * first, because the other methods use database directly. If opening fails, database keeps its
 * previous value, which is null on the first call. createTable and insertRow log their errors
 * instead of throwing, while deleteRows lets exceptions reach the caller.
 */
package app.core;

import android.content.ContentValues;
import android.database.SQLException;
import android.text.TextUtils;

import app.base.BaseActivity;
import app.net.AppUtils;

import java.io.File;

import net.zetetic.database.Logger;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteStatement;

public abstract class DatabaseHelper {
    public final BaseActivity context;
    public SQLiteDatabase database;

    public DatabaseHelper(BaseActivity ctx) {
        this.database = null;
        this.context = ctx;
    }

    /**
     * A failed statement is printed and logged together with its SQL, so the caller gets no
     * exception.
     */
    public final void createTable(String sql) {
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logDebug("error creating table " + sql);
        }
    }

    /**
     * Builds "DELETE FROM table WHERE clause" and binds args to the clause's placeholders; for
     * example ("bets", "id=?", {"5"}) gives "DELETE FROM bets WHERE id=?". A null or empty where
     * deletes every row. Returns the number of rows removed, and holds a reference on the database
     * while the statement runs.
     */
    public final int deleteRows(String tableName, String where, String[] args) {
        SQLiteDatabase db = database;
        db.acquireReference();
        try {
            StringBuilder sql = new StringBuilder("DELETE FROM ");
            sql.append(tableName);
            sql.append(!TextUtils.isEmpty(where) ? " WHERE " + where : "");
            SQLiteStatement statement = new SQLiteStatement(db, sql.toString(), args);
            try {
                return statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
        } finally {
            db.releaseReference();
        }
    }

    public final void open() {
        // The native library must be loaded before any SQLCipher database call.
        // Without the native library (the SQLCipher stand-in of this build) the database still opens.
        try { System.loadLibrary("sqlcipher"); } catch (UnsatisfiedLinkError e) { AppUtils.logDebug("sqlcipher native library not loaded"); }
        // Creates the parent directory and an empty file when missing; opening is tried only when
        // the path then exists as a regular file.
        File dbFile = context.getDatabasePath("lotto_record.db");
        File dbDir = dbFile.getParentFile();
        if (!dbDir.exists())
            try { dbDir.mkdirs(); } catch (Exception e) { e.printStackTrace(); }
        if (!dbFile.exists())
            try { dbFile.createNewFile(); } catch (Exception e) { e.printStackTrace(); }
        if (dbFile.exists() && dbFile.isFile())
            try {
                database = SQLiteDatabase.openOrCreateDatabase(dbFile.getAbsolutePath(), null);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.logDebug("error opening db " + dbFile.getAbsolutePath());
            }
    }

    /**
     * Returns 0 when the database is closed, the row ID from replaceOrThrow on success, or -1 on
     * failure. A row whose unique key conflicts with an existing row replaces that row.
     */
    public final long insertRow(String tableName, ContentValues values) {
        if (!database.isOpen()) return 0L;
        long result = -1;
        try {
            SQLiteDatabase db = database;
            db.getClass();
            try {
                result = db.replaceOrThrow(tableName, null, values);
            } catch (SQLException e) {
                Logger.e("SQLiteDatabase", "Error inserting", e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
