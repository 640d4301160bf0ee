package com.qihuan.photowidget.bean

import android.graphics.drawable.Drawable

/** A launchable app as the app list shows it. */
data class InstalledAppInfo(
    val packageName: String,
    val appName: String,
    val icon: Drawable
)
