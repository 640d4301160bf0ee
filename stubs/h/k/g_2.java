package h.k;

import androidx.databinding.InverseBindingListener;

/** Stand-in for databinding's InverseBindingListener (minified as h.k.g_2, onChange as a()). */
public interface g_2 extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
