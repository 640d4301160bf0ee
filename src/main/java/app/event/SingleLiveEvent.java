package app.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An observable that hands each value set after its creation to observers only once.
 * <p>
 * The value passed to the constructor is not delivered, and once one observer has taken a new value
 * the other observers do not get it.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Shared by all observers: each new value sets it, and the first observer that takes the value
     * clears it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent(T value) {
        super(value);
    }

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                // compareAndSet lets exactly one wrapper claim a value, even if two run at the
                // same time.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag is raised before super.setValue, so it is already set when the wrappers check it.
        pending.set(true);
        super.setValue(value);
    }
}
