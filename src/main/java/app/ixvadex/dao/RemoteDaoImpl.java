package app.ixvadex.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.valtaza.ixvadex.lib.base.bean.IxvaDex;

import i.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import l1.h_2;
import l1.i_2;
import l1.l_2;
import l1.o_2;
import l1.q_2;

import o1.e_2;

/**
 * Maps IxvaDex to the "remote" table. Each write runs between database.i() and database.j(). j()
 * sits in a finally so it runs even when the adapter throws, while m() is reached only after the
 * adapter call returns.
 */
public final class RemoteDaoImpl implements RemoteDao {
    public final o_2 database;

    public final i_2<IxvaDex> insertAdapter;

    public final h_2<IxvaDex> deleteAdapter;

    public final h_2<IxvaDex> updateAdapter;

    @Override
    public LiveData<List<IxvaDex>> getAllRemotes() {
        String __sql = "select * from remote";
        int _argCount = 0;
        // Reuse a pooled query object if one with enough arguments is available
        TreeMap<Integer, q_2> pool = q_2.i;
        q_2 pooled = null;
        synchronized (pool) {
            // ceilingEntry picks the entry with the smallest key not below the argument count.
            // With zero arguments, any pooled entry fits. Removing it under the lock keeps two
            // callers from getting the same object.
            Map.Entry<Integer, q_2> entry = pool.ceilingEntry(_argCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                pooled = entry.getValue();
                // A reused object still carries the previous caller's values, so both fields are
                // overwritten here.
                pooled.a = __sql;
                pooled.h = _argCount;
            }
        }
        if (pooled == null) {
            pooled = new q_2(_argCount);
            pooled.a = __sql;
            pooled.h = _argCount;
        }
        // A final copy is needed because the anonymous callable captures it, and finalize returns
        // this exact object to the pool.
        final q_2 _statement = pooled;
        androidx.room.a_2 tracker = database.e;
        String[] tableNames = {"remote"};
        // Nothing is read here; the query runs each time this callable is invoked, on whatever
        // thread invokes it.
        Callable<List<IxvaDex>> query = new Callable<List<IxvaDex>>() {
            @Override
            public List<IxvaDex> call() throws Exception {
                final Cursor _cursor = database.l(_statement, null);
                try {
                    // Columns are looked up by name once per call, so the mapping does not depend
                    // on the column order that select * returns.
                    final int _cursorIndexOfId = n1.b_2.a(_cursor, "id");
                    final int _cursorIndexOfRemoteIdxId = n1.b_2.a(_cursor, "remoteIdxId");
                    final int _cursorIndexOfCategoryId = n1.b_2.a(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = n1.b_2.a(_cursor, "categoryName");
                    final int _cursorIndexOfBrandId = n1.b_2.a(_cursor, "brandId");
                    final int _cursorIndexOfBrandName = n1.b_2.a(_cursor, "brandName");
                    final int _cursorIndexOfProtocol = n1.b_2.a(_cursor, "protocol");
                    final int _cursorIndexOfRemote = n1.b_2.a(_cursor, "remote");
                    final int _cursorIndexOfRemoteMap = n1.b_2.a(_cursor, "remoteMap");
                    final int _cursorIndexOfSubCate = n1.b_2.a(_cursor, "subCate");
                    final int _cursorIndexOfName = n1.b_2.a(_cursor, "name");
                    final int _cursorIndexOfStatusInfo = n1.b_2.a(_cursor, "statusInfo");
                    // The list is presized to the row count, so adding rows never grows it.
                    final List<IxvaDex> _result = new ArrayList<IxvaDex>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final IxvaDex _item;
                        _item = new IxvaDex();
                        // Integer fields are read directly with no null check; only the String
                        // columns below keep SQL NULL as null.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.remoteIdxId = _cursor.getInt(_cursorIndexOfRemoteIdxId);
                        _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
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
                    _cursor.close();
                }
            }

            // Runs when the callable is garbage-collected, possibly on another thread, hence the
            // lock. put replaces any entry under the same key.
            @Override
            protected void finalize() {
                // Return the query object to the pool and trim the pool when it grows too large
                TreeMap<Integer, q_2> pool = q_2.i;
                synchronized (pool) {
                    pool.put(_statement.g, _statement);
                    // Trimming starts only above 15 entries and removes the largest keys down to
                    // 10. For example, 18 entries give an excess of 8, and the 8 largest keys go.
                    if (pool.size() > 15) {
                        int excess = pool.size() - 10;
                        Iterator<Integer> iterator = pool.descendingKeySet().iterator();
                        while (excess-- > 0) {
                            iterator.next();
                            iterator.remove();
                        }
                    }
                }
            }
        };
        l_2 liveDataContainer = tracker.i;
        String[] resolvedNames = tracker.d(tableNames);
        for (String tableName : resolvedNames) {
            // Names are lowercased with Locale.US so the device locale cannot change the letters.
            // An unknown table throws before any observable is built.
            if (!tracker.a.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException(f_2.a("There is no table with name ", tableName));
            }
        }
        return new androidx.room.b_2<>((o_2) liveDataContainer.b, liveDataContainer, false, query, resolvedNames);
    }

    @Override
    public void update(IxvaDex remote) {
        database.b();
        database.a();
        database.i();
        try {
            updateAdapter.f(remote);
            database.m();
        } finally {
            database.j();
        }
    }

    @Override
    public long insert(IxvaDex remote) {
        database.b();
        database.a();
        database.i();
        long _result;
        try {
            e_2 statement = insertAdapter.a();
            try {
                insertAdapter.e(statement, remote);
                _result = statement.E();
            } catch (Throwable error) {
                insertAdapter.d(statement);
                throw error;
            }
            // Release the shared statement so it can be reused
            if (statement == insertAdapter.c) {
                insertAdapter.a.set(false);
            }
            // Reached only after the insert succeeded and the shared statement was released.
            database.m();
        } finally {
            database.j();
        }
        return _result;
    }

    @Override
    public void delete(IxvaDex remote) {
        database.b();
        database.a();
        database.i();
        try {
            deleteAdapter.f(remote);
            database.m();
        } finally {
            database.j();
        }
    }

    /**
     * The SQL text and binding of every adapter is fixed here. Parameter positions must match the
     * column lists in each c() string.
     */
    public RemoteDaoImpl(o_2 database0) {
        this.database = database0;
        this.insertAdapter = new i_2<IxvaDex>(database0) {
            @Override
            public String c() {
                // nullif(?, 0) binds an id of 0 as NULL. OR REPLACE overwrites any row that
                // conflicts on a unique column instead of failing.
                return "INSERT OR REPLACE INTO `remote` (`id`,`remoteIdxId`,`categoryId`,`categoryName`,`brandId`,`brandName`,`protocol`,`remote`,`remoteMap`,`subCate`,`name`,`statusInfo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(e_2 statement, IxvaDex value) {
                statement.c(1, value.id);
                statement.c(2, value.remoteIdxId);
                statement.c(3, value.categoryId);
                if (value.categoryName == null) {
                    statement.f(4);
                } else {
                    statement.a(4, value.categoryName);
                }
                statement.c(5, value.brandId);
                if (value.brandName == null) {
                    statement.f(6);
                } else {
                    statement.a(6, value.brandName);
                }
                if (value.protocol == null) {
                    statement.f(7);
                } else {
                    statement.a(7, value.protocol);
                }
                if (value.remote == null) {
                    statement.f(8);
                } else {
                    statement.a(8, value.remote);
                }
                if (value.remoteMap == null) {
                    statement.f(9);
                } else {
                    statement.a(9, value.remoteMap);
                }
                statement.c(10, value.subCate);
                if (value.name == null) {
                    statement.f(11);
                } else {
                    statement.a(11, value.name);
                }
                if (value.statusInfo == null) {
                    statement.f(12);
                } else {
                    statement.a(12, value.statusInfo);
                }
            }
        };
        this.deleteAdapter = new h_2<IxvaDex>(database0) {
            @Override
            public String c() {
                // Only id is matched; the other fields of the object are ignored.
                return "DELETE FROM `remote` WHERE `id` = ?";
            }

            @Override
            public void e(e_2 statement, IxvaDex value) {
                statement.c(1, value.id);
            }
        };
        this.updateAdapter = new h_2<IxvaDex>(database0) {
            @Override
            public String c() {
                // id is both set (position 1) and matched (position 13) from the same value, so an
                // update never moves a row to a new id.
                return "UPDATE OR REPLACE `remote` SET `id` = ?,`remoteIdxId` = ?,`categoryId` = ?,`categoryName` = ?,`brandId` = ?,`brandName` = ?,`protocol` = ?,`remote` = ?,`remoteMap` = ?,`subCate` = ?,`name` = ?,`statusInfo` = ? WHERE `id` = ?";
            }

            @Override
            public void e(e_2 statement, IxvaDex value) {
                statement.c(1, value.id);
                statement.c(2, value.remoteIdxId);
                statement.c(3, value.categoryId);
                if (value.categoryName == null) {
                    statement.f(4);
                } else {
                    statement.a(4, value.categoryName);
                }
                statement.c(5, value.brandId);
                if (value.brandName == null) {
                    statement.f(6);
                } else {
                    statement.a(6, value.brandName);
                }
                if (value.protocol == null) {
                    statement.f(7);
                } else {
                    statement.a(7, value.protocol);
                }
                if (value.remote == null) {
                    statement.f(8);
                } else {
                    statement.a(8, value.remote);
                }
                if (value.remoteMap == null) {
                    statement.f(9);
                } else {
                    statement.a(9, value.remoteMap);
                }
                statement.c(10, value.subCate);
                if (value.name == null) {
                    statement.f(11);
                } else {
                    statement.a(11, value.name);
                }
                if (value.statusInfo == null) {
                    statement.f(12);
                } else {
                    statement.a(12, value.statusInfo);
                }
                // Must match the bind at position 1, or the UPDATE would change the row's id.
                statement.c(13, value.id);
            }
        };
    }
}
