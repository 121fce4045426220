/*
 * Implements MasterDao over the Room database. insert and update each run one prepared statement
 * inside their own transaction, and getAll maps each cursor row to a fresh AppInfo in sortId
 * order. Both write statements share bindColumns, so the column order in their SQL must match the
 * order of its binds.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.model.entity.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MasterDaoImpl implements MasterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;

  private final EntityDeletionOrUpdateAdapter<AppInfo> __updateAdapterOfAppInfo;

  public MasterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means that inserting a uniqueName, the primary key, that already exists fails
        // with a constraint error and throws, and its transaction is rolled back.
        return "INSERT OR ABORT INTO `Master` (`packageName`,`appName`,`uniqueName`,`isSelected`,`appUninstalled`,`sortId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        bindColumns(stmt, value);
      }
    };
    this.__updateAdapterOfAppInfo = new EntityDeletionOrUpdateAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Master` SET `packageName` = ?,`appName` = ?,`uniqueName` = ?,`isSelected` = ?,`appUninstalled` = ?,`sortId` = ? WHERE `uniqueName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        bindColumns(stmt, value);
        // Index 7 is the WHERE key, so the row updated is the one whose uniqueName the object
        // holds; if no row matches, nothing changes.
        stmt.bindString(7, value.getUniqueName());
      }
    };
  }

  // Indices are 1-based and follow the column lists above; appName is the only column that can be
  // bound as NULL, and booleans are stored as 1 or 0.
  private static void bindColumns(SupportSQLiteStatement stmt, AppInfo value) {
    stmt.bindString(1, value.getPackageName());
    if (value.getAppName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getAppName());
    }
    stmt.bindString(3, value.getUniqueName());
    stmt.bindLong(4, value.isSelected() ? 1 : 0);
    stmt.bindLong(5, value.isAppUninstalled() ? 1 : 0);
    stmt.bindLong(6, value.getSortId());
  }

  @Override
  public void insert(final AppInfo app) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back, leaving the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppInfo.insert(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AppInfo app) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppInfo.handle(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AppInfo> getAll() {
    final String _sql = "SELECT * FROM Master ORDER BY sortId";
    // The query takes a pooled statement with 0 arguments, which is handed back by release() in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter, and a missing
      // column throws.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueName");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfAppUninstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "appUninstalled");
      final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
      final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppInfo _item = new AppInfo();
        _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
        _item.setAppName(_cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName));
        _item.setUniqueName(_cursor.getString(_cursorIndexOfUniqueName));
        // Any non-zero value reads as true, matching the 1 or 0 written by bindColumns.
        _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        _item.setAppUninstalled(_cursor.getInt(_cursorIndexOfAppUninstalled) != 0);
        _item.setSortId(_cursor.getInt(_cursorIndexOfSortId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every field is a string, a boolean or an int, so no TypeConverters
    // are needed.
    return Collections.emptyList();
  }
}
