/*
 * Stores and reads HrvEntity rows in the HrvEntity SQLite table through Room, with one
 * insert-or-replace path, two bulk deletes and a set of SELECT queries filtered by mac, hrvType,
 * sync, uid and time. Each query binds its arguments into a pooled RoomSQLiteQuery, runs it
 * through DBUtil.query and copies each column of each row into a new HrvEntity by column index.
 * Single-row queries return null when nothing matches, and list queries return an empty list. The
 * LiveData variants hand their bound statement to Room's invalidation tracker, which re-runs the
 * query after writes to HrvEntity and releases the statement only when the callable is finalized.
 * Writes run inside a RoomDatabase transaction; across calls the methods share only the database
 * handle, the insertion adapter and two reusable delete statements.
 */
package dhf.lib.base.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dhf.lib.base.db.entity.HrvEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * HRV rows of HrvEntity. The byte type argument is matched against hrvType; lists are ordered by
 * time, oldest first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HrvDao_Impl implements HrvDao {
  // Database handle used by every method: queries, transactions and the invalidation tracker
  // behind the LiveData methods all come from it.
  private final RoomDatabase __db;

  // Adapter that owns the INSERT OR REPLACE statement and the field-to-placeholder binding; insert
  // is its only caller here, and it must run inside the transaction that insert opens.
  private final EntityInsertionAdapter<HrvEntity> __insertionAdapterOfHrvEntity;

  // Reusable compiled statement for deleteAll; each call acquires it and releases it in a finally
  // block so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled statement for clean, acquired and released around each call in the same way
  // as the deleteAll statement.
  private final SharedSQLiteStatement __preparedStmtOfClean;

  // Builds only the adapter and statement objects around the given database; no SQL runs until one
  // of the methods below is called.
  public HrvDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHrvEntity = new EntityInsertionAdapter<HrvEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns a fresh id for a new
        // entity; a nonzero id is kept, and OR REPLACE then overwrites any existing row that
        // collides on a unique key instead of failing. For example, inserting id 0 twice adds two
        // rows, while inserting id 7 twice leaves one row holding the second values.
        return "INSERT OR REPLACE INTO `HrvEntity` (`id`,`uid`,`mac`,`name`,`type`,`space`,`time`,`data`,`sync`,`hrvType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HrvEntity value) {
        // Placeholder positions follow the column list in createQuery: id 1, uid 2, mac 3, name 4,
        // type 5, space 6, time 7, data 8, sync 9, hrvType 10. Reordering either side without the
        // other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nullable string fields are bound as SQL NULL rather than as a string, so a null uid, mac
        // or name reads back as null in the query methods below.
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMac());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // type and space are written as integers here and read back through getShort cast to byte,
        // so values that fit in a byte round-trip unchanged.
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getSpace());
        stmt.bindLong(7, value.getTime());
        // A null data array is stored as NULL; the readers check isNull before getBlob and so
        // return a null array for it, not an empty one.
        if (value.getData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getData());
        }
        // sync is stored as the integer 1 or 0. findBySync and findBySyncAndType bind the same
        // encoding, and clean deletes rows where it is 1.
        final int _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // hrvType is bound last, at position 10, matching its place at the end of the column list.
        stmt.bindLong(10, value.getHrvType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so deleteAll removes every row regardless of mac, hrvType or sync.
        final String _query = "DELETE FROM HrvEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows whose sync column is 1; rows inserted with sync false stay until they
        // are marked synced or deleteAll runs.
        final String _query = "DELETE FROM HrvEntity WHERE sync = 1";
        return _query;
      }
    };
  }

  // Writes one entity inside a transaction: if the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the insert back.
  @Override
  public void insert(final HrvEntity mHrvEntity) {
    // Room check that this blocking call is not made from inside a suspending transaction; it runs
    // before any work so such a call fails before touching the table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHrvEntity.insert(mHrvEntity);
      // Must come after the insert and before endTransaction; without it endTransaction rolls back
      // and the row is never stored.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  // Returns LiveData holding a single entity: the oldest row (smallest time) for mac, or null when
  // that mac has no rows. Observers get a new value after writes to HrvEntity.
  @Override
  public LiveData<HrvEntity> findAll(final String mac) {
    final String _sql = "SELECT * FROM HrvEntity WHERE mac = ? ORDER BY time ASC";
    // Acquires a pooled query object sized for one argument; it is bound once here and reused by
    // every run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac is bound as NULL, and in SQL mac = NULL is never true, so a null argument matches
    // no rows and the LiveData emits null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // The query is observed on the HrvEntity table only. The false flag runs the callable outside
    // a transaction, and Room re-runs it when that table is invalidated by a write through this
    // database.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HrvEntity"}, false, new Callable<HrvEntity>() {
      @Override
      public HrvEntity call() throws Exception {
        // Each run queries with the same bound statement and no cancellation signal; the cursor
        // opened here is closed in the finally below on every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. getColumnIndexOrThrow throws if a
          // column is missing, so renaming or dropping a column fails here instead of silently
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfHrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvType");
          final HrvEntity _result;
          // Only the first row is read; with ORDER BY time ASC that is the earliest time for the
          // mac, and later rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new HrvEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _result.setUid(_tmpUid);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            _result.setMac(_tmpMac);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final byte _tmpType;
            // The stored integer is read as a short and narrowed to byte, keeping only its low 8
            // bits: a stored 300 would read back as 44, while any value written from a byte by the
            // adapter returns unchanged.
            _tmpType = (byte) (_cursor.getShort(_cursorIndexOfType));
            _result.setType(_tmpType);
            final byte _tmpSpace;
            _tmpSpace = (byte) (_cursor.getShort(_cursorIndexOfSpace));
            _result.setSpace(_tmpSpace);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            _result.setData(_tmpData);
            final boolean _tmpSync;
            final int _tmp_sync;
            // Any nonzero integer reads as true, so the 1 written by the adapter gives true and 0
            // gives false.
            _tmp_sync = _cursor.getInt(_cursorIndexOfSync);
            _tmpSync = _tmp_sync != 0;
            _result.setSync(_tmpSync);
            final int _tmpHrvType;
            _tmpHrvType = _cursor.getInt(_cursorIndexOfHrvType);
            _result.setHrvType(_tmpHrvType);
          } else {
            // No matching row yields null rather than an empty entity, so observers must handle a
            // null value.
            _result = null;
          }
          return _result;
        } finally {
          // Closes only the cursor; the statement stays bound because the tracker may call this
          // callable again.
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable is garbage-collected, which is the only
      // point at which no further re-runs can happen.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs once on the calling thread and returns the newest row (largest time) for the given
  // hrvType and mac, or null when none match.
  @Override
  public HrvEntity findHrvById(final byte type, final String mac) {
    // DESC with LIMIT 1 keeps the single latest row. For times 100, 250 and 250 it returns one of
    // the two rows at 250, and SQLite does not fix which one.
    final String _sql = "SELECT * FROM HrvEntity WHERE hrvType = ? AND mac = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The byte is widened to long with its sign kept, so a type of -1 is compared against a stored
    // hrvType of -1.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking read without a cancellation signal; the cursor and the pooled statement are both
    // released in the finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfHrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvType");
      final HrvEntity _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new HrvEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final byte _tmpType;
        _tmpType = (byte) (_cursor.getShort(_cursorIndexOfType));
        _result.setType(_tmpType);
        final byte _tmpSpace;
        _tmpSpace = (byte) (_cursor.getShort(_cursorIndexOfSpace));
        _result.setSpace(_tmpSpace);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
        final boolean _tmpSync;
        final int _tmp_sync;
        _tmp_sync = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp_sync != 0;
        _result.setSync(_tmpSync);
        final int _tmpHrvType;
        _tmpHrvType = _cursor.getInt(_cursorIndexOfHrvType);
        _result.setHrvType(_tmpHrvType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed and inside finally, so it returns to
      // the pool even when mapping a column throws.
      _statement.release();
    }
  }

  // Returns every row for mac whose sync flag equals the argument, oldest first; for example sync
  // false lists rows that clean would not delete. No match gives an empty list, never null.
  @Override
  public List<HrvEntity> findBySync(final String mac, final boolean sync) {
    final String _sql = "SELECT * FROM HrvEntity WHERE mac = ? AND sync = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    // Encodes the boolean as 1 or 0, the same values the adapter writes, so equality in the WHERE
    // clause matches those rows.
    final int _tmp_sync_1 = sync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_sync_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfHrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvType");
      // The list is sized from the cursor's row count. The cursor starts before the first row, so
      // the moveToNext loop visits each row exactly once and an empty result leaves the list
      // empty.
      final List<HrvEntity> _result = new ArrayList<HrvEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HrvEntity _item;
        _item = new HrvEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final byte _tmpType;
        _tmpType = (byte) (_cursor.getShort(_cursorIndexOfType));
        _item.setType(_tmpType);
        final byte _tmpSpace;
        _tmpSpace = (byte) (_cursor.getShort(_cursorIndexOfSpace));
        _item.setSpace(_tmpSpace);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final boolean _tmpSync;
        final int _tmp_sync;
        _tmp_sync = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp_sync != 0;
        _item.setSync(_tmpSync);
        final int _tmpHrvType;
        _tmpHrvType = _cursor.getInt(_cursorIndexOfHrvType);
        _item.setHrvType(_tmpHrvType);
        // Rows are appended in cursor order, so the list keeps the ascending time order of the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as findBySync with an extra hrvType filter; mac, sync and type bind to placeholders 1, 2
  // and 3, in the order they appear in the WHERE clause.
  @Override
  public List<HrvEntity> findBySyncAndType(final String mac, final boolean sync, final byte type) {
    final String _sql = "SELECT * FROM HrvEntity WHERE mac = ? AND sync = ? AND hrvType = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    final int _tmp_sync_1 = sync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_sync_1);
    _argIndex = 3;
    // The type byte is widened to long and compared with hrvType.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfHrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvType");
      // Empty list when no row matches all three conditions; otherwise one new entity per row in
      // ascending time.
      final List<HrvEntity> _result = new ArrayList<HrvEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HrvEntity _item;
        _item = new HrvEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final byte _tmpType;
        _tmpType = (byte) (_cursor.getShort(_cursorIndexOfType));
        _item.setType(_tmpType);
        final byte _tmpSpace;
        _tmpSpace = (byte) (_cursor.getShort(_cursorIndexOfSpace));
        _item.setSpace(_tmpSpace);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final boolean _tmpSync;
        final int _tmp_sync;
        _tmp_sync = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp_sync != 0;
        _item.setSync(_tmpSync);
        final int _tmpHrvType;
        _tmpHrvType = _cursor.getInt(_cursorIndexOfHrvType);
        _item.setHrvType(_tmpHrvType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of the given hrvType whose time lies in the inclusive range from startTime to
  // endTime, together with the other WHERE conditions, oldest first.
  @Override
  public List<HrvEntity> findHrvByDate(final byte type, final String mac, final long startTime, final long endTime, final String date) {
    final String _sql = "SELECT * FROM HrvEntity WHERE hrvType = ? AND uid = ? AND time BETWEEN ? AND ? AND mac = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 3;
    // BETWEEN is inclusive at both ends: with startTime 100 and endTime 200, rows at 100 and 200
    // are kept. A startTime greater than endTime matches nothing and yields an empty list.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 5;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfHrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvType");
      // Built the same way as the other list queries: sized from the row count and filled in
      // ascending time order.
      final List<HrvEntity> _result = new ArrayList<HrvEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HrvEntity _item;
        _item = new HrvEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final byte _tmpType;
        _tmpType = (byte) (_cursor.getShort(_cursorIndexOfType));
        _item.setType(_tmpType);
        final byte _tmpSpace;
        _tmpSpace = (byte) (_cursor.getShort(_cursorIndexOfSpace));
        _item.setSpace(_tmpSpace);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final boolean _tmpSync;
        final int _tmp_sync;
        _tmp_sync = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp_sync != 0;
        _item.setSync(_tmpSync);
        final int _tmpHrvType;
        _tmpHrvType = _cursor.getInt(_cursorIndexOfHrvType);
        _item.setHrvType(_tmpHrvType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of the newest row of the given hrvType and mac whose time falls in the inclusive
  // range from startTime to endTime, or null when the range holds none. It is recomputed after
  // writes to HrvEntity.
  @Override
  public LiveData<HrvEntity> findHrvLiveDataByDate(final byte type, final String mac, final long startTime, final long endTime) {
    final String _sql = "SELECT * FROM HrvEntity WHERE hrvType = ? AND mac = ? AND time BETWEEN ? AND ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 3;
    // The range bounds go to placeholders 3 and 4. For example, with startTime 100, endTime 200
    // and rows at 150 and 200, the value is the row at 200.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    // As in findAll, the bound statement is kept for repeated runs on HrvEntity invalidation and
    // is released only in finalize below.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HrvEntity"}, false, new Callable<HrvEntity>() {
      @Override
      public HrvEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfHrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvType");
          final HrvEntity _result;
          // Because the query orders by time descending with LIMIT 1, the single row read here is
          // the latest one inside the range.
          if(_cursor.moveToFirst()) {
            _result = new HrvEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _result.setUid(_tmpUid);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            _result.setMac(_tmpMac);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final byte _tmpType;
            _tmpType = (byte) (_cursor.getShort(_cursorIndexOfType));
            _result.setType(_tmpType);
            final byte _tmpSpace;
            _tmpSpace = (byte) (_cursor.getShort(_cursorIndexOfSpace));
            _result.setSpace(_tmpSpace);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            _result.setData(_tmpData);
            final boolean _tmpSync;
            final int _tmp_sync;
            _tmp_sync = _cursor.getInt(_cursorIndexOfSync);
            _tmpSync = _tmp_sync != 0;
            _result.setSync(_tmpSync);
            final int _tmpHrvType;
            _tmpHrvType = _cursor.getInt(_cursorIndexOfHrvType);
            _result.setHrvType(_tmpHrvType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to the pool when the callable is collected, since the LiveData may
      // re-run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData form of the latest-row query for hrvType and mac: it emits the newest matching
  // entity, or null, and updates after writes to HrvEntity.
  @Override
  public LiveData<HrvEntity> findHrvLiveDataLast(final byte type, final String mac) {
    final String _sql = "SELECT * FROM HrvEntity WHERE hrvType = ? AND mac = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // Observes HrvEntity only; the bound type and mac stay fixed for the life of this LiveData, so
    // a different device or type needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HrvEntity"}, false, new Callable<HrvEntity>() {
      @Override
      public HrvEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfHrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvType");
          final HrvEntity _result;
          // An empty table or a non-matching type gives a null value rather than an exception.
          if(_cursor.moveToFirst()) {
            _result = new HrvEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _result.setUid(_tmpUid);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            _result.setMac(_tmpMac);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final byte _tmpType;
            _tmpType = (byte) (_cursor.getShort(_cursorIndexOfType));
            _result.setType(_tmpType);
            final byte _tmpSpace;
            _tmpSpace = (byte) (_cursor.getShort(_cursorIndexOfSpace));
            _result.setSpace(_tmpSpace);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            _result.setData(_tmpData);
            final boolean _tmpSync;
            final int _tmp_sync;
            _tmp_sync = _cursor.getInt(_cursorIndexOfSync);
            _tmpSync = _tmp_sync != 0;
            _result.setSync(_tmpSync);
            final int _tmpHrvType;
            _tmpHrvType = _cursor.getInt(_cursorIndexOfHrvType);
            _result.setHrvType(_tmpHrvType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement shared by every run of the callable once the callable itself is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same latest-row query as findHrvLiveDataLast once, on the calling thread, and returns
  // the entity directly, or null when nothing matches.
  @Override
  public HrvEntity getHrvLiveDataLast(final byte type, final String mac) {
    final String _sql = "SELECT * FROM HrvEntity WHERE hrvType = ? AND mac = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // This is a blocking read, so the same Room assertion as the other synchronous methods runs
    // before the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfHrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvType");
      final HrvEntity _result;
      // Reads only the first row, which is the newest because of the descending order.
      if(_cursor.moveToFirst()) {
        _result = new HrvEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final byte _tmpType;
        _tmpType = (byte) (_cursor.getShort(_cursorIndexOfType));
        _result.setType(_tmpType);
        final byte _tmpSpace;
        _tmpSpace = (byte) (_cursor.getShort(_cursorIndexOfSpace));
        _result.setSpace(_tmpSpace);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
        final boolean _tmpSync;
        final int _tmp_sync;
        _tmp_sync = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp_sync != 0;
        _result.setSync(_tmpSync);
        final int _tmpHrvType;
        _tmpHrvType = _cursor.getInt(_cursorIndexOfHrvType);
        _result.setHrvType(_tmpHrvType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are released in finally, so a failed read does not leave the
      // statement checked out of the pool.
      _statement.release();
    }
  }

  // The sql argument is matched against the uid column and mac against the mac column; all
  // matching rows are returned oldest first, as an empty list when none match.
  @Override
  public List<HrvEntity> findHrvByIdAndMac(final String sql, final String mac) {
    final String _sql = "SELECT * FROM HrvEntity WHERE uid = ? AND mac = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null sql argument is bound as NULL; uid = NULL is never true in SQL, so it returns an
    // empty list even for rows whose uid is null.
    if (sql == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sql);
    }
    _argIndex = 2;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfHrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvType");
      // One entity per row, appended in ascending time order, with nullable columns mapped to null
      // fields as in the other readers.
      final List<HrvEntity> _result = new ArrayList<HrvEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HrvEntity _item;
        _item = new HrvEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final byte _tmpType;
        _tmpType = (byte) (_cursor.getShort(_cursorIndexOfType));
        _item.setType(_tmpType);
        final byte _tmpSpace;
        _tmpSpace = (byte) (_cursor.getShort(_cursorIndexOfSpace));
        _item.setSpace(_tmpSpace);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final boolean _tmpSync;
        final int _tmp_sync;
        _tmp_sync = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp_sync != 0;
        _item.setSync(_tmpSync);
        final int _tmpHrvType;
        _tmpHrvType = _cursor.getInt(_cursorIndexOfHrvType);
        _item.setHrvType(_tmpHrvType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empties the whole table inside a transaction. Observers of the LiveData queries then receive
  // null, since every single-row query finds no rows.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after
    // endTransaction, so it is never handed out while this delete is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded; callers cannot
      // tell whether anything was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes rows whose sync flag is 1 inside a transaction, leaving rows that findBySync with
  // false still lists.
  @Override
  public void clean() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      // Runs the compiled DELETE with no bound arguments, because the filter value 1 is written
      // into the SQL text itself.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  // Returns the newest row for mac across every hrvType, or null when that mac has no rows; a null
  // mac always gives null.
  @Override
  public HrvEntity getLastData(final String mac) {
    final String _sql = "SELECT * FROM HrvEntity WHERE mac = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfHrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvType");
      final HrvEntity _result;
      // With ORDER BY time DESC LIMIT 1 the first row is the latest; ties on time leave the choice
      // of row to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new HrvEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final byte _tmpType;
        _tmpType = (byte) (_cursor.getShort(_cursorIndexOfType));
        _result.setType(_tmpType);
        final byte _tmpSpace;
        _tmpSpace = (byte) (_cursor.getShort(_cursorIndexOfSpace));
        _result.setSpace(_tmpSpace);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
        final boolean _tmpSync;
        final int _tmp_sync;
        _tmp_sync = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp_sync != 0;
        _result.setSync(_tmpSync);
        final int _tmpHrvType;
        _tmpHrvType = _cursor.getInt(_cursorIndexOfHrvType);
        _result.setHrvType(_tmpHrvType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest row for mac and hrvType whose time is at or after date. For example, with
  // date 1000 and rows at 900, 1000 and 1500 it returns the row at 1500; with only a row at 900 it
  // returns null.
  @Override
  public HrvEntity getTodayData(final String mac, final byte type, final long date) {
    final String _sql = "SELECT * FROM HrvEntity WHERE mac = ? AND hrvType = ? AND time >= ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    // date is compared with time using >=, so a row stamped exactly at date counts; date must use
    // the same units as the stored time values.
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfHrvType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrvType");
      final HrvEntity _result;
      // moveToFirst fails only when no row of that mac and type is at or after date, which leads
      // to the null return.
      if(_cursor.moveToFirst()) {
        _result = new HrvEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final byte _tmpType;
        _tmpType = (byte) (_cursor.getShort(_cursorIndexOfType));
        _result.setType(_tmpType);
        final byte _tmpSpace;
        _tmpSpace = (byte) (_cursor.getShort(_cursorIndexOfSpace));
        _result.setSpace(_tmpSpace);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
        final boolean _tmpSync;
        final int _tmp_sync;
        _tmp_sync = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp_sync != 0;
        _result.setSync(_tmpSync);
        final int _tmpHrvType;
        _tmpHrvType = _cursor.getInt(_cursorIndexOfHrvType);
        _result.setHrvType(_tmpHrvType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because each column is mapped directly in this class from String, long,
  // byte, byte[], boolean or int, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
