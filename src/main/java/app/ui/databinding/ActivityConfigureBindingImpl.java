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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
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
 * Binds ConfigureViewModel's five observables to the sliders, switch and link card. It routes
 * clicks through ConfigureClickListener by a numeric id.
 */
public class ActivityConfigureBindingImpl extends ActivityConfigureBinding implements ConfigureClickListener.ConfigureContract {

    /**
     * Views without expressions get slots in the views array. The highest slot, 25, is why
     * mapViews allocates 26 entries.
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
    public final ConstraintLayout infoLayout;
    public final LinearLayout layoutAreaOverlay;
    public final ConstraintLayout linkInfoLayout;
    // onClick listeners
    public final android.view.View.OnClickListener onLayoutClick;
    public final android.view.View.OnClickListener onInfoClick;
    public final android.view.View.OnClickListener onAddClick;
    public final android.view.View.OnClickListener onPreviewClick;
    // Inverse Binding Event Handlers
    public h.k.g_2 centerSliderListener;
    public h.k.g_2 leftSliderListener;
    public h.k.g_2 rightSliderListener;
    public h.k.g_2 enabledListener;
    /**
     * Starts with every bit set; the constructor narrows it to the initial bit 0x80 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;

    public ActivityConfigureBindingImpl(h.k.e_2 _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapViews(_bindingComponent, _root));
    }
    private ActivityConfigureBindingImpl(h.k.e_2 _bindingComponent, View _root, Object[] _views) {
        // 5 is the number of observed fields, local ids 0 to 4 in u() and y(). The casts must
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
        // Tags on views with expressions are cleared; only the root keeps a dataBinding tag, and
        // it points at this instance.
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
        _root.setTag(R.id.dataBinding, this);
        // listeners
        centerSliderListener = new h.k.g_2() {
            @Override
            public void a() {
                // Inverse of viewModel.getVerticalObservable().f
                //         is viewModel.getVerticalObservable().n((float) callbackArg_0)
                float callbackArg_0 = BindingAdapters.getSliderValue(sliderVerticalPadding);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ConfigureViewModel viewModel = ActivityConfigureBindingImpl.this.viewModel;
                // viewModel.getVerticalObservable()
                h.k.k_2 viewModelVerticalObservable = null;
                // viewModel.getVerticalObservable() != null
                boolean viewModelVerticalObservableJavaLangObjectNull = false;

                // The vertical slider value is dropped when there is no view model or no vertical
                // observable yet.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelVerticalObservable = viewModel.getVerticalObservable();

                    viewModelVerticalObservableJavaLangObjectNull = (viewModelVerticalObservable) != (null);
                    if (viewModelVerticalObservableJavaLangObjectNull) {

                        viewModelVerticalObservable.n(callbackArg_0);
                    }
                }
            }
        };
        // Writes the horizontal padding slider into the horizontal observable, with the same null
        // rule as the vertical listener.
        leftSliderListener = new h.k.g_2() {
            @Override
            public void a() {
                // Inverse of viewModel.getHorizontalObservable().f
                //         is viewModel.getHorizontalObservable().n((float) callbackArg_0)
                float callbackArg_0 = BindingAdapters.getSliderValue(sliderHorizontalPadding);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ConfigureViewModel viewModel = ActivityConfigureBindingImpl.this.viewModel;
                // viewModel.getHorizontalObservable()
                h.k.k_2 viewModelHorizontalObservable = null;
                // viewModel.getHorizontalObservable() != null
                boolean viewModelHorizontalObservableJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelHorizontalObservable = viewModel.getHorizontalObservable();

                    viewModelHorizontalObservableJavaLangObjectNull = (viewModelHorizontalObservable) != (null);
                    if (viewModelHorizontalObservableJavaLangObjectNull) {

                        viewModelHorizontalObservable.n(callbackArg_0);
                    }
                }
            }
        };
        // Writes sliderRadius into the radius observable; nothing is stored while viewModel or the
        // observable is null.
        rightSliderListener = new h.k.g_2() {
            @Override
            public void a() {
                // Inverse of viewModel.getRadiusObservable().f
                //         is viewModel.getRadiusObservable().n((float) callbackArg_0)
                float callbackArg_0 = BindingAdapters.getSliderValue(sliderRadius);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getRadiusObservable()
                h.k.k_2 viewModelRadiusObservable = null;
                // viewModel.getRadiusObservable() != null
                boolean viewModelRadiusObservableJavaLangObjectNull = false;
                // viewModel
                ConfigureViewModel viewModel = ActivityConfigureBindingImpl.this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRadiusObservable = viewModel.getRadiusObservable();

                    viewModelRadiusObservableJavaLangObjectNull = (viewModelRadiusObservable) != (null);
                    if (viewModelRadiusObservableJavaLangObjectNull) {

                        viewModelRadiusObservable.n(callbackArg_0);
                    }
                }
            }
        };
        // Stores the switch's checked state in the enabled observable, if both the view model and
        // the observable exist.
        enabledListener = new h.k.g_2() {
            @Override
            public void a() {
                // Inverse of viewModel.getEnabledObservable().f
                boolean callbackArg_0 = switchEnabled.isChecked();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ConfigureViewModel viewModel = ActivityConfigureBindingImpl.this.viewModel;
                // viewModel.getEnabledObservable()
                h.k.i_2 viewModelEnabledObservable = null;
                // viewModel.getEnabledObservable() != null
                boolean viewModelEnabledObservableJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEnabledObservable = viewModel.getEnabledObservable();

                    viewModelEnabledObservableJavaLangObjectNull = (viewModelEnabledObservable) != (null);
                    if (viewModelEnabledObservableJavaLangObjectNull) {

                        // only store and notify when the value really changed
                        if (callbackArg_0 != viewModelEnabledObservable.f) {
                            viewModelEnabledObservable.f = callbackArg_0;
                            viewModelEnabledObservable.l();

                        }
                    }
                }
            }
        };
        // Ids as wired in o(): 1 is the info area, 2 is type selection, 3 is the preview image and
        // 4 is the add button.
        onLayoutClick = new ConfigureClickListener(this, 2);
        onInfoClick = new ConfigureClickListener(this, 1);
        onAddClick = new ConfigureClickListener(this, 4);
        onPreviewClick = new ConfigureClickListener(this, 3);
        // Only the initial bit is left. With no view model yet, the first pass wires the
        // listeners, sets every slider to 0, leaves the switch unchecked and shows flContent
        // instead of the link card.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        x();
    }

    private static Object[] mapViews(h.k.e_2 bindingComponent, View root) {
        // 26 slots, indices 0 to 25; loading_view at 25 is the highest used.
        Object[] views = new Object[26];
        ViewDataBinding.t(bindingComponent, root, views, sViewsWithIds, true);
        return views;
    }

    // binds the included photo widget layout, failing on any required view that is missing
    private static FlipperViews bindFlipper(Object root) {
        // A layout without the included widget gives a null flipper instead of an exception.
        if (root == null) {
            return null;
        }
        View rootView = (View) root;
        // missingId and infoMissingId always hold the next required view, so the exception names
        // the first one not found. The lookup order is info, center, left, right, then vf_picture.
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
                        ImageView ivInfo = (ImageView) infoView.findViewById(R.id.iv_info);
                        InfoViews infoViews = new InfoViews((RelativeLayout) infoView, areaCenter, areaLeft, areaRight, ivInfo);
                        FrameLayout rootLayout = (FrameLayout) rootView;
                        AdapterViewFlipper vfPicture = (AdapterViewFlipper) rootView.findViewById(R.id.vf_picture);
                        if (vfPicture != null) {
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

    @Override
    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRadiusObservable((h.k.k_2) object, fieldId);
            case 1 :
                return onChangeViewModelHorizontalObservable((h.k.k_2) object, fieldId);
            case 2 :
                return onChangeViewModelVerticalObservable((h.k.k_2) object, fieldId);
            case 3 :
                return onChangeViewModelLinkObservable((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelEnabledObservable((h.k.i_2) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelRadiusObservable(h.k.k_2 ViewModelRadiusObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHorizontalObservable(h.k.k_2 ViewModelHorizontalObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerticalObservable(h.k.k_2 ViewModelVerticalObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkObservable(ObservableField ViewModelLinkObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledObservable(h.k.i_2 ViewModelEnabledObservable, int fieldId) {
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
        this.activity = Activity;
        synchronized(this) {
            // 0x20 is outside o()'s 0xdf mask, so a new activity on its own refreshes no view.
            mDirtyFlags |= 0x20L;
        }
        m(1);
        x();
    }
    @Override
    public void setViewModel(ConfigureViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every observable mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view model
            // re-reads all five observables and passes each one to y() again.
            mDirtyFlags |= 0x40L;
        }
        m(2);
        x();
    }

    @Override
    public void o() {
        long dirtyFlags = 0;
        float viewModelRadiusObservableF = 0;
        float viewModelHorizontalObservableF = 0;
        float viewModelVerticalObservableF = 0;
        ConfigureViewModel viewModel = null;
        LinkInfo viewModelLinkObservableF = null;
        h.k.i_2 viewModelEnabledObservable = null;
        ObservableField viewModelLinkObservable = null;
        h.k.k_2 viewModelRadiusObservable = null;
        LinkType viewModelLinkObservableFType = null;
        h.k.k_2 viewModelHorizontalObservable = null;
        String viewModelLinkObservableFDescription = null;
        h.k.k_2 viewModelVerticalObservable = null;
        boolean viewModelEnabledObservableF = false;
        String viewModelLinkObservableFTitle = null;
        boolean viewModelLinkObservableFNull = false;
        boolean viewModelLinkObservableFNotNull = false;

        synchronized(this) {
            // The flags are read and cleared under one lock, so a bit marked during this pass is
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        viewModel = this.viewModel;

        // 0xdf is every bit except 0x20 (activity); no expression here reads the activity.
        if ((dirtyFlags & 0xdfL) != 0) {

                // 0xc1 is radius (0x1), viewModel (0x40) and initial (0x80). The masks below swap
                // in their own observable bit instead of 0x1.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getRadiusObservable()
                            viewModelRadiusObservable = viewModel.getRadiusObservable();
                        }
                    // Called with null as well when there is no view model.
                    y(0, viewModelRadiusObservable);

                        if (viewModelRadiusObservable != null) {
                            // read viewModel.getRadiusObservable().f
                            viewModelRadiusObservableF = viewModelRadiusObservable.f;
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getHorizontalObservable()
                            viewModelHorizontalObservable = viewModel.getHorizontalObservable();
                        }
                    y(1, viewModelHorizontalObservable);

                        if (viewModelHorizontalObservable != null) {
                            // read viewModel.getHorizontalObservable().f
                            viewModelHorizontalObservableF = viewModelHorizontalObservable.f;
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getVerticalObservable()
                            viewModelVerticalObservable = viewModel.getVerticalObservable();
                        }
                    y(2, viewModelVerticalObservable);

                        if (viewModelVerticalObservable != null) {
                            // read viewModel.getVerticalObservable().f
                            viewModelVerticalObservableF = viewModelVerticalObservable.f;
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLinkObservable()
                            viewModelLinkObservable = viewModel.getLinkObservable();
                        }
                    y(3, viewModelLinkObservable);

                        if (viewModelLinkObservable != null) {
                            // read viewModel.getLinkObservable().f
                            viewModelLinkObservableF = (LinkInfo) viewModelLinkObservable.f;
                        }
                        if (viewModelLinkObservableF != null) {
                            // read viewModel.getLinkObservable().f.getTitle()
                            viewModelLinkObservableFTitle = viewModelLinkObservableF.getTitle();
                            // read viewModel.getLinkObservable().f.getType()
                            viewModelLinkObservableFType = viewModelLinkObservableF.getType();
                            // read viewModel.getLinkObservable().f.getDescription()
                            viewModelLinkObservableFDescription = viewModelLinkObservableF.getDescription();
                        }
                    // Both flags are computed even when there is no link observable; in that case
                    // a null link shows flContent.
                    viewModelLinkObservableFNull = viewModelLinkObservableF == null;
                    viewModelLinkObservableFNotNull = viewModelLinkObservableF != null;
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getEnabledObservable()
                            viewModelEnabledObservable = viewModel.getEnabledObservable();
                        }
                    y(4, viewModelEnabledObservable);

                        if (viewModelEnabledObservable != null) {
                            // read viewModel.getEnabledObservable().f
                            viewModelEnabledObservableF = viewModelEnabledObservable.f;
                        }
                }
        }

        // Listeners and the overlay visibility are set on the initial pass only; only the
        // constructor sets 0x80.
        if ((dirtyFlags & 0x80L) != 0) {

            this.fabAdd.setOnClickListener(onAddClick);
            this.ivPreview.setOnClickListener(onPreviewClick);
            this.layoutInfo.setOnClickListener(onInfoClick);
            this.layoutSelectType.setOnClickListener(onLayoutClick);
            // The area overlay is shown only below API 28 (Android P).
            BindingAdapters.setVisible(this.layoutAreaOverlay, Build.VERSION.SDK_INT < Build.VERSION_CODES.P);
            BindingAdapters.setSliderListener(this.sliderVerticalPadding, centerSliderListener);
            BindingAdapters.setSliderListener(this.sliderHorizontalPadding, leftSliderListener);
            BindingAdapters.setSliderListener(this.sliderRadius, rightSliderListener);
            {
                h.k.g_2 compoundButtonenabledListener = enabledListener;
                if (compoundButtonenabledListener == null) {
                    this.switchEnabled.setOnCheckedChangeListener(null);
                } else {
                    this.switchEnabled.setOnCheckedChangeListener(new h.k.n.a(null, compoundButtonenabledListener));
                }
            }
        }
        // Exactly one of the two is visible: flContent when no link is set, linkInfoLayout when
        // one is.
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingAdapters.setVisible(this.flContent, viewModelLinkObservableFNull);
            BindingAdapters.setVisible(this.linkInfoLayout, viewModelLinkObservableFNotNull);
            h.h.b.e_2.H(this.tvLinkDescription, viewModelLinkObservableFDescription);
            h.h.b.e_2.H(this.tvLinkTitle, viewModelLinkObservableFTitle);
            TextView linkTitleView = this.tvLinkTitle;
            // A null type leaves the title's current drawable unchanged.
            if (viewModelLinkObservableFType != null) {
                // first link type shows the link icon, second one the app icon
                int ordinal = viewModelLinkObservableFType.ordinal();
                int iconRes;
                if (ordinal != 0) {
                    // Any LinkType after the second constant reaches the throw, so a new constant
                    // needs its own icon here.
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    iconRes = R.drawable.ic_round_apps_24;
                } else {
                    iconRes = R.drawable.ic_round_link_24;
                }
                linkTitleView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
        }
        // Each slider gets 0 when the view model or its observable is missing, since the F locals
        // start at 0.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.sliderVerticalPadding.setValue(viewModelVerticalObservableF);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.sliderHorizontalPadding.setValue(viewModelHorizontalObservableF);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.sliderRadius.setValue(viewModelRadiusObservableF);
        }
        // A missing view model or observable leaves the value false, so the switch ends up
        // unchecked.
        if ((dirtyFlags & 0xd0L) != 0) {

            if (this.switchEnabled.isChecked() != viewModelEnabledObservableF) {
                this.switchEnabled.setChecked(viewModelEnabledObservableF);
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
