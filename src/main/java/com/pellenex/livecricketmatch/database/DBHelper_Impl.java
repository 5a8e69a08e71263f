/*
 * Implements DBHelper: it defines the version-2 schema of six tables, checks an existing file
 * against that schema, empties the tables, and hands out one cached DAO per type. createOpenHelper
 * wraps a RoomOpenHelper delegate in the framework SQLite helper. When the file is opened, that
 * delegate's callbacks run in this order: create or migrate, validate, then open. onOpen stores
 * the database and starts the invalidation tracker built by createInvalidationTracker over the
 * same six table names. The DAO getters build each DAO lazily and share this object's monitor as
 * their lock.
 */
package com.pellenex.livecricketmatch.database;

import android.content.Context;

import app.data.dao.AppUpdatesDao;
import dao.AppUpdatesRoomDao;
import app.data.dao.GenreDao;
import app.data.dao.SubscriptionDao;
import app.data.dao.GenreRoomDao;
import app.data.dao.SubscriptionRoomDao;
import app.data.dao.UserDao;
import app.data.dao.FavouriteDao;
import app.data.dao.FavouriteRoomDao;
import app.data.dao.UserRoomDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBHelper_Impl extends DBHelper {
  // Holds the FavouriteDao returned by getFavouriteShowsDao. It is volatile so that the getter's
  // unlocked first read sees a fully constructed DAO.
  public volatile FavouriteDao _userDao;

  // Holds the UserDao returned by getUserDao. It is volatile for the same unlocked first read; the
  // three fields below follow the same pattern.
  public volatile UserDao _userDao_1;

  public volatile GenreDao _genreDao;

  public volatile SubscriptionDao _subscriptionDao;

  public volatile AppUpdatesDao _appUpdatesDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version, 2, must match the highest migration target, here 2 from
    // MIGRATION_1_2. The first hash passed after the delegate is the one written into
    // room_master_table, and on open Room compares the stored value with it.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This runs only when the file has no tables yet. A version-1 file gets app_updates from
        // MIGRATION_1_2 instead.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_movies` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `banner` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `genre` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_shows` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `banner` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Because of AUTOINCREMENT, SQLite does not reuse an id after its row is deleted. It
        // tracks the last id in sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscription` INTEGER NOT NULL, `activation_date` TEXT NOT NULL, `expiry_date` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_updates` (`id` INTEGER NOT NULL, `appName` TEXT NOT NULL, `version` TEXT NOT NULL, `cancelable` INTEGER NOT NULL, `app_url` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row, keyed 42, with the schema hash. INSERT OR REPLACE
        // overwrites that row rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '348e69bf36160ff0e1b6decbf09a9dcf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the six entity tables are dropped; room_master_table stays in place. A later
        // createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `favourite_movies`");
        _db.execSQL("DROP TABLE IF EXISTS `genre`");
        _db.execSQL("DROP TABLE IF EXISTS `favourite_shows`");
        _db.execSQL("DROP TABLE IF EXISTS `subscription`");
        _db.execSQL("DROP TABLE IF EXISTS `app_updates`");
        if (DBHelper_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DBHelper_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(DBHelper_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs after createAllTables on a new file. It passes nothing to the registered callbacks;
      // it only requires each one to be non-null.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (DBHelper_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DBHelper_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(DBHelper_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The field is assigned before the tracker is set up and before each callback receives the database,
        // so any of them can read it.
        DBHelper_Impl.this.mDatabase = _db;
        // Builds the triggers the tracker uses for the six observed tables, so observers learn of
        // writes to them.
        DBHelper_Impl.this.internalInitInvalidationTracker(_db);
        if (DBHelper_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DBHelper_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DBHelper_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed after migrations; onValidateSchema then runs against the migrated file.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before registered migrations such as MIGRATION_1_2 execute.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // For each table, the method builds the expected TableInfo and compares it with what
        // TableInfo.read finds in the file. Each Column lists the name, type, not-null flag,
        // primary-key position, default value and created-from marker. For example, user.id is
        // TEXT, not null, at primary-key position 1, while name, email and token are at position
        // 0, meaning not part of the key.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(4);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // The first mismatch ends validation and returns the expected and found descriptions, and
        // Room then refuses to open the database. Tables are checked in the same order as in
        // createAllTables.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.pellenex.livecricketmatch.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // favourite_movies is expected to have exactly the same columns as favourite_shows below.
        final HashMap<String, TableInfo.Column> _columnsFavouriteMovies = new HashMap<String, TableInfo.Column>(5);
        _columnsFavouriteMovies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavouriteMovies.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsFavouriteMovies.put("poster", new TableInfo.Column("poster", "TEXT", true, 0, null, 1));
        _columnsFavouriteMovies.put("banner", new TableInfo.Column("banner", "TEXT", true, 0, null, 1));
        _columnsFavouriteMovies.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteMovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteMovies = new TableInfo("favourite_movies", _columnsFavouriteMovies, _foreignKeysFavouriteMovies, _indicesFavouriteMovies);
        final TableInfo _existingFavouriteMovies = TableInfo.read(_db, "favourite_movies");
        if (!_infoFavouriteMovies.equals(_existingFavouriteMovies)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_movies(com.pellenex.livecricketmatch.models.Movie).\n"
                  + " Expected:\n" + _infoFavouriteMovies + "\n"
                  + " Found:\n" + _existingFavouriteMovies);
        }
        final HashMap<String, TableInfo.Column> _columnsGenre = new HashMap<String, TableInfo.Column>(2);
        _columnsGenre.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGenre.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenre = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenre = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenre = new TableInfo("genre", _columnsGenre, _foreignKeysGenre, _indicesGenre);
        final TableInfo _existingGenre = TableInfo.read(_db, "genre");
        if (!_infoGenre.equals(_existingGenre)) {
          return new RoomOpenHelper.ValidationResult(false, "genre(com.pellenex.livecricketmatch.models.Genre).\n"
                  + " Expected:\n" + _infoGenre + "\n"
                  + " Found:\n" + _existingGenre);
        }
        final HashMap<String, TableInfo.Column> _columnsFavouriteShows = new HashMap<String, TableInfo.Column>(5);
        _columnsFavouriteShows.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavouriteShows.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsFavouriteShows.put("poster", new TableInfo.Column("poster", "TEXT", true, 0, null, 1));
        _columnsFavouriteShows.put("banner", new TableInfo.Column("banner", "TEXT", true, 0, null, 1));
        _columnsFavouriteShows.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteShows = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteShows = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteShows = new TableInfo("favourite_shows", _columnsFavouriteShows, _foreignKeysFavouriteShows, _indicesFavouriteShows);
        final TableInfo _existingFavouriteShows = TableInfo.read(_db, "favourite_shows");
        if (!_infoFavouriteShows.equals(_existingFavouriteShows)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite_shows(com.pellenex.livecricketmatch.models.Show).\n"
                  + " Expected:\n" + _infoFavouriteShows + "\n"
                  + " Found:\n" + _existingFavouriteShows);
        }
        // Only columns are compared here, so the AUTOINCREMENT keyword plays no part in this
        // check. id is expected as an INTEGER at primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(4);
        _columnsSubscription.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSubscription.put("subscription", new TableInfo.Column("subscription", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("activation_date", new TableInfo.Column("activation_date", "TEXT", true, 0, null, 1));
        _columnsSubscription.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscription = new TableInfo("subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final TableInfo _existingSubscription = TableInfo.read(_db, "subscription");
        if (!_infoSubscription.equals(_existingSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription(com.pellenex.livecricketmatch.models.Subscription).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        // These expectations agree with MIGRATION_1_2's DDL, which declares id as an inline
        // primary key at position 1. So a file migrated from version 1 passes the same check as a
        // new one.
        final HashMap<String, TableInfo.Column> _columnsAppUpdates = new HashMap<String, TableInfo.Column>(6);
        _columnsAppUpdates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppUpdates.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
        _columnsAppUpdates.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
        _columnsAppUpdates.put("cancelable", new TableInfo.Column("cancelable", "INTEGER", true, 0, null, 1));
        _columnsAppUpdates.put("app_url", new TableInfo.Column("app_url", "TEXT", true, 0, null, 1));
        _columnsAppUpdates.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUpdates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUpdates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUpdates = new TableInfo("app_updates", _columnsAppUpdates, _foreignKeysAppUpdates, _indicesAppUpdates);
        final TableInfo _existingAppUpdates = TableInfo.read(_db, "app_updates");
        if (!_infoAppUpdates.equals(_existingAppUpdates)) {
          return new RoomOpenHelper.ValidationResult(false, "app_updates(com.pellenex.livecricketmatch.models.AppUpdates).\n"
                  + " Expected:\n" + _infoAppUpdates + "\n"
                  + " Found:\n" + _existingAppUpdates);
        }
        // All six tables matched, so opening continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "348e69bf36160ff0e1b6decbf09a9dcf", "e55d2aa65d53457ddd33e04867afd600");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // configuration.context is checked here, before it is used to build the SQLite helper
    // configuration.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory has to be the framework one.
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
    // The file name comes from the builder, "app.db" in DBHelper, and _openHelper is the callback,
    // so the delegate above is driven by this helper's open. noBackupDirectory(false) keeps the
    // file in the normal databases directory.
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).noBackupDirectory(false).build());
  }

  @Override
  public void clearAllTables() {
    // Empties every table in one transaction.
    super.beginTransaction();
    // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // no table is left half cleared. DELETE leaves sqlite_sequence untouched: if subscription last
    // issued id 5, the next insert after clearing still gets 6.
    try {
      for (String _table : new String[] {"user", "favourite_movies", "genre", "favourite_shows", "subscription", "app_updates"}) {
        super.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker only maps the six table names
    // that createAllTables creates.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","favourite_movies","genre","favourite_shows","subscription","app_updates");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each of the five DAO types maps to an empty list, meaning none of them needs a type
    // converter supplied at build time.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavouriteDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(GenreDao.class, Collections.emptyList());
    _typeConvertersMap.put(SubscriptionDao.class, Collections.emptyList());
    _typeConvertersMap.put(AppUpdatesDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public FavouriteDao getFavouriteShowsDao() {
    // The unlocked read returns quickly once the DAO exists. The second check inside
    // synchronized(this) stops two threads that both saw null from each building a
    // FavouriteRoomDao.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new FavouriteRoomDao(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    // This is the same double-checked pattern as getFavouriteShowsDao, so both getters contend on
    // the same monitor, this.
    if (_userDao_1 != null) {
      return _userDao_1;
    } else {
      synchronized(this) {
        if(_userDao_1 == null) {
          _userDao_1 = new UserRoomDao(this);
        }
        return _userDao_1;
      }
    }
  }

  @Override
  public GenreDao getGenreDao() {
    // The same double-checked pattern applies here; once set, the field is never reassigned, so
    // every call returns one GenreRoomDao.
    if (_genreDao != null) {
      return _genreDao;
    } else {
      synchronized(this) {
        if(_genreDao == null) {
          _genreDao = new GenreRoomDao(this);
        }
        return _genreDao;
      }
    }
  }

  @Override
  public SubscriptionDao getSubscriptionDao() {
    // The same double-checked pattern applies here; every call returns one SubscriptionRoomDao,
    // built on the first call.
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionRoomDao(this);
        }
        return _subscriptionDao;
      }
    }
  }

  @Override
  public AppUpdatesDao getAppUpdatesDao() {
    // The same double-checked pattern applies here; the AppUpdatesRoomDao is built on the first
    // call and reused afterwards.
    if (_appUpdatesDao != null) {
      return _appUpdatesDao;
    } else {
      synchronized(this) {
        if(_appUpdatesDao == null) {
          _appUpdatesDao = new AppUpdatesRoomDao(this);
        }
        return _appUpdatesDao;
      }
    }
  }
}
