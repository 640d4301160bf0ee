package h.k;

import androidx.databinding.BaseObservable;

/** Stand-in for databinding's ObservableBoolean (minified as h.k.i_2): the value is field f, l() notifies. */
public class i_2 extends BaseObservable {
    public boolean f;

    public i_2(boolean value) {
        f = value;
    }

    public boolean get() {
        return f;
    }

    public void set(boolean value) {
        if (value != f) {
            f = value;
            notifyChange();
        }
    }

    public void l() {
        notifyChange();
    }
}
