/*
 * Implements RemoteDao over a Room database, storing IxvaDex objects as rows of the "remote"
 * table. Reads wrap a fixed select in a Callable and hand it to the invalidation tracker, which
 * returns a LiveData that is recomputed when that table changes. Writes pass the object to one of
 * three statement adapters built in the constructor, and each adapter binds fields to numbered
 * placeholders. The database field is shared by the query and all three adapters, so writes made
 * here also trigger re-reads of the observed list.
 */
package app.ixvadex.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtaza.ixvadex.lib.base.bean.IxvaDex;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps IxvaDex to the "remote" table. Each write runs between beginTransaction() and
 * endTransaction(). endTransaction() sits in a finally so it runs even when the adapter throws,
 * while setTransactionSuccessful() is reached only after the adapter call returns.
 */
public final class RemoteDaoImpl implements RemoteDao {
    /**
     * Handle used for transactions, thread checks, cursor queries and invalidation tracking; the
     * constructor also passes it to each adapter.
     */
    public final RoomDatabase database;

    /**
     * Writes a full row with INSERT OR REPLACE, so inserting an id that already exists replaces
     * that row instead of failing.
     */
    public final EntityInsertionAdapter<IxvaDex> insertAdapter;

    /**
     * Removes rows matched on id alone; every other field of the passed object is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<IxvaDex> deleteAdapter;

    /**
     * Rewrites every column of the row whose id equals the object's id.
     */
    public final EntityDeletionOrUpdateAdapter<IxvaDex> updateAdapter;

    @Override
    public LiveData<List<IxvaDex>> getAllRemotes() {
        // There is no ORDER BY, so callers must not rely on the order of the returned rows.
        String __sql = "select * from remote";
        // The query has no placeholders, so the pooled statement needs zero argument slots.
        int _argCount = 0;
        // A pooled query object with enough room for the arguments; finalize returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, _argCount);
        InvalidationTracker tracker = database.getInvalidationTracker();
        // Only changes to this table mark the LiveData stale and make the callable run again.
        String[] tableNames = {"remote"};
        // Room runs this off the main thread when the LiveData becomes active and after each
        // invalidation of "remote", producing a new list each time.
        Callable<List<IxvaDex>> query = new Callable<List<IxvaDex>>() {
            @Override
            public List<IxvaDex> call() throws Exception {
                // Passing null means no cancellation signal, so a running read cannot be aborted.
                final Cursor _cursor = database.query(_statement, null);
                try {
                    // Column positions are looked up by name once, before the loop; if any named
                    // column is absent from the result, an exception is thrown and no list is
                    // produced.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRemoteIdxId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteIdxId");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
                    final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
                    final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
                    final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "remote");
                    final int _cursorIndexOfRemoteMap = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteMap");
                    final int _cursorIndexOfSubCate = CursorUtil.getColumnIndexOrThrow(_cursor, "subCate");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStatusInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "statusInfo");
                    // Presized to the row count, so no resizing occurs while rows are added.
                    final List<IxvaDex> _result = new ArrayList<IxvaDex>(_cursor.getCount());
                    // The cursor starts before the first row, so an empty table leaves the loop at
                    // once and yields an empty list rather than null.
                    while(_cursor.moveToNext()) {
                        final IxvaDex _item;
                        _item = new IxvaDex();
                        // Integer columns are read directly, so a NULL stored there comes back as
                        // 0.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.remoteIdxId = _cursor.getInt(_cursorIndexOfRemoteIdxId);
                        _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        // Text columns are checked for NULL first, so a missing value becomes a
                        // null field on the object.
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _item.categoryName = null;
                        } else {
                            _item.categoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        _item.brandId = _cursor.getInt(_cursorIndexOfBrandId);
                        if (_cursor.isNull(_cursorIndexOfBrandName)) {
                            _item.brandName = null;
                        } else {
                            _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
                        }
                        if (_cursor.isNull(_cursorIndexOfProtocol)) {
                            _item.protocol = null;
                        } else {
                            _item.protocol = _cursor.getString(_cursorIndexOfProtocol);
                        }
                        if (_cursor.isNull(_cursorIndexOfRemote)) {
                            _item.remote = null;
                        } else {
                            _item.remote = _cursor.getString(_cursorIndexOfRemote);
                        }
                        if (_cursor.isNull(_cursorIndexOfRemoteMap)) {
                            _item.remoteMap = null;
                        } else {
                            _item.remoteMap = _cursor.getString(_cursorIndexOfRemoteMap);
                        }
                        _item.subCate = _cursor.getInt(_cursorIndexOfSubCate);
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfStatusInfo)) {
                            _item.statusInfo = null;
                        } else {
                            _item.statusInfo = _cursor.getString(_cursorIndexOfStatusInfo);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if mapping a row throws.
                    _cursor.close();
                }
            }

            // Runs when the callable is garbage-collected: the query object goes back to the pool.
            @Override
            protected void finalize() {
                _statement.release();
            }
        };
        // An unknown table throws before any observable is built.
        return tracker.createLiveData(tableNames, false, query);
    }

    @Override
    public void update(IxvaDex remote) {
        // Room throws here when called on the main thread unless the database allows main-thread
        // queries, and it also throws inside a suspending transaction, so callers need a
        // background thread.
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The count of affected rows is discarded; an id that matches no row changes nothing
            // and raises no error.
            updateAdapter.handle(remote);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insert(IxvaDex remote) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        long _result;
        try {
            // Gives the row id of the written row. Because id 0 is turned into NULL, an object
            // with id 0 gets whatever key the database assigns, and that key is the value
            // returned.
            _result = insertAdapter.insertAndReturnId(remote);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Reached only when the insert succeeded; a failure propagates from the try block before
        // this point, so _result is always assigned here.
        return _result;
    }

    @Override
    public void delete(IxvaDex remote) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Like update, a missing id deletes nothing and is not reported.
            deleteAdapter.handle(remote);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The SQL text and binding of every adapter is fixed here. Parameter positions must match the
     * column lists in each createQuery() string.
     */
    public RemoteDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<IxvaDex>(database) {
            @Override
            public String createQuery() {
                // Twelve placeholders, in the same order as the column list. Example: id 0 gives
                // nullif(0, 0), which is NULL, so a new key is chosen; id 7 is stored as 7 and
                // replaces any existing row 7.
                return "INSERT OR REPLACE INTO `remote` (`id`,`remoteIdxId`,`categoryId`,`categoryName`,`brandId`,`brandName`,`protocol`,`remote`,`remoteMap`,`subCate`,`name`,`statusInfo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IxvaDex value) {
                // Position 1 feeds nullif, so this is the value compared against 0.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.remoteIdxId);
                statement.bindLong(3, value.categoryId);
                // Null strings are bound with bindNull because bindString on the framework
                // statement rejects null. Positions 4, 6, 7, 8, 9, 11 and 12 all follow this
                // pattern.
                if (value.categoryName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.categoryName);
                }
                statement.bindLong(5, value.brandId);
                if (value.brandName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.brandName);
                }
                if (value.protocol == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.protocol);
                }
                if (value.remote == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.remote);
                }
                if (value.remoteMap == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.remoteMap);
                }
                // subCate is a primitive int here, so it is bound directly with no null case.
                statement.bindLong(10, value.subCate);
                if (value.name == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.name);
                }
                if (value.statusInfo == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.statusInfo);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<IxvaDex>(database) {
            @Override
            public String createQuery() {
                // The single placeholder is the id bound below; no other column takes part in
                // matching.
                return "DELETE FROM `remote` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IxvaDex value) {
                statement.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<IxvaDex>(database) {
            @Override
            public String createQuery() {
                // Thirteen placeholders: positions 1 to 12 are the new column values and 13 is the
                // WHERE key. OR REPLACE means a uniqueness clash with another row removes that row
                // instead of aborting the update.
                return "UPDATE OR REPLACE `remote` SET `id` = ?,`remoteIdxId` = ?,`categoryId` = ?,`categoryName` = ?,`brandId` = ?,`brandName` = ?,`protocol` = ?,`remote` = ?,`remoteMap` = ?,`subCate` = ?,`name` = ?,`statusInfo` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IxvaDex value) {
                // The same id is bound to position 1, the new value, and to position 13, the
                // match, so an update never changes a row's key. For example, an object with id 5
                // rewrites row 5 and leaves its id at 5.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.remoteIdxId);
                statement.bindLong(3, value.categoryId);
                if (value.categoryName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.categoryName);
                }
                statement.bindLong(5, value.brandId);
                if (value.brandName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.brandName);
                }
                if (value.protocol == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.protocol);
                }
                if (value.remote == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.remote);
                }
                if (value.remoteMap == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.remoteMap);
                }
                statement.bindLong(10, value.subCate);
                if (value.name == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.name);
                }
                if (value.statusInfo == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.statusInfo);
                }
                // If no row has this id, the UPDATE matches nothing, and update() returns without
                // inserting anything.
                statement.bindLong(13, value.id);
            }
        };
    }
}
