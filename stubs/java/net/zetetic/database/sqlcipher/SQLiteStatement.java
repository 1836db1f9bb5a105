// Stand-in for SQLCipher's SQLiteStatement: compiles the statement on the android.database.sqlite database behind it.
package net.zetetic.database.sqlcipher;

public final class SQLiteStatement {
    private final android.database.sqlite.SQLiteStatement statement;

    public SQLiteStatement(SQLiteDatabase db, String sql, Object[] bindArgs) {
        statement = db.db.compileStatement(sql);
        if (bindArgs != null) {
            for (int i = 0; i < bindArgs.length; i++) {
                if (bindArgs[i] == null) {
                    statement.bindNull(i + 1);
                } else {
                    // Every non-null argument is bound as text, whereas SQLCipher's statement
                    // binds numbers and blobs with their own types.
                    statement.bindString(i + 1, bindArgs[i].toString());
                }
            }
        }
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
