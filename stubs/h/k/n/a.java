package h.k.n;

import android.widget.CompoundButton;

import h.k.g_2;

/**
 * Stand-in for the listener that databinding's CompoundButtonBindingAdapter.setListeners makes:
 * on a change it calls the listener, if any, then the inverse listener.
 */
public final class a implements CompoundButton.OnCheckedChangeListener {
    private final CompoundButton.OnCheckedChangeListener listener;
    private final g_2 inverseListener;

    public a(CompoundButton.OnCheckedChangeListener listener, g_2 inverseListener) {
        this.listener = listener;
        this.inverseListener = inverseListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
        inverseListener.a();
    }
}
