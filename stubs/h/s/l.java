package h.s;

import java.util.concurrent.atomic.AtomicBoolean;

import h.u.a.f.f;

/**
 * Stand-in for Room's SharedSQLiteStatement (minified as h.s.l): one compiled statement that is
 * reused while nobody else holds it.
 */
public abstract class l {
    /** Held while the cached statement is in use. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final h_2 b;
    /** The cached statement. */
    public volatile f c;

    public l(h_2 database) {
        this.b = database;
    }

    /** The SQL of the statement. */
    public abstract String c();

    /** acquire: the cached statement when it is free, else a new one. */
    public f a() {
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = new f(b.getDatabase().compileStatement(c()));
            }
            return c;
        }
        return new f(b.getDatabase().compileStatement(c()));
    }

    /** release */
    public void d(f statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
