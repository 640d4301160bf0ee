package h.k;

import androidx.databinding.BaseObservable;

/** Stand-in for databinding's ObservableFloat (minified as h.k.k_2): the value is field f, n(v) sets it. */
public class k_2 extends BaseObservable {
    public float f;

    public k_2(float value) {
        f = value;
    }

    public float get() {
        return f;
    }

    public void set(float value) {
        if (value != f) {
            f = value;
            notifyChange();
        }
    }

    public void n(float value) {
        set(value);
    }
}
