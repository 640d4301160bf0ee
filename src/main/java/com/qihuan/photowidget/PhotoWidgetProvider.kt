/*
 * Keeps placed widgets in step with storage: onUpdate draws each widget that has a stored
 * WidgetBean through updateWidget, onDeleted removes a widget's rows and its files and cache
 * folders, and onReceive moves a widget's picture flipper one step for the previous and next
 * broadcasts that flipIntent builds. The widget id travels as EXTRA_APPWIDGET_ID in those
 * broadcasts, and onReceive reads it back to find the widget's stored auto-play interval and, from
 * it, the layout to rebuild.
 */
package com.qihuan.photowidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.widget.config.updateWidget
import app.widget.config.widgetDir
import app.widget.config.widgetLayout
import app.widget.config.workingDir
import app.widget.db.appDatabase
import kotlinx.coroutines.runBlocking

/** The home-screen widget: draws each widget from storage and flips its pictures on a tap. */
class PhotoWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val repository = context.appDatabase.widgetDao
        for (widgetId in appWidgetIds) {
            // Ids with no stored bean are skipped, so such a widget keeps whatever it last showed.
            repository.findWidgetBean(widgetId)?.let { updateWidget(context, appWidgetManager, it) }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val repository = context.appDatabase.widgetDao
        for (widgetId in appWidgetIds) {
            // runBlocking holds the broadcast until both rows are gone; info and images are
            // separate tables, so both deletes are needed.
            runBlocking {
                repository.deleteInfo(widgetId)
                repository.deleteImages(widgetId)
            }
            widgetDir(context.filesDir, widgetId).deleteRecursively()
            workingDir(context.cacheDir, widgetId).deleteRecursively()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first so the standard widget broadcasts still reach onUpdate and onDeleted;
        // only the two flip actions go further.
        super.onReceive(context, intent)
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        if (intent.action != ACTION_PREVIOUS && intent.action != ACTION_NEXT) {
            return
        }
        // An unknown id, including INVALID_APPWIDGET_ID when the extra is missing, finds no bean
        // and stops here.
        val widgetInfo = context.appDatabase.widgetDao.findWidgetBean(widgetId)?.widgetInfo ?: return
        val views = RemoteViews(context.packageName, widgetLayout(context, widgetInfo.autoPlayInterval))
        if (intent.action == ACTION_PREVIOUS) {
            views.showPrevious(R.id.vf_picture)
        } else {
            views.showNext(R.id.vf_picture)
        }
        // A partial update sends only the flip action to the placed widget, so its adapter and
        // click intents stay as they are.
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
    }

    companion object {
        const val ACTION_PREVIOUS = "com.qihuan.photowidget.action.PREVIOUS"
        const val ACTION_NEXT = "com.qihuan.photowidget.action.NEXT"

        /** A broadcast to this provider that flips the widget's pictures one way. */
        fun flipIntent(context: Context, widgetId: Int, action: String): PendingIntent {
            val intent = Intent(context, PhotoWidgetProvider::class.java)
                .setAction(action)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // The request code is the widget id, so each widget gets its own PendingIntent; the
            // previous and next intents share that code but differ by action, so they stay two
            // separate intents, and FLAG_UPDATE_CURRENT refreshes the extra on reuse.
            return PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
