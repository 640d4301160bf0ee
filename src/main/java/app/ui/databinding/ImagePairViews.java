/*
 * Holds a left and a right image view, stored as given.
 */
package app.ui.databinding;

import android.widget.ImageView;

public final class ImagePairViews {
    public final ImageView ivLeft;
    public final ImageView ivRight;

    public ImagePairViews(ImageView ivLeft, ImageView ivRight) {
        this.ivLeft = ivLeft;this.ivRight = ivRight;
    }
}
