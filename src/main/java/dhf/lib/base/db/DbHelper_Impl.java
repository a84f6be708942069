/*
 * Concrete Room database behind DbHelper. createOpenHelper wires up a RoomOpenHelper delegate that
 * creates, drops and checks the six tables of schema version 1. The delegate also records the
 * identity hash in room_master_table and forwards open and create events to any registered
 * callbacks. createInvalidationTracker lists the same six tables, so observed queries refresh
 * after writes. clearAllTables empties them in one transaction and then compacts the file. Each
 * DAO getter builds its implementation once, on first use, and returns that same instance
 * afterwards.
 */
package dhf.lib.base.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dhf.lib.base.db.dao.CommonDeviceDao;
import dhf.lib.base.db.dao.HealthDao;
import dhf.lib.base.db.dao.OxyDao;
import dhf.lib.base.db.dao.HrvDao;
import dhf.lib.base.db.dao.RecordBeanDao;
import dhf.lib.base.db.dao.DownInfoDao;
import dhf.lib.base.db.dao.CommonDeviceDao_Impl;
import dhf.lib.base.db.dao.HealthDao_Impl;
import dhf.lib.base.db.dao.OxyDao_Impl;
import dhf.lib.base.db.dao.HrvDao_Impl;
import dhf.lib.base.db.dao.RecordBeanDao_Impl;
import dhf.lib.base.db.dao.DownInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of DbHelper: creates and checks the six tables (schema version 1) and
 * hands out one DAO instance each.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbHelper_Impl extends DbHelper {
  // These six fields hold the DAO instances, each created on first use. They are volatile so that
  // the unlocked first check in each getter sees a fully built object published by another thread.
  // A null value only means the getter has not been called yet.
  private volatile CommonDeviceDao _commonDeviceDao;

  private volatile HealthDao _healthDao;

  private volatile OxyDao _oxyDao;

  private volatile HrvDao _hrvDao;

  private volatile RecordBeanDao _recordBeanDao;

  private volatile DownInfoDao _downInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives the SQLite open lifecycle and calls into this delegate to create
    // tables for a new file, drop them on destructive migration, and check the schema when Room
    // asks. The 1 passed to Delegate is the schema version and matches version = 1 on DbHelper.
    // The two strings at the end are the identity hash and a legacy hash that Room compares with
    // the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // address is the primary key and NOT NULL, so each device address has at most one row, and
        // inserting another device with the same address conflicts with the existing row. devType,
        // pid and vid must be present, while name and otaAddress may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommonDevice` (`address` TEXT NOT NULL, `devType` INTEGER NOT NULL, `name` TEXT, `pid` INTEGER NOT NULL, `vid` INTEGER NOT NULL, `otaAddress` TEXT, PRIMARY KEY(`address`))");
        // DownInfo ids come from AUTOINCREMENT, so SQLite does not hand out the id of a deleted
        // row again. countLength, readLength and the column named DEFAULT_TIMEOUT are NOT NULL
        // integers; the text columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `musicID` TEXT, `savePath` TEXT, `url` TEXT, `baseUrl` TEXT, `countLength` INTEGER NOT NULL, `readLength` INTEGER NOT NULL, `DEFAULT_TIMEOUT` INTEGER NOT NULL, `state` TEXT)");
        // HealthEntity, HrvEntity and OxyEntity have the same shape: uid, mac, name, type, space,
        // time, a data BLOB and sync. They differ only in the last column, which is healthType,
        // hrvType or oxyType.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `mac` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `space` INTEGER NOT NULL, `time` INTEGER NOT NULL, `data` BLOB, `sync` INTEGER NOT NULL, `healthType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HrvEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `mac` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `space` INTEGER NOT NULL, `time` INTEGER NOT NULL, `data` BLOB, `sync` INTEGER NOT NULL, `hrvType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OxyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `mac` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `space` INTEGER NOT NULL, `time` INTEGER NOT NULL, `data` BLOB, `sync` INTEGER NOT NULL, `oxyType` INTEGER NOT NULL)");
        // RecordBean is keyed by createdAt, a NOT NULL text column, not by id. id is an ordinary
        // nullable integer, so two records with the same createdAt text cannot both be stored.
        // groupId, id and type may be null, whereas isStatus, duration and downType must be
        // present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordBean` (`address` TEXT, `audioFile` TEXT, `content` TEXT, `contentFile` TEXT, `createdAt` TEXT NOT NULL, `groupId` INTEGER, `id` INTEGER, `recordTime` TEXT, `title` TEXT, `type` INTEGER, `userid` TEXT, `sourceContent` TEXT, `summaryText` TEXT, `isStatus` INTEGER NOT NULL, `summary` TEXT, `filePath` TEXT, `duration` INTEGER NOT NULL, `downType` INTEGER NOT NULL, `contentAll` TEXT, `form` TEXT, PRIMARY KEY(`createdAt`))");
        // room_master_table is Room's bookkeeping table. Its row with the fixed id 42 stores the
        // identity hash of this schema, the same hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any existing row with that id, so running this again still
        // leaves a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9080cf6c3aa59a437381d34038359de')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same six tables created above. IF EXISTS lets this run even when some of them
        // are missing. room_master_table is not dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `CommonDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `DownInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `HealthEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HrvEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OxyEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RecordBean`");
        // After the drop, each registered RoomDatabase.Callback gets onDestructiveMigration with
        // the same handle. The null check covers a database that has no callback list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist and only forwards the event to registered callbacks, in the
        // order they sit in the list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first, then the invalidation tracker is set up on it, and only
        // after that are callbacks notified. A callback that reads or writes in onOpen therefore
        // runs with change tracking already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before a migration runs, removes the triggers Room keeps for full-text-search tables so
        // the migration can alter those tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The schema check builds the expected TableInfo for each table and compares it with
        // TableInfo.read on the live file. Each map is sized to the table's column count, six
        // here. Column arguments are the name, SQL type, NOT NULL flag, position in the primary
        // key (0 means not in the key), default value and origin. For example, address is TEXT,
        // NOT NULL and key position 1, which matches PRIMARY KEY(`address`) above.
        final HashMap<String, TableInfo.Column> _columnsCommonDevice = new HashMap<String, TableInfo.Column>(6);
        _columnsCommonDevice.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonDevice.put("devType", new TableInfo.Column("devType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonDevice.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonDevice.put("vid", new TableInfo.Column("vid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonDevice.put("otaAddress", new TableInfo.Column("otaAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so both expected sets are empty and the live
        // table must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonDevice = new TableInfo("CommonDevice", _columnsCommonDevice, _foreignKeysCommonDevice, _indicesCommonDevice);
        final TableInfo _existingCommonDevice = TableInfo.read(_db, "CommonDevice");
        // Tables are checked in a fixed order and the method returns at the first mismatch, so
        // only one table is reported even if several differ. The message holds the expected and
        // found descriptions side by side, which shows which column type, nullability or key
        // position changed.
        if (! _infoCommonDevice.equals(_existingCommonDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "CommonDevice(dhf.lib.base.db.entity.CommonDevice).\n"
                  + " Expected:\n" + _infoCommonDevice + "\n"
                  + " Found:\n" + _existingCommonDevice);
        }
        // DownInfo has nine expected columns. id is key position 1; id, countLength, readLength
        // and DEFAULT_TIMEOUT are NOT NULL; the four text columns may be null.
        final HashMap<String, TableInfo.Column> _columnsDownInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsDownInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfo.put("musicID", new TableInfo.Column("musicID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfo.put("savePath", new TableInfo.Column("savePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfo.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfo.put("countLength", new TableInfo.Column("countLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfo.put("readLength", new TableInfo.Column("readLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfo.put("DEFAULT_TIMEOUT", new TableInfo.Column("DEFAULT_TIMEOUT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfo.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownInfo = new TableInfo("DownInfo", _columnsDownInfo, _foreignKeysDownInfo, _indicesDownInfo);
        final TableInfo _existingDownInfo = TableInfo.read(_db, "DownInfo");
        if (! _infoDownInfo.equals(_existingDownInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "DownInfo(dhf.lib.base.db.entity.DownInfo).\n"
                  + " Expected:\n" + _infoDownInfo + "\n"
                  + " Found:\n" + _existingDownInfo);
        }
        // HealthEntity has ten expected columns. data is a nullable BLOB, and type, space, time,
        // sync and healthType are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsHealthEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsHealthEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthEntity.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthEntity.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthEntity.put("space", new TableInfo.Column("space", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthEntity.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthEntity.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHealthEntity.put("healthType", new TableInfo.Column("healthType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthEntity = new TableInfo("HealthEntity", _columnsHealthEntity, _foreignKeysHealthEntity, _indicesHealthEntity);
        final TableInfo _existingHealthEntity = TableInfo.read(_db, "HealthEntity");
        if (! _infoHealthEntity.equals(_existingHealthEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HealthEntity(dhf.lib.base.db.entity.HealthEntity).\n"
                  + " Expected:\n" + _infoHealthEntity + "\n"
                  + " Found:\n" + _existingHealthEntity);
        }
        // Same expected layout as HealthEntity except for the last column, hrvType.
        final HashMap<String, TableInfo.Column> _columnsHrvEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsHrvEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrvEntity.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrvEntity.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrvEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrvEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrvEntity.put("space", new TableInfo.Column("space", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrvEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrvEntity.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrvEntity.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrvEntity.put("hrvType", new TableInfo.Column("hrvType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHrvEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHrvEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHrvEntity = new TableInfo("HrvEntity", _columnsHrvEntity, _foreignKeysHrvEntity, _indicesHrvEntity);
        final TableInfo _existingHrvEntity = TableInfo.read(_db, "HrvEntity");
        if (! _infoHrvEntity.equals(_existingHrvEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HrvEntity(dhf.lib.base.db.entity.HrvEntity).\n"
                  + " Expected:\n" + _infoHrvEntity + "\n"
                  + " Found:\n" + _existingHrvEntity);
        }
        // Same layout once more, ending in oxyType.
        final HashMap<String, TableInfo.Column> _columnsOxyEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsOxyEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyEntity.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyEntity.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyEntity.put("space", new TableInfo.Column("space", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyEntity.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyEntity.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyEntity.put("oxyType", new TableInfo.Column("oxyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOxyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOxyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOxyEntity = new TableInfo("OxyEntity", _columnsOxyEntity, _foreignKeysOxyEntity, _indicesOxyEntity);
        final TableInfo _existingOxyEntity = TableInfo.read(_db, "OxyEntity");
        if (! _infoOxyEntity.equals(_existingOxyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OxyEntity(dhf.lib.base.db.entity.OxyEntity).\n"
                  + " Expected:\n" + _infoOxyEntity + "\n"
                  + " Found:\n" + _existingOxyEntity);
        }
        // RecordBean has twenty expected columns. createdAt is the only key column, at position 1,
        // and is NOT NULL. id has key position 0, so it is an ordinary nullable column here.
        final HashMap<String, TableInfo.Column> _columnsRecordBean = new HashMap<String, TableInfo.Column>(20);
        _columnsRecordBean.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("audioFile", new TableInfo.Column("audioFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("contentFile", new TableInfo.Column("contentFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("recordTime", new TableInfo.Column("recordTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("sourceContent", new TableInfo.Column("sourceContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("summaryText", new TableInfo.Column("summaryText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("isStatus", new TableInfo.Column("isStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("downType", new TableInfo.Column("downType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("contentAll", new TableInfo.Column("contentAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordBean.put("form", new TableInfo.Column("form", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordBean = new TableInfo("RecordBean", _columnsRecordBean, _foreignKeysRecordBean, _indicesRecordBean);
        final TableInfo _existingRecordBean = TableInfo.read(_db, "RecordBean");
        if (! _infoRecordBean.equals(_existingRecordBean)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordBean(dhf.lib.base.db.entity.RecordBean).\n"
                  + " Expected:\n" + _infoRecordBean + "\n"
                  + " Found:\n" + _existingRecordBean);
        }
        // Reached only when all six tables match; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f9080cf6c3aa59a437381d34038359de", "5980f1e7271f998386be443752b1e291");
    // Builds the SQLite helper configuration from Room's configuration: the application context,
    // the file name given to Room.databaseBuilder and the callback above. The helper itself comes
    // from the factory in the configuration, which is the framework SQLite helper unless the
    // builder set another one.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty. The six names
    // listed are the tables whose writes notify observers, such as LiveData queries, including the
    // notification deleteAll in DbHelper sends when its transaction ends.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CommonDevice", "DownInfo", "HealthEntity", "HrvEntity", "OxyEntity", "RecordBean");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread returns at once when main-thread queries were allowed on the builder, as
    // DbHelper.getInstance does. Without that setting, calling this on the main thread throws
    // IllegalStateException.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every delete, so no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CommonDevice`");
      _db.execSQL("DELETE FROM `DownInfo`");
      _db.execSQL("DELETE FROM `HealthEntity`");
      _db.execSQL("DELETE FROM `HrvEntity`");
      _db.execSQL("DELETE FROM `OxyEntity`");
      _db.execSQL("DELETE FROM `RecordBean`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction first. The checkpoint then moves pages from
      // the write-ahead log into the main file, and its cursor is closed at once. VACUUM rebuilds
      // the file to reclaim freed space, but SQLite refuses it inside a transaction, hence the
      // check for an outer transaction the caller still holds open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs. Room checks,
    // while building the database, that each listed converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommonDeviceDao.class, CommonDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HealthDao.class, HealthDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OxyDao.class, OxyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HrvDao.class, HrvDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordBeanDao.class, RecordBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownInfoDao.class, DownInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are used, so the returned set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no automatic migrations for this single-version schema. A version change would
    // depend on migrations added to the builder or on destructive recreation, as the builder is
    // configured.
    return Arrays.asList();
  }

  @Override
  public CommonDeviceDao getCommonDeviceDao() {
    // The first read skips locking once the DAO exists; the second check inside synchronized(this)
    // stops two threads from each building one. Every caller therefore gets the same
    // CommonDeviceDao_Impl tied to this database, and the other five getters follow the same
    // pattern.
    if (_commonDeviceDao != null) {
      return _commonDeviceDao;
    } else {
      synchronized(this) {
        if(_commonDeviceDao == null) {
          _commonDeviceDao = new CommonDeviceDao_Impl(this);
        }
        return _commonDeviceDao;
      }
    }
  }

  @Override
  public HealthDao getHealthDao() {
    // Same single lazy instance, here a HealthDao_Impl.
    if (_healthDao != null) {
      return _healthDao;
    } else {
      synchronized(this) {
        if(_healthDao == null) {
          _healthDao = new HealthDao_Impl(this);
        }
        return _healthDao;
      }
    }
  }

  @Override
  public OxyDao getOxyDao() {
    // Same single lazy instance, here an OxyDao_Impl.
    if (_oxyDao != null) {
      return _oxyDao;
    } else {
      synchronized(this) {
        if(_oxyDao == null) {
          _oxyDao = new OxyDao_Impl(this);
        }
        return _oxyDao;
      }
    }
  }

  @Override
  public HrvDao getHrvDao() {
    // Same single lazy instance, here an HrvDao_Impl.
    if (_hrvDao != null) {
      return _hrvDao;
    } else {
      synchronized(this) {
        if(_hrvDao == null) {
          _hrvDao = new HrvDao_Impl(this);
        }
        return _hrvDao;
      }
    }
  }

  @Override
  public RecordBeanDao getRecordBeanDao() {
    // Same single lazy instance, here a RecordBeanDao_Impl.
    if (_recordBeanDao != null) {
      return _recordBeanDao;
    } else {
      synchronized(this) {
        if(_recordBeanDao == null) {
          _recordBeanDao = new RecordBeanDao_Impl(this);
        }
        return _recordBeanDao;
      }
    }
  }

  @Override
  public DownInfoDao getDownInfoDao() {
    // Same single lazy instance, here a DownInfoDao_Impl.
    if (_downInfoDao != null) {
      return _downInfoDao;
    } else {
      synchronized(this) {
        if(_downInfoDao == null) {
          _downInfoDao = new DownInfoDao_Impl(this);
        }
        return _downInfoDao;
      }
    }
  }
}
