package com.selrolix.db.database;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.MasterDao;
import dao.MasterDaoImpl;
import p0.s_2;
import r0.e_2;

import t0.j_2;
import t0.k_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile MasterDao _masterDao;

  @Override
  protected k_2 h(p0.f_2 config) {
    final s_2 _openCallback = new s_2(config, new s_2.b_2(2) {
      @Override
      public void a(final j_2 db) {
        // Creates the Master table on a fresh database; uniqueName is the primary key, so two rows
        // may share a packageName.
        db.p("CREATE TABLE IF NOT EXISTS `Master` (`packageName` TEXT NOT NULL, `appName` TEXT, `uniqueName` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `appUninstalled` INTEGER NOT NULL, `sortId` INTEGER NOT NULL, PRIMARY KEY(`uniqueName`))");
        db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here must match the one passed to the open callback, or opening
        // is treated as a schema mismatch.
        db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '869da88a17c03c4f40c695c3a6758e06')");
      }

      @Override
      public void b(final j_2 db) {
        // Destructive path: the Master table and all its rows are dropped before the registered
        // callbacks are told.
        db.p("DROP TABLE IF EXISTS `Master`");
        // The callback list may be null, so every loop over it checks first.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(final j_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final j_2 db) {
        // The opened database must be stored before u runs, since later queries go through this
        // field.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.u(db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(final j_2 db) {
      }

      @Override
      public void f(final j_2 db) {
        r0.b_2.a(db);
      }

      @Override
      public s_2.c_2 g(final j_2 db) {
        // Expected schema used for validation; any difference in column type, nullability or
        // primary-key position fails the open.
        final HashMap<String, e_2.a_2> _columnsMaster = new HashMap<String, e_2.a_2>(6);
        _columnsMaster.put("packageName", new e_2.a_2("packageName", "TEXT", true, 0, null, 1));
        _columnsMaster.put("appName", new e_2.a_2("appName", "TEXT", false, 0, null, 1));
        // Primary-key position 1 makes uniqueName the sole key column; the other columns use 0.
        _columnsMaster.put("uniqueName", new e_2.a_2("uniqueName", "TEXT", true, 1, null, 1));
        _columnsMaster.put("isSelected", new e_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
        _columnsMaster.put("appUninstalled", new e_2.a_2("appUninstalled", "INTEGER", true, 0, null, 1));
        _columnsMaster.put("sortId", new e_2.a_2("sortId", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysMaster = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesMaster = new HashSet<e_2.e_3>(0);
        final e_2 _infoMaster = new e_2("Master", _columnsMaster, _foreignKeysMaster, _indicesMaster);
        final e_2 _existingMaster = e_2.a(db, "Master");
        // The mismatch message lists both schemas so a failed migration can be diagnosed from the
        // log.
        if (!_infoMaster.equals(_existingMaster)) {
          return new s_2.c_2(false, "Master(com.selrolix.db.entity.MasterEntity).\n"
                  + " Expected:\n" + _infoMaster + "\n"
                  + " Found:\n" + _existingMaster);
        }
        return new s_2.c_2(true, null);
      }
    }, "869da88a17c03c4f40c695c3a6758e06", "f853a7ce24f4f67ee55c279ebec62433");
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final k_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Master is observed, so only writes to it notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Master");
  }

  @Override
  public MasterDao getMasterDao() {
    // Double-checked lazy creation; the volatile field lets the unlocked read see a fully built
    // DAO.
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
  public List<q0.a_2> j(
      final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so the list and the set below are both empty.
    return new ArrayList<q0.a_2>();
  }

  @Override
  public Set<Class<Object>> o() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MasterDao.class, MasterDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
