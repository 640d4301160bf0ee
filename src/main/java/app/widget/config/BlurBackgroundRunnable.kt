/*
 * Sets a blurred slice of a bitmap as the background of a scroll view. It is a Runnable whose
 * run() reads the scroll view's width and height, so it only gives a useful result once the view
 * has been laid out. The blur itself runs in a coroutine tied to the activity's lifecycle.
 */
package app.widget.config

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.widget.blur.createBlurBitmap
import com.qihuan.photowidget.ConfigureActivity
import com.qihuan.photowidget.R
import kotlinx.coroutines.launch

class BlurBackgroundRunnable(
    private val scrollView: NestedScrollView,
    private val activity: ConfigureActivity,
    private val bitmap: Bitmap
) : Runnable {
    override fun run() {
        // The crop starts this far down so it covers the bottom strip of the bitmap, as tall as
        // the scroll view; for example, a 2000 px bitmap and a 600 px view give top 1400.
        val top = bitmap.height - scrollView.height
        activity.lifecycleScope.launch {
            val context = scrollView.context
            // Blurs the part of the bitmap that lies behind the scroll view.
            val blurBitmap = createBlurBitmap(
                bitmap,
                0,
                top,
                scrollView.width,
                scrollView.height,
                context.getColor(R.color.blur_mask),
                5f,
                context,
                20
            )
            // Replaces any background the scroll view already had.
            scrollView.background = BitmapDrawable(scrollView.resources, blurBitmap)
        }
    }
}
