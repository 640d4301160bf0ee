package androidx.databinding;

/**
 * Stand-in for the databinding runtime's ObservableField (not served). The value is in field
 * {@code f}, the name the generated bindings read it under.
 */
public class ObservableField<T> extends BaseObservable {
    public T f;

    public ObservableField(T value) {
        f = value;
    }

    public ObservableField() {
    }

    public T get() {
        return f;
    }

    public void set(T value) {
        if (value != f) {
            f = value;
            notifyChange();
        }
    }
}
