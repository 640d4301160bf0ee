package app.widget.config

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import app.util.Utils
import com.qihuan.photowidget.ConfigureActivity
import com.qihuan.photowidget.PhotoWidgetProvider
import com.qihuan.photowidget.R
import com.qihuan.photowidget.WidgetPhotoService
import com.qihuan.photowidget.bean.WidgetBean

/**
 * Draws a widget on the home screen from its stored settings: the pictures come from
 * WidgetPhotoService; left and right show the previous and next picture, the centre opens the
 * link, and with re-edit on the info icon reopens the configuration screen.
 */
fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, widgetBean: WidgetBean) {
    val widgetInfo = widgetBean.widgetInfo
    val widgetId = widgetInfo.widgetId
    // The layout is picked by interval, because a flipper's interval can only be set in the
    // layout.
    val views = RemoteViews(context.packageName, widgetLayout(context, widgetInfo.autoPlayInterval))
    // Padding is cut to whole pixels; 12.7 becomes 12.
    val horizontalPadding = Utils.toInt(widgetInfo.horizontalPadding)
    val verticalPadding = Utils.toInt(widgetInfo.verticalPadding)
    views.setViewPadding(R.id.layout_photo_widget, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

    val serviceIntent = Intent(context, WidgetPhotoService::class.java)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    // The data keeps each widget's intent apart, so each gets a factory of its own.
    serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
    views.setRemoteAdapter(R.id.vf_picture, serviceIntent)

    // Left and right always get their click, whatever the link and re-edit settings.
    views.setOnClickPendingIntent(R.id.area_left, PhotoWidgetProvider.flipIntent(context, widgetId, PhotoWidgetProvider.ACTION_PREVIOUS))
    views.setOnClickPendingIntent(R.id.area_right, PhotoWidgetProvider.flipIntent(context, widgetId, PhotoWidgetProvider.ACTION_NEXT))
    val link = widgetInfo.openUrl
    val linkIntent = when {
        link == null -> null
        // getLaunchIntentForPackage is null when the app can't be launched; the centre then gets
        // no click.
        link.startsWith(Utils.APP_LINK_PREFIX) ->
            context.packageManager.getLaunchIntentForPackage(link.removePrefix(Utils.APP_LINK_PREFIX))
        else -> Intent(Intent.ACTION_VIEW, Uri.parse(link))
    }
    if (linkIntent != null) {
        views.setOnClickPendingIntent(R.id.area_center, activityIntent(context, widgetId, linkIntent))
    }
    // Only with re-edit on does the info icon show and reopen the configuration screen, with this
    // widget's id.
    if (widgetInfo.reEdit) {
        val configureIntent = Intent(context, ConfigureActivity::class.java)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        views.setOnClickPendingIntent(R.id.iv_info, activityIntent(context, widgetId, configureIntent))
        views.setViewVisibility(R.id.iv_info, View.VISIBLE)
    } else {
        views.setViewVisibility(R.id.iv_info, View.GONE)
    }
    appWidgetManager.updateAppWidget(widgetId, views)
    // Makes the flipper's factory reload its pictures even when the service intent is unchanged.
    appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.vf_picture)
}

/** The widget layout whose flipper plays at the interval; a flipper's interval is set in its layout only. */
fun widgetLayout(context: Context, autoPlayInterval: Int?): Int {
    // A null interval is looked up as 0; the values and layouts arrays must list their entries in
    // the same order.
    val index = context.resources.getIntArray(R.array.auto_play_interval_values).indexOf(autoPlayInterval ?: 0)
    val layouts = context.resources.obtainTypedArray(R.array.auto_play_interval_layouts)
    val layout = layouts.getResourceId(index, R.layout.layout_photo_widget)
    // The TypedArray is recycled once the id has been read and is not used afterwards.
    layouts.recycle()
    return layout
}

private fun activityIntent(context: Context, widgetId: Int, intent: Intent): PendingIntent {
    // NEW_TASK, because the widget starts the activity from outside any activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The widget id as the request code keeps each widget's pending intents apart;
    // FLAG_UPDATE_CURRENT replaces the extras of an existing one.
    return PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}
