package com.qihuan.photowidget.bean

/** A row of `widget_info`: one widget's settings. */
data class WidgetInfo(
    val widgetId: Int,
    val verticalPadding: Float,
    val horizontalPadding: Float,
    val widgetRadius: Float,
    val autoPlayInterval: Int?,
    val reEdit: Boolean,
    val openUrl: String?
)
