/*
 * Saves the configure screen's current settings as a widget. It builds the widget info from the
 * view-model fields and copies the images into app storage on the IO dispatcher. It then stores
 * the info together with one image record per copied file, and refreshes the home-screen widget.
 * The loading and saved flags bracket the whole run.
 */
package app.widget.config

import android.appwidget.AppWidgetManager
import com.qihuan.photowidget.bean.WidgetBean
import com.qihuan.photowidget.bean.WidgetImage
import com.qihuan.photowidget.bean.WidgetInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConfigureViewModel.saveWidget(widgetId: Int) {
    loading.value = true
    // Saved is reset first and set true only after the widget has been updated, so observers can
    // react once to a finished save.
    saved.value = false
    val widgetInfo = WidgetInfo(
        widgetId,
        verticalPadding.get(),
        horizontalPadding.get(),
        widgetRadius.get(),
        autoPlayInterval.value,
        reEdit.get(),
        openUrl.get()?.link
    )
    val cacheDir = context.cacheDir
    val imagesDir = context.filesDir

    val uris = withContext(Dispatchers.IO) {
        copyWidgetImages(cacheDir, imagesDir, widgetId)
    }

    // Each image record takes its own timestamp, so records made in the same save can differ by a
    // few milliseconds.
    val widgetImages = uris.map { WidgetImage(null, widgetId, it, System.currentTimeMillis()) }

    val widgetBean = WidgetBean(widgetInfo, widgetImages)

    widgetBeanRepository.save(widgetBean)

    val appWidgetManager = AppWidgetManager.getInstance(context)
    // The widget is redrawn from the bean that was just saved, not read back from storage.
    updateWidget(context, appWidgetManager, widgetBean)
    loading.value = false
    saved.value = true
}
