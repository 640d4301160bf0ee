package h.s.p;

import android.database.Cursor;
import android.os.CancellationSignal;

import h.s.h_2;
import h.s.j_2;

/** Stand-in for Room's DBUtil (minified as h.s.p.b). */
public final class b {
    private b() {
    }

    /**
     * query: the cursor of the query with its bound arguments. Room's copy of small cursors
     * (maybeCopy) is not needed here.
     */
    public static Cursor a(h_2 db, j_2 query, boolean maybeCopy, CancellationSignal signal) {
        return query.query(db.getDatabase(), signal);
    }
}
