/*
 * Saves, deletes and loads one widget's settings row and its image rows through Room on SQLite.
 * The four write methods each hand a Callable to CoroutinesRoom.execute, which resumes the
 * caller's Continuation with the result. Both readers query widget_info by widgetId and collect
 * each returned widgetId as a key mapped to an empty list. The relation helper then fills those
 * lists from widget_image with one IN query, and the first info row is paired with its list in a
 * WidgetBean. The insertion adapters and delete statements are built once in the constructor and
 * reused by every call.
 */
package app.widget.db;

import android.database.Cursor;
import android.net.Uri;

import com.qihuan.photowidget.bean.WidgetBean;
import com.qihuan.photowidget.bean.WidgetImage;
import com.qihuan.photowidget.bean.WidgetInfo;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's DAO for widget settings and their images; every write runs inside a transaction
 * opened with beginTransaction(), marked successful with setTransactionSuccessful() and ended
 * with endTransaction(), so a throw before setTransactionSuccessful() leaves nothing committed.
 */
public final class WidgetDaoImpl extends WidgetBeanRepository {
    /**
     * Database that every statement, query and transaction in this class runs against; the same
     * instance is passed to the superclass and to each adapter and shared statement.
     */
    public final RoomDatabase __db;

    public final UriConverter __uriConverter = new UriConverter();

    /**
     * Writes one WidgetInfo row per entity; because the SQL is INSERT OR REPLACE, saving settings
     * for an existing widgetId overwrites them instead of failing.
     */
    public final EntityInsertionAdapter<WidgetInfo> __widgetInfoInsertionAdapter;

    /**
     * Writes WidgetImage rows with INSERT OR REPLACE; insertImages uses it to store a whole list
     * inside one transaction.
     */
    public final EntityInsertionAdapter<WidgetImage> __widgetImageInsertionAdapter;

    /**
     * Reusable compiled delete for the settings row of one widgetId; callers must acquire it, bind
     * the id to parameter 1 and release it afterwards.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteInfo;

    /**
     * Reusable compiled delete for every image row of one widgetId, used with the same acquire,
     * bind and release order as the settings delete.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteImages;

    public WidgetDaoImpl(RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__widgetInfoInsertionAdapter = new EntityInsertionAdapter<WidgetInfo>(__db) {
            @Override
            public String createQuery() {
                // The seven placeholders are bound by index in bind() below, so the column order
                // here must stay in step with the bind calls.
                return "INSERT OR REPLACE INTO `widget_info` (`widgetId`,`verticalPadding`,`horizontalPadding`,`widgetRadius`,`autoPlayInterval`,`reEdit`,`openUrl`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WidgetInfo value) {
                stmt.bindLong(1, value.getWidgetId());
                // The float settings are widened to double because the statement only offers a
                // double binder; readers narrow them back with getFloat.
                stmt.bindDouble(2, (double)value.getVerticalPadding());
                stmt.bindDouble(3, (double)value.getHorizontalPadding());
                stmt.bindDouble(4, (double)value.getWidgetRadius());
                // autoPlayInterval is a nullable Integer, so a missing value becomes SQL NULL
                // rather than unboxing and throwing; readers turn NULL back into null.
                if (value.getAutoPlayInterval() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, (long) value.getAutoPlayInterval().intValue());
                }
                // The boolean is stored as 1 or 0; readers treat any non-zero value as true.
                stmt.bindLong(6, value.getReEdit() ? 1L : 0L);
                // openUrl may be absent, so it is bound as SQL NULL in that case.
                if (value.getOpenUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOpenUrl());
                }
            }
        };
        this.__widgetImageInsertionAdapter = new EntityInsertionAdapter<WidgetImage>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `widget_image` (`imageId`,`widgetId`,`imageUri`,`createTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WidgetImage value) {
                // A null imageId is bound as SQL NULL; a set id is written as a long and, with
                // REPLACE, overwrites the row holding that id.
                if (value.getImageId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, (long) value.getImageId().intValue());
                }
                stmt.bindLong(2, value.getWidgetId());
                // The Uri is stored as its string form; the relation helper turns it back into a
                // Uri with Uri.parse when images are loaded.
                final Uri _tmp = value.getImageUri();
                final String _tmp_1 = _tmp.toString();
                stmt.bindString(3, _tmp_1);
                stmt.bindLong(4, value.getCreateTime());
            }
        };
        this.__preparedStmtOfDeleteInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from widget_info where widgetId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteImages = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from widget_image where widgetId = ?";
                return _query;
            }
        };
    }

    @Override
    public Object insertInfo(final WidgetInfo widgetInfo,
            final Continuation<? super Unit> arg1) {
        // Passing true asks Room to run the callable as a transaction, so
        // setTransactionSuccessful() must come after the insert or the row is rolled back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // insert() releases the adapter's statement whether or not the insert fails.
                    __widgetInfoInsertionAdapter.insert(widgetInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    @Override
    public Object insertImages(final List<WidgetImage> images, final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All images in the list are written in this one transaction; if any insert
                    // throws, setTransactionSuccessful() is skipped and none of them are kept. An
                    // empty list commits nothing.
                    __widgetImageInsertionAdapter.insert(images);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    @Override
    public Object deleteInfo(final int widgetId, final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The widgetId is bound before the transaction opens; the statement is released in
                // finally, after endTransaction(), whether or not the delete succeeded.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInfo.acquire();
                _stmt.bindLong(1, widgetId);
                __db.beginTransaction();
                try {
                    // Deletes every widget_info row with the bound widgetId; a widgetId with no
                    // row is not an error and simply removes nothing.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteInfo.release(_stmt);
                }
            }
        }, arg1);
    }

    @Override
    public Object deleteImages(final int widgetId, final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // Acquire, bind, execute and release follow the same order as deleteInfo; only the
                // table differs, so all images of the widget go while its settings row stays.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages.acquire();
                _stmt.bindLong(1, widgetId);
                __db.beginTransaction();
                try {
                    // The count of removed rows is discarded; zero matching images still commits
                    // normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteImages.release(_stmt);
                }
            }
        }, arg1);
    }

    @Override
    public WidgetBean findWidgetBean(final int widgetId) {
        // Blocking version of the lookup: it runs on the calling thread and returns the WidgetBean
        // directly instead of through a Continuation.
        final String _sql = "select * from widget_info where widgetId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, widgetId);
        // Room checks here that this blocking call is not being made from inside a coroutine-based
        // transaction before it opens its own transaction.
        __db.assertNotSuspendingTransaction();
        // The settings query and the image query run in one transaction so both see the same data.
        __db.beginTransaction();
        WidgetBean bean;
        try {
            // Passing true lets Room copy the cursor if needed, because the code reads it twice:
            // once to collect keys and once to build the result.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
                final int _cursorIndexOfVerticalPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalPadding");
                final int _cursorIndexOfHorizontalPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalPadding");
                final int _cursorIndexOfWidgetRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetRadius");
                final int _cursorIndexOfAutoPlayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayInterval");
                final int _cursorIndexOfReEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "reEdit");
                final int _cursorIndexOfOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "openUrl");
                // Maps each widgetId found in widget_info to a list that the relation helper
                // fills; for widgetId 5 this starts as {5: []}.
                final LongSparseArray<ArrayList<WidgetImage>> _collectionWidgetImage =
                        new LongSparseArray<ArrayList<WidgetImage>>(10);
                // First pass over the cursor: one empty list per distinct widgetId, so a repeated
                // id still gets a single list.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
                    if (_collectionWidgetImage.get(_tmpKey) == null) {
                        _collectionWidgetImage.put(_tmpKey, new ArrayList<WidgetImage>());
                    }
                }
                // Rewinds to before the first row so the cursor can be walked again after the
                // image lists are filled.
                _cursor.moveToPosition(-1);
                // Fills the lists in place; for {5: []} it runs one query with widgetId IN (?)
                // bound to 5 and appends every matching image to the list for key 5. An empty map
                // (no settings row) returns without querying.
                __fetchRelationshipwidgetImageAswidgetDaoImplWidgetImage(_collectionWidgetImage);
                final WidgetBean _result;
                // Only the first row becomes the result; with no settings row the method returns
                // null rather than a bean with an empty image list.
                if (_cursor.moveToFirst()) {
                    final WidgetInfo _tmpInfo;
                    // Room builds a WidgetInfo only if at least one column is non-null; a row of
                    // all NULL columns yields a bean whose info is null.
                    if (!_cursor.isNull(_cursorIndexOfWidgetId)
                            || !_cursor.isNull(_cursorIndexOfVerticalPadding)
                            || !_cursor.isNull(_cursorIndexOfHorizontalPadding)
                            || !_cursor.isNull(_cursorIndexOfWidgetRadius)
                            || !_cursor.isNull(_cursorIndexOfAutoPlayInterval)
                            || !_cursor.isNull(_cursorIndexOfReEdit)
                            || !_cursor.isNull(_cursorIndexOfOpenUrl)) {
                        final int _tmpWidgetId;
                        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                        final float _tmpVerticalPadding;
                        _tmpVerticalPadding = _cursor.getFloat(_cursorIndexOfVerticalPadding);
                        final float _tmpHorizontalPadding;
                        _tmpHorizontalPadding = _cursor.getFloat(_cursorIndexOfHorizontalPadding);
                        final float _tmpWidgetRadius;
                        _tmpWidgetRadius = _cursor.getFloat(_cursorIndexOfWidgetRadius);
                        final Integer _tmpAutoPlayInterval;
                        if (_cursor.isNull(_cursorIndexOfAutoPlayInterval)) {
                            _tmpAutoPlayInterval = null;
                        } else {
                            _tmpAutoPlayInterval = _cursor.getInt(_cursorIndexOfAutoPlayInterval);
                        }
                        final boolean _tmpReEdit;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfReEdit);
                        // Reverses the 1/0 encoding used by the insertion adapter: any non-zero
                        // stored value reads as true.
                        _tmpReEdit = _tmp != 0;
                        final String _tmpOpenUrl;
                        _tmpOpenUrl = _cursor.getString(_cursorIndexOfOpenUrl);
                        _tmpInfo = new WidgetInfo(_tmpWidgetId, _tmpVerticalPadding,
                                _tmpHorizontalPadding, _tmpWidgetRadius, _tmpAutoPlayInterval,
                                _tmpReEdit, _tmpOpenUrl);
                    } else {
                        _tmpInfo = null;
                    }
                    // Looks up the list filled for this row's widgetId; a missing entry falls back
                    // to a new empty list so the bean never holds a null list.
                    ArrayList<WidgetImage> _tmpImagesCollection =
                            _collectionWidgetImage.get(_cursor.getLong(_cursorIndexOfWidgetId));
                    if (_tmpImagesCollection == null) {
                        _tmpImagesCollection = new ArrayList<WidgetImage>();
                    }
                    _result = new WidgetBean(_tmpInfo, _tmpImagesCollection);
                } else {
                    _result = null;
                }
                // Marking the read-only transaction successful lets it end as a commit instead of
                // a rollback once endTransaction() runs.
                __db.setTransactionSuccessful();
                bean = _result;
            } finally {
                // The cursor and the pooled query are released before the transaction ends, and on
                // both the normal and the throwing path.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
        return bean;
    }

    @Override
    public Object findWidgetBeanAsync(final int widgetId, final Continuation<? super WidgetBean> arg1) {
        final String _sql = "select * from widget_info where widgetId = ?";
        // The query is acquired and bound on the caller's thread; the callable releases it in its
        // finally block after running it once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, widgetId);
        // Same lookup as findWidgetBean, but run by Room's coroutine support inside a transaction
        // and delivered through the Continuation.
        return CoroutinesRoom.execute(__db, true, new Callable<WidgetBean>() {
            public WidgetBean call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
                        final int _cursorIndexOfVerticalPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalPadding");
                        final int _cursorIndexOfHorizontalPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalPadding");
                        final int _cursorIndexOfWidgetRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetRadius");
                        final int _cursorIndexOfAutoPlayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayInterval");
                        final int _cursorIndexOfReEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "reEdit");
                        final int _cursorIndexOfOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "openUrl");
                        final LongSparseArray<ArrayList<WidgetImage>> _collectionWidgetImage =
                                new LongSparseArray<ArrayList<WidgetImage>>(10);
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfWidgetId);
                            if (_collectionWidgetImage.get(_tmpKey) == null) {
                                _collectionWidgetImage.put(_tmpKey, new ArrayList<WidgetImage>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipwidgetImageAswidgetDaoImplWidgetImage(_collectionWidgetImage);
                        final WidgetBean _result;
                        if (_cursor.moveToFirst()) {
                            final WidgetInfo _tmpInfo;
                            // Written as all-columns-null instead of any-column-non-null, this
                            // gives the same outcome as in findWidgetBean: info is null only for
                            // an all-NULL row.
                            if (_cursor.isNull(_cursorIndexOfWidgetId)
                                    && _cursor.isNull(_cursorIndexOfVerticalPadding)
                                    && _cursor.isNull(_cursorIndexOfHorizontalPadding)
                                    && _cursor.isNull(_cursorIndexOfWidgetRadius)
                                    && _cursor.isNull(_cursorIndexOfAutoPlayInterval)
                                    && _cursor.isNull(_cursorIndexOfReEdit)
                                    && _cursor.isNull(_cursorIndexOfOpenUrl)) {
                                _tmpInfo = null;
                            } else {
                                final int _tmpWidgetId;
                                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                                final float _tmpVerticalPadding;
                                _tmpVerticalPadding = _cursor.getFloat(_cursorIndexOfVerticalPadding);
                                final float _tmpHorizontalPadding;
                                _tmpHorizontalPadding = _cursor.getFloat(_cursorIndexOfHorizontalPadding);
                                final float _tmpWidgetRadius;
                                _tmpWidgetRadius = _cursor.getFloat(_cursorIndexOfWidgetRadius);
                                final Integer _tmpAutoPlayInterval;
                                if (_cursor.isNull(_cursorIndexOfAutoPlayInterval)) {
                                    _tmpAutoPlayInterval = null;
                                } else {
                                    _tmpAutoPlayInterval = _cursor.getInt(_cursorIndexOfAutoPlayInterval);
                                }
                                final boolean _tmpReEdit;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfReEdit);
                                _tmpReEdit = _tmp != 0;
                                final String _tmpOpenUrl;
                                _tmpOpenUrl = _cursor.getString(_cursorIndexOfOpenUrl);
                                _tmpInfo = new WidgetInfo(_tmpWidgetId, _tmpVerticalPadding, _tmpHorizontalPadding, _tmpWidgetRadius, _tmpAutoPlayInterval, _tmpReEdit, _tmpOpenUrl);
                            }
                            ArrayList<WidgetImage> _tmpImagesCollection = _collectionWidgetImage.get(_cursor.getLong(_cursorIndexOfWidgetId));
                            if (_tmpImagesCollection == null) {
                                _tmpImagesCollection = new ArrayList<WidgetImage>();
                            }
                            _result = new WidgetBean(_tmpInfo, _tmpImagesCollection);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        // Returns null when no widget_info row matches, exactly like the blocking
                        // variant.
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    public final void __fetchRelationshipwidgetImageAswidgetDaoImplWidgetImage(
            final LongSparseArray<ArrayList<WidgetImage>> arg) {
        // No keys means no info rows were found, so there is nothing to attach and no image query
        // is sent.
        if (arg.size() == 0) {
            return;
        }
        // check if the size is too big, if so divide;
        if (arg.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Chunk maps share the value lists of the caller's map, so images appended through a
            // chunk end up in the caller's lists.
            LongSparseArray<ArrayList<WidgetImage>> _tmpInnerMap =
                    new LongSparseArray<ArrayList<WidgetImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = arg.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(arg.keyAt(_mapIndex), arg.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Once a chunk reaches the limit it is loaded and a fresh chunk starts; with a
                // limit of 999 and 2,000 keys the calls get 999, 999 and then 2 keys.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipwidgetImageAswidgetDaoImplWidgetImage(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<WidgetImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Loads the final partial chunk; skipped when the key count is an exact multiple of
            // the limit, since that last chunk was already loaded.
            if (_tmpIndex > 0) {
                __fetchRelationshipwidgetImageAswidgetDaoImplWidgetImage(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // The placeholder loop below yields one ? per key separated by commas, so three keys give
        // IN (?,?,?).
        _stringBuilder.append("SELECT `imageId`,`widgetId`,`imageUri`,`createTime` FROM `widget_image` WHERE `widgetId` IN (");
        final int _inputSize = arg.size();
        for (int _i = 0; _i < _inputSize; _i++) {
            _stringBuilder.append("?");
            if (_i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's index order starting at parameter 1, one per placeholder, so
        // the bound count always equals the placeholder count.
        for (int _item = 0; _item < arg.size(); _item++) {
            final long _item_1 = arg.keyAt(_item);
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        // No transaction is opened here; the helper relies on the caller's transaction when one is
        // active.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "widgetId");
            // Without a widgetId column no image can be matched to a list, so the helper returns
            // with every list left as it was.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndex(_cursor, "imageId");
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndex(_cursor, "widgetId");
            final int _cursorIndexOfImageUri = CursorUtil.getColumnIndex(_cursor, "imageUri");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "createTime");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose widgetId is not one of the requested keys are skipped.
                ArrayList<WidgetImage> _tmpRelation = arg.get(_tmpKey);
                if (_tmpRelation != null) {
                    final Integer _tmpImageId;
                    // A missing column or a NULL value gives a null imageId; other missing columns
                    // fall back to null, 0 or 0L below.
                    if (_cursorIndexOfImageId == -1 || _cursor.isNull(_cursorIndexOfImageId)) {
                        _tmpImageId = null;
                    } else {
                        _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                    }
                    final int _tmpWidgetId;
                    if (_cursorIndexOfWidgetId == -1) {
                        _tmpWidgetId = 0;
                    } else {
                        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                    }
                    final Uri _tmpImageUri;
                    if (_cursorIndexOfImageUri == -1) {
                        _tmpImageUri = null;
                    } else {
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfImageUri);
                        // The stored string is turned back into a Uri, reversing the toString()
                        // done when the image was inserted.
                        _tmpImageUri = Uri.parse(_tmp);
                    }
                    final long _tmpCreateTime;
                    if (_cursorIndexOfCreateTime == -1) {
                        _tmpCreateTime = 0L;
                    } else {
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                    }
                    final WidgetImage _item_2;
                    _item_2 = new WidgetImage(_tmpImageId, _tmpWidgetId, _tmpImageUri, _tmpCreateTime);
                    // Images are appended in the order the query returns them; this query has no
                    // ORDER BY.
                    _tmpRelation.add(_item_2);
                }
            }
        } finally {
            // The cursor is closed whether filling the lists finishes, returns early or throws.
            _cursor.close();
        }
    }
}
