/*
 * Declares the Room operations on saved devices: a replace-on-conflict insert, an update, deletes
 * by entity or by address, an observable list of all rows and a single lookup by address. A
 * device's address is what matches rows for update, delete and lookup.
 */
package dhf.lib.base.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import dhf.lib.base.db.entity.CommonDevice;

import java.util.List;

/**
 * 保存过的设备，以蓝牙地址为主键。
 */
@Dao
public interface CommonDeviceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDevice(CommonDevice device);

    @Delete
    void deleteDevice(CommonDevice device);

    @Query("DELETE FROM CommonDevice WHERE address = :address")
    void deleteDevice(String address);

    @Query("DELETE FROM CommonDevice WHERE address = :address")
    void deleteDeviceByAddress(String address);

    @Update
    void updateDevice(CommonDevice device);

    @Query("SELECT * FROM CommonDevice")
    LiveData<List<CommonDevice>> getCommonDevices();

    @Query("SELECT * FROM CommonDevice WHERE address = :address")
    CommonDevice getDeviceByAddress(String address);
}
