/*
 * Loads only the settings row of one widget, without its images, through Room's coroutine support.
 * The query is acquired and bound on the caller's thread, then run by the Callable, which maps the
 * first row into a WidgetInfo or yields null when no row matches. No transaction is opened,
 * because only a single query runs.
 */
package app.widget.db;

import android.database.Cursor;

import com.qihuan.photowidget.bean.WidgetInfo;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class WidgetInfoDaoImpl implements WidgetInfoDao {
    /**
     * Database the query runs against, held from construction for every call.
     */
    public final RoomDatabase __db;

    public WidgetInfoDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
    }

    @Override
    public Object findWidgetInfo(final int widgetId, final Continuation<? super WidgetInfo> arg1) {
        final String _sql = "select * from widget_info where widgetId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, widgetId);
        // Passing false runs the read outside a transaction, unlike the bean lookups, which also
        // query widget_image.
        return CoroutinesRoom.execute(__db, false, new Callable<WidgetInfo>() {
            public WidgetInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
                    final int _cursorIndexOfVerticalPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalPadding");
                    final int _cursorIndexOfHorizontalPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalPadding");
                    final int _cursorIndexOfWidgetRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetRadius");
                    final int _cursorIndexOfAutoPlayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayInterval");
                    final int _cursorIndexOfReEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "reEdit");
                    final int _cursorIndexOfOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "openUrl");
                    final WidgetInfo _result;
                    // Only the first matching row is mapped; no match gives null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpWidgetId;
                        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                        final float _tmpVerticalPadding;
                        _tmpVerticalPadding = _cursor.getFloat(_cursorIndexOfVerticalPadding);
                        final float _tmpHorizontalPadding;
                        _tmpHorizontalPadding = _cursor.getFloat(_cursorIndexOfHorizontalPadding);
                        final float _tmpWidgetRadius;
                        _tmpWidgetRadius = _cursor.getFloat(_cursorIndexOfWidgetRadius);
                        final Integer _tmpAutoPlayInterval;
                        // A NULL interval stays null instead of becoming 0.
                        if (_cursor.isNull(_cursorIndexOfAutoPlayInterval)) {
                            _tmpAutoPlayInterval = null;
                        } else {
                            _tmpAutoPlayInterval = _cursor.getInt(_cursorIndexOfAutoPlayInterval);
                        }
                        final boolean _tmpReEdit;
                        final int _tmp;
                        // Stored 1/0 is read back, and any non-zero value becomes true.
                        _tmp = _cursor.getInt(_cursorIndexOfReEdit);
                        _tmpReEdit = _tmp != 0;
                        final String _tmpOpenUrl;
                        _tmpOpenUrl = _cursor.getString(_cursorIndexOfOpenUrl);
                        _result = new WidgetInfo(_tmpWidgetId, _tmpVerticalPadding,
                                _tmpHorizontalPadding, _tmpWidgetRadius, _tmpAutoPlayInterval,
                                _tmpReEdit, _tmpOpenUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The pooled query is released after the cursor closes, on both the normal and
                    // the throwing path.
                    _statement.release();
                }
            }
        }, arg1);
    }

}
