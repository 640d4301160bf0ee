package app.widget.db;

import com.qihuan.photowidget.bean.WidgetInfo;

public interface WidgetInfoDao {
    /**
     * Returns null when no row has this widget id.
     */
    Object findWidgetInfo(int appWidgetId, i.l.d<? super WidgetInfo> continuation);
}
