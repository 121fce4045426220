/*
 * Concrete Room database for the single Master table. Room instantiates this class and calls
 * createOpenHelper and createInvalidationTracker, and getMasterDao hands out one DAO. The open
 * helper's delegate creates the schema at version 2, drops it for destructive migration, and
 * checks the Master layout found in the file against the expected one, failing the open on any
 * mismatch. When the file opens, onOpen stores the database and starts invalidation tracking
 * before any builder callbacks run. No auto-migrations or migration specs are declared.
 */
package com.selrolix.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.MasterDao;
import dao.MasterDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked read in getMasterDao sees a DAO that another thread fully built
  // under the lock.
  private volatile MasterDao _masterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version. The two strings after the delegate are the identity hash that
    // createAllTables stores and a legacy hash, which RoomOpenHelper compares with the stored
    // value on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // uniqueName is the primary key, so two rows may share a packageName but not a uniqueName.
        // appName is the only nullable column, and IF NOT EXISTS makes a rerun harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Master` (`packageName` TEXT NOT NULL, `appName` TEXT, `uniqueName` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `appUninstalled` INTEGER NOT NULL, `sortId` INTEGER NOT NULL, PRIMARY KEY(`uniqueName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one hash row. This hash must equal the
        // one passed to RoomOpenHelper, or later opens treat the schema as changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '869da88a17c03c4f40c695c3a6758e06')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // room_master_table is not dropped here; createAllTables overwrites its row afterwards.
        db.execSQL("DROP TABLE IF EXISTS `Master`");
        // mCallbacks is null when the builder registered no callbacks, so each loop in this
        // delegate is guarded.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The opened database must be stored before internalInitInvalidationTracker runs, since
        // later queries go through this field.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        // Builder callbacks run last, so they get a database that is already stored and tracked.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Clears full-text sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsMaster = new HashMap<String, TableInfo.Column>(6);
        // The arguments are name, declared type, NOT NULL, primary-key position (0 for none, 1 for
        // uniqueName), default and origin. Each must agree with createAllTables or validation
        // fails.
        _columnsMaster.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
        _columnsMaster.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
        _columnsMaster.put("uniqueName", new TableInfo.Column("uniqueName", "TEXT", true, 1, null, 1));
        _columnsMaster.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsMaster.put("appUninstalled", new TableInfo.Column("appUninstalled", "INTEGER", true, 0, null, 1));
        _columnsMaster.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaster = new TableInfo("Master", _columnsMaster, _foreignKeysMaster, _indicesMaster);
        // TableInfo.read reads the real table. equals also compares foreign keys and indices, so
        // an index present in the file but absent here fails too.
        final TableInfo _existingMaster = TableInfo.read(db, "Master");
        if (!_infoMaster.equals(_existingMaster)) {
          // Both layouts go into the message so the column that differs can be read from the
          // error.
          return new RoomOpenHelper.ValidationResult(false, "Master(data.model.entity.AppInfo).\n"
                  + " Expected:\n" + _infoMaster + "\n"
                  + " Found:\n" + _existingMaster);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "869da88a17c03c4f40c695c3a6758e06", "f853a7ce24f4f67ee55c279ebec62433");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder's config opens the named file and routes create, upgrade and
    // open through the callback above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, even though the builder otherwise allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so a failure leaves the rows intact.
      _db.execSQL("DELETE FROM `Master`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so they run even when the delete threw. VACUUM is skipped
      // while an outer transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Master is the only observed table, so only writes to it notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Master");
  }

  @Override
  public MasterDao getMasterDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each building one.
    if (_masterDao != null) {
      return _masterDao;
    } else {
      synchronized(this) {
        if(_masterDao == null) {
          _masterDao = new MasterDaoImpl(this);
        }
        return _masterDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty, so no version step is covered by an auto-migration.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converters that MasterDaoImpl reports it needs, keyed by the DAO interface.
    _typeConvertersMap.put(MasterDao.class, MasterDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
