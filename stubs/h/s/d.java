package h.s;

import h.u.a.f.f;

/**
 * Stand-in for Room's EntityInsertionAdapter (minified as h.s.d): a shared insert statement that
 * binds one entity at a time.
 */
public abstract class d<T> extends l {
    public d(h_2 database) {
        super(database);
    }

    /** bind */
    public abstract void e(f statement, T entity);
}
