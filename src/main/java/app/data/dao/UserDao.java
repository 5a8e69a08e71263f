/*
 * Declares the user table operations that login, logout and the profile dialogs use to keep the
 * stored user in step with the server.
 */
package app.data.dao;

import com.pellenex.livecricketmatch.models.User;

/**
 * The signed-in user: one row of the user table, kept from login to logout.
 * The update methods take no id and change every stored user.
 */
public interface UserDao {
    void delete(User user);
    User getUser();
    void insert(User user);
    void updateEmailAndToken(String email, String token);
    void updateName(String name);
    void updateToken(String token);
}
