package app.event;

import h.o.k_2;
import h.o.p;
import h.o.q;

import i.o.b.f;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An observable that hands each value set after its creation to observers only once.
 * <p>
 * The value passed to the constructor is not delivered, and once one observer has taken a new value
 * the other observers do not get it.
 */
public final class SingleLiveEvent<T> extends p<T> {
    /**
     * Shared by all observers: each new value sets it, and the first observer that takes the value
     * clears it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent(T value) {
        super(value);
    }

    @Override
    public void e(k_2 owner, final q<? super T> observer) {
        f.e(owner, "owner");
        f.e(observer, "observer");

        super.e(owner, new q<T>() {
            @Override
            public final void a(T value) {
                // compareAndSet lets exactly one wrapper claim a value, even if two run at the
                // same time.
                if (pending.compareAndSet(true, false)) {
                    observer.a(value);
                }
            }
        });
    }

    @Override
    public void i(T value) {
        // The flag is raised before super.i, so it is already set when the wrappers check it.
        pending.set(true);
        super.i(value);
    }
}
