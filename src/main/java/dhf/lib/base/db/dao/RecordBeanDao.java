/*
 * Declares the Room operations on RecordBean rows: writes, deletes keyed by object or by createdAt
 * text, and reads filtered by groupId, downType or a search term. Results sorted by createdAt
 * compare it as text, and LiveData methods re-emit when the table changes.
 */
package dhf.lib.base.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import dhf.lib.base.db.entity.RecordBean;

import java.util.List;

@Dao
public interface RecordBeanDao {

    /**
     * Returns the SQLite rowid of the inserted row; with REPLACE an existing key is overwritten
     * rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertRecord(RecordBean record);

    /**
     * Matches on the entity's primary key only.
     */
    @Delete
    void deleteRecord(RecordBean record);

    /**
     * createdAt is compared as text, so the value must match exactly as stored.
     */
    @Query("DELETE FROM RecordBean WHERE createdAt = :time")
    void deleteRecordByTime(String time);

    @Query("DELETE FROM RecordBean")
    void deleteAll();

    @Query("SELECT * FROM RecordBean WHERE groupId = :groupId ORDER BY createdAt DESC")
    List<RecordBean> getRecordCurrentGroup(String groupId);

    @Query("SELECT * FROM RecordBean WHERE groupId = :groupId AND downType = :downType ORDER BY createdAt DESC")
    List<RecordBean> getRecordCurrentGroupDownType(String groupId, int downType);

    @Query("SELECT * FROM RecordBean WHERE downType = :downType ORDER BY createdAt DESC")
    List<RecordBean> getRecordDownType(int downType);

    @Query("SELECT * FROM RecordBean ORDER BY createdAt DESC")
    List<RecordBean> getRecordList();

    @Update
    void updateRecord(RecordBean record);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<RecordBean> recordBeans);

    /**
     * Returns the first row with that createdAt, or null if none.
     */
    @Query("SELECT * FROM RecordBean WHERE createdAt = :createdAt")
    RecordBean getRecordcCeatedAt(String createdAt);

    @Query("SELECT * FROM RecordBean WHERE createdAt = :createdAt")
    LiveData<RecordBean> getRecordcCeatedAtLivedate(String createdAt);

    /**
     * content is wrapped in % on both sides, so it matches anywhere in title or content; a % or _
     * inside content acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM RecordBean WHERE title LIKE '%' || :content || '%' OR content LIKE '%' || :content || '%' ORDER BY createdAt DESC LIMIT :page OFFSET :pageSize")
    List<RecordBean> queryRecordByLikeContent(String content, int page, int pageSize);

    @Query("SELECT * FROM RecordBean WHERE groupId = :groupId AND (title LIKE '%' || :content || '%' OR content LIKE '%' || :content || '%') ORDER BY createdAt DESC LIMIT :page OFFSET :pageSize")
    List<RecordBean> queryRecordByGroupIdLikeContent(String groupId, String content, int page, int pageSize);

    @Query("SELECT * FROM RecordBean ORDER BY createdAt DESC LIMIT :page OFFSET :pageSize")
    LiveData<List<RecordBean>> getRecordCurrent(int page, int pageSize);
}
