package dhf.lib.base.db.dao;

import androidx.lifecycle.LiveData;

import dhf.lib.base.db.entity.OxyEntity;

import java.util.List;

/**
 * Access to OxyEntity rows, mostly filtered by mac and a byte type. Methods returning LiveData are
 * for observing, and the others return their result directly to the caller.
 */
public interface OxyDao {
    void insert(OxyEntity oxyEntity);

    LiveData<OxyEntity> findAll(String mac);

    OxyEntity findOxyById(byte type, String mac);

    List<OxyEntity> findBySync(String mac, boolean sync);

    List<OxyEntity> findBySyncAndType(String mac, boolean sync, byte type);

    List<OxyEntity> findOxyByDate(byte type, String mac, long startTime, long endTime, String date);

    LiveData<OxyEntity> findOxyLiveDataByDate(byte type, String mac, long startTime, long endTime);

    LiveData<OxyEntity> findOxyLiveDataLast(byte type, String mac);

    OxyEntity getOxyLiveDataLast(byte type, String mac);

    List<OxyEntity> findOxyByIdAndMac(String sql, String mac);

    void deleteAll();

    void clean();

    OxyEntity getLastData(String mac);

    OxyEntity getTodayData(String mac, byte type, long date);
}
