/*
 * Defines the Room database over two tables and a hand-written implementation of it.
 * AppDatabase_Impl builds each DAO lazily on first use, creates both tables when the database is
 * first made at version 1, and on open hands the database to Room's invalidation tracker, which
 * watches the same two tables. The appDatabase extension reaches the instance held by the App
 * object.
 */
package app.widget.db

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.qihuan.photowidget.App

/** The app's own database: the `widget_info` and `widget_image` tables, and the DAOs over them. */
abstract class AppDatabase : RoomDatabase() {
    abstract val widgetDao: WidgetBeanRepository
    abstract val widgetInfoDao: WidgetInfoDao
}

/** The implementation that Room.databaseBuilder looks up by this name. */
@Suppress("ClassName")
class AppDatabase_Impl : AppDatabase() {
    override val widgetDao by lazy { WidgetDaoImpl(this) }
    override val widgetInfoDao by lazy { WidgetInfoDaoImpl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE `widget_info` (`widgetId` INTEGER NOT NULL, `verticalPadding` REAL NOT NULL, " +
                        "`horizontalPadding` REAL NOT NULL, `widgetRadius` REAL NOT NULL, `autoPlayInterval` INTEGER, " +
                        "`reEdit` INTEGER NOT NULL, `openUrl` TEXT, PRIMARY KEY(`widgetId`))"
                )
                // Images link to a widget only through their widgetId column; no foreign key ties
                // them to widget_info, so removing a widget means deleting from both tables.
                db.execSQL(
                    "CREATE TABLE `widget_image` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`widgetId` INTEGER NOT NULL, `imageUri` TEXT NOT NULL, `createTime` INTEGER NOT NULL)"
                )
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stores the open database in RoomDatabase's field and starts invalidation
                // tracking on it, so observers of the two tables hear of writes.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "widget_info", "widget_image")

    override fun clearAllTables() = runInTransaction {
        // Both deletes run in one transaction, so a failure leaves both tables as they were.
        openHelper.writableDatabase.execSQL("DELETE FROM `widget_image`")
        openHelper.writableDatabase.execSQL("DELETE FROM `widget_info`")
    }
}

/**
 * Casts the application context to App, so it works only where App is the Application class.
 */
val Context.appDatabase: AppDatabase
    get() = (applicationContext as App).database
