/*
 * Bundles the Room database's DAOs behind one object that screens build from a Context. The
 * constructor takes the database from DBHelper and keeps its user, genre, subscription and
 * favourite DAOs, plus a LocalStore over the same database. The subscription methods clear, save
 * and check the one stored subscription. The favourite methods pass straight through to
 * FavouriteDao.
 */
package app.data;

import android.content.Context;

import com.pellenex.livecricketmatch.database.DBHelper;
import com.pellenex.livecricketmatch.models.Movie;
import com.pellenex.livecricketmatch.models.Show;
import com.pellenex.livecricketmatch.models.Subscription;

import java.time.LocalDate;
import java.util.List;

import app.data.dao.FavouriteDao;
import app.data.dao.GenreDao;
import app.data.dao.SubscriptionDao;
import app.data.dao.UserDao;
import local.LocalStore;

/**
 * The app's local data, kept in the Room database: the signed-in user, the subscription, the
 * favourites and the genres.
 */
public final class AppPreferences {
    public final UserDao userDao;
    public final GenreDao genreDao;
    public final SubscriptionDao subscriptionDao;
    public final FavouriteDao favouriteDao;
    public final LocalStore store;

    public AppPreferences(Context context) {
        // All four DAOs and the LocalStore come from this one database object, so they read and
        // write the same tables.
        DBHelper database = DBHelper.getInstance(context);
        this.userDao = database.getUserDao();
        this.genreDao = database.getGenreDao();
        this.subscriptionDao = database.getSubscriptionDao();
        this.favouriteDao = database.getFavouriteShowsDao();
        this.store = new LocalStore(database);
    }

    /**
     * Forgets the stored subscription: at logout, and before a new one is saved.
     */
    public void clearData() {
        subscriptionDao.deleteAll();
    }

    public void saveSubscription(Subscription subscription) {
        // Inserting does not remove an older row, so callers call clearData first, as
        // LoginCallback does; loadFirst then sees only this subscription.
        subscriptionDao.insert(subscription);
    }

    /**
     * True while a subscription is stored whose expiry date (yyyy-MM-dd) is today or later.
     */
    public boolean isSubscribed() {
        Subscription subscription = subscriptionDao.loadFirst();
        // An expiry equal to today is not before today, so it still counts as subscribed; the next
        // day it does not. An expiry not in ISO yyyy-MM-dd form makes LocalDate.parse throw
        // DateTimeParseException.
        return subscription != null && !LocalDate.parse(subscription.getExpiryDate()).isBefore(LocalDate.now());
    }

    /**
     * Subscribers see no ads.
     */
    public boolean isAdFree() {
        return isSubscribed();
    }

    public List<Movie> favoriteMovies() {
        return favouriteDao.getMovies();
    }

    public List<Show> favoriteShows() {
        return favouriteDao.getShows();
    }

    public void addFavouriteMovie(Movie movie) {
        // In FavouriteRoomDao, adding a movie whose id is already stored replaces that row rather
        // than adding a second one.
        favouriteDao.insertMovie(movie);
    }

    public void removeFavouriteMovie(int id) {
        favouriteDao.deleteMovie(id);
    }

    /**
     * Looks up by id only, so any stored card with this id counts, whatever its title or flags.
     */
    public boolean isFavouriteMovie(int id) {
        return favouriteDao.isFavouriteMovie(id);
    }

    public void addFavouriteShow(Show show) {
        favouriteDao.insertShow(show);
    }

    public void removeFavouriteShow(int id) {
        favouriteDao.deleteShow(id);
    }

    public boolean isFavouriteShow(int id) {
        return favouriteDao.isFavouriteShow(id);
    }
}
