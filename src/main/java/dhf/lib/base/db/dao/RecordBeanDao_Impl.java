/*
 * Stores, updates, deletes and reads RecordBean rows in a Room database, with each DAO method
 * wrapping one SQL statement against the RecordBean table. Every write method opens its own
 * transaction, runs one adapter or shared statement, marks success and ends the transaction in
 * finally, so a statement that throws is rolled back. Write statements live in adapter and
 * shared-statement fields created once in the constructor and lent out per call. Plain reads bind
 * a pooled query, map each cursor row column by column into a new RecordBean, then close the
 * cursor and return the query to the pool. The two LiveData reads keep their bound query alive and
 * rerun it whenever the RecordBean table is invalidated.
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

import dhf.lib.base.db.entity.RecordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Recording rows of RecordBean, keyed by createdAt and listed newest first. In the paged queries
 * page is the row limit and pageSize the offset.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordBeanDao_Impl implements RecordBeanDao {
  // Database that every method here runs against. Its transaction calls bracket each write,
  // DBUtil.query reads through it, and its invalidation tracker re-triggers the LiveData queries
  // after writes to RecordBean commit.
  private final RoomDatabase __db;

  // Serves both insertRecord and insertAll. It holds one INSERT whose twenty placeholders are
  // rebound for each bean, so the column list in createQuery and the indexes in bind must stay in
  // step.
  private final EntityInsertionAdapter<RecordBean> __insertionAdapterOfRecordBean;

  // Matches rows on createdAt alone, so deleteRecord removes every stored row sharing the bean's
  // createdAt, whatever the bean's other fields hold.
  private final EntityDeletionOrUpdateAdapter<RecordBean> __deletionAdapterOfRecordBean;

  // Writes all twenty columns back to the row whose createdAt equals the bean's; used only by
  // updateRecord.
  private final EntityDeletionOrUpdateAdapter<RecordBean> __updateAdapterOfRecordBean;

  // Compiled DELETE by a createdAt string, lent to deleteRecordByTime for one call at a time and
  // returned in that method's finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordByTime;

  // Compiled DELETE with no filter, lent to deleteAll in the same acquire and release pattern.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the statement holders; no SQL is compiled or run here, so constructing the DAO
  // does not touch the database.
  public RecordBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter subclasses supply only the SQL text and the binding; compiling,
    // statement reuse and execution come from the Room base classes.
    this.__insertionAdapterOfRecordBean = new EntityInsertionAdapter<RecordBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a bean that collides with a stored row on a unique constraint, such as
        // the createdAt key, makes SQLite delete that row and insert the new one, so re-inserting
        // an existing record overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `RecordBean` (`address`,`audioFile`,`content`,`contentFile`,`createdAt`,`groupId`,`id`,`recordTime`,`title`,`type`,`userid`,`sourceContent`,`summaryText`,`isStatus`,`summary`,`filePath`,`duration`,`downType`,`contentAll`,`form`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one bean into the twenty placeholders. Positions follow the column list: address is
      // 1, createdAt 5, groupId 6, isStatus 14, form 20, so adding, removing or reordering a
      // column means editing the list and every index here together.
      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBean value) {
        // Each nullable field binds NULL explicitly when absent, because bindString rejects null
        // and bindLong takes a primitive; the column then reads back as null through the isNull
        // checks in the query methods.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getAudioFile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAudioFile());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getContentFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentFile());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        // groupId, id and type come from Integer getters and are widened to long for bindLong;
        // only a null Integer takes the bindNull branch. For example groupId 7 binds as 7L and is
        // read back later with getInt as 7.
        if (value.getGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGroupId());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
        if (value.getRecordTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecordTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getType());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserid());
        }
        if (value.getSourceContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSourceContent());
        }
        if (value.getSummaryText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSummaryText());
        }
        // isStatus has no null branch, nor do duration and downType at positions 17 and 18, so
        // each insert writes their numeric getter values directly and this adapter never writes
        // NULL into these three columns.
        stmt.bindLong(14, value.getIsStatus());
        if (value.getSummary() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSummary());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFilePath());
        }
        stmt.bindLong(17, value.getDuration());
        stmt.bindLong(18, value.getDownType());
        if (value.getContentAll() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContentAll());
        }
        if (value.getForm() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getForm());
        }
      }
    };
    this.__deletionAdapterOfRecordBean = new EntityDeletionOrUpdateAdapter<RecordBean>(__db) {
      @Override
      public String createQuery() {
        // Binds only createdAt. A bean whose createdAt is null binds NULL, and since `createdAt =
        // NULL` is never true in SQL, deleting such a bean removes nothing and raises no error.
        return "DELETE FROM `RecordBean` WHERE `createdAt` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBean value) {
        if (value.getCreatedAt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreatedAt());
        }
      }
    };
    this.__updateAdapterOfRecordBean = new EntityDeletionOrUpdateAdapter<RecordBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, which skips
        // setTransactionSuccessful in updateRecord and rolls the change back. There are twenty-one
        // placeholders: the twenty SET values in insert order, then the WHERE key.
        return "UPDATE OR ABORT `RecordBean` SET `address` = ?,`audioFile` = ?,`content` = ?,`contentFile` = ?,`createdAt` = ?,`groupId` = ?,`id` = ?,`recordTime` = ?,`title` = ?,`type` = ?,`userid` = ?,`sourceContent` = ?,`summaryText` = ?,`isStatus` = ?,`summary` = ?,`filePath` = ?,`duration` = ?,`downType` = ?,`contentAll` = ?,`form` = ? WHERE `createdAt` = ?";
      }

      // Binds positions 1 to 20 exactly as the insertion adapter does, then adds the key at 21;
      // both bind methods must change together whenever a column is added or moved.
      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBean value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getAudioFile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAudioFile());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getContentFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentFile());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGroupId());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
        if (value.getRecordTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecordTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getType());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserid());
        }
        if (value.getSourceContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSourceContent());
        }
        if (value.getSummaryText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSummaryText());
        }
        stmt.bindLong(14, value.getIsStatus());
        if (value.getSummary() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSummary());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFilePath());
        }
        stmt.bindLong(17, value.getDuration());
        stmt.bindLong(18, value.getDownType());
        if (value.getContentAll() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContentAll());
        }
        if (value.getForm() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getForm());
        }
        // The WHERE key comes from the same getter as the SET value at 5, so an update only
        // reaches a row whose createdAt already equals the bean's. Changing a bean's createdAt and
        // then calling updateRecord matches no row, changes nothing and does not throw.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCreatedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteRecordByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same filter as the deletion adapter, but keyed by a plain string so callers can delete a
        // record without first loading its bean.
        final String _query = "DELETE FROM RecordBean WHERE createdAt = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every RecordBean row is removed in one statement.
        final String _query = "DELETE FROM RecordBean";
        return _query;
      }
    };
  }

  // Writes one bean in its own transaction and returns the SQLite rowid of the inserted row; under
  // OR REPLACE that is the new row, not the one it displaced.
  @Override
  public long insertRecord(final RecordBean record) {
    // Room's guard throws here if the thread is inside a suspending (coroutine) transaction,
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecordBean.insertAndReturnId(record);
      // Marking success is what lets endTransaction commit. If insertAndReturnId throws, this line
      // is skipped and endTransaction rolls the insert back while the exception continues to the
      // caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally so every beginTransaction above is matched on success and failure alike; an
      // unmatched begin would leave the transaction open on this thread.
      __db.endTransaction();
    }
  }

  // Deletes through the adapter, which matches on the bean's createdAt only. handle returns the
  // row count, but it is not passed on, so the caller cannot tell whether any row matched.
  @Override
  public void deleteRecord(final RecordBean record) {
    // Same guard and transaction shape as insertRecord; a delete that throws leaves the table
    // unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecordBean.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by a createdAt string. The statement is acquired and bound before the transaction
  // opens; only its execution runs inside it.
  @Override
  public void deleteRecordByTime(final String time) {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled statement; each acquire must be matched by the release
    // in finally, or later calls fall back to compiling a fresh statement every time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordByTime.acquire();
    int _argIndex = 1;
    // A null time binds NULL; the WHERE then never matches, so nothing is deleted and no error is
    // raised.
    if (time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, time);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted; it is dropped here, so deleting a
      // time that no row holds looks the same to the caller as a hit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so a failing delete still returns the
      // statement for reuse.
      __preparedStmtOfDeleteRecordByTime.release(_stmt);
    }
  }

  // Empties the table in one transaction; on an already empty table it succeeds and changes
  // nothing. After commit, any observed LiveData from getRecordCurrent or
  // getRecordcCeatedAtLivedate reruns and sees no rows.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try, so if acquire itself fails there is nothing to release and no
    // transaction has been opened.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows returned here is discarded, as in deleteRecordByTime.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Lists one group's rows, newest createdAt first. An unknown group yields an empty list, and so
  // does a null groupId, because `groupId = NULL` never matches.
  @Override
  public List<RecordBean> getRecordCurrentGroup(final String groupId) {
    // createdAt is bound and read as a String, so the order is SQLite's comparison of the stored
    // values; for text that compares character by character, e.g. '9' sorts ahead of '10' under
    // DESC. Chronological order therefore depends on createdAt values sharing one fixed-width
    // format.
    final String _sql = "SELECT * FROM RecordBean WHERE groupId = ? ORDER BY createdAt DESC";
    // Takes a query object from Room's pool with one argument slot; the slot count must equal the
    // number of ? marks, and the object must not be touched after the release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The guard runs after binding but before the cursor opens, so a call from a suspending
    // transaction fails before any query reaches SQLite.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it into memory first, and null passes
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column, so a schema mismatch fails here
      // rather than per row.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFile");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfSourceContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceContent");
      final int _cursorIndexOfSummaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryText");
      final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfContentAll = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAll");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      // Presized to the row count; with no rows it is zero, the loop never runs, and an empty list
      // is returned, never null.
      final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBean _item;
        // A new bean per row, filled through setters, so beans in the list never share state.
        _item = new RecordBean();
        final String _tmpAddress;
        // The isNull test keeps a stored NULL as a null field instead of relying on what getString
        // gives back for a NULL cell.
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _item.setAudioFile(_tmpAudioFile);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpContentFile;
        if (_cursor.isNull(_cursorIndexOfContentFile)) {
          _tmpContentFile = null;
        } else {
          _tmpContentFile = _cursor.getString(_cursorIndexOfContentFile);
        }
        _item.setContentFile(_tmpContentFile);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final Integer _tmpGroupId;
        // Without this isNull test getInt would turn a NULL groupId into 0, making an ungrouped
        // row look like group 0; the same holds for id and type below.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        // id is nullable too, so a row stored without an id reads back with a null id rather than
        // 0.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpRecordTime;
        if (_cursor.isNull(_cursorIndexOfRecordTime)) {
          _tmpRecordTime = null;
        } else {
          _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
        }
        _item.setRecordTime(_tmpRecordTime);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        _item.setUserid(_tmpUserid);
        final String _tmpSourceContent;
        if (_cursor.isNull(_cursorIndexOfSourceContent)) {
          _tmpSourceContent = null;
        } else {
          _tmpSourceContent = _cursor.getString(_cursorIndexOfSourceContent);
        }
        _item.setSourceContent(_tmpSourceContent);
        final String _tmpSummaryText;
        if (_cursor.isNull(_cursorIndexOfSummaryText)) {
          _tmpSummaryText = null;
        } else {
          _tmpSummaryText = _cursor.getString(_cursorIndexOfSummaryText);
        }
        _item.setSummaryText(_tmpSummaryText);
        // isStatus is read with getInt and no null test, as are duration and downType further
        // down, so a NULL cell in any of them becomes 0 on the bean.
        final int _tmpIsStatus;
        _tmpIsStatus = _cursor.getInt(_cursorIndexOfIsStatus);
        _item.setIsStatus(_tmpIsStatus);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpDownType;
        _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
        _item.setDownType(_tmpDownType);
        final String _tmpContentAll;
        if (_cursor.isNull(_cursorIndexOfContentAll)) {
          _tmpContentAll = null;
        } else {
          _tmpContentAll = _cursor.getString(_cursorIndexOfContentAll);
        }
        _item.setContentAll(_tmpContentAll);
        final String _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getString(_cursorIndexOfForm);
        }
        _item.setForm(_tmpForm);
        // Rows are appended in cursor order, so the list keeps the newest-first order from the
        // SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed first, then the query returned to the pool; both run even when a mapping
      // step throws, and the exception still reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getRecordCurrentGroup, narrowed to rows whose downType also equals the given value.
  // For example groupId "3" with downType 1 skips a group-3 row whose downType is 0.
  @Override
  public List<RecordBean> getRecordCurrentGroupDownType(final String groupId, final int downType) {
    // Both conditions must hold; a row that matches the group but not the downType, or the
    // reverse, is left out.
    final String _sql = "SELECT * FROM RecordBean WHERE groupId = ? AND downType = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // Slots follow placeholder order: groupId at 1, downType at 2, the int widened to long.
    // Swapping them would compare groupId against the downType value.
    _argIndex = 2;
    _statement.bindLong(_argIndex, downType);
    __db.assertNotSuspendingTransaction();
    // Like every plain read here, this runs synchronously on the caller's thread, and Room rejects
    // it on the main thread unless the database was built to allow that.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFile");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfSourceContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceContent");
      final int _cursorIndexOfSummaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryText");
      final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfContentAll = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAll");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      // getCount makes the cursor count every matching row before the loop starts; the value only
      // sizes the list.
      final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBean _item;
        _item = new RecordBean();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _item.setAudioFile(_tmpAudioFile);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpContentFile;
        if (_cursor.isNull(_cursorIndexOfContentFile)) {
          _tmpContentFile = null;
        } else {
          _tmpContentFile = _cursor.getString(_cursorIndexOfContentFile);
        }
        _item.setContentFile(_tmpContentFile);
        final String _tmpCreatedAt;
        // createdAt goes through the same null test, so a row stored without one yields a bean
        // whose createdAt is null; such a bean cannot later be updated or deleted through the
        // adapters, since NULL never equals NULL in their WHERE clauses.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final Integer _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpRecordTime;
        if (_cursor.isNull(_cursorIndexOfRecordTime)) {
          _tmpRecordTime = null;
        } else {
          _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
        }
        _item.setRecordTime(_tmpRecordTime);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        _item.setUserid(_tmpUserid);
        final String _tmpSourceContent;
        if (_cursor.isNull(_cursorIndexOfSourceContent)) {
          _tmpSourceContent = null;
        } else {
          _tmpSourceContent = _cursor.getString(_cursorIndexOfSourceContent);
        }
        _item.setSourceContent(_tmpSourceContent);
        final String _tmpSummaryText;
        if (_cursor.isNull(_cursorIndexOfSummaryText)) {
          _tmpSummaryText = null;
        } else {
          _tmpSummaryText = _cursor.getString(_cursorIndexOfSummaryText);
        }
        _item.setSummaryText(_tmpSummaryText);
        final int _tmpIsStatus;
        _tmpIsStatus = _cursor.getInt(_cursorIndexOfIsStatus);
        _item.setIsStatus(_tmpIsStatus);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpDownType;
        // downType is copied back onto each bean, so every bean in this list carries the downType
        // value that was asked for.
        _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
        _item.setDownType(_tmpDownType);
        final String _tmpContentAll;
        if (_cursor.isNull(_cursorIndexOfContentAll)) {
          _tmpContentAll = null;
        } else {
          _tmpContentAll = _cursor.getString(_cursorIndexOfContentAll);
        }
        _item.setContentAll(_tmpContentAll);
        final String _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getString(_cursorIndexOfForm);
        }
        _item.setForm(_tmpForm);
        _result.add(_item);
      }
      // The list is newly built on each call; nothing here keeps a reference to it or to its
      // beans.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows of one downType across every group, newest first. The argument is a primitive int,
  // so there is no null case; a value no row holds returns an empty list.
  @Override
  public List<RecordBean> getRecordDownType(final int downType) {
    final String _sql = "SELECT * FROM RecordBean WHERE downType = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding; e.g. downType 2 binds as 2L and matches rows stored
    // as integer 2.
    _statement.bindLong(_argIndex, downType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFile");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfSourceContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceContent");
      final int _cursorIndexOfSummaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryText");
      final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfContentAll = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAll");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      // Same presizing as the other lists; a downType with no rows gives capacity 0 and an empty
      // result.
      final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBean _item;
        _item = new RecordBean();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _item.setAudioFile(_tmpAudioFile);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpContentFile;
        if (_cursor.isNull(_cursorIndexOfContentFile)) {
          _tmpContentFile = null;
        } else {
          _tmpContentFile = _cursor.getString(_cursorIndexOfContentFile);
        }
        _item.setContentFile(_tmpContentFile);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final Integer _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpRecordTime;
        if (_cursor.isNull(_cursorIndexOfRecordTime)) {
          _tmpRecordTime = null;
        } else {
          _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
        }
        _item.setRecordTime(_tmpRecordTime);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        _item.setUserid(_tmpUserid);
        final String _tmpSourceContent;
        if (_cursor.isNull(_cursorIndexOfSourceContent)) {
          _tmpSourceContent = null;
        } else {
          _tmpSourceContent = _cursor.getString(_cursorIndexOfSourceContent);
        }
        _item.setSourceContent(_tmpSourceContent);
        final String _tmpSummaryText;
        if (_cursor.isNull(_cursorIndexOfSummaryText)) {
          _tmpSummaryText = null;
        } else {
          _tmpSummaryText = _cursor.getString(_cursorIndexOfSummaryText);
        }
        _item.setSummaryText(_tmpSummaryText);
        final int _tmpIsStatus;
        _tmpIsStatus = _cursor.getInt(_cursorIndexOfIsStatus);
        _item.setIsStatus(_tmpIsStatus);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpDownType;
        _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
        _item.setDownType(_tmpDownType);
        final String _tmpContentAll;
        if (_cursor.isNull(_cursorIndexOfContentAll)) {
          _tmpContentAll = null;
        } else {
          _tmpContentAll = _cursor.getString(_cursorIndexOfContentAll);
        }
        _item.setContentAll(_tmpContentAll);
        final String _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getString(_cursorIndexOfForm);
        }
        _item.setForm(_tmpForm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the other reads: close the cursor, then release the query to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the whole table, newest first, with no limit; every row is mapped into memory in one
  // call, so the cost grows with the table.
  @Override
  public List<RecordBean> getRecordList() {
    final String _sql = "SELECT * FROM RecordBean ORDER BY createdAt DESC";
    // Zero slots because the statement has no ? marks; acquire's count must match the
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFile");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfSourceContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceContent");
      final int _cursorIndexOfSummaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryText");
      final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfContentAll = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAll");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      // One RecordBean per stored row; with an empty table the list is empty.
      final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBean _item;
        _item = new RecordBean();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _item.setAudioFile(_tmpAudioFile);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpContentFile;
        if (_cursor.isNull(_cursorIndexOfContentFile)) {
          _tmpContentFile = null;
        } else {
          _tmpContentFile = _cursor.getString(_cursorIndexOfContentFile);
        }
        _item.setContentFile(_tmpContentFile);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final Integer _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpRecordTime;
        if (_cursor.isNull(_cursorIndexOfRecordTime)) {
          _tmpRecordTime = null;
        } else {
          _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
        }
        _item.setRecordTime(_tmpRecordTime);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        _item.setUserid(_tmpUserid);
        final String _tmpSourceContent;
        if (_cursor.isNull(_cursorIndexOfSourceContent)) {
          _tmpSourceContent = null;
        } else {
          _tmpSourceContent = _cursor.getString(_cursorIndexOfSourceContent);
        }
        _item.setSourceContent(_tmpSourceContent);
        final String _tmpSummaryText;
        if (_cursor.isNull(_cursorIndexOfSummaryText)) {
          _tmpSummaryText = null;
        } else {
          _tmpSummaryText = _cursor.getString(_cursorIndexOfSummaryText);
        }
        _item.setSummaryText(_tmpSummaryText);
        final int _tmpIsStatus;
        _tmpIsStatus = _cursor.getInt(_cursorIndexOfIsStatus);
        _item.setIsStatus(_tmpIsStatus);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpDownType;
        _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
        _item.setDownType(_tmpDownType);
        final String _tmpContentAll;
        if (_cursor.isNull(_cursorIndexOfContentAll)) {
          _tmpContentAll = null;
        } else {
          _tmpContentAll = _cursor.getString(_cursorIndexOfContentAll);
        }
        _item.setContentAll(_tmpContentAll);
        final String _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getString(_cursorIndexOfForm);
        }
        _item.setForm(_tmpForm);
        _result.add(_item);
      }
      // Returned only after the loop has consumed the cursor, so closing it in finally does not
      // affect the beans already built.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rewrites a stored row from the bean in its own transaction. A bean with no matching createdAt
  // updates zero rows and does not throw; an OR ABORT constraint failure throws and rolls back.
  @Override
  public void updateRecord(final RecordBean record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, but the count is not passed on, so a miss looks the
      // same as a hit to the caller.
      __updateAdapterOfRecordBean.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every bean inside one transaction, so one failure rolls back all earlier inserts from
  // the same list; with three beans, an error on the third leaves none of them stored. An empty
  // list opens and commits a transaction that changes nothing.
  @Override
  public void insertAll(final List<RecordBean> recordBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The iterable insert acquires the compiled statement once and rebinds it per bean; rowids
      // are not returned, and under OR REPLACE a later bean with the same key overwrites an
      // earlier one from the same list.
      __insertionAdapterOfRecordBean.insert(recordBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one record by createdAt, synchronously on the caller's thread. Returns null when
  // nothing matches, including for a null argument, since `createdAt = NULL` never matches.
  @Override
  public RecordBean getRecordcCeatedAt(final String createdAt) {
    final String _sql = "SELECT * FROM RecordBean WHERE createdAt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (createdAt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdAt);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFile");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfSourceContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceContent");
      final int _cursorIndexOfSummaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryText");
      final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfContentAll = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAll");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      final RecordBean _result;
      // Only the first row is read; if several rows shared a createdAt the rest are ignored, and
      // which one comes first is not fixed because the SQL has no ORDER BY.
      if(_cursor.moveToFirst()) {
        // Fields are filled exactly as in the list reads, one setter per column with the same null
        // handling.
        _result = new RecordBean();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _result.setAudioFile(_tmpAudioFile);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpContentFile;
        if (_cursor.isNull(_cursorIndexOfContentFile)) {
          _tmpContentFile = null;
        } else {
          _tmpContentFile = _cursor.getString(_cursorIndexOfContentFile);
        }
        _result.setContentFile(_tmpContentFile);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final Integer _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpRecordTime;
        if (_cursor.isNull(_cursorIndexOfRecordTime)) {
          _tmpRecordTime = null;
        } else {
          _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
        }
        _result.setRecordTime(_tmpRecordTime);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        _result.setUserid(_tmpUserid);
        final String _tmpSourceContent;
        if (_cursor.isNull(_cursorIndexOfSourceContent)) {
          _tmpSourceContent = null;
        } else {
          _tmpSourceContent = _cursor.getString(_cursorIndexOfSourceContent);
        }
        _result.setSourceContent(_tmpSourceContent);
        final String _tmpSummaryText;
        if (_cursor.isNull(_cursorIndexOfSummaryText)) {
          _tmpSummaryText = null;
        } else {
          _tmpSummaryText = _cursor.getString(_cursorIndexOfSummaryText);
        }
        _result.setSummaryText(_tmpSummaryText);
        final int _tmpIsStatus;
        _tmpIsStatus = _cursor.getInt(_cursorIndexOfIsStatus);
        _result.setIsStatus(_tmpIsStatus);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _result.setSummary(_tmpSummary);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpDownType;
        _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
        _result.setDownType(_tmpDownType);
        final String _tmpContentAll;
        if (_cursor.isNull(_cursorIndexOfContentAll)) {
          _tmpContentAll = null;
        } else {
          _tmpContentAll = _cursor.getString(_cursorIndexOfContentAll);
        }
        _result.setContentAll(_tmpContentAll);
        final String _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getString(_cursorIndexOfForm);
        }
        _result.setForm(_tmpForm);
      } else {
        // No match yields null rather than an empty bean, so callers must check before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that queries nothing yet; Room runs the query when the LiveData becomes
  // active and again after every committed write to RecordBean while it is observed.
  @Override
  public LiveData<RecordBean> getRecordcCeatedAtLivedate(final String createdAt) {
    final String _sql = "SELECT * FROM RecordBean WHERE createdAt = ?";
    // Bound once here and reused by every rerun of the callable, so the key is fixed for the
    // LiveData's life; looking up a different key needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and the LiveData then emits null on every run.
    if (createdAt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdAt);
    }
    // The table list decides what triggers a rerun: any write to RecordBean, even to an unrelated
    // row, reruns the query. false means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RecordBean"}, false, new Callable<RecordBean>() {
      @Override
      public RecordBean call() throws Exception {
        // Runs on the executor Room uses for LiveData queries, not on the thread that called
        // getRecordcCeatedAtLivedate.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfContentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFile");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfSourceContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceContent");
          final int _cursorIndexOfSummaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryText");
          final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
          final int _cursorIndexOfContentAll = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAll");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final RecordBean _result;
          // Emits null when no row matches, and observers receive that null as a value, for
          // example after the matching row is deleted.
          if(_cursor.moveToFirst()) {
            _result = new RecordBean();
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _result.setAddress(_tmpAddress);
            final String _tmpAudioFile;
            if (_cursor.isNull(_cursorIndexOfAudioFile)) {
              _tmpAudioFile = null;
            } else {
              _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
            }
            _result.setAudioFile(_tmpAudioFile);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final String _tmpContentFile;
            if (_cursor.isNull(_cursorIndexOfContentFile)) {
              _tmpContentFile = null;
            } else {
              _tmpContentFile = _cursor.getString(_cursorIndexOfContentFile);
            }
            _result.setContentFile(_tmpContentFile);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(_tmpCreatedAt);
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            _result.setGroupId(_tmpGroupId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _result.setRecordTime(_tmpRecordTime);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final String _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
            }
            _result.setUserid(_tmpUserid);
            final String _tmpSourceContent;
            if (_cursor.isNull(_cursorIndexOfSourceContent)) {
              _tmpSourceContent = null;
            } else {
              _tmpSourceContent = _cursor.getString(_cursorIndexOfSourceContent);
            }
            _result.setSourceContent(_tmpSourceContent);
            final String _tmpSummaryText;
            if (_cursor.isNull(_cursorIndexOfSummaryText)) {
              _tmpSummaryText = null;
            } else {
              _tmpSummaryText = _cursor.getString(_cursorIndexOfSummaryText);
            }
            _result.setSummaryText(_tmpSummaryText);
            final int _tmpIsStatus;
            _tmpIsStatus = _cursor.getInt(_cursorIndexOfIsStatus);
            _result.setIsStatus(_tmpIsStatus);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            _result.setSummary(_tmpSummary);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _result.setFilePath(_tmpFilePath);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final int _tmpDownType;
            _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
            _result.setDownType(_tmpDownType);
            final String _tmpContentAll;
            if (_cursor.isNull(_cursorIndexOfContentAll)) {
              _tmpContentAll = null;
            } else {
              _tmpContentAll = _cursor.getString(_cursorIndexOfContentAll);
            }
            _result.setContentAll(_tmpContentAll);
            final String _tmpForm;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmpForm = null;
            } else {
              _tmpForm = _cursor.getString(_cursorIndexOfForm);
            }
            _result.setForm(_tmpForm);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the bound query has to survive for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because the
      // LiveData may rerun it for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Searches title or content for a substring across all groups, newest first, returning one slice
  // of the matches.
  @Override
  public List<RecordBean> queryRecordByLikeContent(final String content, final int page, final int pageSize) {
    // '%' || ? || '%' wraps the text so it can match anywhere. SQLite LIKE ignores case for ASCII
    // letters by default, and % or _ inside content act as wildcards, so 'a_c' also matches 'abc'.
    // Empty content matches any row with a non-null title or content; null content makes both
    // patterns NULL and nothing matches.
    final String _sql = "SELECT * FROM RecordBean WHERE title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' ORDER BY createdAt DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Content fills two separate placeholders, one for each LIKE, so it is bound twice with the
    // same null handling.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    // Slot 3 feeds LIMIT and slot 4 OFFSET: page=20, pageSize=40 skips 40 matches and returns the
    // next 20, i.e. matches 41 to 60. page=0 returns an empty list, and SQLite treats a negative
    // LIMIT as no limit.
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFile");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfSourceContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceContent");
      final int _cursorIndexOfSummaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryText");
      final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfContentAll = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAll");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      // When page is not negative this holds at most page beans, since LIMIT trims the cursor
      // before mapping starts.
      final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBean _item;
        _item = new RecordBean();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _item.setAudioFile(_tmpAudioFile);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpContentFile;
        if (_cursor.isNull(_cursorIndexOfContentFile)) {
          _tmpContentFile = null;
        } else {
          _tmpContentFile = _cursor.getString(_cursorIndexOfContentFile);
        }
        _item.setContentFile(_tmpContentFile);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final Integer _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpRecordTime;
        if (_cursor.isNull(_cursorIndexOfRecordTime)) {
          _tmpRecordTime = null;
        } else {
          _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
        }
        _item.setRecordTime(_tmpRecordTime);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        _item.setUserid(_tmpUserid);
        final String _tmpSourceContent;
        if (_cursor.isNull(_cursorIndexOfSourceContent)) {
          _tmpSourceContent = null;
        } else {
          _tmpSourceContent = _cursor.getString(_cursorIndexOfSourceContent);
        }
        _item.setSourceContent(_tmpSourceContent);
        final String _tmpSummaryText;
        if (_cursor.isNull(_cursorIndexOfSummaryText)) {
          _tmpSummaryText = null;
        } else {
          _tmpSummaryText = _cursor.getString(_cursorIndexOfSummaryText);
        }
        _item.setSummaryText(_tmpSummaryText);
        final int _tmpIsStatus;
        _tmpIsStatus = _cursor.getInt(_cursorIndexOfIsStatus);
        _item.setIsStatus(_tmpIsStatus);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpDownType;
        _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
        _item.setDownType(_tmpDownType);
        final String _tmpContentAll;
        if (_cursor.isNull(_cursorIndexOfContentAll)) {
          _tmpContentAll = null;
        } else {
          _tmpContentAll = _cursor.getString(_cursorIndexOfContentAll);
        }
        _item.setContentAll(_tmpContentAll);
        final String _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getString(_cursorIndexOfForm);
        }
        _item.setForm(_tmpForm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same substring search, restricted to one group. The parentheses around the OR make the group
  // filter apply to both LIKE tests; without them a title match from any group would pass. A null
  // groupId matches nothing.
  @Override
  public List<RecordBean> queryRecordByGroupIdLikeContent(final String groupId, final String content, final int page, final int pageSize) {
    final String _sql = "SELECT * FROM RecordBean WHERE groupId = ? AND (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%') ORDER BY createdAt DESC LIMIT ? OFFSET ?";
    // Five slots in placeholder order: groupId, content for title, content for content, then limit
    // and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    _argIndex = 3;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    // Slot 4 is LIMIT and slot 5 OFFSET: page=10, pageSize=0 returns the group's first ten
    // matches.
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFile");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfSourceContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceContent");
      final int _cursorIndexOfSummaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryText");
      final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfContentAll = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAll");
      final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
      // At most page beans when page is not negative, since LIMIT trims the cursor before mapping.
      final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBean _item;
        _item = new RecordBean();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpAudioFile;
        if (_cursor.isNull(_cursorIndexOfAudioFile)) {
          _tmpAudioFile = null;
        } else {
          _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        }
        _item.setAudioFile(_tmpAudioFile);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpContentFile;
        if (_cursor.isNull(_cursorIndexOfContentFile)) {
          _tmpContentFile = null;
        } else {
          _tmpContentFile = _cursor.getString(_cursorIndexOfContentFile);
        }
        _item.setContentFile(_tmpContentFile);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final Integer _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpRecordTime;
        if (_cursor.isNull(_cursorIndexOfRecordTime)) {
          _tmpRecordTime = null;
        } else {
          _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
        }
        _item.setRecordTime(_tmpRecordTime);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        _item.setUserid(_tmpUserid);
        final String _tmpSourceContent;
        if (_cursor.isNull(_cursorIndexOfSourceContent)) {
          _tmpSourceContent = null;
        } else {
          _tmpSourceContent = _cursor.getString(_cursorIndexOfSourceContent);
        }
        _item.setSourceContent(_tmpSourceContent);
        final String _tmpSummaryText;
        if (_cursor.isNull(_cursorIndexOfSummaryText)) {
          _tmpSummaryText = null;
        } else {
          _tmpSummaryText = _cursor.getString(_cursorIndexOfSummaryText);
        }
        _item.setSummaryText(_tmpSummaryText);
        final int _tmpIsStatus;
        _tmpIsStatus = _cursor.getInt(_cursorIndexOfIsStatus);
        _item.setIsStatus(_tmpIsStatus);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpDownType;
        _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
        _item.setDownType(_tmpDownType);
        final String _tmpContentAll;
        if (_cursor.isNull(_cursorIndexOfContentAll)) {
          _tmpContentAll = null;
        } else {
          _tmpContentAll = _cursor.getString(_cursorIndexOfContentAll);
        }
        _item.setContentAll(_tmpContentAll);
        final String _tmpForm;
        if (_cursor.isNull(_cursorIndexOfForm)) {
          _tmpForm = null;
        } else {
          _tmpForm = _cursor.getString(_cursorIndexOfForm);
        }
        _item.setForm(_tmpForm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of one slice of the whole table, newest first. LIMIT and OFFSET are fixed when this
  // is called, so another slice needs another call and another LiveData.
  @Override
  public LiveData<List<RecordBean>> getRecordCurrent(final int page, final int pageSize) {
    // Unlike the search queries there is no WHERE clause, so every row takes part in the ordering
    // before the slice is cut.
    final String _sql = "SELECT * FROM RecordBean ORDER BY createdAt DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // page=15, pageSize=30 binds LIMIT 15 OFFSET 30, the 31st to 45th newest rows. Because reruns
    // recompute the slice, inserting a newer row shifts every row down one, so a row shown at the
    // end of one emission may move into the next slice.
    _statement.bindLong(_argIndex, page);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    // Watches RecordBean, so any insert, update or delete made through this DAO reruns the slice
    // while it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RecordBean"}, false, new Callable<List<RecordBean>>() {
      @Override
      public List<RecordBean> call() throws Exception {
        // Each invalidation opens a fresh cursor on the same bound query; nothing from a previous
        // run is reused except the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfContentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFile");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfSourceContent = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceContent");
          final int _cursorIndexOfSummaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryText");
          final int _cursorIndexOfIsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatus");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
          final int _cursorIndexOfContentAll = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAll");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          // Every emission is a new list built from scratch, so observers get a distinct list
          // object each time.
          final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordBean _item;
            _item = new RecordBean();
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpAudioFile;
            if (_cursor.isNull(_cursorIndexOfAudioFile)) {
              _tmpAudioFile = null;
            } else {
              _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
            }
            _item.setAudioFile(_tmpAudioFile);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpContentFile;
            if (_cursor.isNull(_cursorIndexOfContentFile)) {
              _tmpContentFile = null;
            } else {
              _tmpContentFile = _cursor.getString(_cursorIndexOfContentFile);
            }
            _item.setContentFile(_tmpContentFile);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpRecordTime;
            if (_cursor.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecordTime = null;
            } else {
              _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
            }
            _item.setRecordTime(_tmpRecordTime);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
            }
            _item.setUserid(_tmpUserid);
            final String _tmpSourceContent;
            if (_cursor.isNull(_cursorIndexOfSourceContent)) {
              _tmpSourceContent = null;
            } else {
              _tmpSourceContent = _cursor.getString(_cursorIndexOfSourceContent);
            }
            _item.setSourceContent(_tmpSourceContent);
            final String _tmpSummaryText;
            if (_cursor.isNull(_cursorIndexOfSummaryText)) {
              _tmpSummaryText = null;
            } else {
              _tmpSummaryText = _cursor.getString(_cursorIndexOfSummaryText);
            }
            _item.setSummaryText(_tmpSummaryText);
            final int _tmpIsStatus;
            _tmpIsStatus = _cursor.getInt(_cursorIndexOfIsStatus);
            _item.setIsStatus(_tmpIsStatus);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            _item.setSummary(_tmpSummary);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final int _tmpDownType;
            _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
            _item.setDownType(_tmpDownType);
            final String _tmpContentAll;
            if (_cursor.isNull(_cursorIndexOfContentAll)) {
              _tmpContentAll = null;
            } else {
              _tmpContentAll = _cursor.getString(_cursorIndexOfContentAll);
            }
            _item.setContentAll(_tmpContentAll);
            final String _tmpForm;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmpForm = null;
            } else {
              _tmpForm = _cursor.getString(_cursorIndexOfForm);
            }
            _item.setForm(_tmpForm);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only the cursor; releasing the query here would leave the next rerun without
          // its bound statement.
          _cursor.close();
        }
      }

      // Mirrors the single-record LiveData: the query goes back to the pool only when the callable
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every RecordBean column is bound and read with plain string and integer calls,
  // so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
