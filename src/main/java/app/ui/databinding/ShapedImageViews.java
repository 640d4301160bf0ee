/*
 * Groups a frame, a plain image view and a shapeable image view into final fields set once in the
 * constructor, with no null checks and no behaviour of its own.
 */
package app.ui.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapedImageViews {

    public final FrameLayout flFrame;
    public final ImageView ivImage;
    public final ShapeableImageView ivShaped;

    public ShapedImageViews(FrameLayout flFrame, ImageView ivImage, ShapeableImageView ivShaped) {
        this.flFrame = flFrame;this.ivImage = ivImage;
        this.ivShaped = ivShaped;
    }
}
