/*
 * Stores and reads subscription rows through Room. Inserts go through an adapter that binds a
 * Subscription's four fields into an INSERT OR ABORT statement. A shared reusable statement
 * empties the table, and a one-row query reads a record back. Each write first asserts that it is
 * not inside a suspending transaction and not on the main thread, then runs in its own
 * transaction. The shared delete statement must be acquired before use and released afterwards on
 * both the success and the failure path.
 */
package app.data.dao;

import android.database.Cursor;

import com.pellenex.livecricketmatch.models.Subscription;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubscriptionRoomDao implements SubscriptionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Subscription> subscriptionInsertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public SubscriptionRoomDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Values are bound in the same order as the four placeholders in createQuery; SQLite
        // placeholder indexes start at 1.
        this.subscriptionInsertAdapter = new EntityInsertionAdapter<Subscription>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Subscription obj) {
                Subscription subscription = obj;
                statement.bindLong(1, subscription.getId());
                statement.bindLong(2, subscription.getSubscription());
                if (subscription.getActivationDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, subscription.getActivationDate());
                }
                if (subscription.getExpiryDate() == null) {
                    statement.bindNull(4);
                    return;
                }
                statement.bindString(4, subscription.getExpiryDate());
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL before it is stored, so a default id of
                // 0 is never written literally. Under OR ABORT, a constraint conflict fails the
                // statement with an error instead of replacing the existing row.
                return "INSERT OR ABORT INTO `subscription` (`id`,`subscription`,`activation_date`,`expiry_date`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        // A SharedSQLiteStatement compiles its query once and hands the same statement out through
        // acquire, so each acquire needs a matching release.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM subscription";
            }
        };
    }

    @Override
    public void deleteAll() {
        // The thread and transaction checks run before the transaction begins, so a misuse fails
        // fast without leaving a transaction open.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable th) {
            // On failure the transaction is closed and the statement released before the
            // original error is rethrown unchanged.
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
            throw th;
        }
        // On success, endTransaction commits because setTransactionSuccessful ran first. Releasing
        // afterwards returns the statement so the next deleteAll can reuse it.
        this.database.endTransaction();
        SharedSQLiteStatement sharedStatement = this.deleteAllStatement;
        sharedStatement.release(stmt);
    }

    @Override
    public void insert(Subscription subscription) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The adapter binds the entity through bind above and executes the insert inside this
            // transaction; an exception skips setTransactionSuccessful, so endTransaction rolls
            // back.
            this.subscriptionInsertAdapter.insert(subscription);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Subscription loadFirst() {
        // The query has zero bind arguments. LIMIT 1 caps the result at one row, but without ORDER
        // BY the query itself does not fix which row comes back.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM subscription LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Subscription subscription = null;
        String expiryDate = null;
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Missing columns make this throw before any row is read, and the finally block still
            // closes the cursor.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int subscriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subscription");
            int activationDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activation_date");
            int expiryDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_date");
            // An empty table leaves subscription as null, so callers get null rather than an
            // exception.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                int subscriptionValue = cursor.getInt(subscriptionColumn);
                String activationDate = cursor.isNull(activationDateColumn) ? null : cursor.getString(activationDateColumn);
                if (!cursor.isNull(expiryDateColumn)) {
                    expiryDate = cursor.getString(expiryDateColumn);
                }
                subscription = new Subscription(id, subscriptionValue, activationDate, expiryDate);
            }
            return subscription;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading a column
            // throws.
            cursor.close();
            roomQuery.release();
        }
    }
}
