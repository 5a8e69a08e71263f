package app.data.dao;

import com.pellenex.livecricketmatch.models.User;

/**
 * The update methods take no id and change every stored user.
 */
public interface UserDao2 {
    void delete(User user);
    User getUser();
    void insert(User user);
    void updateEmailAndToken(String email, String token);
    void updateName(String name);
    void updateToken(String token);
}
