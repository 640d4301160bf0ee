/*
 * Abstract base of the data binding for the configure screen; the generated subclass supplies the
 * mapped views through the constructor and fills in the two binding variables. The constructor
 * keeps some of the views it receives as public final fields, so callers reach them without
 * lookups. The activity and viewModel fields are written only through the abstract setters, which
 * the subclass implements so that each new value marks the binding dirty and schedules a rebind
 * that refreshes the affected views.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.config.ConfigureViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.qihuan.photowidget.ConfigureActivity;

public abstract class ActivityConfigureBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below and never changed afterwards.
     */
    public static final int DEFAULT_VALUE;

    public final FloatingActionButton fabAdd;
    public final ImageView ivPreview;
    public final FrameLayout flContent;
    public final LinearLayout layoutInfo;
    public final LinearLayout layoutPreview;
    public final LinearLayout layoutSelectType;
    /**
     * Holds the wrapper that bindFlipper builds for the included photo widget layout, not a plain
     * View, so its inner views are reached through that wrapper's fields.
     */
    public final FlipperViews layoutPhotoWidget;
    public final ProgressBar loadingProgress;
    public final RecyclerView rvPreviewList;
    public final NestedScrollView scrollViewInfo;
    public final Slider sliderVerticalPadding;
    public final Slider sliderHorizontalPadding;
    public final Slider sliderRadius;
    public final SwitchMaterial switchEnabled;
    public final TextView tvAutoPlayInterval;
    public final TextView tvLinkDescription;
    public final TextView tvLinkTitle;
    // variables
    public ConfigureActivity activity;
    /**
     * Read by the subclass during binding; set it through setViewModel rather than directly, or no
     * rebind is scheduled.
     */
    public ConfigureViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order must match the casts in ActivityConfigureBindingImpl, e.g. fabAdd comes from
     * slot 14 and switchEnabled from slot 4. layoutPhotoWidget is null when the included widget
     * layout is absent.
     */
    public ActivityConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnAddLink, FloatingActionButton fabAdd, ImageView ivPreview,
            FrameLayout flContent, LinearLayout layoutInfo, LinearLayout layoutPreview,
            LinearLayout layoutSelectType, FlipperViews layoutPhotoWidget, ProgressBar loadingProgress,
            RecyclerView rvPreviewList, NestedScrollView scrollViewInfo, Slider sliderVerticalPadding,
            Slider sliderHorizontalPadding, Slider sliderRadius, SwitchMaterial switchEnabled,
            TextView tvAutoPlayInterval, TextView tvHorizontalPadding, TextView tvLinkDescription,
            TextView tvLinkTitle, TextView tvVerticalPadding, TextView tvWidgetRadius,
            TextView tvWidgetReEdit) {
        // The local field count passed on sizes the superclass's table of observable
        // registrations; each local field id used by the subclass must be below it.
        super(_bindingComponent, _root, _localFieldCount);
        // btnAddLink, tvHorizontalPadding, tvVerticalPadding, tvWidgetRadius and tvWidgetReEdit
        // are accepted but not stored, so they cannot be reached through this binding afterwards.
        this.fabAdd = fabAdd;
        this.ivPreview = ivPreview;
        this.flContent = flContent;
        this.layoutInfo = layoutInfo;
        this.layoutPreview = layoutPreview;
        this.layoutSelectType = layoutSelectType;
        this.layoutPhotoWidget = layoutPhotoWidget;
        this.loadingProgress = loadingProgress;
        this.rvPreviewList = rvPreviewList;
        this.scrollViewInfo = scrollViewInfo;
        this.sliderVerticalPadding = sliderVerticalPadding;
        this.sliderHorizontalPadding = sliderHorizontalPadding;
        this.sliderRadius = sliderRadius;
        this.switchEnabled = switchEnabled;
        this.tvAutoPlayInterval = tvAutoPlayInterval;
        this.tvLinkDescription = tvLinkDescription;
        this.tvLinkTitle = tvLinkTitle;
    }

    /**
     * Implementations store the value, raise their dirty bit and request a rebind; the click
     * dispatch in the subclass reads the stored activity at click time.
     */
    public abstract void setActivity(ConfigureActivity activity);
    public abstract void setViewModel(ConfigureViewModel viewModel);

}
