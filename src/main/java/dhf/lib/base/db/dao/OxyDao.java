/*
 * Declares the Room queries for OxyEntity rows, filtered by device mac, a byte oxyType, a time
 * value and a sync flag. Room supplies the implementation; LiveData methods re-emit whenever the
 * OxyEntity table changes, and the others run once on the calling thread.
 */
package dhf.lib.base.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import dhf.lib.base.db.entity.OxyEntity;

import java.util.List;

@Dao
public interface OxyDao {
    /**
     * An insert whose key already exists replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(OxyEntity oxyEntity);

    @Query("SELECT * FROM OxyEntity WHERE mac = :mac ORDER BY time ASC")
    LiveData<OxyEntity> findAll(String mac);

    /**
     * Newest row of the given type for the device, or null when the device has none.
     */
    @Query("SELECT * FROM OxyEntity WHERE oxyType = :type AND mac = :mac ORDER BY time DESC LIMIT 1")
    OxyEntity findOxyById(byte type, String mac);

    /**
     * The boolean is compared as 0 or 1, matching how Room stores it.
     */
    @Query("SELECT * FROM OxyEntity WHERE mac = :mac AND sync = :sync ORDER BY time ASC")
    List<OxyEntity> findBySync(String mac, boolean sync);

    @Query("SELECT * FROM OxyEntity WHERE mac = :mac AND sync = :sync AND oxyType = :type ORDER BY time ASC")
    List<OxyEntity> findBySyncAndType(String mac, boolean sync, byte type);

    @Query("SELECT * FROM OxyEntity WHERE oxyType = :type AND uid = :mac AND time BETWEEN :startTime AND :endTime AND mac = :date ORDER BY time ASC")
    List<OxyEntity> findOxyByDate(byte type, String mac, long startTime, long endTime, String date);

    /**
     * BETWEEN includes both ends, so startTime 100 and endTime 200 admit times 100 and 200; the
     * newest row in that range is emitted.
     */
    @Query("SELECT * FROM OxyEntity WHERE oxyType = :type AND mac = :mac AND time BETWEEN :startTime AND :endTime ORDER BY time DESC LIMIT 1")
    LiveData<OxyEntity> findOxyLiveDataByDate(byte type, String mac, long startTime, long endTime);

    @Query("SELECT * FROM OxyEntity WHERE oxyType = :type AND mac = :mac ORDER BY time DESC LIMIT 1")
    LiveData<OxyEntity> findOxyLiveDataLast(byte type, String mac);

    @Query("SELECT * FROM OxyEntity WHERE oxyType = :type AND mac = :mac ORDER BY time DESC LIMIT 1")
    OxyEntity getOxyLiveDataLast(byte type, String mac);

    @Query("SELECT * FROM OxyEntity WHERE uid = :sql AND mac = :mac ORDER BY time ASC")
    List<OxyEntity> findOxyByIdAndMac(String sql, String mac);

    @Query("DELETE FROM OxyEntity")
    void deleteAll();

    /**
     * Deletes only rows whose sync column is 1.
     */
    @Query("DELETE FROM OxyEntity WHERE sync = 1")
    void clean();

    @Query("SELECT * FROM OxyEntity WHERE mac = :mac ORDER BY time DESC LIMIT 1")
    OxyEntity getLastData(String mac);

    @Query("SELECT * FROM OxyEntity WHERE mac = :mac AND oxyType = :type AND time >= :date ORDER BY time DESC LIMIT 1")
    OxyEntity getTodayData(String mac, byte type, long date);
}
