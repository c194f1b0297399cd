/*
 * Abstract Room database exposing one DAO accessor and a public static instance field.
 */
package com.galsanix.hidefile.database;

import app.core.data.database.dao.AppDao;
import androidx.room.RoomDatabase;

public abstract class AppDataLocal extends RoomDatabase {
    public static AppDataLocal instance;

    public abstract AppDao getDao();
}
