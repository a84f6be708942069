/*
 * Declares Room access to stored health readings: a replace-on-conflict insert and two lookups for
 * one user and device. The type parameter filters the healthType column, not the type column, and
 * both time bounds of findHealthByDate are inclusive.
 */
package dhf.lib.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import dhf.lib.base.db.entity.HealthEntity;

import java.util.List;

/**
 * 心率数据。type 对应 healthType（1 单次，2 持续），结果按时间从早到晚排列。
 */
@Dao
public interface HealthDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HealthEntity healthEntity);

    @Query("SELECT * FROM HealthEntity WHERE healthType = :type AND uid = :uid AND time BETWEEN :startTime AND :endTime AND mac = :mac ORDER BY time ASC")
    List<HealthEntity> findHealthByDate(byte type, String uid, long startTime, long endTime, String mac);

    @Query("SELECT * FROM HealthEntity WHERE uid = :uid AND mac = :mac ORDER BY time ASC")
    List<HealthEntity> findHealthByIdAndMac(String uid, String mac);
}
