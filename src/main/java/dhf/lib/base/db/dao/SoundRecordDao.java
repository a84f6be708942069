/*
 * Declares storage operations for SoundRecord objects: writes, deletes, a full list and an
 * observable lookup by start time; lacking Room annotations, implementations supply the queries.
 */
package dhf.lib.base.db.dao;

import androidx.lifecycle.LiveData;

import dhf.lib.base.db.entity.SoundRecord;

import java.util.List;

public interface SoundRecordDao {

    long insertRecord(SoundRecord record);

    void deleteRecord(SoundRecord record);

    void deleteRecordByTime(long time);

    void deleteAll();

    List<SoundRecord> getRecordList();

    void updateRecord(SoundRecord record);

    void insertAll(List<SoundRecord> soundRecordList);

    LiveData<SoundRecord> getRecordByTime(Long startTime);
}
