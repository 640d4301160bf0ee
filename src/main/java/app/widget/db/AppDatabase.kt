package app.widget.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.qihuan.photowidget.App
import h.s.h_2

/** The app's own database: the `widget_info` and `widget_image` tables, and the DAOs over them. */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "photo_widget.db", null, 1) {
    private val database = h_2(this)
    val widgetDao = WidgetDaoImpl(database)
    val widgetInfoDao = WidgetInfoDaoImpl(database)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE `widget_info` (`widgetId` INTEGER NOT NULL, `verticalPadding` REAL NOT NULL, " +
                "`horizontalPadding` REAL NOT NULL, `widgetRadius` REAL NOT NULL, `autoPlayInterval` INTEGER, " +
                "`reEdit` INTEGER NOT NULL, `openUrl` TEXT, PRIMARY KEY(`widgetId`))"
        )
        db.execSQL(
            "CREATE TABLE `widget_image` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`widgetId` INTEGER NOT NULL, `imageUri` TEXT NOT NULL, `createTime` INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}

val Context.appDatabase: AppDatabase
    get() = (applicationContext as App).database
