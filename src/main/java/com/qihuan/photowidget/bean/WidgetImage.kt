package com.qihuan.photowidget.bean

import android.net.Uri

/** A row of `widget_image`: one picture of a widget; a null imageId is assigned by the table. */
data class WidgetImage(
    val imageId: Int?,
    val widgetId: Int,
    val imageUri: Uri,
    val createTime: Long
)
