/*
 * Holds the DBHelper so its database can be opened ahead of use. load() does disk work, so it
 * belongs off the main thread.
 */
package local;

import com.pellenex.livecricketmatch.database.DBHelper;

/**
 * The local database as the splash screen readies it for the main screen.
 */
public final class LocalStore {
    public final DBHelper database;

    public LocalStore(DBHelper database) {
        this.database = database;
    }

    /**
     * Opens the database file, creating it or migrating it to the current version.
     */
    public void load() {
        database.getOpenHelper().getWritableDatabase();
    }
}
