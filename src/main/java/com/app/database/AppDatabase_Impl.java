/*
 * Concrete Room database for a single Music table. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema, then passes that delegate to the
 * configured SQLite helper factory. The invalidation tracker watches only Music. musicDao() lazily
 * builds one MusicDaoImpl per database object, and that DAO runs all its queries and transactions
 * on this database. clearAllTables empties Music and then compacts the file.
 */
package com.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO; volatile so the unlocked first check in musicDao() sees a fully built object.
  private volatile MusicDao _musicDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) gives Room schema version 1. The first string after the delegate equals the
    // value createAllTables stores in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order here matches the 17 placeholders bound by the insert in MusicDaoImpl. id is
        // the only NOT NULL column and the sole primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Music` (`id` TEXT NOT NULL, `uniacid` TEXT, `title` TEXT, `subtitle` TEXT, `link` TEXT, `duration` TEXT, `thumb` TEXT, `displayorder` TEXT, `enabled` TEXT, `deleted` TEXT, `createtime` TEXT, `signerName` TEXT, `isVideo` TEXT, `isFavorite` TEXT, `commentNum` TEXT, `lrcUrl` TEXT, `isBuy` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1c320de4ed2d2ca651ea6e16ca3d371')");
      }

      // Drops Music, then reports the destructive migration to each registered callback.
      // mCallbacks is null when none were registered, hence the check.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Music`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards a new database's creation to every registered callback, in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before internalInitInvalidationTracker(_db) and the callbacks run, so code reached from them already finds it
        // set.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Clears Room's FTS sync triggers before a migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of Music and compares it with what TableInfo.read finds in the
      // open file. A difference in any column's name, type, nullability or key position fails
      // validation, with a message printing both the expected and the found shape.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMusic = new HashMap<String, TableInfo.Column>(17);
        // Only id has notNull true and primary-key position 1; every other column is nullable with
        // position 0, meaning it is not part of the key.
        _columnsMusic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMusic.put("uniacid", new TableInfo.Column("uniacid", "TEXT", false, 0, null, 1));
        _columnsMusic.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsMusic.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsMusic.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsMusic.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsMusic.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
        _columnsMusic.put("displayorder", new TableInfo.Column("displayorder", "TEXT", false, 0, null, 1));
        _columnsMusic.put("enabled", new TableInfo.Column("enabled", "TEXT", false, 0, null, 1));
        _columnsMusic.put("deleted", new TableInfo.Column("deleted", "TEXT", false, 0, null, 1));
        _columnsMusic.put("createtime", new TableInfo.Column("createtime", "TEXT", false, 0, null, 1));
        _columnsMusic.put("signerName", new TableInfo.Column("signerName", "TEXT", false, 0, null, 1));
        _columnsMusic.put("isVideo", new TableInfo.Column("isVideo", "TEXT", false, 0, null, 1));
        _columnsMusic.put("isFavorite", new TableInfo.Column("isFavorite", "TEXT", false, 0, null, 1));
        _columnsMusic.put("commentNum", new TableInfo.Column("commentNum", "TEXT", false, 0, null, 1));
        _columnsMusic.put("lrcUrl", new TableInfo.Column("lrcUrl", "TEXT", false, 0, null, 1));
        _columnsMusic.put("isBuy", new TableInfo.Column("isBuy", "TEXT", false, 0, null, 1));
        // Empty foreign-key and index sets: the expected table declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusic = new TableInfo("Music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
        final TableInfo _existingMusic = TableInfo.read(_db, "Music");
        if (!_infoMusic.equals(_existingMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "Music(com.app.model.Music).\n"
                  + " Expected:\n" + _infoMusic + "\n"
                  + " Found:\n" + _existingMusic);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f1c320de4ed2d2ca651ea6e16ca3d371", "e23813651532657eafb7f26fff520d4f");
    // The helper gets the database name from config and the RoomOpenHelper above as its callback,
    // so create, migrate and open events reach the delegate.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // Whichever factory the database builder was configured with builds the actual helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every Music row inside a transaction. The finally block then runs a WAL checkpoint and
  // possibly VACUUM, even if the delete threw.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Music`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves WAL content back into the main file before vacuuming; the returned
      // cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only Music is
    // observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Music");
  }

  // No auto-migrations are declared, so this method and getAutoMigrations return empty
  // collections.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Maps MusicDao to MusicDaoImpl.getDependencies(), which is empty, so Room requires no type
  // converter for it.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MusicDao.class, MusicDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  // The fast path returns the cached DAO without locking; the locked recheck stops two threads
  // from creating two instances.
  @Override
  public MusicDao musicDao() {
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDaoImpl(this);
        }
        return _musicDao;
      }
    }
  }
}
