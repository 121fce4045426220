package com.selrolix.db.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.MasterDao;

/**
 * Room database for the app; its only table is Master, reached through getMasterDao.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    private Context appContext;

    public abstract MasterDao getMasterDao();

    /**
     * One database for the app. Queries may run on the main thread, as FilterAppsFragment and
     * MainActivity.reloadApps do.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = Room.databaseBuilder(appContext, AppDatabase.class, "app_database")
                    .allowMainThreadQueries().build();
            instance.appContext = appContext;
        }
        return instance;
    }
}
