/*
 * Looks up a widget's stored settings by id, suspending; the result may be null.
 */
package app.widget.db

import com.qihuan.photowidget.bean.WidgetInfo

interface WidgetInfoDao {
    suspend fun findWidgetInfo(appWidgetId: Int): WidgetInfo?
}
