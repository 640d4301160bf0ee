package h.s;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

/**
 * Stand-in for Room's RoomSQLiteQuery (minified as h.s.j_2): an SQL text and its bound long
 * arguments.
 */
public final class j_2 {
    private final String sql;
    private long[] args;

    private j_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new long[argCount];
    }

    /** acquire */
    public static j_2 g(String sql, int argCount) {
        return new j_2(sql, argCount);
    }

    /** bindLong; the index is 1-based. */
    public void i(int index, long value) {
        args[index - 1] = value;
    }

    /** release */
    public void k() {
        args = new long[0];
    }

    public Cursor query(SQLiteDatabase database, CancellationSignal signal) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int index = 0; index < args.length; index++) {
                query.bindLong(index + 1, args[index]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null, signal);
    }
}
