package app.widget.db;

import android.database.Cursor;

import com.qihuan.photowidget.bean.WidgetInfo;

import h.s.h_2;
import h.s.j_2;

import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only DAO for the widget_info table alone, without loading images.
 */
public final class WidgetInfoDaoImpl implements WidgetInfoDao {
    public final h_2 __db;

    public WidgetInfoDaoImpl(h_2 __db) {
        super();
        this.__db = __db;
        // allocated but never stored
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object findWidgetInfo(final int widgetId, final Continuation<? super WidgetInfo> arg1) {
        final String _sql = "select * from widget_info where widgetId = ?";
        final j_2 _statement = j_2.g(_sql, 1);
        int _argIndex = 1;
        _statement.i(_argIndex, widgetId);
        // The false flag runs the query without a transaction, because a single-table read needs
        // no consistency with other tables.
        return h.s.b.a(__db, false, (Callable) new Callable<WidgetInfo>() {
            public WidgetInfo call() throws Exception {
                final Cursor _cursor = h.s.p.b.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfWidgetId = h.h.b.e_2.p(_cursor, "widgetId");
                    final int _cursorIndexOfVerticalPadding = h.h.b.e_2.p(_cursor, "verticalPadding");
                    final int _cursorIndexOfHorizontalPadding = h.h.b.e_2.p(_cursor, "horizontalPadding");
                    final int _cursorIndexOfWidgetRadius = h.h.b.e_2.p(_cursor, "widgetRadius");
                    final int _cursorIndexOfAutoPlayInterval = h.h.b.e_2.p(_cursor, "autoPlayInterval");
                    final int _cursorIndexOfReEdit = h.h.b.e_2.p(_cursor, "reEdit");
                    final int _cursorIndexOfOpenUrl = h.h.b.e_2.p(_cursor, "openUrl");
                    final WidgetInfo _result;
                    // Only the first matching row is read; no match yields null.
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
                        // A NULL interval reads back as null, not 0.
                        if (_cursor.isNull(_cursorIndexOfAutoPlayInterval)) {
                            _tmpAutoPlayInterval = null;
                        } else {
                            _tmpAutoPlayInterval = _cursor.getInt(_cursorIndexOfAutoPlayInterval);
                        }
                        final boolean _tmpReEdit;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfReEdit);
                        // Any non-zero stored value counts as true.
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
                    // Releases the query's bound arguments after the cursor is closed, on success
                    // or failure.
                    _statement.k();
                }
            }
        }, arg1);
    }

}
