package com.valtaza.ixvadex.lib.base.db;

import android.content.Context;
import android.database.Cursor;

import app.ixvadex.dao.RemoteDao;
import remotedb.RemoteDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l1.f_2;
import l1.p_2;

import p1.c_2;

public final class IxvaDexDatabase_Impl extends IxvaDexDatabase {
  public volatile RemoteDao _remoteDao;

  @Override
  public o1.b_2 d(final f_2 config) {
    // This open callback checks the existing "remote" table against the expected schema: twelve
    // columns, no foreign keys and no indices.
    final p_2 _openCallback = new p_2(config, new p_2.a_2(1) {
      @Override
      public p_2.b_2 a(o1.a_2 db) {
        // Argument order is name, type, not-null, primary-key position and default. Only id has
        // position 1. The INTEGER columns are not-null because their IxvaDex fields are primitive
        // ints, while the TEXT columns accept null.
        final HashMap<String, n1.f_2.a_2> _columnsRemote = new HashMap<String, n1.f_2.a_2>(12);
        _columnsRemote.put("id", new n1.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRemote.put("remoteIdxId", new n1.f_2.a_2("remoteIdxId", "INTEGER", true, 0, null, 1));
        _columnsRemote.put("categoryId", new n1.f_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
        _columnsRemote.put("categoryName", new n1.f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
        _columnsRemote.put("brandId", new n1.f_2.a_2("brandId", "INTEGER", true, 0, null, 1));
        _columnsRemote.put("brandName", new n1.f_2.a_2("brandName", "TEXT", false, 0, null, 1));
        _columnsRemote.put("protocol", new n1.f_2.a_2("protocol", "TEXT", false, 0, null, 1));
        _columnsRemote.put("remote", new n1.f_2.a_2("remote", "TEXT", false, 0, null, 1));
        _columnsRemote.put("remoteMap", new n1.f_2.a_2("remoteMap", "TEXT", false, 0, null, 1));
        _columnsRemote.put("subCate", new n1.f_2.a_2("subCate", "INTEGER", true, 0, null, 1));
        _columnsRemote.put("name", new n1.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsRemote.put("statusInfo", new n1.f_2.a_2("statusInfo", "TEXT", false, 0, null, 1));
        final HashSet<n1.f_2.b_2> _foreignKeysRemote = new HashSet<n1.f_2.b_2>(0);
        final HashSet<n1.f_2.d_2> _indicesRemote = new HashSet<n1.f_2.d_2>(0);
        final n1.f_2 _infoRemote = new n1.f_2("remote", _columnsRemote, _foreignKeysRemote, _indicesRemote);

        // Read the columns of the existing table
        final Cursor _columnCursor = db.r("PRAGMA table_info(`remote`)");
        final HashMap<String, n1.f_2.a_2> _existingColumns = new HashMap<String, n1.f_2.a_2>();
        try {
          // A cursor with no columns leaves the existing-column map empty, so the comparison below
          // fails.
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
              final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new n1.f_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // Read the foreign keys of the existing table
        final HashSet<n1.f_2.b_2> _existingForeignKeys = new HashSet<n1.f_2.b_2>();
        final Cursor _foreignKeyCursor = db.r("PRAGMA foreign_key_list(`remote`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          // The mappings are read once for the whole cursor. Each key is recorded only at its seq
          // 0 row and collects its column pairs by matching id, so a composite key becomes one
          // entry.
          final List<n1.f_2.c_2> _mappings = n1.f_2.a(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              for (n1.f_2.c_2 _mapping : _mappings) {
                if (_mapping.a == _id) {
                  _fromColumns.add(_mapping.c);
                  _toColumns.add(_mapping.d);
                }
              }
              _existingForeignKeys.add(new n1.f_2.b_2(_foreignKeyCursor.getString(_tableIndex),
                      _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                      _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Read the indices of the existing table; null when they cannot be read
        final Cursor _indexCursor = db.r("PRAGMA index_list(`remote`)");
        HashSet<n1.f_2.d_2> _existingIndices = null;
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            _existingIndices = new HashSet<n1.f_2.d_2>();
            while (_indexCursor.moveToNext()) {
              // Only indices with origin "c" (made by CREATE INDEX) are compared. SQLite's
              // automatic indices for PRIMARY KEY and UNIQUE use other origins.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final n1.f_2.d_2 _index = n1.f_2.b(db, _indexCursor.getString(_nameIndex),
                      _indexCursor.getInt(_uniqueIndex) == 1);
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indexCursor.close();
        }

        final n1.f_2 _existingRemote = new n1.f_2("remote", _existingColumns, _existingForeignKeys, _existingIndices);
        // A mismatch is returned as a failure carrying both descriptions, instead of throwing
        // here.
        if (!_infoRemote.equals(_existingRemote)) {
          return new p_2.b_2(false, "remote(com.valtaza.ixvadex.lib.base.bean.IxvaDex).\n"
                  + " Expected:\n" + _infoRemote + "\n"
                  + " Found:\n" + _existingRemote);
        }
        return new p_2.b_2(true, null);
      }
    }, "5882b6494a282bb2e044d02f9f988c4b", "ae8dd84aff1c61dd9e2a39dbfa27b3ba");
    final Context _context = config.b;
    final String _name = config.c;
    // Fails fast with IllegalArgumentException when no context is given, before any opener is
    // built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c_2 _factory = (c_2) config.a;
    return new p1.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public androidx.room.a_2 c() {
    // No shadow tables or views are declared, so "remote" is the only table listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.a_2(this, _shadowTablesMap, _viewTables, "remote");
  }

  @Override
  public Set<Class<? extends m1.a_2>> f() {
    // No auto-migration specs are required.
    final Set<Class<? extends m1.a_2>> _requiredAutoMigrationSpecs = new HashSet<Class<? extends m1.a_2>>();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  public List<m1.b_2> e(
      final Map<Class<? extends m1.a_2>, m1.a_2> autoMigrationSpecsMap) {
    // No auto-migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // The DAO needs no type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RemoteDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public RemoteDao remoteDao() {
    // Double-checked locking. Because the field is volatile, other threads see a fully built
    // instance, and at most one RemoteDao_Impl is created per database.
    if (_remoteDao != null) {
      return _remoteDao;
    } else {
      synchronized(this) {
        if(_remoteDao == null) {
          _remoteDao = new RemoteDao_Impl(this);
        }
        return _remoteDao;
      }
    }
  }
}
