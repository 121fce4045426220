package com.selrolix.db.database;

import dao.MasterDao;
import p0.q_2;

/**
 * Room database for the app; its only table is Master, reached through getMasterDao.
 */
public abstract class AppDatabase extends q_2 {

    public abstract MasterDao getMasterDao();

}
