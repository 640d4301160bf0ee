/*
 * Click handler on the ConfigureActivity held in target: mode 0 steps the photo widget preview's
 * flipper one picture back, and mode 1 steps it forward.
 */
package com.qihuan.photowidget;

import android.view.View;

public final class FlipperClickListener implements View.OnClickListener {
    /** 0 shows the previous picture, 1 the next one. */
    public final int mode;
    public final Object target;

    public FlipperClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Any other mode throws a NullPointerException on click.
                throw null;
            }
            ConfigureActivity activity = (ConfigureActivity) this.target;
            activity.getBinding().layoutPhotoWidget.vfPicture.showNext();
            return;
        }
        ConfigureActivity activity = (ConfigureActivity) this.target;
        activity.getBinding().layoutPhotoWidget.vfPicture.showPrevious();
    }
}
