package h.s;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for Room's RoomDatabase (minified as h.s.h_2): the app's SQLite database behind an
 * SQLiteOpenHelper, with the transaction calls the DAOs make.
 */
public class h_2 {
    private final SQLiteOpenHelper openHelper;

    public h_2(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    public boolean inTransaction() {
        return getDatabase().inTransaction();
    }

    /**
     * assertNotSuspendingTransaction. Here a transaction never moves between threads (see
     * CoroutinesRoom's stand-in h.s.b), so there is no suspended transaction to run into.
     */
    public void b() {
    }

    /** beginTransaction */
    public void c() {
        getDatabase().beginTransaction();
    }

    /** setTransactionSuccessful */
    public void j() {
        getDatabase().setTransactionSuccessful();
    }

    /** endTransaction */
    public void f() {
        getDatabase().endTransaction();
    }
}
