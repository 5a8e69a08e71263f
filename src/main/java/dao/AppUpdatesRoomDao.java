/*
 * Room DAO for app_updates. insert writes one AppUpdates row inside a transaction, and
 * getAppUpdates reads back the row with the highest id. The adapter's bind order must follow its
 * column list, and the reader maps each column back into the AppUpdates constructor by name.
 */
package dao;

import android.database.Cursor;

import com.pellenex.livecricketmatch.models.AppUpdates;

import app.data.dao.AppUpdatesDao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppUpdatesRoomDao implements AppUpdatesDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AppUpdates> appUpdatesInsertAdapter;

    public AppUpdatesRoomDao(RoomDatabase database) {
        this.database = database;
        this.appUpdatesInsertAdapter = new EntityInsertionAdapter<AppUpdates>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AppUpdates updates) {
                // Placeholders are 1-based and follow the column list in createQuery: id is 1 and
                // description is 6.
                statement.bindLong(1, updates.getId());
                statement.bindString(2, updates.getAppName());
                statement.bindString(3, updates.getVersion());
                // Stored as 1 or 0; getAppUpdates turns it back into a boolean with != 0.
                statement.bindLong(4, updates.getCancelable() ? 1 : 0);
                statement.bindString(5, updates.getApp_url());
                statement.bindString(6, updates.getDescription());
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a conflicting insert replace the existing row instead of
                // failing.
                return "INSERT OR REPLACE INTO `app_updates` (`id`,`appName`,`version`,`cancelable`,`app_url`,`description`) VALUES (?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public void insert(AppUpdates appUpdates) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // rolls the write back.
        try {
            this.appUpdatesInsertAdapter.insert(appUpdates);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public AppUpdates getAppUpdates() {
        // Highest id first with LIMIT 1, so after rows with ids 3 and 7 are stored, 7 comes back.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM app_updates ORDER BY id DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // An empty table gives null rather than an exception.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws when a column is absent from the result, so the table
            // must keep these exact names.
            return new AppUpdates(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "appName")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "version")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "cancelable")) != 0,
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "app_url")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")));
        } finally {
            // Runs on every path, including the early null return, so the cursor closes and the
            // pooled query is released.
            cursor.close();
            roomQuery.release();
        }
    }
}
