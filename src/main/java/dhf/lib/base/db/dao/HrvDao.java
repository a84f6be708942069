/*
 * Declares the Room queries for HrvEntity rows, filtered by device mac, a byte hrvType, a time
 * value and a sync flag. Room supplies the implementation; methods returning LiveData re-emit when
 * the HrvEntity table changes, while the rest run once on the calling thread.
 */
package dhf.lib.base.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import dhf.lib.base.db.entity.HrvEntity;

import java.util.List;

@Dao
public interface HrvDao {
    /**
     * REPLACE makes an insert whose key already exists overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HrvEntity mHrvEntity);

    @Query("SELECT * FROM HrvEntity WHERE mac = :mac ORDER BY time ASC")
    LiveData<HrvEntity> findAll(String mac);

    /**
     * ORDER BY time DESC LIMIT 1 gives the newest reading of that type for the device, or null
     * when none exists.
     */
    @Query("SELECT * FROM HrvEntity WHERE hrvType = :type AND mac = :mac ORDER BY time DESC LIMIT 1")
    HrvEntity findHrvById(byte type ,String mac);

    /**
     * Room stores a boolean as 0 or 1, so sync = false selects rows whose sync column is 0.
     */
    @Query("SELECT * FROM HrvEntity WHERE mac = :mac AND sync = :sync ORDER BY time ASC")
    List<HrvEntity> findBySync(String mac, boolean sync);

    @Query("SELECT * FROM HrvEntity WHERE mac = :mac AND sync = :sync AND hrvType = :type ORDER BY time ASC")
    List<HrvEntity> findBySyncAndType(String mac, boolean sync, byte type);

    @Query("SELECT * FROM HrvEntity WHERE hrvType = :type AND uid = :mac AND time BETWEEN :startTime AND :endTime AND mac = :date ORDER BY time ASC")
    List<HrvEntity> findHrvByDate(byte type, String mac, long startTime,long endTime ,String date);

    @Query("SELECT * FROM HrvEntity WHERE hrvType = :type AND mac = :mac AND time BETWEEN :startTime AND :endTime ORDER BY time DESC LIMIT 1")
    LiveData<HrvEntity> findHrvLiveDataByDate(byte type, String mac, long startTime, long endTime);

    @Query("SELECT * FROM HrvEntity WHERE hrvType = :type AND mac = :mac ORDER BY time DESC LIMIT 1")
    LiveData<HrvEntity> findHrvLiveDataLast(byte type, String mac);

    @Query("SELECT * FROM HrvEntity WHERE hrvType = :type AND mac = :mac ORDER BY time DESC LIMIT 1")
    HrvEntity getHrvLiveDataLast(byte type, String mac);

    @Query("SELECT * FROM HrvEntity WHERE uid = :sql AND mac = :mac ORDER BY time ASC")
    List<HrvEntity> findHrvByIdAndMac(String sql, String mac);

    @Query("DELETE FROM HrvEntity")
    void deleteAll();

    /**
     * Removes only rows with sync set to 1; rows where it is 0 stay.
     */
    @Query("DELETE FROM HrvEntity WHERE sync = 1")
    void clean();

    @Query("SELECT * FROM HrvEntity WHERE mac = :mac ORDER BY time DESC LIMIT 1")
    HrvEntity getLastData(String mac);

    /**
     * Newest row of that type whose time is at or after date, e.g. date 1000 admits time 1000 but
     * not 999; null if none.
     */
    @Query("SELECT * FROM HrvEntity WHERE mac = :mac AND hrvType = :type AND time >= :date ORDER BY time DESC LIMIT 1")
    HrvEntity getTodayData(String mac, byte type, long date);
}
