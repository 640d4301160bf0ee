package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the databinding runtime's ViewDataBinding (not served): maps the
 * views of a layout, listens to the observables the generated code registers and reruns its
 * bindings on the main thread when one changes.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final Observable[] registered;
    private final Observable.OnPropertyChangedCallback[] listeners;
    private boolean pendingRebind;
    private final Runnable rebind = this::executePendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.registered = new Observable[localFieldCount];
        this.listeners = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /** True when the change needs a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void executePendingBindings() {
        pendingRebind = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** The bindings run once on the main thread, however often this is called. */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // Posts a Handler message, whereas the library schedules a Choreographer frame callback
        // from API 16.
        MAIN.post(rebind);
    }

    /** Listens to the observable in place of the one held under the id. */
    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        Observable old = registered[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(listeners[localFieldId]);
        }
        registered[localFieldId] = observable;
        listeners[localFieldId] = null;
        if (observable != null) {
            Observable.OnPropertyChangedCallback listener = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int fieldId) {
                    if (onFieldChange(localFieldId, sender, fieldId)) {
                        requestRebind();
                    }
                }
            };
            listeners[localFieldId] = listener;
            observable.addOnPropertyChangedCallback(listener);
        }
        return true;
    }

    /**
     * Puts each view tagged "binding_N" at N and each view whose id is in
     * viewsWithIds at the index given there.
     */
    protected static void mapBindings(DataBindingComponent bindingComponent, View root, Object[] views,
                            SparseIntArray viewsWithIds, boolean isRoot) {
        // Ignores isRoot and "layout/..._N" root tags, which the library maps as well.
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            views[Integer.parseInt(((String) tag).substring("binding_".length()))] = root;
        } else if (viewsWithIds != null && viewsWithIds.indexOfKey(root.getId()) >= 0) {
            views[viewsWithIds.get(root.getId())] = root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), views, viewsWithIds, false);
            }
        }
    }
}
