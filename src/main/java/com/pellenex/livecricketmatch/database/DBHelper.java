package com.pellenex.livecricketmatch.database;

import app.data.dao.AppUpdatesDao;
import app.data.dao.GenreDao;
import app.data.dao.SubscriptionDao;
import app.data.dao.UserDao;
import app.data.dao.UserDao2;
import kotlinjvm.Intrinsics;
import room.RoomDatabase;
import roommigration.Migration;
import sqlite.SupportSQLiteDatabase;

/**
 * Abstract so the generated subclass supplies the DAO accessors; each getter there builds its DAO
 * once and then returns that instance.
 */
public abstract class DBHelper extends RoomDatabase {

    public static DBHelper instance = null;

    /**
     * The version-1 to 2 upgrade only adds app_updates. Its columns must match what version-2
     * validation expects, and the statement fails if the table already exists.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void a(SupportSQLiteDatabase database) {
            Intrinsics.e(database, "database");
            database.l("CREATE TABLE `app_updates` (`id` INTEGER PRIMARY KEY NOT NULL,`appName` TEXT NOT NULL,`version` TEXT NOT NULL,`cancelable` INTEGER NOT NULL,`app_url` TEXT NOT NULL,`description` TEXT NOT NULL)");
        }
    };

    public abstract UserDao getUserDao();

    public abstract AppUpdatesDao getAppUpdatesDao();

    public abstract SubscriptionDao getSubscriptionDao();

    public abstract GenreDao getGenreDao();

    public abstract UserDao2 getFavouriteShowsDao();
}
