/*
 * Holds the info area's left and right frames and its image view, as found by bindFlipper.
 */
package app.ui.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class InfoViews {
    public final FrameLayout flLeft;
    public final FrameLayout flRight;
    public final ImageView ivInfo;

    /**
     * rootLayout and areaCenter are accepted but not stored; ivInfo can be null, because
     * bindFlipper does not check it.
     */
    public InfoViews(RelativeLayout rootLayout, FrameLayout areaCenter,
                     FrameLayout flLeft, FrameLayout flRight,
                     ImageView ivInfo) {
        this.flLeft = flLeft;
        this.flRight = flRight;
        this.ivInfo = ivInfo;
    }
}
