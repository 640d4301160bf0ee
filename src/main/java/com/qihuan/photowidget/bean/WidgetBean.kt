package com.qihuan.photowidget.bean

/** A widget's settings with its pictures. */
data class WidgetBean(
    val widgetInfo: WidgetInfo,
    val imageList: List<WidgetImage>
)
