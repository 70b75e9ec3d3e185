package com.app.database;

import androidx.room.a0;
import androidx.room.i0;
import androidx.room.q0;
import androidx.room.s0;
import androidx.room.z0.c_2;
import androidx.room.z0.f_2;

import d.o.a.g_2;
import d.o.a.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile MusicDao _musicDao;

  @Override
  protected h_2 a(a0 config) {
    final s0 _openCallback = new s0(config, new s0.a(1) {
      @Override
      public void a(g_2 _db) {
        // id is the only NOT NULL column and is the primary key; the other sixteen columns are
        // nullable TEXT. IF NOT EXISTS keeps a rerun from failing on an existing table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Music` (`id` TEXT NOT NULL, `uniacid` TEXT, `title` TEXT, `subtitle` TEXT, `link` TEXT, `duration` TEXT, `thumb` TEXT, `displayorder` TEXT, `enabled` TEXT, `deleted` TEXT, `createtime` TEXT, `signerName` TEXT, `isVideo` TEXT, `isFavorite` TEXT, `commentNum` TEXT, `lrcUrl` TEXT, `isBuy` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must equal the first string passed with this callback. INSERT OR
        // REPLACE keeps a single row for that id on every run.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1c320de4ed2d2ca651ea6e16ca3d371')");
      }

      @Override
      public void b(g_2 _db) {
        // Drops the table with all its rows, then notifies every registered callback in list
        // order.
        _db.execSQL("DROP TABLE IF EXISTS `Music`");
        if (AppDatabase_Impl.this.f != null) {
          final int _size = AppDatabase_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            ((q0.b) AppDatabase_Impl.this.f.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void c(g_2 _db) {
        if (AppDatabase_Impl.this.f != null) {
          final int _size = AppDatabase_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            ((q0.b) AppDatabase_Impl.this.f.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // Assigned before a(_db) and the callbacks run, so code reached from them already finds it
        // set.
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.a(_db);
        if (AppDatabase_Impl.this.f != null) {
          final int _size = AppDatabase_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            ((q0.b) AppDatabase_Impl.this.f.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        c_2.a(_db);
      }

      @Override
      protected s0.b g(g_2 _db) {
        // Seventeen entries, one per column in the create statement; names and types must match it
        // exactly.
        final HashMap<String, f_2.a> _columnsMusic = new HashMap<String, f_2.a>(17);
        // Only id is non-null and carries primary-key position 1; every other column has position
        // 0.
        _columnsMusic.put("id", new f_2.a("id", "TEXT", true, 1, null, 1));
        _columnsMusic.put("uniacid", new f_2.a("uniacid", "TEXT", false, 0, null, 1));
        _columnsMusic.put("title", new f_2.a("title", "TEXT", false, 0, null, 1));
        _columnsMusic.put("subtitle", new f_2.a("subtitle", "TEXT", false, 0, null, 1));
        _columnsMusic.put("link", new f_2.a("link", "TEXT", false, 0, null, 1));
        _columnsMusic.put("duration", new f_2.a("duration", "TEXT", false, 0, null, 1));
        _columnsMusic.put("thumb", new f_2.a("thumb", "TEXT", false, 0, null, 1));
        _columnsMusic.put("displayorder", new f_2.a("displayorder", "TEXT", false, 0, null, 1));
        _columnsMusic.put("enabled", new f_2.a("enabled", "TEXT", false, 0, null, 1));
        _columnsMusic.put("deleted", new f_2.a("deleted", "TEXT", false, 0, null, 1));
        _columnsMusic.put("createtime", new f_2.a("createtime", "TEXT", false, 0, null, 1));
        _columnsMusic.put("signerName", new f_2.a("signerName", "TEXT", false, 0, null, 1));
        _columnsMusic.put("isVideo", new f_2.a("isVideo", "TEXT", false, 0, null, 1));
        _columnsMusic.put("isFavorite", new f_2.a("isFavorite", "TEXT", false, 0, null, 1));
        _columnsMusic.put("commentNum", new f_2.a("commentNum", "TEXT", false, 0, null, 1));
        _columnsMusic.put("lrcUrl", new f_2.a("lrcUrl", "TEXT", false, 0, null, 1));
        _columnsMusic.put("isBuy", new f_2.a("isBuy", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b> _foreignKeysMusic = new HashSet<f_2.b>(0);
        final HashSet<f_2.d_2> _indicesMusic = new HashSet<f_2.d_2>(0);
        final f_2 _infoMusic = new f_2("Music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
        final f_2 _existingMusic = f_2.a(_db, "Music");
        // Any difference, such as an extra, missing or retyped column, returns false with both
        // layouts in the message text.
        if (!_infoMusic.equals(_existingMusic)) {
          return new s0.b(false, "Music(com.app.model.Music).\n"
                  + " Expected:\n" + _infoMusic + "\n"
                  + " Found:\n" + _existingMusic);
        }
        return new s0.b(true, null);
      }
    }, "f1c320de4ed2d2ca651ea6e16ca3d371", "e23813651532657eafb7f26fff520d4f");
    final h_2.b.a _sqliteConfigBuilder = h_2.b.a(config.b);
    _sqliteConfigBuilder.a(config.c);
    _sqliteConfigBuilder.a(_openCallback);
    final h_2.b _sqliteConfig = _sqliteConfigBuilder.a();
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected i0 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Music is the only table listed; there are no shadow tables or views.
    return new i0(this, _shadowTablesMap, _viewTables, "Music");
  }

  @Override
  public Set<Class<? extends androidx.room.y0.a>> i() {
    return new HashSet<>();
  }

  @Override
  public List<androidx.room.y0.b> a(
      final Map<Class<? extends androidx.room.y0.a>, androidx.room.y0.a> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MusicDao.class, MusicDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public MusicDao musicDao() {
    // The volatile read lets later calls skip the lock. The recheck under the lock keeps exactly
    // one MusicDaoImpl per database.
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
