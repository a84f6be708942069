/*
 * Implements CommonDeviceDao with Room's prepared-statement adapters. Each write binds either a
 * CommonDevice's six columns or only its address into a compiled statement and runs it in its own
 * transaction, which commits only if the statement does not throw. Reads bind the address, walk a
 * cursor and build CommonDevice objects. The constructor takes five of the columns, so otaAddress
 * is set through its setter. getCommonDevices wraps the same row mapping in a LiveData that
 * re-runs whenever the CommonDevice table changes.
 */
package dhf.lib.base.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dhf.lib.base.db.entity.CommonDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saved devices, keyed by Bluetooth address. Every call runs on the caller's thread (the database
 * allows main-thread queries); getCommonDevices is observed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDeviceDao_Impl implements CommonDeviceDao {
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and binds a device's six columns in the order of the
  // column list; every insertDevice call reuses it.
  private final EntityInsertionAdapter<CommonDevice> __insertionAdapterOfCommonDevice;

  private final EntityDeletionOrUpdateAdapter<CommonDevice> __deletionAdapterOfCommonDevice;

  private final EntityDeletionOrUpdateAdapter<CommonDevice> __updateAdapterOfCommonDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceByAddress;

  public CommonDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommonDevice = new EntityInsertionAdapter<CommonDevice>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a device whose address is already stored deletes the old row
        // and writes the new one. Every column, otaAddress included, then takes the new object's
        // value, even where that value is null.
        return "INSERT OR REPLACE INTO `CommonDevice` (`address`,`devType`,`name`,`pid`,`vid`,`otaAddress`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonDevice value) {
        // A null string is bound as SQL NULL; devType, pid and vid are ints and are bound as
        // longs.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        stmt.bindLong(2, value.getDevType());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getPid());
        stmt.bindLong(5, value.getVid());
        if (value.getOtaAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOtaAddress());
        }
      }
    };
    // Matches on address alone, so the other fields of the device passed to deleteDevice are
    // ignored. A device with a null address deletes nothing, because address = NULL is never true
    // in SQL.
    this.__deletionAdapterOfCommonDevice = new EntityDeletionOrUpdateAdapter<CommonDevice>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CommonDevice` WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonDevice value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
      }
    };
    this.__updateAdapterOfCommonDevice = new EntityDeletionOrUpdateAdapter<CommonDevice>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and roll back this statement. Address is both
        // written and matched, so an update never moves a row to another address. A device whose
        // address is not stored changes zero rows and raises no error.
        return "UPDATE OR ABORT `CommonDevice` SET `address` = ?,`devType` = ?,`name` = ?,`pid` = ?,`vid` = ?,`otaAddress` = ? WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommonDevice value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        stmt.bindLong(2, value.getDevType());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getPid());
        stmt.bindLong(5, value.getVid());
        if (value.getOtaAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOtaAddress());
        }
        // Parameter 7 is the WHERE key and repeats parameter 1, so the row is found by the same
        // address it is rewritten with.
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
      }
    };
    // Both shared statements carry the same DELETE. Each is compiled once and handed out by
    // acquire, so every acquire needs a matching release.
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CommonDevice WHERE address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeviceByAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CommonDevice WHERE address = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDevice(final CommonDevice device) {
    // Fails fast when the calling thread is inside a suspending transaction; every method in this
    // class starts with this check.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when the insert returns. If the insert throws,
    // endTransaction in finally rolls the write back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommonDevice.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDevice(final CommonDevice device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommonDevice.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDevice(final String address) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. It is released in finally
    // after endTransaction, so it is free for the next call even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
    int _argIndex = 1;
    // A null address binds NULL, which matches no row, so the call then deletes nothing.
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevice.release(_stmt);
    }
  }

  // Runs the same DELETE as deleteDevice(String) through its own shared statement; both give the
  // same result for the same address.
  @Override
  public void deleteDeviceByAddress(final String address) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceByAddress.acquire();
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeviceByAddress.release(_stmt);
    }
  }

  @Override
  public void updateDevice(final CommonDevice device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCommonDevice.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CommonDevice>> getCommonDevices() {
    final String _sql = "SELECT * FROM CommonDevice";
    // The query has no arguments and is acquired once for the life of the LiveData rather than per
    // evaluation, so it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each write to the CommonDevice table through this database invalidates the LiveData, which
    // re-runs call() and emits a fresh list to active observers. The false argument runs the query
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CommonDevice"}, false, new Callable<List<CommonDevice>>() {
      @Override
      public List<CommonDevice> call() throws Exception {
        // No copy of the cursor is made and no cancellation signal is passed. The finally block
        // closes the cursor whether the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per evaluation, not once per row. A
          // missing column throws before any row is read.
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfOtaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "otaAddress");
          // Sized to the row count, so an empty table yields an empty list, never null.
          final List<CommonDevice> _result = new ArrayList<CommonDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommonDevice _item;
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpDevType;
            _tmpDevType = _cursor.getInt(_cursorIndexOfDevType);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final int _tmpVid;
            _tmpVid = _cursor.getInt(_cursorIndexOfVid);
            // The constructor covers five columns; otaAddress is read next and set through its
            // setter before the item is added.
            _item = new CommonDevice(_tmpAddress, _tmpDevType, _tmpName, _tmpPid, _tmpVid);
            final String _tmpOtaAddress;
            if (_cursor.isNull(_cursorIndexOfOtaAddress)) {
              _tmpOtaAddress = null;
            } else {
              _tmpOtaAddress = _cursor.getString(_cursorIndexOfOtaAddress);
            }
            _item.setOtaAddress(_tmpOtaAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is garbage-collected, the first point at
        // which it can no longer be re-run.
        _statement.release();
      }
    });
  }

  @Override
  public CommonDevice getDeviceByAddress(final String address) {
    final String _sql = "SELECT * FROM CommonDevice WHERE address = ?";
    // Taken from Room's pool with one argument slot and released in finally, whether or not a row
    // is found.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfOtaAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "otaAddress");
      final CommonDevice _result;
      // Only the first row is read; with address as the key, at most one row can match.
      if(_cursor.moveToFirst()) {
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpDevType;
        _tmpDevType = _cursor.getInt(_cursorIndexOfDevType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        final int _tmpVid;
        _tmpVid = _cursor.getInt(_cursorIndexOfVid);
        _result = new CommonDevice(_tmpAddress, _tmpDevType, _tmpName, _tmpPid, _tmpVid);
        final String _tmpOtaAddress;
        if (_cursor.isNull(_cursorIndexOfOtaAddress)) {
          _tmpOtaAddress = null;
        } else {
          _tmpOtaAddress = _cursor.getString(_cursorIndexOfOtaAddress);
        }
        _result.setOtaAddress(_tmpOtaAddress);
      } else {
        // When no stored device has that address, including a null address, the result is null, so
        // callers must check it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a String or an int without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
