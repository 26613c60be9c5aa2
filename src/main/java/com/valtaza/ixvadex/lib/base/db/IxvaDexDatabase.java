package com.valtaza.ixvadex.lib.base.db;

import app.ixvadex.dao.RemoteDao;

import l1.o_2;

/**
 * The _Impl subclass supplies the DAO, creating it once on the first request.
 */
public abstract class IxvaDexDatabase extends o_2 {
    public abstract RemoteDao remoteDao();
}
