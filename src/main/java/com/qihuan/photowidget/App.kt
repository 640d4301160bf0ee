package com.qihuan.photowidget

import android.app.Application
import androidx.room.Room
import app.widget.db.AppDatabase

class App : Application() {
    /** The one database of the app, with its DAOs; the widget reads it on the main thread. */
    val database by lazy {
        // Built on first use, once per process; allowMainThreadQueries lets the widget read
        // synchronously.
        Room.databaseBuilder(this, AppDatabase::class.java, "photo_widget.db").allowMainThreadQueries().build()
    }
}
