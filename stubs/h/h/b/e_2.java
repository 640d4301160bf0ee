package h.h.b;

import android.database.Cursor;

/**
 * Stand-in for static methods the minifier merged into h.h.b.e_2: Room's CursorUtil column look-ups.
 */
public final class e_2 {
    private e_2() {
    }

    /** getColumnIndexOrThrow */
    public static int p(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    /** getColumnIndex: -1 when the column is absent. */
    public static int o(Cursor cursor, String name) {
        return cursor.getColumnIndex(name);
    }
}
