/*
 * Implements IxvaDexDatabase at schema version 1 with a single `remote` table. createOpenHelper
 * wraps a RoomOpenHelper delegate, which creates, drops, validates and opens that table, and hands
 * it to the configured SQLite open-helper factory. The invalidation tracker watches the same table
 * so observers learn of writes. clearAllTables empties it, and remoteDao lazily builds one
 * RemoteDaoImpl that all callers share.
 */
package com.valtaza.ixvadex.lib.base.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ixvadex.dao.RemoteDao;
import app.ixvadex.dao.RemoteDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IxvaDexDatabase_Impl extends IxvaDexDatabase {
  /**
   * Null until the first remoteDao call. It is volatile so the unlocked read in remoteDao sees a
   * fully built instance.
   */
  public volatile RemoteDao _remoteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The schema version given here is 1. RoomOpenHelper compares the hash stored in
    // room_master_table with the first of the two hash strings passed after the delegate to tell
    // whether the on-disk schema still matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns mirror the IxvaDex fields. This statement must stay in step with the
        // expectations in onValidateSchema, or every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteIdxId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT, `brandId` INTEGER NOT NULL, `brandName` TEXT, `protocol` TEXT, `remote` TEXT, `remoteMap` TEXT, `subCate` INTEGER NOT NULL, `name` TEXT, `statusInfo` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed to RoomOpenHelper, so later opens of this
        // file match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5882b6494a282bb2e044d02f9f988c4b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration. Registered callbacks are told only after the table is
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `remote`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // a callback that queries already has tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any full-text-search sync triggers before a migration. This schema declares no
        // such tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Argument order is name, type, not-null, primary-key position and default. Only id has
        // position 1. The INTEGER columns are not-null because their IxvaDex fields are primitive
        // ints, while the TEXT columns accept null.
        final HashMap<String, TableInfo.Column> _columnsRemote = new HashMap<String, TableInfo.Column>(12);
        _columnsRemote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRemote.put("remoteIdxId", new TableInfo.Column("remoteIdxId", "INTEGER", true, 0, null, 1));
        _columnsRemote.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsRemote.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsRemote.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 0, null, 1));
        _columnsRemote.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        _columnsRemote.put("protocol", new TableInfo.Column("protocol", "TEXT", false, 0, null, 1));
        _columnsRemote.put("remote", new TableInfo.Column("remote", "TEXT", false, 0, null, 1));
        _columnsRemote.put("remoteMap", new TableInfo.Column("remoteMap", "TEXT", false, 0, null, 1));
        _columnsRemote.put("subCate", new TableInfo.Column("subCate", "INTEGER", true, 0, null, 1));
        _columnsRemote.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRemote.put("statusInfo", new TableInfo.Column("statusInfo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemote = new TableInfo("remote", _columnsRemote, _foreignKeysRemote, _indicesRemote);

        // Read the columns of the existing table
        final Cursor _columnCursor = db.query("PRAGMA table_info(`remote`)");
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        try {
          // When the table is missing, no column rows come back, the existing map stays empty and
          // the comparison below fails.
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              final String _type = _columnCursor.getString(_typeIndex);
              final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              // pk is 0 for non-key columns, otherwise the 1-based key position, so id reads back
              // as 1.
              final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // Foreign keys and indices of the existing table, as Room reads them
        final TableInfo _readRemote = TableInfo.read(db, "remote");
        final TableInfo _existingRemote = new TableInfo("remote", _existingColumns, _readRemote.foreignKeys, _readRemote.indices);
        // TableInfo equality compares the name, the columns, the foreign keys and the indices. Any
        // difference, such as a missing column or a nullable INTEGER, gives an invalid result
        // whose message shows both the expected and the found description.
        if (!_infoRemote.equals(_existingRemote)) {
          return new RoomOpenHelper.ValidationResult(false, "remote(com.valtaza.ixvadex.lib.base.bean.IxvaDex).\n"
                  + " Expected:\n" + _infoRemote + "\n"
                  + " Found:\n" + _existingRemote);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5882b6494a282bb2e044d02f9f988c4b", "ae8dd84aff1c61dd9e2a39dbfa27b3ba");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected before the factory is used.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Factory _factory = config.sqliteOpenHelperFactory;
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the `remote` table is observed. There are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "remote");
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, and no auto-migrations are returned either, since the
    // schema is at version 1.
    final Set<Class<? extends AutoMigrationSpec>> _requiredAutoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers RemoteDao as needing no type converters.
    _typeConvertersMap.put(RemoteDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Clearing is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete goes through the RoomDatabase transaction methods, so the invalidation tracker
      // sees the change when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `remote`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the write-ahead log is checkpointed. VACUUM then runs only if
      // no outer transaction is still open, since VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RemoteDao remoteDao() {
    // Double-checked locking. Because the field is volatile, other threads see a fully built
    // instance, and at most one RemoteDaoImpl is created per database.
    if (_remoteDao != null) {
      return _remoteDao;
    } else {
      synchronized(this) {
        if(_remoteDao == null) {
          _remoteDao = new RemoteDaoImpl(this);
        }
        return _remoteDao;
      }
    }
  }
}
