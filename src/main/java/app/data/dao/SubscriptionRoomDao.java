package app.data.dao;

import android.database.Cursor;

import com.pellenex.livecricketmatch.models.Subscription;

import app.dispatch.b0_2;
import app.dispatch.c0_2;
import app.dispatch.m_2;
import app.dispatch.z_2;

import g1.b_2;
import g1.c_2;

import i1.e_2;

public final class SubscriptionRoomDao implements GenreDao {
    public final z_2 database;
    public final m_2<Subscription> subscriptionInsertAdapter;
    public final c0_2 deleteAllStatement;

    public SubscriptionRoomDao(z_2 roomDatabase) {
        this.database = roomDatabase;
        this.subscriptionInsertAdapter = new m_2<Subscription>(roomDatabase) {
            @Override
            public void e(e_2 statement, Subscription obj) {
                Subscription subscription = obj;
                // id and subscription have no null branch; only the two date columns have a
                // separate path for null.
                statement.U(1, subscription.getId());
                statement.U(2, subscription.getSubscription());
                if (subscription.getActivationDate() == null) {
                    statement.w(3);
                } else {
                    statement.m(3, subscription.getActivationDate());
                }
                if (subscription.getExpiryDate() == null) {
                    statement.w(4);
                    // Column 4 is the last parameter, so returning early here skips no binding.
                    return;
                }
                statement.m(4, subscription.getExpiryDate());
            }

            @Override
            public String c() {
                // nullif(?, 0) stores an id of 0 as NULL, leaving the key for the table to assign.
                // OR ABORT makes a clash on a key fail instead of overwriting the existing row.
                return "INSERT OR ABORT INTO `subscription` (`id`,`subscription`,`activation_date`,`expiry_date`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.deleteAllStatement = new c0_2(roomDatabase) {
            @Override
            public String c() {
                return "DELETE FROM subscription";
            }
        };
    }

    @Override
    public void deleteAll() {
        this.database.b();
        e_2 stmt = this.deleteAllStatement.a();
        this.database.a();
        this.database.g();
        try {
            stmt.s();
            this.database.l();
        } catch (Throwable th) {
            // On failure the transaction is closed and the statement passed to d() before the
            // original error is rethrown unchanged.
            this.database.h();
            this.deleteAllStatement.d(stmt);
            throw th;
        }
        this.database.h();
        c0_2 sharedStatement = this.deleteAllStatement;
        if (stmt == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
    }

    @Override
    public void insert(Subscription subscription) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            this.subscriptionInsertAdapter.f(subscription);
            this.database.l();
        } finally {
            this.database.h();
        }
    }

    @Override
    public Subscription loadFirst() {
        // LIMIT 1 without ORDER BY picks an unspecified row when several exist; an empty table
        // leaves the result null.
        b0_2 roomQuery = b0_2.b("SELECT * FROM subscription LIMIT 1", 0);
        this.database.b();
        Subscription subscription = null;
        String expiryDate = null;
        Cursor cursor = c_2.c(this.database, roomQuery, false, null);
        try {
            int idColumn = b_2.a(cursor, "id");
            int subscriptionColumn = b_2.a(cursor, "subscription");
            int activationDateColumn = b_2.a(cursor, "activation_date");
            int expiryDateColumn = b_2.a(cursor, "expiry_date");
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                int subscriptionValue = cursor.getInt(subscriptionColumn);
                // Nullable text columns are checked first so a SQL NULL maps to a null field.
                String activationDate = cursor.isNull(activationDateColumn) ? null : cursor.getString(activationDateColumn);
                if (!cursor.isNull(expiryDateColumn)) {
                    expiryDate = cursor.getString(expiryDateColumn);
                }
                subscription = new Subscription(id, subscriptionValue, activationDate, expiryDate);
            }
            return subscription;
        } finally {
            // Cursor and query are released even when reading a column throws.
            cursor.close();
            roomQuery.v();
        }
    }
}
