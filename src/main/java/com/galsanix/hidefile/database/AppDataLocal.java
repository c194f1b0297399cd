package com.galsanix.hidefile.database;

import app.core.data.database.dao.AppDao;
import b.x.h_2;

public abstract class AppDataLocal extends h_2 {
    public static AppDataLocal instance;

    /**
     * AppDataLocal_Impl builds this once, on first call, and returns the same object afterwards.
     */
    public abstract AppDao getDao();
}
