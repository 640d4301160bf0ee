/*
 * Shows either a progress bar or the app list, depending on the view model's UI state observable.
 * setViewModel and changes to that observable raise bits in mDirtyFlags under the binding's lock
 * and request a rebind; executeBindings consumes the bits, re-registers the observable and sets
 * the visibility of both views. One observable is tracked, as local id 0.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qihuan.photowidget.InstalledAppActivity;
import com.qihuan.photowidget.R;

import app.widget.config.InstalledAppViewModel;
import app.widget.config.adapter.BindingAdapters;

public class InstalledAppsBindingImpl extends InstalledAppsBinding {

    /**
     * Only the toolbar is found by id, in slot 3; slots 0 to 2 are filled through binding tags,
     * which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    /**
     * Starts with every bit set; the constructor replaces this with 0x4 alone.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public InstalledAppsBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapViews(_bindingComponent, _root));
    }
    private InstalledAppsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _views) {
        super(_bindingComponent, _root, 1
            , (android.widget.ProgressBar) _views[2]
            , (androidx.recyclerview.widget.RecyclerView) _views[1]
            , (androidx.appcompat.widget.Toolbar) _views[3]
            );
        this.rootLayout = (android.widget.LinearLayout) _views[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // 0x4 marks the initial pass, so the first executeBindings reads the state even before any
        // view model is set.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // Four slots cover indexes 0 to 3, the highest being the toolbar's.
        Object[] views = new Object[4];
        ViewDataBinding.mapBindings(bindingComponent, root, views, sViewsWithIds, true);
        return views;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((ObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelUiState(ObservableField ViewModelUiState, int fieldId) {
        // Any other field id returns false and raises no bit, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(InstalledAppViewModel ViewModel) {
        // Read during the next executeBindings, where its UI state observable is registered in
        // place of the previous one.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        InstalledAppActivity.UiState viewModelUiStateGet = null;
        boolean viewModelUiStateGetShowContent = false;
        boolean viewModelUiStateGetLoading = false;
        InstalledAppViewModel viewModel = null;
        ObservableField viewModelUiState = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        viewModel = this.viewModel;

        // 0x7 covers all three bits, so every pass re-reads the state; a null view model or null
        // state leaves both comparisons false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUiState()
                    viewModelUiState = viewModel.getUiState();
                }
            // Passing null here drops the listener on a previous view model's observable.
            updateRegistration(0, viewModelUiState);

                if (viewModelUiState != null) {
                    // read viewModel.getUiState().get()
                    viewModelUiStateGet = (InstalledAppActivity.UiState) viewModelUiState.get();
                }

                // read viewModel.getUiState().get() == SHOW_CONTENT
                viewModelUiStateGetShowContent = (viewModelUiStateGet) == (InstalledAppActivity.UiState.SHOW_CONTENT);
                // read viewModel.getUiState().get() == LOADING
                viewModelUiStateGetLoading = (viewModelUiStateGet) == (InstalledAppActivity.UiState.LOADING);
        }
        // Any state other than LOADING and SHOW_CONTENT, or a null state, hides both views; e.g.
        // LOADING shows only the progress bar.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisible(this.progressBar, viewModelUiStateGetLoading);
            BindingAdapters.setVisible(this.recyclerView, viewModelUiStateGetShowContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
