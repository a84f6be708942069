/*
 * Room database of the app. getInstance builds it once from the application context under a fixed
 * file name, and every caller shares that instance and its DAOs. Room.databaseBuilder supplies the
 * concrete subclass DbHelper_Impl, which implements the abstract DAO getters. deleteAll wipes
 * every table in one transaction.
 */
package dhf.lib.base.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.db.dao.CommonDeviceDao;
import dhf.lib.base.db.dao.DownInfoDao;
import dhf.lib.base.db.dao.HealthDao;
import dhf.lib.base.db.dao.HrvDao;
import dhf.lib.base.db.dao.OxyDao;
import dhf.lib.base.db.dao.RecordBeanDao;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.db.entity.DownInfo;
import dhf.lib.base.db.entity.HealthEntity;
import dhf.lib.base.db.entity.HrvEntity;
import dhf.lib.base.db.entity.OxyEntity;
import dhf.lib.base.db.entity.RecordBean;

/**
 * App 的 Room 数据库：保存过的设备、健康数据（心率 / HRV / 血氧）、录音记录和下载记录。
 * 调用方在主线程同步查询（如 getDeviceByAddress），所以打开时允许主线程查询。
 */
@Database(entities = {CommonDevice.class, DownInfo.class, HealthEntity.class, HrvEntity.class, OxyEntity.class, RecordBean.class},
        version = 1, exportSchema = false)
public abstract class DbHelper extends RoomDatabase {

    // Name of the SQLite file in the app's database folder; changing it makes the app open a
    // different, empty database.
    private static final String DB_NAME = "dhf_database.db";

    private static volatile DbHelper instance;

    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    // Double-checked locking on the volatile field builds the database at most
                    // once, even when several threads make the first call together.
                    // BaseApplication's instance must already exist, or this line throws.
                    instance = Room.databaseBuilder(BaseApplication.getInstance().getApplicationContext(), DbHelper.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract CommonDeviceDao getCommonDeviceDao();

    public abstract HealthDao getHealthDao();

    public abstract OxyDao getOxyDao();

    public abstract HrvDao getHrvDao();

    public abstract RecordBeanDao getRecordBeanDao();

    public abstract DownInfoDao getDownInfoDao();

    /**
     * 清空所有表（退出登录、清除缓存时调用）。在一个事务里删除，主线程也可调用；
     * 结束事务时 Room 会通知观察这些表的 LiveData。
     */
    public void deleteAll() {
        runInTransaction(() -> {
            // The writable handle comes from the same open helper the transaction runs on, so all
            // six deletes belong to it. If any one throws, runInTransaction rolls all of them
            // back.
            SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
            db.execSQL("DELETE FROM `CommonDevice`");
            db.execSQL("DELETE FROM `DownInfo`");
            db.execSQL("DELETE FROM `HealthEntity`");
            db.execSQL("DELETE FROM `HrvEntity`");
            db.execSQL("DELETE FROM `OxyEntity`");
            db.execSQL("DELETE FROM `RecordBean`");
        });
    }
}
