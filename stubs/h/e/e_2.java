package h.e;

import androidx.collection.LongSparseArray;

/** Stand-in for androidx.collection's LongSparseArray (minified as h.e.e_2), handing on to it. */
public class e_2<E> extends LongSparseArray<E> {
    public e_2(int capacity) {
        super(capacity);
    }

    public E d(long key) {
        return get(key);
    }

    public void g(long key, E value) {
        put(key, value);
    }

    public int h() {
        return size();
    }

    public long f(int index) {
        return keyAt(index);
    }

    public E i(int index) {
        return valueAt(index);
    }
}
