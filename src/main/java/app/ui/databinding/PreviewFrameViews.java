/*
 * Holds a preview container frame set once in the constructor.
 */
package app.ui.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class PreviewFrameViews {

    public final FrameLayout flContainer;

    /**
     * The ivPreview argument is not stored.
     */
    public PreviewFrameViews(FrameLayout flContainer, ImageView ivPreview) {
        this.flContainer = flContainer;
    }
}
