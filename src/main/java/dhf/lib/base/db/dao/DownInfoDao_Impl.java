/*
 * Stores and reads download records (DownInfo) in one SQLite table through Room, one row per
 * download with its paths, byte counts, timeout and state. The constructor builds five reusable
 * statements on the shared RoomDatabase: an insert, a delete and an update keyed by id, plus two
 * shared delete statements. Each write method runs one of them inside its own transaction. Reads
 * rebuild DownInfo objects column by column, and state crosses the boundary as its constant name
 * via the two private helpers at the bottom. Queries spell the table DOWNINFO while the adapters
 * write `DownInfo`; SQLite table names ignore case, so both reach the same table.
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

import dhf.lib.base.db.entity.DownInfo;
import dhf.lib.base.db.entity.DownState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DownInfoDao_Impl implements DownInfoDao {
  /**
   * Database every statement here runs against; it also supplies the transactions and the
   * invalidation tracker that drives getDownInfos.
   */
  private final RoomDatabase __db;

  /**
   * Binds all nine columns of a DownInfo and inserts it, replacing any row whose key conflicts.
   */
  private final EntityInsertionAdapter<DownInfo> __insertionAdapterOfDownInfo;

  /**
   * Deletes the row whose id equals the given entity's id; every other field of the entity is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DownInfo> __deletionAdapterOfDownInfo;

  private final EntityDeletionOrUpdateAdapter<DownInfo> __updateAdapterOfDownInfo;

  /**
   * Both shared statements are acquired and released around each call, so the compiled SQL can be
   * reused instead of prepared anew every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDownInfo;

  public DownInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownInfo = new EntityInsertionAdapter<DownInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, which lets SQLite pick the key when id is the
        // table's integer primary key, so an unsaved DownInfo does not land on row 0; a nonzero id
        // is written as is and, through OR REPLACE, overwrites the row already holding it.
        return "INSERT OR REPLACE INTO `DownInfo` (`id`,`musicID`,`savePath`,`url`,`baseUrl`,`countLength`,`readLength`,`DEFAULT_TIMEOUT`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownInfo value) {
        // Parameter positions 1 to 9 follow the column list in createQuery; each nullable string
        // is checked first so a null field is stored as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.musicID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.musicID);
        }
        if (value.savePath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.savePath);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        if (value.baseUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.baseUrl);
        }
        stmt.bindLong(6, value.countLength);
        stmt.bindLong(7, value.readLength);
        stmt.bindLong(8, value.DEFAULT_TIMEOUT);
        if (value.state == null) {
          stmt.bindNull(9);
        } else {
          // The enum is stored as its constant name, e.g. DownState.PAUSE becomes the text PAUSE,
          // which __stringToDownState turns back on read.
          final String _tmp = __downStateToString(value.state);
          if (_tmp == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp);
          }
        }
      }
    };
    this.__deletionAdapterOfDownInfo = new EntityDeletionOrUpdateAdapter<DownInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DownInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownInfo value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDownInfo = new EntityDeletionOrUpdateAdapter<DownInfo>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: parameter 1 sets it and parameter 10 selects the row, both from
        // value.id, so the key never changes; if the new values clash with another row's unique
        // key, OR REPLACE removes that other row.
        return "UPDATE OR REPLACE `DownInfo` SET `id` = ?,`musicID` = ?,`savePath` = ?,`url` = ?,`baseUrl` = ?,`countLength` = ?,`readLength` = ?,`DEFAULT_TIMEOUT` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownInfo value) {
        stmt.bindLong(1, value.id);
        if (value.musicID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.musicID);
        }
        if (value.savePath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.savePath);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        if (value.baseUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.baseUrl);
        }
        stmt.bindLong(6, value.countLength);
        stmt.bindLong(7, value.readLength);
        stmt.bindLong(8, value.DEFAULT_TIMEOUT);
        if (value.state == null) {
          stmt.bindNull(9);
        } else {
          final String _tmp = __downStateToString(value.state);
          if (_tmp == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp);
          }
        }
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every download row is removed.
        final String _query = "DELETE FROM DOWNINFO";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDownInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on musicID, not id, so every row sharing that musicID is removed in one call.
        final String _query = "DELETE FROM DOWNINFO WHERE musicID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDevice(DownInfo downInfo) {
    // Throws if called inside a coroutine-suspending Room transaction, where this blocking call is
    // not allowed; the other blocking methods open with the same guard.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if insert returns normally; if it throws,
      // endTransaction in finally rolls the insert back and the exception propagates.
      __insertionAdapterOfDownInfo.insert(downInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDevice(DownInfo downInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes by id; an entity whose id matches no row changes nothing and raises no
      // error.
      __deletionAdapterOfDownInfo.handle(downInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevice(DownInfo downInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count that handle returns is dropped, so an update whose id matches no row passes
      // silently.
      __updateAdapterOfDownInfo.handle(downInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement is
    // handed back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteDownInfo(String musicID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownInfo.acquire();
    // A null musicID binds NULL, and musicID = NULL is never true in SQL, so the call then deletes
    // nothing.
    if (musicID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, musicID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDownInfo.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DownInfo>> getDownInfos() {
    final String _sql = "SELECT * FROM DOWNINFO";
    // Acquired once and kept for the life of the LiveData; every recomputation reuses it, and
    // finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the Callable on a background thread when DOWNINFO changes while the LiveData has
    // active observers, so observers receive a fresh full list after each write above; false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DOWNINFO"}, false, new Callable<List<DownInfo>>() {
      @Override
      public List<DownInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMusicID = CursorUtil.getColumnIndexOrThrow(_cursor, "musicID");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
          final int _cursorIndexOfCountLength = CursorUtil.getColumnIndexOrThrow(_cursor, "countLength");
          final int _cursorIndexOfReadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "readLength");
          final int _cursorIndexOfDEFAULTTIMEOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "DEFAULT_TIMEOUT");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<DownInfo> _result = new ArrayList<DownInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownInfo _item;
            _item = new DownInfo();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfMusicID)) {
              _item.musicID = null;
            } else {
              _item.musicID = _cursor.getString(_cursorIndexOfMusicID);
            }
            if (_cursor.isNull(_cursorIndexOfSavePath)) {
              _item.savePath = null;
            } else {
              _item.savePath = _cursor.getString(_cursorIndexOfSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _item.url = null;
            } else {
              _item.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
              _item.baseUrl = null;
            } else {
              _item.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
            }
            _item.countLength = _cursor.getLong(_cursorIndexOfCountLength);
            _item.readLength = _cursor.getLong(_cursorIndexOfReadLength);
            _item.DEFAULT_TIMEOUT = _cursor.getInt(_cursorIndexOfDEFAULTTIMEOUT);
            // The converter returns null for a NULL column and throws IllegalArgumentException for
            // any text other than the six constant names, which fails the whole read.
            _item.state = __stringToDownState(_cursor.getString(_cursorIndexOfState));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to RoomSQLiteQuery's pool once the Callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public DownInfo getDeviceByID(String id) {
    // The id parameter is compared with musicID, not with the numeric id column.
    final String _sql = "SELECT * FROM DOWNINFO WHERE musicID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMusicID = CursorUtil.getColumnIndexOrThrow(_cursor, "musicID");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfCountLength = CursorUtil.getColumnIndexOrThrow(_cursor, "countLength");
      final int _cursorIndexOfReadLength = CursorUtil.getColumnIndexOrThrow(_cursor, "readLength");
      final int _cursorIndexOfDEFAULTTIMEOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "DEFAULT_TIMEOUT");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final DownInfo _result;
      // Only the first matching row is read; with several rows sharing the musicID and no ORDER
      // BY, SQLite decides which one comes back.
      if(_cursor.moveToFirst()) {
        _result = new DownInfo();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMusicID)) {
          _result.musicID = null;
        } else {
          _result.musicID = _cursor.getString(_cursorIndexOfMusicID);
        }
        if (_cursor.isNull(_cursorIndexOfSavePath)) {
          _result.savePath = null;
        } else {
          _result.savePath = _cursor.getString(_cursorIndexOfSavePath);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _result.baseUrl = null;
        } else {
          _result.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        _result.countLength = _cursor.getLong(_cursorIndexOfCountLength);
        _result.readLength = _cursor.getLong(_cursorIndexOfReadLength);
        _result.DEFAULT_TIMEOUT = _cursor.getInt(_cursorIndexOfDEFAULTTIMEOUT);
        _result.state = __stringToDownState(_cursor.getString(_cursorIndexOfState));
      } else {
        // No match returns null rather than an empty DownInfo.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike getDownInfos, this one-shot query is released as soon as its cursor is closed.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // DownState conversion is done by the private helpers below, so no external TypeConverter
    // classes are needed.
    return Collections.emptyList();
  }

  private String __downStateToString(DownState _value) {
    if (_value == null) {
      return null;
    }
    // Maps each of the six constants to its own name; the default branch throws for any constant
    // not listed here.
    switch (_value) {
      case START:
      return "START";
      case DOWN:
      return "DOWN";
      case PAUSE:
      return "PAUSE";
      case STOP:
      return "STOP";
      case ERROR:
      return "ERROR";
      case FINISH:
      return "FINISH";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private DownState __stringToDownState(String _value) {
    if (_value == null) {
      return null;
    }
    // Matching is exact and case-sensitive, so stored text such as pause or "PAUSE " throws
    // instead of mapping to PAUSE.
    switch (_value) {
      case "START":
      return DownState.START;
        case "DOWN":
      return DownState.DOWN;
        case "PAUSE":
      return DownState.PAUSE;
        case "STOP":
      return DownState.STOP;
        case "ERROR":
      return DownState.ERROR;
        case "FINISH":
      return DownState.FINISH;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
