/*
 * Holds the views of the included photo widget layout that bindFlipper builds: a root frame, the
 * picture flipper and the nested info views.
 */
package app.ui.databinding;

import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;

public final class FlipperViews {
    public final FrameLayout root;
    public final AdapterViewFlipper vfPicture;
    public final InfoViews infoBinding;

    /**
     * rootLayout is not stored; root takes flRoot, and bindFlipper passes the same frame as both
     * arguments.
     */
    public FlipperViews(FrameLayout rootLayout, InfoViews infoBinding, FrameLayout flRoot,
                        AdapterViewFlipper vfPicture) {
        this.infoBinding = infoBinding;
        this.root = flRoot;
        this.vfPicture = vfPicture;
    }
}
