/*
 * Supplies the pictures for a widget's collection view. onGetViewFactory makes a PhotoFactory for
 * the widget id in the intent; the host then calls onDataSetChanged to load that widget's stored
 * images and corner radius, and getCount and getViewAt to turn each image into one bitmap view.
 */
package com.qihuan.photowidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.util.Utils
import app.widget.db.appDatabase
import com.qihuan.photowidget.bean.WidgetImage

/** Feeds a widget's flipper with its stored pictures, rounded by its stored radius. */
class WidgetPhotoService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        PhotoFactory(applicationContext, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID))

    /**
     * images and radius hold the last load; every getViewAt reads them, so changes appear only
     * after the host calls onDataSetChanged again.
     */
    class PhotoFactory(private val context: Context, private val widgetId: Int) : RemoteViewsFactory {
        private var images: List<WidgetImage> = emptyList()
        private var radius = 0

        override fun onCreate() = Unit

        override fun onDataSetChanged() {
            val widgetBean = context.appDatabase.widgetDao.findWidgetBean(widgetId)
            // With no stored widget the list is empty and the count is 0, and the radius falls
            // back to 0.
            images = widgetBean?.imageList.orEmpty()
            radius = Utils.toInt(widgetBean?.widgetInfo?.widgetRadius ?: 0f)
        }

        override fun onDestroy() = Unit

        override fun getCount() = images.size

        // The position indexes the list from the last load; the bitmap is made with the stored
        // radius.
        override fun getViewAt(position: Int) = RemoteViews(context.packageName, R.layout.item_widget_photo).apply {
            setImageViewBitmap(R.id.iv_picture, Utils.createWidgetBitmap(context, images[position].imageUri, radius))
        }

        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount() = 1

        // Ids are plain positions and are declared unstable, so they carry no identity once the
        // list changes.
        override fun getItemId(position: Int) = position.toLong()

        override fun hasStableIds() = false
    }
}
