/*
 * Abstract Room database whose subclass builds and returns the RemoteDao.
 */
package com.valtaza.ixvadex.lib.base.db;

import app.ixvadex.dao.RemoteDao;

import androidx.room.RoomDatabase;

public abstract class IxvaDexDatabase extends RoomDatabase {
    public abstract RemoteDao remoteDao();
}
