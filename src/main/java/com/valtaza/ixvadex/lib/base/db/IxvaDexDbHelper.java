/*
 * Static facade that forwards insert, update, delete and the live list query for IxvaDex rows to
 * the RemoteDao. The DAO comes from a RemoteDatabaseHolder singleton that is created on first use.
 */
package com.valtaza.ixvadex.lib.base.db;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.valtaza.ixvadex.lib.base.bean.IxvaDex;

import java.util.List;

import app.ixvadex.dao.RemoteDao;
import app.ixvadex.dao.RemoteDatabaseHolder;

@Keep
public class IxvaDexDbHelper {

    /**
     * Synchronized so that concurrent first calls create only one holder.
     */
    private static synchronized RemoteDao remoteDao() {
        if (RemoteDatabaseHolder.instance == null) {
            RemoteDatabaseHolder.instance = new RemoteDatabaseHolder();
        }
        return RemoteDatabaseHolder.instance.database.remoteDao();
    }


    public static void delete(IxvaDex ixvaDex) {
        remoteDao().delete(ixvaDex);
    }

    public static void update(IxvaDex ixvaDex) {
        remoteDao().update(ixvaDex);
    }

    public static LiveData<List<IxvaDex>> getAllRemotes() {
        return remoteDao().getAllRemotes();
    }

    public static int insert(IxvaDex ixvaDex) {
        // The DAO's insert result is cast to int. A value above Integer.MAX_VALUE would wrap.
        return (int) remoteDao().insert(ixvaDex);
    }
}
