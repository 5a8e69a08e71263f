package app.data.dao;

/**
 * The signed-in user: one row of the user table, kept from login to logout.
 */
public interface UserDao extends UserDao2 {
}
