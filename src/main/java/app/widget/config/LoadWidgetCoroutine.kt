/*
 * Restores a saved widget's settings into the configure view model's fields. The loading flag
 * stays true until it finishes, and the widget's files are prepared off the main thread before the
 * fields are set.
 */
package app.widget.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConfigureViewModel.loadWidget(widgetId: Int) {
    loading.value = true
    val widgetInfo = widgetInfoDao.findWidgetInfo(widgetId)
    // With no stored record, this only clears the loading flag and leaves every field unchanged.
    if (widgetInfo === null) {
        loading.value = false
        return
    }

    val cacheDir = context.cacheDir
    val imagesDir = context.filesDir
    withContext(Dispatchers.IO) {
        prepareWidgetFiles(cacheDir, imagesDir, widgetInfo.widgetId)
    }

    verticalPadding.set(widgetInfo.verticalPadding)
    horizontalPadding.set(widgetInfo.horizontalPadding)
    widgetRadius.set(widgetInfo.widgetRadius)
    reEdit.set(widgetInfo.reEdit)

    // A null link leaves the current openUrl value in place.
    widgetInfo.openUrl?.let {
        openUrl.set(toLinkInfo(it))
    }
    // postValue updates asynchronously, so observers may see the interval after loading turns
    // false.
    autoPlayInterval.postValue(widgetInfo.autoPlayInterval)
    loading.value = false
}
