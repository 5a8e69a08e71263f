/*
 * Tests the app's SQLite storage through AppPreferences and DBHelper: the migration from schema
 * version 1, the signed-in user, the replaced subscription, favourites and genres.
 * DBHelper.instance is a singleton that each test opens through AppPreferences. The @After method
 * closes and clears it, so the next test opens a new connection.
 */
package com.pellenex.livecricketmatch.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pellenex.livecricketmatch.models.AppUpdates;
import com.pellenex.livecricketmatch.models.Genre;
import com.pellenex.livecricketmatch.models.Movie;
import com.pellenex.livecricketmatch.models.Show;
import com.pellenex.livecricketmatch.models.Subscription;
import com.pellenex.livecricketmatch.models.User;

import java.io.File;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // Without this, the next test would reuse a connection opened in the previous test.
        if (DBHelper.instance != null) {
            DBHelper.instance.close();
            DBHelper.instance = null;
        }
    }

    @Test
    public void versionOneFileIsMigratedAndKeepsItsRows() {
        // The hand-made file uses the name app.db, so AppPreferences opens it and has to migrate
        // it instead of creating a new database.
        File file = context.getDatabasePath("app.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE `user` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))");
        v1.execSQL("CREATE TABLE `favourite_movies` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `banner` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        v1.execSQL("CREATE TABLE `genre` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        v1.execSQL("CREATE TABLE `favourite_shows` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `banner` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        v1.execSQL("CREATE TABLE `subscription` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscription` INTEGER NOT NULL, `activation_date` TEXT NOT NULL, `expiry_date` TEXT NOT NULL)");
        v1.execSQL("INSERT INTO user VALUES ('7', 'Asha', 'asha@example.com', 'tok')");
        // The version is set to 1 before closing, so opening the file through DBHelper triggers
        // the upgrade to 2.
        v1.setVersion(1);
        v1.close();

        AppPreferences data = new AppPreferences(context);
        data.store.load();
        assertEquals(2, DBHelper.instance.getOpenHelper().getWritableDatabase().getVersion());
        // The user row inserted into the version-1 table can still be read after the upgrade.
        assertEquals("Asha", data.userDao.getUser().getName());
        // app_updates, added by the migration, keeps the latest update.
        DBHelper.instance.getAppUpdatesDao().insert(new AppUpdates(3, "App", "3.0", false, "u3", "third"));
        // The row with id 2 is inserted last but is not returned, so getAppUpdates does not simply
        // return the newest insert.
        DBHelper.instance.getAppUpdatesDao().insert(new AppUpdates(2, "App", "2.0", true, "u2", "second"));
        assertEquals("3.0", DBHelper.instance.getAppUpdatesDao().getAppUpdates().getVersion());
    }

    @Test
    public void signedInUserIsKeptUntilDeleted() {
        AppPreferences data = new AppPreferences(context);
        assertNull(data.userDao.getUser());
        data.userDao.insert(new User("7", "Asha", "asha@example.com", "", "tok1"));
        data.userDao.updateName("Asha K");
        data.userDao.updateEmailAndToken("ak@example.com", "tok2");
        data.userDao.updateToken("tok3");
        User user = data.userDao.getUser();
        // Each update method changes only its own columns, while the id stays the one given at
        // insert.
        assertEquals(Arrays.asList("7", "Asha K", "ak@example.com", "tok3"),
                Arrays.asList(user.getId(), user.getName(), user.getEmail(), user.getToken()));
        assertEquals(2, DBHelper.instance.getOpenHelper().getWritableDatabase().getVersion());

        // Deleting the only user makes getUser return null again.
        data.userDao.delete(user);
        assertNull(data.userDao.getUser());
    }

    @Test
    public void subscriptionIsReplacedAndFollowsItsExpiryDate() {
        AppPreferences data = new AppPreferences(context);
        assertFalse(data.isSubscribed());
        assertFalse(data.isAdFree());

        // An expiry date of yesterday counts as not subscribed.
        data.saveSubscription(new Subscription(4, 1, "2020-01-01", LocalDate.now().minusDays(1).toString()));
        assertFalse(data.isSubscribed());

        data.clearData();
        // An expiry date of today still counts as subscribed, so the expiry day itself is
        // included.
        data.saveSubscription(new Subscription(5, 3, "2020-01-01", LocalDate.now().toString()));
        assertTrue(data.isSubscribed());
        assertTrue(data.isAdFree());
        // loadFirst returns the subscription saved after clearData.
        assertEquals(5, DBHelper.instance.getSubscriptionDao().loadFirst().getId());

        // Logout clears it.
        data.clearData();
        assertFalse(data.isSubscribed());
    }

    @Test
    public void favouritesAndGenresAreStored() {
        AppPreferences data = new AppPreferences(context);
        data.addFavouriteMovie(new Movie(1, "River", "p1", "b1", true));
        data.addFavouriteMovie(new Movie(2, "Night", "p2", "b2", false));
        data.addFavouriteShow(new Show(9, "Ties", "p9", "b9", false));
        // The favourite list keeps insertion order and compares movies by value, so Movie needs
        // value equality.
        assertEquals(Arrays.asList(new Movie(1, "River", "p1", "b1", true), new Movie(2, "Night", "p2", "b2", false)),
                data.favoriteMovies());
        assertEquals(Arrays.asList(new Show(9, "Ties", "p9", "b9", false)), data.favoriteShows());
        assertTrue(data.isFavouriteMovie(2));
        assertTrue(data.isFavouriteShow(9));

        data.removeFavouriteMovie(1);
        data.removeFavouriteShow(9);
        assertEquals(1, data.favoriteMovies().size());
        assertFalse(data.isFavouriteMovie(1));
        assertTrue(data.favoriteShows().isEmpty());

        data.genreDao.insertAll(Arrays.asList(new Genre(1, "Action"), new Genre(2, "Comedy")));
        assertEquals("Comedy", data.genreDao.getGenreName(2));
        // An id with no stored genre gives null rather than an exception.
        assertNull(data.genreDao.getGenreName(5));
    }
}
