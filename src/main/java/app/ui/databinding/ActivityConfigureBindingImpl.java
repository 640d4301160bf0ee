/*
 * Binds the configure screen's views to a view model and an activity. Three sliders and a switch
 * are bound both ways: executeBindings copies the view model's observable values onto them, and
 * the inverse listeners write user changes back into those observables. A link observable picks
 * which of two content areas is visible, and fills the title, description and title icon. Four
 * click listeners forward taps to the activity by id. mDirtyFlags, guarded by the binding's own
 * lock, is the shared state: setters and observable callbacks raise bits, requestRebind schedules
 * executeBindings, and that method consumes the bits and updates only the views whose bits are
 * set.
 */
package app.ui.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.config.ConfigureViewModel;
import app.widget.config.adapter.BindingAdapters;
import app.widget.config.click.callback.ConfigureClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.qihuan.photowidget.ConfigureActivity;
import com.qihuan.photowidget.R;
import com.qihuan.photowidget.bean.LinkInfo;
import com.qihuan.photowidget.bean.LinkType;

import kotlin.NoWhenBranchMatchedException;

/**
 * The click callback overridden near the end dispatches on the ids given to the
 * ConfigureClickListener instances created in the constructor.
 */
public class ActivityConfigureBindingImpl extends ActivityConfigureBinding implements ConfigureClickListener.ConfigureContract {

    /**
     * Maps the ids of views that have no binding expressions to slots 15 to 25 of the mapped views
     * array; slots 0 to 14 are filled through the views' binding tags, which the constructor
     * clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_photo_widget, 15);
        sViewsWithIds.put(R.id.scroll_view_info, 16);
        sViewsWithIds.put(R.id.layout_info, 17);
        sViewsWithIds.put(R.id.rv_preview_list, 18);
        sViewsWithIds.put(R.id.tv_auto_play_interval, 19);
        sViewsWithIds.put(R.id.tv_widget_re_edit, 20);
        sViewsWithIds.put(R.id.btn_add_link, 21);
        sViewsWithIds.put(R.id.tv_vertical_padding, 22);
        sViewsWithIds.put(R.id.tv_horizontal_padding, 23);
        sViewsWithIds.put(R.id.tv_widget_radius, 24);
        sViewsWithIds.put(R.id.loading_view, 25);
    }
    // views
    public final CoordinatorLayout coordinatorRoot;
    /**
     * Kept only in this class because the base constructor has no parameters for them.
     */
    public final ConstraintLayout infoLayout;
    public final LinearLayout layoutAreaOverlay;
    public final ConstraintLayout linkInfoLayout;
    // onClick listeners
    public final android.view.View.OnClickListener onLayoutClick;
    public final android.view.View.OnClickListener onInfoClick;
    public final android.view.View.OnClickListener onAddClick;
    public final android.view.View.OnClickListener onPreviewClick;
    // Inverse Binding Event Handlers
    public InverseBindingListener verticalPaddingListener;
    public InverseBindingListener horizontalPaddingListener;
    public InverseBindingListener radiusListener;
    public InverseBindingListener enabledListener;
    /**
     * Starts with every bit set; the constructor replaces this with 0x80 alone before the first
     * pass.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps all views first, then hands the array to the private constructor, which casts each slot
     * to its widget type.
     */
    public ActivityConfigureBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapViews(_bindingComponent, _root));
    }
    private ActivityConfigureBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _views) {
        // 5 is the number of observed fields, local ids 0 to 4 in onFieldChange() and updateRegistration(). The casts must
        // follow the parameter order of ActivityConfigureBinding.
        super(_bindingComponent, _root, 5
            , (android.widget.ImageView) _views[21]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) _views[14]
            , (android.widget.ImageView) _views[10]
            , (android.widget.FrameLayout) _views[6]
            , (android.widget.LinearLayout) _views[2]
            , (android.widget.LinearLayout) _views[17]
            , (android.widget.LinearLayout) _views[5]
            , bindFlipper(_views[15])
            , (android.widget.ProgressBar) _views[25]
            , (androidx.recyclerview.widget.RecyclerView) _views[18]
            , (androidx.core.widget.NestedScrollView) _views[16]
            , (com.google.android.material.slider.Slider) _views[12]
            , (com.google.android.material.slider.Slider) _views[11]
            , (com.google.android.material.slider.Slider) _views[13]
            , (com.google.android.material.switchmaterial.SwitchMaterial) _views[4]
            , (android.widget.TextView) _views[19]
            , (android.widget.TextView) _views[23]
            , (android.widget.TextView) _views[9]
            , (android.widget.TextView) _views[8]
            , (android.widget.TextView) _views[22]
            , (android.widget.TextView) _views[24]
            , (android.widget.TextView) _views[20]
            );
        // Clearing the binding tags returns the tag slot of each view to normal use once mapping
        // has found the view.
        this.fabAdd.setTag(null);
        this.ivPreview.setTag(null);
        this.flContent.setTag(null);
        this.layoutInfo.setTag(null);
        this.layoutSelectType.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) _views[0];
        this.coordinatorRoot.setTag(null);
        this.infoLayout = (androidx.constraintlayout.widget.ConstraintLayout) _views[1];
        this.infoLayout.setTag(null);
        this.layoutAreaOverlay = (android.widget.LinearLayout) _views[3];
        this.layoutAreaOverlay.setTag(null);
        this.linkInfoLayout = (androidx.constraintlayout.widget.ConstraintLayout) _views[7];
        this.linkInfoLayout.setTag(null);
        this.sliderVerticalPadding.setTag(null);
        this.sliderHorizontalPadding.setTag(null);
        this.sliderRadius.setTag(null);
        this.switchEnabled.setTag(null);
        this.tvLinkDescription.setTag(null);
        this.tvLinkTitle.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be looked up again from
        // the root view.
        _root.setTag(R.id.dataBinding, this);
        // listeners
        verticalPaddingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getVerticalObservable().get()
                //         is viewModel.getVerticalObservable().set((float) callbackArg_0)
                float callbackArg_0 = BindingAdapters.getSliderValue(sliderVerticalPadding);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ConfigureViewModel viewModel = ActivityConfigureBindingImpl.this.viewModel;
                // viewModel.getVerticalObservable()
                ObservableFloat viewModelVerticalObservable = null;
                // viewModel.getVerticalObservable() != null
                boolean viewModelVerticalObservableJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelVerticalObservable = viewModel.getVerticalObservable();

                    viewModelVerticalObservableJavaLangObjectNull = (viewModelVerticalObservable) != (null);
                    if (viewModelVerticalObservableJavaLangObjectNull) {

                        viewModelVerticalObservable.set(callbackArg_0);
                    }
                }
            }
        };
        // Same flow as the vertical listener for the horizontal slider; a stored change raises bit
        // 0x2 through local id 1.
        horizontalPaddingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getHorizontalObservable().get()
                //         is viewModel.getHorizontalObservable().set((float) callbackArg_0)
                float callbackArg_0 = BindingAdapters.getSliderValue(sliderHorizontalPadding);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ConfigureViewModel viewModel = ActivityConfigureBindingImpl.this.viewModel;
                // viewModel.getHorizontalObservable()
                ObservableFloat viewModelHorizontalObservable = null;
                // viewModel.getHorizontalObservable() != null
                boolean viewModelHorizontalObservableJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelHorizontalObservable = viewModel.getHorizontalObservable();

                    viewModelHorizontalObservableJavaLangObjectNull = (viewModelHorizontalObservable) != (null);
                    if (viewModelHorizontalObservableJavaLangObjectNull) {

                        viewModelHorizontalObservable.set(callbackArg_0);
                    }
                }
            }
        };
        // Same flow for the radius slider; a stored change raises bit 0x1 through local id 0.
        radiusListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getRadiusObservable().get()
                //         is viewModel.getRadiusObservable().set((float) callbackArg_0)
                float callbackArg_0 = BindingAdapters.getSliderValue(sliderRadius);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getRadiusObservable()
                ObservableFloat viewModelRadiusObservable = null;
                // viewModel.getRadiusObservable() != null
                boolean viewModelRadiusObservableJavaLangObjectNull = false;
                // viewModel
                ConfigureViewModel viewModel = ActivityConfigureBindingImpl.this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRadiusObservable = viewModel.getRadiusObservable();

                    viewModelRadiusObservableJavaLangObjectNull = (viewModelRadiusObservable) != (null);
                    if (viewModelRadiusObservableJavaLangObjectNull) {

                        viewModelRadiusObservable.set(callbackArg_0);
                    }
                }
            }
        };
        // Reads the switch's checked state instead of a slider value; a stored change raises bit
        // 0x10 through local id 4.
        enabledListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getEnabledObservable().get()
                boolean callbackArg_0 = switchEnabled.isChecked();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ConfigureViewModel viewModel = ActivityConfigureBindingImpl.this.viewModel;
                // viewModel.getEnabledObservable()
                ObservableBoolean viewModelEnabledObservable = null;
                // viewModel.getEnabledObservable() != null
                boolean viewModelEnabledObservableJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEnabledObservable = viewModel.getEnabledObservable();

                    viewModelEnabledObservableJavaLangObjectNull = (viewModelEnabledObservable) != (null);
                    if (viewModelEnabledObservableJavaLangObjectNull) {

                            // set() stores and notifies only when the value really changed
                            viewModelEnabledObservable.set(callbackArg_0);
                    }
                }
            }
        };
        // Ids as wired in executeBindings(): 1 is the info area, 2 is type selection, 3 is the preview image and
        // 4 is the add button.
        onLayoutClick = new ConfigureClickListener(this, 2);
        onInfoClick = new ConfigureClickListener(this, 1);
        onAddClick = new ConfigureClickListener(this, 4);
        onPreviewClick = new ConfigureClickListener(this, 3);
        // Only 0x80 is set here, and because 0x80 is in every mask that executeBindings tests, the
        // first pass attaches all listeners and reads all five observables.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * 26 slots cover indexes 0 to 25, the highest being the loading view's 25; a slot whose view
     * is not found stays null.
     */
    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        Object[] views = new Object[26];
        ViewDataBinding.mapBindings(bindingComponent, root, views, sViewsWithIds, true);
        return views;
    }

    // binds the included photo widget layout, failing on any required view that is missing
    private static FlipperViews bindFlipper(Object root) {
        // No included layout gives a null wrapper without any checks.
        if (root == null) {
            return null;
        }
        View rootView = (View) root;
        // The ids are checked in a fixed order: the info view on the root, then area_center,
        // area_left and area_right inside it, then vf_picture on the root; the tracked id is moved
        // forward before each lookup, so the exception names the first view that is missing, e.g.
        // area_left when area_center exists but area_left does not.
        int missingId = R.id.photo_widget_info;
        View infoView = rootView.findViewById(R.id.photo_widget_info);
        if (infoView != null) {
            int infoMissingId = R.id.area_center;
            FrameLayout areaCenter = (FrameLayout) infoView.findViewById(R.id.area_center);
            if (areaCenter != null) {
                infoMissingId = R.id.area_left;
                FrameLayout areaLeft = (FrameLayout) infoView.findViewById(R.id.area_left);
                if (areaLeft != null) {
                    infoMissingId = R.id.area_right;
                    FrameLayout areaRight = (FrameLayout) infoView.findViewById(R.id.area_right);
                    if (areaRight != null) {
                        // iv_info is not checked, so the info wrapper can hold a null image view.
                        ImageView ivInfo = (ImageView) infoView.findViewById(R.id.iv_info);
                        // The casts assume the info view is a RelativeLayout and the root is a
                        // FrameLayout; any other types throw ClassCastException.
                        InfoViews infoViews = new InfoViews((RelativeLayout) infoView, areaCenter, areaLeft, areaRight, ivInfo);
                        FrameLayout rootLayout = (FrameLayout) rootView;
                        AdapterViewFlipper vfPicture = (AdapterViewFlipper) rootView.findViewById(R.id.vf_picture);
                        if (vfPicture != null) {
                            // The same root frame is passed twice, once as rootLayout and once as
                            // flRoot.
                            return new FlipperViews(rootLayout, infoViews, rootLayout, vfPicture);
                        }
                        missingId = R.id.vf_picture;
                        String resourceName = rootView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
            String resourceName = infoView.getResources().getResourceName(infoMissingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * True while any bit is set, including the 0x80 of a binding that has not run its first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local ids 0 to 4 match the ids passed to updateRegistration in executeBindings; returning
     * true tells the superclass that a rebind is needed, and an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRadiusObservable((ObservableFloat) object, fieldId);
            case 1 :
                return onChangeViewModelHorizontalObservable((ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelVerticalObservable((ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewModelLinkObservable((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelEnabledObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelRadiusObservable(ObservableFloat ViewModelRadiusObservable, int fieldId) {
        // Any other field id raises no bit and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the radius handler, with bit 0x2.
     */
    private boolean onChangeViewModelHorizontalObservable(ObservableFloat ViewModelHorizontalObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x4.
     */
    private boolean onChangeViewModelVerticalObservable(ObservableFloat ViewModelVerticalObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x8; a new LinkInfo set on the observable arrives here.
     */
    private boolean onChangeViewModelLinkObservable(ObservableField ViewModelLinkObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x10.
     */
    private boolean onChangeViewModelEnabledObservable(ObservableBoolean ViewModelEnabledObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(ConfigureActivity Activity) {
        // The click callback reads this field on every tap, so a new activity takes effect on the
        // next click without any view refresh.
        this.activity = Activity;
        synchronized(this) {
            // 0x20 is outside executeBindings()'s 0xdf mask, so a new activity on its own refreshes no view.
            mDirtyFlags |= 0x20L;
        }
        // Property listeners are told first, then requestRebind schedules executeBindings to
        // consume the new bit.
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setViewModel(ConfigureViewModel ViewModel) {
        // Observables of the previous view model stay registered until executeBindings runs and
        // passes the new ones to updateRegistration.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every observable mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view model
            // re-reads all five observables and passes each one to updateRegistration() again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        float viewModelRadiusObservableGet = 0;
        float viewModelHorizontalObservableGet = 0;
        float viewModelVerticalObservableGet = 0;
        ConfigureViewModel viewModel = null;
        LinkInfo viewModelLinkObservableGet = null;
        ObservableBoolean viewModelEnabledObservable = null;
        ObservableField viewModelLinkObservable = null;
        ObservableFloat viewModelRadiusObservable = null;
        LinkType viewModelLinkObservableGetType = null;
        ObservableFloat viewModelHorizontalObservable = null;
        String viewModelLinkObservableGetDescription = null;
        ObservableFloat viewModelVerticalObservable = null;
        boolean viewModelEnabledObservableGet = false;
        String viewModelLinkObservableGetTitle = null;
        boolean viewModelLinkObservableGetNull = false;
        boolean viewModelLinkObservableGetNotNull = false;

        // Taking and clearing the bits in one locked step means a change flagged while this pass
        // runs raises fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once so that all observables in this pass come from the same view model, even if
        // setViewModel is called while the pass runs.
        viewModel = this.viewModel;

        // 0xdf is every bit except 0x20, so a pass triggered only by setActivity reads nothing:
        // dirty 0x20 gives 0x20 & 0xdf = 0.
        if ((dirtyFlags & 0xdfL) != 0) {

                // Each block runs for its own bit or for 0x40 and 0x80; e.g. a radius-only change
                // gives dirty 0x1, so only this block and the later radius slider update run.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getRadiusObservable()
                            viewModelRadiusObservable = viewModel.getRadiusObservable();
                        }
                    // Called even with null, so the listener moves from the old observable to the
                    // new one, or is dropped; later changes then reach onFieldChange with local id
                    // 0.
                    updateRegistration(0, viewModelRadiusObservable);

                        // With a null view model or observable the value stays at its 0 default,
                        // and that 0 is still written to the slider below.
                        if (viewModelRadiusObservable != null) {
                            // read viewModel.getRadiusObservable().get()
                            viewModelRadiusObservableGet = viewModelRadiusObservable.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getHorizontalObservable()
                            viewModelHorizontalObservable = viewModel.getHorizontalObservable();
                        }
                    updateRegistration(1, viewModelHorizontalObservable);

                        if (viewModelHorizontalObservable != null) {
                            // read viewModel.getHorizontalObservable().get()
                            viewModelHorizontalObservableGet = viewModelHorizontalObservable.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getVerticalObservable()
                            viewModelVerticalObservable = viewModel.getVerticalObservable();
                        }
                    updateRegistration(2, viewModelVerticalObservable);

                        if (viewModelVerticalObservable != null) {
                            // read viewModel.getVerticalObservable().get()
                            viewModelVerticalObservableGet = viewModelVerticalObservable.get();
                        }
                }
                // With no LinkInfo the title, type and description all stay null.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLinkObservable()
                            viewModelLinkObservable = viewModel.getLinkObservable();
                        }
                    updateRegistration(3, viewModelLinkObservable);

                        if (viewModelLinkObservable != null) {
                            // read viewModel.getLinkObservable().get()
                            viewModelLinkObservableGet = (LinkInfo) viewModelLinkObservable.get();
                        }
                        if (viewModelLinkObservableGet != null) {
                            // read viewModel.getLinkObservable().get().getTitle()
                            viewModelLinkObservableGetTitle = viewModelLinkObservableGet.getTitle();
                            // read viewModel.getLinkObservable().get().getType()
                            viewModelLinkObservableGetType = viewModelLinkObservableGet.getType();
                            // read viewModel.getLinkObservable().get().getDescription()
                            viewModelLinkObservableGetDescription = viewModelLinkObservableGet.getDescription();
                        }
                    // These two flags make the content frame and the link info area exclusive: a
                    // null link shows the frame, any link shows the info area.
                    viewModelLinkObservableGetNull = viewModelLinkObservableGet == null;
                    viewModelLinkObservableGetNotNull = viewModelLinkObservableGet != null;
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getEnabledObservable()
                            viewModelEnabledObservable = viewModel.getEnabledObservable();
                        }
                    updateRegistration(4, viewModelEnabledObservable);

                        if (viewModelEnabledObservable != null) {
                            // read viewModel.getEnabledObservable().get()
                            viewModelEnabledObservableGet = viewModelEnabledObservable.get();
                        }
                }
        }

        // Only the initial pass has 0x80, so the listeners are attached once and never replaced.
        if ((dirtyFlags & 0x80L) != 0) {

            this.fabAdd.setOnClickListener(onAddClick);
            this.ivPreview.setOnClickListener(onPreviewClick);
            this.layoutInfo.setOnClickListener(onInfoClick);
            this.layoutSelectType.setOnClickListener(onLayoutClick);
            // The overlay is shown only below API 28 (Android 9, P) and hidden from API 28 on.
            BindingAdapters.setVisible(this.layoutAreaOverlay, Build.VERSION.SDK_INT < Build.VERSION_CODES.P);
            BindingAdapters.setSliderListener(this.sliderVerticalPadding, verticalPaddingListener);
            BindingAdapters.setSliderListener(this.sliderHorizontalPadding, horizontalPaddingListener);
            BindingAdapters.setSliderListener(this.sliderRadius, radiusListener);
            // The switch gets no checked-change listener of its own, only the inverse listener
            // that writes back to the view model.
            CompoundButtonBindingAdapter.setListeners(this.switchEnabled, null, enabledListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingAdapters.setVisible(this.flContent, viewModelLinkObservableGetNull);
            BindingAdapters.setVisible(this.linkInfoLayout, viewModelLinkObservableGetNotNull);
            TextViewBindingAdapter.setText(this.tvLinkDescription, viewModelLinkObservableGetDescription);
            TextViewBindingAdapter.setText(this.tvLinkTitle, viewModelLinkObservableGetTitle);
            TextView linkTitleView = this.tvLinkTitle;
            // A null type, as for a null link, leaves the title's current icon unchanged.
            if (viewModelLinkObservableGetType != null) {
                // first link type shows the link icon, second one the app icon
                int ordinal = viewModelLinkObservableGetType.ordinal();
                int iconRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException and
                        // ends the pass at this point.
                        throw new NoWhenBranchMatchedException();
                    }
                    iconRes = R.drawable.ic_round_apps_24;
                } else {
                    iconRes = R.drawable.ic_round_link_24;
                }
                linkTitleView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
        }
        // The slider updates run only after the link block, in the order vertical, horizontal,
        // radius.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.sliderVerticalPadding.setValue(viewModelVerticalObservableGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.sliderHorizontalPadding.setValue(viewModelHorizontalObservableGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.sliderRadius.setValue(viewModelRadiusObservableGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Calling setChecked only on a real difference leaves alone a switch that the user has
            // just toggled, since the view model already holds its state.
            if (this.switchEnabled.isChecked() != viewModelEnabledObservableGet) {
                this.switchEnabled.setChecked(viewModelEnabledObservableGet);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The ids of the listeners made in the constructor; nothing happens without an activity.
        ConfigureActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        // Traced through the constructor's wiring: the info area (1) calls selectAutoPlayInterval,
        // type selection (2) selectLinkType, the preview image (3) addPictures and the add button
        // (4) saveWidget; any other id does nothing.
        switch (sourceId) {
            case 1:
                activity.selectAutoPlayInterval();
                break;
            case 2:
                activity.selectLinkType();
                break;
            case 3:
                activity.addPictures();
                break;
            case 4:
                activity.saveWidget();
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.radiusObservable
        flag 1 (0x2L): viewModel.horizontalObservable
        flag 2 (0x4L): viewModel.verticalObservable
        flag 3 (0x8L): viewModel.linkObservable
        flag 4 (0x10L): viewModel.enabledObservable
        flag 5 (0x20L): activity
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): initial binding
    flag mapping end*/
}
