/*
 * Abstract base of the data binding for the installed apps screen; it keeps the progress bar, list
 * and toolbar as fields and leaves the view model setter to the generated subclass, which stores
 * the view model and schedules a rebind.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.config.InstalledAppViewModel;

public abstract class InstalledAppsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    // variables
    public InstalledAppViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views arrive in this order from the subclass, which casts array slots 2, 1 and 3 to match.
     */
    public InstalledAppsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(InstalledAppViewModel viewModel);
}
