/*
 * Implements FavouriteDao on a RoomDatabase with hand-written SQL, and shares one helper per
 * operation between the movie and show tables. Inserts go through EntityInsertionAdapters, with
 * bindCard filling the five columns. Deletes go through reusable SharedSQLiteStatements, and reads
 * go through pooled RoomSQLiteQuery objects whose rows a Card factory turns into cards. Each write
 * runs in its own transaction. Every cursor, query and statement is released in a finally block,
 * so a thrown exception still returns them.
 */
package app.data.dao;

import android.database.Cursor;

import com.pellenex.livecricketmatch.models.Movie;
import com.pellenex.livecricketmatch.models.Show;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * favourite_movies and favourite_shows have the same columns: id, title, poster, banner, is_premium.
 */
public final class FavouriteRoomDao implements FavouriteDao {
    /**
     * Used to open transactions and run queries; the adapters and statements below are all created
     * against it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Movie> movieInsertAdapter;
    public final EntityInsertionAdapter<Show> showInsertAdapter;
    public final SharedSQLiteStatement movieDeleteStatement;
    public final SharedSQLiteStatement showDeleteStatement;

    public FavouriteRoomDao(RoomDatabase database) {
        this.database = database;
        // Both insert adapters use INSERT OR REPLACE, so favouriting a card that is already stored
        // overwrites its row with the new title, poster, banner and premium flag instead of
        // failing or duplicating it.
        this.movieInsertAdapter = new EntityInsertionAdapter<Movie>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Movie movie) {
                bindCard(statement, movie.getId(), movie.getTitle(), movie.getPoster(), movie.getBanner(), movie.isPremium());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `favourite_movies` (`id`,`title`,`poster`,`banner`,`is_premium`) VALUES (?,?,?,?,?)";
            }
        };
        this.showInsertAdapter = new EntityInsertionAdapter<Show>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Show show) {
                bindCard(statement, show.getId(), show.getTitle(), show.getPoster(), show.getBanner(), show.isPremium());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `favourite_shows` (`id`,`title`,`poster`,`banner`,`is_premium`) VALUES (?,?,?,?,?)";
            }
        };
        // Compiled once and reused for every delete; delete acquires it, binds the id and releases
        // it.
        this.movieDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM favourite_movies WHERE id = ?";
            }
        };
        this.showDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM favourite_shows WHERE id = ?";
            }
        };
    }

    /**
     * Binds in the column order of the INSERT queries: id, title, poster, banner, is_premium. The
     * boolean is stored as 1 or 0, and cards reads any non-zero value back as true.
     */
    static void bindCard(SupportSQLiteStatement statement, int id, String title, String poster, String banner, boolean premium) {
        statement.bindLong(1, id);
        statement.bindString(2, title);
        statement.bindString(3, poster);
        statement.bindString(4, banner);
        statement.bindLong(5, premium ? 1 : 0);
    }

    /**
     * Builds a card from a row, as the 5-value Movie and Show constructors do.
     */
    interface Card<T> {
        /**
         * Receives each row's values in the order id, title, poster, banner, premium.
         */
        T make(int id, String title, String poster, String banner, boolean premium);
    }

    @Override
    public List<Movie> getMovies() {
        // Movie::new fits Card because Movie has a constructor taking exactly (int, String,
        // String, String, boolean); Show::new fits the same way.
        return cards("SELECT * FROM favourite_movies", Movie::new);
    }

    @Override
    public List<Show> getShows() {
        return cards("SELECT * FROM favourite_shows", Show::new);
    }

    private <T> List<T> cards(String sql, Card<T> card) {
        // Zero bind arguments, because the SELECT has no placeholders.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal; false means the cursor is not first copied
        // into memory.
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Columns are found by name, so SELECT * works whatever order the table's columns are
            // in; a missing column throws IllegalArgumentException.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int posterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "poster");
            int bannerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "banner");
            int premiumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_premium");
            // Sized to the row count so the list never grows; an empty table gives an empty list,
            // never null.
            List<T> cards = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                cards.add(card.make(cursor.getInt(idColumn), cursor.getString(titleColumn), cursor.getString(posterColumn),
                        cursor.getString(bannerColumn), cursor.getInt(premiumColumn) != 0));
            }
            return cards;
        } finally {
            // Closing the cursor and returning the query to Room's pool both happen even when
            // building a card throws.
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public void insertMovie(Movie movie) {
        insert(this.movieInsertAdapter, movie);
    }

    @Override
    public void insertShow(Show show) {
        insert(this.showInsertAdapter, show);
    }

    /**
     * Without setTransactionSuccessful, endTransaction rolls the insert back, and that is what
     * happens when adapter.insert throws.
     */
    private <T> void insert(EntityInsertionAdapter<T> adapter, T card) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            adapter.insert(card);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteMovie(int id) {
        delete(this.movieDeleteStatement, id);
    }

    @Override
    public void deleteShow(int id) {
        delete(this.showDeleteStatement, id);
    }

    private void delete(SharedSQLiteStatement deleteStatement, int id) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction starts; an id with no stored row
        // deletes nothing and raises no error.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, id);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released only after the transaction ends, which hands the statement back for the
            // next delete.
            deleteStatement.release(statement);
        }
    }

    @Override
    public boolean isFavouriteMovie(int id) {
        // SELECT 1 reads no columns, because only whether a row exists matters.
        return exists("SELECT 1 FROM favourite_movies WHERE id = ?", id);
    }

    @Override
    public boolean isFavouriteShow(int id) {
        return exists("SELECT 1 FROM favourite_shows WHERE id = ?", id);
    }

    private boolean exists(String sql, int id) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql, 1);
        roomQuery.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // moveToFirst is true exactly when at least one row matched the id.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }
}
