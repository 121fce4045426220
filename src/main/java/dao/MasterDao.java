package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import data.model.entity.AppInfo;

import java.util.List;

/**
 * Reads and writes the Master table; MasterDaoImpl is its implementation as Room generates it.
 */
@Dao
public interface MasterDao {

    @Query("SELECT * FROM Master ORDER BY sortId")
    List<AppInfo> getAll();

    @Insert
    void insert(AppInfo app);

    @Update
    void update(AppInfo app);
}
