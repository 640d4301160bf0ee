package com.qihuan.photowidget

import android.app.Application
import app.widget.db.AppDatabase

class App : Application() {
    /** The one database of the app, with its DAOs. */
    val database by lazy { AppDatabase(this) }
}
