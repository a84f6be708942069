/*
 * Declares Room operations on DownInfo rows: a replace-on-conflict insert and update, and deletion
 * of one row, of every row with a given musicID or of the whole table. It also offers an
 * observable list of all rows and a musicID lookup that Room resolves to null when nothing
 * matches.
 */
package dhf.lib.base.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import dhf.lib.base.db.entity.DownInfo;

import java.util.List;

/**
 * 下载记录，按 musicID 查找。
 */
@Dao
public interface DownInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDevice(DownInfo downInfo);

    @Delete
    void deleteDevice(DownInfo downInfo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateDevice(DownInfo downInfo);

    @Query("DELETE FROM DOWNINFO")
    void deleteAll();

    @Query("DELETE FROM DOWNINFO WHERE musicID = :musicID")
    void deleteDownInfo(String musicID);

    @Query("SELECT * FROM DOWNINFO")
    LiveData<List<DownInfo>> getDownInfos();

    @Query("SELECT * FROM DOWNINFO WHERE musicID = :id")
    DownInfo getDeviceByID(String id);
}
