/*
 * Persists a single kind of user record through Room. Inserts replace any row with the same key,
 * deletes match by id, and getUser reads the first row back. Three shared UPDATE statements change
 * the name, the email and token together, or the token alone. They have no WHERE clause, so they
 * rewrite every row in the table. Each update method follows the same order: check the transaction
 * state, acquire the statement, bind its values, check the thread, run it in a transaction, and
 * release the statement on both success and failure.
 */
package app.data.dao;

import android.database.Cursor;

import com.pellenex.livecricketmatch.models.User;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserRoomDao implements UserDao {
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<User> userDeleteAdapter;
    public final EntityInsertionAdapter<User> userInsertAdapter;
    public final SharedSQLiteStatement emailTokenUpdateStatement;
    public final SharedSQLiteStatement nameUpdateStatement;
    public final SharedSQLiteStatement tokenUpdateStatement;

    public UserRoomDao(RoomDatabase database) {
        super();
        this.database = database;
        // Binds the four nullable string fields in column order. A null field is bound as SQL
        // NULL, because bindString does not accept null.
        this.userInsertAdapter = new EntityInsertionAdapter<User>(database) {
            @Override 
            public void bind(SupportSQLiteStatement statement, User obj) {
                User user = obj;
                String id = user.getId();
                if(id == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, id);
                }
                String name = user.getName();
                if(name == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, name);
                }
                String email = user.getEmail();
                if(email == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, email);
                }
                String token = user.getToken();
                if(token == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, token);
                }
            }

            @Override 
            public String createQuery() {
                // OR REPLACE removes an existing row that conflicts on a unique key and inserts
                // the new one, so inserting the same user twice leaves one row.
                return "INSERT OR REPLACE INTO `user` (`id`,`name`,`email`,`token`) VALUES (?,?,?,?)";
            }
        };
        // Binds only the id. A null id binds NULL, and in SQL `id` = NULL is never true, so that
        // delete removes no rows.
        this.userDeleteAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override 
            public void bind(SupportSQLiteStatement statement, User obj) {
                String id = obj.getId();
                if(id == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, id);
                }
            }

            @Override 
            public String createQuery() {
                return "DELETE FROM `user` WHERE `id` = ?";
            }
        };
        // The three UPDATE queries have no WHERE clause, so each one changes every row in the
        // table.
        this.nameUpdateStatement = new SharedSQLiteStatement(database) {
            @Override 
            public String createQuery() {
                return "UPDATE user SET name = ?";
            }
        };
        this.emailTokenUpdateStatement = new SharedSQLiteStatement(database) {
            @Override 
            public String createQuery() {
                return "UPDATE user SET email = ?, token = ?";
            }
        };
        this.tokenUpdateStatement = new SharedSQLiteStatement(database) {
            @Override 
            public String createQuery() {
                return "UPDATE user SET token = ?";
            }
        };
    }

    @Override 
    public void delete(User user) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // handle binds this user's id and runs the DELETE inside the open transaction. A
            // thrown error skips setTransactionSuccessful, so the delete is rolled back.
            this.userDeleteAdapter.handle(user);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override 
    public User getUser() {
        User user = null;
        String query = "SELECT * FROM user LIMIT 1";
        // The query has zero bind arguments, and the pooled query object is released in the
        // finally block below.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(query, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int tokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            // With no rows, user stays null and null is returned.
            if(cursor.moveToFirst()) {
                user = new User();
                // The token stays null unless its column holds a value, which matches the null
                // handling of the other three fields.
                String token = null;
                user.setId(cursor.isNull(idColumn) ? null : cursor.getString(idColumn));
                user.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                user.setEmail(cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn));
                if(!cursor.isNull(tokenColumn)) {
                    token = cursor.getString(tokenColumn);
                }
                user.setToken(token);
            }
            return user;
        }
        finally {
            cursor.close();
            roomQuery.release();
        }
    }

    @Override 
    public void insert(User user) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Runs the INSERT OR REPLACE through the adapter inside a transaction, so a failure
            // leaves the table unchanged.
            this.userInsertAdapter.insert(user);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override 
    public void updateEmailAndToken(String email, String token) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens. The catch block below
        // therefore has to release it as well as end the transaction.
        SupportSQLiteStatement statement = this.emailTokenUpdateStatement.acquire();
        if(email == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, email);
        }
        // Email and token are bound independently; for example, a non-null email with a null token
        // sets email on every row and clears token on every row.
        if(token == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, token);
        }
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        catch(Throwable error) {
            this.database.endTransaction();
            this.emailTokenUpdateStatement.release(statement);
            throw error;
        }
        // On the normal path, the commit happens at endTransaction and the statement then goes
        // back for reuse.
        this.database.endTransaction();
        this.emailTokenUpdateStatement.release(statement);
    }

    @Override 
    public void updateName(String name) {
        this.database.assertNotSuspendingTransaction();
        // Same sequence as updateEmailAndToken, with a single placeholder for name.
        SupportSQLiteStatement statement = this.nameUpdateStatement.acquire();
        if(name == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, name);
        }
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        catch(Throwable error) {
            this.database.endTransaction();
            this.nameUpdateStatement.release(statement);
            throw error;
        }
        this.database.endTransaction();
        this.nameUpdateStatement.release(statement);
    }

    @Override 
    public void updateToken(String token) {
        this.database.assertNotSuspendingTransaction();
        // The token fills the single placeholder in the UPDATE query, and the new value is written
        // to every row.
        SupportSQLiteStatement statement = this.tokenUpdateStatement.acquire();
        statement.bindString(1, token);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        catch(Throwable error) {
            this.database.endTransaction();
            this.tokenUpdateStatement.release(statement);
            throw error;
        }
        this.database.endTransaction();
        this.tokenUpdateStatement.release(statement);
    }
}
