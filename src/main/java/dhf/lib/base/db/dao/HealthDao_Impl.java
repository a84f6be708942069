/*
 * Implements HealthDao on HealthEntity rows. insert binds all ten columns into one compiled INSERT
 * OR REPLACE and runs it in its own transaction. The two finders bind their filters into a pooled
 * query, walk the cursor, and rebuild each row as a HealthEntity through its no-argument
 * constructor and setters. Both finders return a new list, empty rather than null when nothing
 * matches. They share the same column-to-field mapping, so a column change must be made in both.
 */
package dhf.lib.base.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dhf.lib.base.db.entity.HealthEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Heart rate rows of HealthEntity. Results are ordered by time, oldest first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthDao_Impl implements HealthDao {
  private final RoomDatabase __db;

  // Compiled once from the database given to the constructor and reused by every insert call.
  private final EntityInsertionAdapter<HealthEntity> __insertionAdapterOfHealthEntity;

  public HealthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthEntity = new EntityInsertionAdapter<HealthEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id. Any other id
        // is written as given, and OR REPLACE then overwrites the row that already has that id.
        // Example: an entity with id 0 becomes a new row, while one with id 42 replaces row 42.
        return "INSERT OR REPLACE INTO `HealthEntity` (`id`,`uid`,`mac`,`name`,`type`,`space`,`time`,`data`,`sync`,`healthType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthEntity value) {
        stmt.bindLong(1, value.getId());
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
        // type and space are bytes and time is a long; all three are stored as SQLite integers, so
        // a negative byte such as -3 is stored as -3.
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getSpace());
        stmt.bindLong(7, value.getTime());
        // A null data array is stored as NULL; otherwise the bytes are stored as a blob.
        if (value.getData() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getData());
        }
        // sync is stored as 1 or 0, and the finders read it back with != 0, so any non-zero stored
        // value counts as true.
        final int _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getHealthType());
      }
    };
  }

  @Override
  public void insert(final HealthEntity healthEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id is not handed back, so an entity inserted with id 0 still holds 0
      // afterwards.
      __insertionAdapterOfHealthEntity.insert(healthEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HealthEntity> findHealthByDate(final byte type, final String uid, final long startTime, final long endTime, final String mac) {
    // The type argument is compared with healthType, not with the type column. BETWEEN is
    // inclusive at both ends: a start of 1000 and an end of 2000 match rows with time 1000 and
    // time 2000, and a start later than the end matches nothing.
    final String _sql = "SELECT * FROM HealthEntity WHERE healthType = ? AND uid = ? AND time BETWEEN ? AND ? AND mac = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null uid or mac binds NULL, and column = NULL is never true, so the result is then an
    // empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 5;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // Checked after binding and before the query runs; it fails when the calling thread is inside
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by name once per query, and a column the table lacks throws before
      // any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfHealthType = CursorUtil.getColumnIndexOrThrow(_cursor, "healthType");
      // Presized from the row count; when nothing matches, this empty list is returned.
      final List<HealthEntity> _result = new ArrayList<HealthEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthEntity _item;
        _item = new HealthEntity();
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
        // type and space are read as shorts and narrowed to bytes. Values written from a byte
        // always fit, so -3 reads back as -3.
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
        final int _tmpHealthType;
        // healthType is read as a full int, unlike type and space.
        _tmpHealthType = _cursor.getInt(_cursorIndexOfHealthType);
        _item.setHealthType(_tmpHealthType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, then the pooled query is released, even when the mapping
      // throws.
      _statement.release();
    }
  }

  // Returns every row for one user and device, oldest first, with no type or time filter. Rows are
  // mapped exactly as in findHealthByDate.
  @Override
  public List<HealthEntity> findHealthByIdAndMac(final String uid, final String mac) {
    final String _sql = "SELECT * FROM HealthEntity WHERE uid = ? AND mac = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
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
      final int _cursorIndexOfHealthType = CursorUtil.getColumnIndexOrThrow(_cursor, "healthType");
      final List<HealthEntity> _result = new ArrayList<HealthEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthEntity _item;
        _item = new HealthEntity();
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
        final int _tmpHealthType;
        _tmpHealthType = _cursor.getInt(_cursorIndexOfHealthType);
        _item.setHealthType(_tmpHealthType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Uses the same cleanup order as findHealthByDate: close the cursor, then return the query
      // to the pool.
      _statement.release();
    }
  }

  // Empty because every column maps to a primitive, a String or a byte[] without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
