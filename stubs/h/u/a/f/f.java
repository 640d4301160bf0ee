package h.u.a.f;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for sqlite-framework's FrameworkSQLiteStatement (minified as h.u.a.f.f): e is the
 * statement as a program to bind, f the same statement to execute.
 */
public final class f {
    public final SQLiteProgram e;
    public final SQLiteStatement f;

    public f(SQLiteStatement statement) {
        this.e = statement;
        this.f = statement;
    }

    /** executeUpdateDelete */
    public int b() {
        return f.executeUpdateDelete();
    }
}
