package com.qihuan.photowidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, giving the IO threads time meanwhile. */
fun waitUntil(done: () -> Boolean) {
    // 500 rounds 10 ms apart, so it gives up after about five seconds.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        // Checked after idling, so even a condition that is already true runs pending main-thread
        // work once.
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("Timed out")
}

/** A widget the launcher has just added, as yet unconfigured. */
fun addWidget(): Int = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
    .createWidget(PhotoWidgetProvider::class.java, R.layout.layout_photo_widget)

/** The configuration screen as the launcher opens it for [widgetId], once it has loaded. */
fun openConfigureScreen(widgetId: Int = addWidget()): ConfigureActivity {
    val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    val activity = Robolectric.buildActivity(ConfigureActivity::class.java, intent).setup().get()
    // A loading value that is still null keeps waiting, since only false ends it.
    waitUntil { activity.viewModel.loading.value == false }
    return activity
}

/** A one-colour PNG picture in [dir]. */
fun picture(dir: File, name: String, color: Int, width: Int = 40, height: Int = 40): Uri {
    val file = File(dir, name)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** Whether [picture], drawn as laid out, leaves the top-left corner of its image transparent, as a corner radius does. */
fun cornerRoundedAway(picture: ImageView): Boolean {
    val drawn = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888).also { picture.draw(Canvas(it)) }
    // The drawable's bounds, mapped through the image matrix, give where the picture itself lies
    // in the view.
    val shown = RectF(picture.drawable.bounds).also { picture.imageMatrix.mapRect(it) }
    // Clamped to 0 because a cropping scale can put the picture's corner outside the view.
    return Color.alpha(drawn.getPixel(maxOf(shown.left, 0f).toInt(), maxOf(shown.top, 0f).toInt())) == 0
}

/** Window insets with a navigation bar and a keyboard of the given heights. */
fun insets(navigationBottom: Int, imeBottom: Int = 0): WindowInsetsCompat = WindowInsetsCompat.Builder()
    .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, navigationBottom))
    .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, imeBottom))
    .build()
