/*
 * Implements GenreDao on Room. insertAll writes the whole list through one insertion adapter
 * inside a single transaction, and getGenreName reads the name column for one id with a pooled
 * query.
 */
package app.data.dao;

import android.database.Cursor;

import com.pellenex.livecricketmatch.models.Genre;

import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GenreRoomDao implements GenreDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Genre> genreInsertAdapter;

    public GenreRoomDao(RoomDatabase database) {
        this.database = database;
        this.genreInsertAdapter = new EntityInsertionAdapter<Genre>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Genre genre) {
                // Position 1 takes the id and position 2 the name, matching the column order in
                // the INSERT.
                statement.bindLong(1, genre.getId());
                statement.bindString(2, genre.getName());
            }

            @Override
            public String createQuery() {
                // A genre sent again replaces the stored one with the same id.
                return "INSERT OR REPLACE INTO `genre` (`id`,`name`) VALUES (?,?)";
            }
        };
    }

    @Override
    public String getGenreName(int id) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT name FROM genre WHERE id = ?", 1);
        roomQuery.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Column 0 is the only one selected. No matching row gives null, and only the first
            // row is read.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public void insertAll(List<Genre> genres) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A single transaction covers the whole list, so a failure partway through rolls back
            // every genre this call inserted.
            this.genreInsertAdapter.insert(genres);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
