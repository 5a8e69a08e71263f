/*
 * Declares the Room database with five DAO accessors, a version 1 to 2 step that adds the
 * app_updates table, and one lazily built instance per process. Callers get the database through
 * getInstance, which builds it once with that migration registered and main-thread queries
 * allowed, then returns the same object on every later call.
 */
package com.pellenex.livecricketmatch.database;

import android.content.Context;

import app.data.dao.AppUpdatesDao;
import app.data.dao.GenreDao;
import app.data.dao.SubscriptionDao;
import app.data.dao.UserDao;
import app.data.dao.FavouriteDao;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DBHelper extends RoomDatabase {

    public static DBHelper instance = null;

    /**
     * Room runs this when it opens a version-1 file; without a registered path from 1 to 2,
     * opening such a file would fail.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("CREATE TABLE `app_updates` (`id` INTEGER PRIMARY KEY NOT NULL,`appName` TEXT NOT NULL,`version` TEXT NOT NULL,`cancelable` INTEGER NOT NULL,`app_url` TEXT NOT NULL,`description` TEXT NOT NULL)");
        }
    };

    public abstract UserDao getUserDao();

    public abstract AppUpdatesDao getAppUpdatesDao();

    public abstract SubscriptionDao getSubscriptionDao();

    public abstract GenreDao getGenreDao();

    public abstract FavouriteDao getFavouriteShowsDao();

    /**
     * The one database of the process, built on first use. Its callers run on the main thread.
     */
    public static synchronized DBHelper getInstance(Context context) {
        // The class-level lock means two threads cannot both build the database, and the
        // application context keeps it from holding an Activity.
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DBHelper.class, "app.db")
                    .addMigrations(MIGRATION_1_2).allowMainThreadQueries().build();
        }
        return instance;
    }
}
