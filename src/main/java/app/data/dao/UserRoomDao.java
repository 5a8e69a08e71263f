package app.data.dao;

import android.database.Cursor;

import com.pellenex.livecricketmatch.models.User;

import app.dispatch.b0_2;
import app.dispatch.c0_2;
import app.dispatch.l_2;
import app.dispatch.m_2;
import app.dispatch.z_2;

import g1.b_2;
import g1.c_2;

import i1.e_2;

public final class UserRoomDao implements UserDao2 {
    public final z_2 database;
    public final l_2<User> userDeleteAdapter;
    public final m_2<User> userInsertAdapter;
    public final c0_2 emailTokenUpdateStatement;
    public final c0_2 nameUpdateStatement;
    public final c0_2 tokenUpdateStatement;

    public UserRoomDao(z_2 database) {
        super();
        this.database = database;
        this.userInsertAdapter = new m_2<User>(database) {
            @Override 
            public void e(e_2 statement, User obj) {
                User user = obj;
                String id = user.getId();
                if(id == null) {
                    statement.w(1);
                }
                else {
                    statement.m(1, id);
                }
                String name = user.getName();
                if(name == null) {
                    statement.w(2);
                }
                else {
                    statement.m(2, name);
                }
                String email = user.getEmail();
                if(email == null) {
                    statement.w(3);
                }
                else {
                    statement.m(3, email);
                }
                String token = user.getToken();
                if(token == null) {
                    statement.w(4);
                }
                else {
                    statement.m(4, token);
                }
            }

            @Override 
            public String c() {
                // OR REPLACE turns an insert whose key already exists into an overwrite of that
                // row instead of a failure.
                return "INSERT OR REPLACE INTO `user` (`id`,`name`,`email`,`token`) VALUES (?,?,?,?)";
            }
        };
        this.userDeleteAdapter = new l_2<User>(database) {
            @Override 
            public void e(e_2 statement, User obj) {
                // A null id binds NULL, and id = NULL matches nothing in SQL, so such a user
                // deletes no row.
                String id = obj.getId();
                if(id == null) {
                    statement.w(1);
                }
                else {
                    statement.m(1, id);
                }
            }

            @Override 
            public String c() {
                return "DELETE FROM `user` WHERE `id` = ?";
            }
        };
        this.nameUpdateStatement = new c0_2(database) {
            @Override 
            public String c() {
                // No WHERE clause: the new name is written to every row in user, which only fits a
                // table holding one user.
                return "UPDATE user SET name = ?";
            }
        };
        this.emailTokenUpdateStatement = new c0_2(database) {
            @Override 
            public String c() {
                // Also unconditional; email and token change together on all rows.
                return "UPDATE user SET email = ?, token = ?";
            }
        };
        this.tokenUpdateStatement = new c0_2(database) {
            @Override 
            public String c() {
                return "UPDATE user SET token = ?";
            }
        };
    }

    @Override 
    public void delete(User user) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            this.userDeleteAdapter.f(user);
            this.database.l();
        }
        finally {
            this.database.h();
        }
    }

    @Override 
    public User getUser() {
        // Stays null when the table is empty, so callers must handle a missing user.
        User user = null;
        String query = "SELECT * FROM user LIMIT 1";
        b0_2 roomQuery = b0_2.b(query, 0);
        this.database.b();
        Cursor cursor = c_2.c(this.database, roomQuery, false, null);
        try {
            int idColumn = b_2.a(cursor, "id");
            int nameColumn = b_2.a(cursor, "name");
            int emailColumn = b_2.a(cursor, "email");
            int tokenColumn = b_2.a(cursor, "token");
            // Each column is null-checked, so SQL NULLs become null fields on the returned user.
            if(cursor.moveToFirst()) {
                user = new User();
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
            roomQuery.v();
        }
    }

    @Override 
    public void insert(User user) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            this.userInsertAdapter.f(user);
            this.database.l();
        }
        finally {
            this.database.h();
        }
    }

    @Override 
    public void updateEmailAndToken(String email, String token) {
        this.database.b();
        // Parameters are bound before the transaction opens; index 1 is email and index 2 is
        // token, matching their order in the UPDATE.
        e_2 statement = this.emailTokenUpdateStatement.a();
        if(email == null) {
            statement.w(1);
        }
        else {
            statement.m(1, email);
        }
        if(token == null) {
            statement.w(2);
        }
        else {
            statement.m(2, token);
        }
        this.database.a();
        this.database.g();
        try {
            statement.s();
            this.database.l();
        }
        catch(Throwable error) {
            this.database.h();
            this.emailTokenUpdateStatement.d(statement);
            throw error;
        }
        this.database.h();
        if(statement == this.emailTokenUpdateStatement.c) {
            this.emailTokenUpdateStatement.a.set(false);
        }
    }

    @Override 
    public void updateName(String name) {
        this.database.b();
        e_2 statement = this.nameUpdateStatement.a();
        if(name == null) {
            statement.w(1);
        }
        else {
            statement.m(1, name);
        }
        this.database.a();
        this.database.g();
        try {
            statement.s();
            this.database.l();
        }
        catch(Throwable error) {
            this.database.h();
            this.nameUpdateStatement.d(statement);
            throw error;
        }
        this.database.h();
        if(statement == this.nameUpdateStatement.c) {
            this.nameUpdateStatement.a.set(false);
        }
    }

    @Override 
    public void updateToken(String token) {
        this.database.b();
        e_2 statement = this.tokenUpdateStatement.a();
        statement.m(1, token);
        this.database.a();
        this.database.g();
        try {
            statement.s();
            this.database.l();
        }
        catch(Throwable error) {
            this.database.h();
            this.tokenUpdateStatement.d(statement);
            throw error;
        }
        this.database.h();
        if(statement == this.tokenUpdateStatement.c) {
            this.tokenUpdateStatement.a.set(false);
        }
    }
}
