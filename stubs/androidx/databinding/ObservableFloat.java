/*
 * As in the library, set uses !=, so setting NaN again always notifies.
 */
package androidx.databinding;

/** Stand-in for the databinding runtime's ObservableFloat (not served). */
public class ObservableFloat extends BaseObservable {
    private float value;

    public ObservableFloat(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }

    public void set(float value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
