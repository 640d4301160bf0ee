package com.qihuan.photowidget.bean

import java.io.Serializable

/** The widget's link as the link card shows it; [link] is what the widget stores and opens. */
data class LinkInfo(
    val type: LinkType,
    val title: String,
    val description: String,
    val link: String
) : Serializable
