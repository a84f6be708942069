package dhf.lib.base.db.dao;

import androidx.lifecycle.LiveData;

import dhf.lib.base.db.entity.HrvEntity;

import java.util.List;

/**
 * Access to HrvEntity rows, mostly filtered by mac and a byte type. Methods returning LiveData are
 * for observing, and the others return their result directly to the caller.
 */
public interface HrvDao {
    void insert(HrvEntity mHrvEntity);

    LiveData<HrvEntity> findAll(String mac);

    HrvEntity findHrvById(byte type ,String mac);

    List<HrvEntity> findBySync(String mac, boolean sync);

    List<HrvEntity> findBySyncAndType(String mac, boolean sync, byte type);

    List<HrvEntity> findHrvByDate(byte type, String mac, long startTime,long endTime ,String date);

    LiveData<HrvEntity> findHrvLiveDataByDate(byte type, String mac, long startTime, long endTime);

    LiveData<HrvEntity> findHrvLiveDataLast(byte type, String mac);

    HrvEntity getHrvLiveDataLast(byte type, String mac);

    List<HrvEntity> findHrvByIdAndMac(String sql, String mac);

    void deleteAll();

    void clean();

    HrvEntity getLastData(String mac);

    HrvEntity getTodayData(String mac, byte type, long date);
}
