/*
 * As in the library, set compares references, so a different but equal object still notifies.
 */
package androidx.databinding;

/**
 * Stand-in for the databinding runtime's ObservableField (not served).
 */
public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField(T value) {
        this.value = value;
    }

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
