package app.widget.db

import androidx.room.RoomDatabase
import com.qihuan.photowidget.bean.WidgetBean
import com.qihuan.photowidget.bean.WidgetImage
import com.qihuan.photowidget.bean.WidgetInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A widget's settings and images; WidgetDaoImpl does the single reads and writes over [database].
 */
abstract class WidgetBeanRepository(private val database: RoomDatabase) {
    abstract suspend fun insertInfo(widgetInfo: WidgetInfo)

    abstract suspend fun insertImages(images: List<WidgetImage>)

    abstract suspend fun deleteInfo(widgetId: Int)

    abstract suspend fun deleteImages(widgetId: Int)

    /**
     * Not suspending, so a caller can read on the main thread, which the database allows.
     */
    abstract fun findWidgetBean(widgetId: Int): WidgetBean?

    abstract suspend fun findWidgetBeanAsync(widgetId: Int): WidgetBean?

    /**
     * Replaces the widget's info and images in one transaction. The calls inside join it on this
     * thread (CoroutinesRoom.execute), so none of them suspends while it is open.
     */
    suspend fun save(widgetBean: WidgetBean) = withContext(Dispatchers.IO) {
        val widgetId = widgetBean.widgetInfo.widgetId
        // Delete and insert share one transaction: readers see the old widget or the new one,
        // never one without info. If any step throws, endTransaction runs without
        // setTransactionSuccessful and everything rolls back.
        database.beginTransaction()
        try {
            deleteInfo(widgetId)
            deleteImages(widgetId)
            insertInfo(widgetBean.widgetInfo)
            insertImages(widgetBean.imageList)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
