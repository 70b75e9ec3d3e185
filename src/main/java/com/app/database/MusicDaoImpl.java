/*
 * Implements the song data-access operations as SQL against the Music table of the RoomDatabase
 * given to the constructor. Writes go through three objects built once in the constructor: an
 * insertion adapter, a delete-by-id adapter and a shared delete-all statement. Each write runs
 * inside a transaction on that database. Reads take a pooled RoomSQLiteQuery and open a cursor
 * with DBUtil.query. They copy each row's 17 string columns into a new Music through its setters,
 * then close the cursor and release the query in finally. The only state kept between calls is
 * these reusable write helpers.
 */
package com.app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.app.model.Music;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDaoImpl implements MusicDao {
  // The database every statement and transaction in this class runs on;
  // AppDatabase_Impl.musicDao() passes itself in here.
  private final RoomDatabase database;

  // Holds the 17-column INSERT and binds one Music per row. insert() loops over an array or list,
  // reusing the same statement for each element.
  private final EntityInsertionAdapter<Music> insertionAdapter;

  // Deletes by primary key only: bind() sets just the id, so the other fields of the Music passed
  // in play no part in matching.
  private final EntityDeletionOrUpdateAdapter<Music> deletionAdapter;

  // One delete-all statement shared across calls. acquire() and release() must be paired, as
  // deleteAll does, so the statement can be reused.
  private final SharedSQLiteStatement clearStatement;

  // Builds all three write helpers eagerly. No SQL runs here, because each createQuery() is only
  // called when its statement is first acquired.
  public MusicDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Music>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose id already exists fail with a constraint error rather than
        // replacing the stored row. The placeholders follow the CREATE TABLE column order.
        return "INSERT OR ABORT INTO `Music` (`id`,`uniacid`,`title`,`subtitle`,`link`,`duration`,`thumb`,`displayorder`,`enabled`,`deleted`,`createtime`,`signerName`,`isVideo`,`isFavorite`,`commentNum`,`lrcUrl`,`isBuy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based and follow the column list in createQuery(): id is 1,
      // uniacid 2, and so on up to isBuy at 17. Every getter that returns null is bound with
      // bindNull instead of being passed to bindString.
      @Override
      public void bind(final SupportSQLiteStatement statement, final Music entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getUniacid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUniacid());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubtitle());
        }
        if (entity.getLink() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLink());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDuration());
        }
        if (entity.getThumb() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getThumb());
        }
        if (entity.getDisplayorder() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDisplayorder());
        }
        if (entity.getEnabled() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEnabled());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDeleted());
        }
        if (entity.getCreatetime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCreatetime());
        }
        if (entity.getSignerName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSignerName());
        }
        if (entity.getIsVideo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getIsVideo());
        }
        if (entity.getIsFavorite() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getIsFavorite());
        }
        if (entity.getCommentNum() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCommentNum());
        }
        if (entity.getLrcUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLrcUrl());
        }
        // isBuy is the last column; changing the column list means renumbering every index above
        // to match.
        if (entity.getIsBuy() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getIsBuy());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Music>(database) {
      @Override
      public String createQuery() {
        // Example: a Music with id "a1" removes the row keyed "a1" whatever its title or link. An
        // id with no stored row removes nothing.
        return "DELETE FROM `Music` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Music entity) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so no row is deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Unquoted lower-case table name; SQLite matches table names regardless of case, so this
        // empties the `Music` table.
        final String _query = "DELETE FROM music";
        return _query;
      }
    };
  }

  // Empty list read by AppDatabase_Impl.getRequiredTypeConverters(). No column needs a converter
  // because every field is read and written as a string.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  // Inserts all given songs as one unit: if any row fails, the transaction ends unsuccessful and
  // none of them are committed. An empty array opens and commits a transaction that writes
  // nothing.
  @Override
  public void insertAll(final Music... musics) {
    // Every write here keeps this order: assertNotSuspendingTransaction() first, then
    // beginTransaction(). setTransactionSuccessful() runs only if the adapter call returns normally,
    // while endTransaction() in finally runs on both success and throw.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A duplicate or null id anywhere in the array throws from here, skipping setTransactionSuccessful() and leaving
      // only the finally call.
      insertionAdapter.insert(musics);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Same transaction pattern as the array overload. Rows are inserted in the list's iteration
  // order, and an empty list writes nothing.
  @Override
  public void insertAll(final List<Music> musics) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(musics);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // handle() returns the number of rows it deleted, which is dropped here, so deleting a song that
  // is not stored completes quietly.
  @Override
  public void delete(final Music music) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      deletionAdapter.handle(music);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Empties the table through the shared statement. Unlike AppDatabase_Impl.clearAllTables(), no
  // WAL checkpoint or VACUUM follows.
  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is taken before the try and handed back with clearStatement.release(_stmt) only
    // after endTransaction(). It is therefore returned even when the update throws.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    this.database.beginTransaction();
    try {
      // Returns the number of rows removed; the count is not passed on to the caller.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  // Returns every stored song, in whatever order SQLite yields without an ORDER BY. An empty table
  // gives an empty list, never null.
  @Override
  public List<Music> getAll() {
    final String _sql = "SELECT * FROM music";
    // acquire(_sql, 0) takes a query object from Room's pool, sized for no bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Indexes are looked up once by column name before the loop. A column missing from the
      // result throws here rather than per row, and the column order of SELECT * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniacid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniacid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfDisplayorder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayorder");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfSignerName = CursorUtil.getColumnIndexOrThrow(_cursor, "signerName");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "commentNum");
      final int _cursorIndexOfLrcUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lrcUrl");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuy");
      // Sized to the row count up front: with 3 rows, the list starts at capacity 3 and the loop
      // adds exactly 3 items.
      final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Music _item;
        // Each row gets a fresh Music built with the no-argument constructor and filled only
        // through setters, in table column order.
        _item = new Music();
        final String _tmpId;
        // isNull is checked before getString so that SQL NULL maps to Java null explicitly; the
        // same pattern repeats for all 17 columns.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUniacid;
        if (_cursor.isNull(_cursorIndexOfUniacid)) {
          _tmpUniacid = null;
        } else {
          _tmpUniacid = _cursor.getString(_cursorIndexOfUniacid);
        }
        _item.setUniacid(_tmpUniacid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item.setSubtitle(_tmpSubtitle);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _item.setLink(_tmpLink);
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        }
        _item.setThumb(_tmpThumb);
        final String _tmpDisplayorder;
        if (_cursor.isNull(_cursorIndexOfDisplayorder)) {
          _tmpDisplayorder = null;
        } else {
          _tmpDisplayorder = _cursor.getString(_cursorIndexOfDisplayorder);
        }
        _item.setDisplayorder(_tmpDisplayorder);
        final String _tmpEnabled;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _cursor.getString(_cursorIndexOfEnabled);
        }
        _item.setEnabled(_tmpEnabled);
        final String _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpCreatetime;
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _tmpCreatetime = null;
        } else {
          _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
        }
        _item.setCreatetime(_tmpCreatetime);
        final String _tmpSignerName;
        if (_cursor.isNull(_cursorIndexOfSignerName)) {
          _tmpSignerName = null;
        } else {
          _tmpSignerName = _cursor.getString(_cursorIndexOfSignerName);
        }
        _item.setSignerName(_tmpSignerName);
        final String _tmpIsVideo;
        if (_cursor.isNull(_cursorIndexOfIsVideo)) {
          _tmpIsVideo = null;
        } else {
          _tmpIsVideo = _cursor.getString(_cursorIndexOfIsVideo);
        }
        _item.setIsVideo(_tmpIsVideo);
        final String _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getString(_cursorIndexOfIsFavorite);
        }
        _item.setIsFavorite(_tmpIsFavorite);
        final String _tmpCommentNum;
        if (_cursor.isNull(_cursorIndexOfCommentNum)) {
          _tmpCommentNum = null;
        } else {
          _tmpCommentNum = _cursor.getString(_cursorIndexOfCommentNum);
        }
        _item.setCommentNum(_tmpCommentNum);
        final String _tmpLrcUrl;
        if (_cursor.isNull(_cursorIndexOfLrcUrl)) {
          _tmpLrcUrl = null;
        } else {
          _tmpLrcUrl = _cursor.getString(_cursorIndexOfLrcUrl);
        }
        _item.setLrcUrl(_tmpLrcUrl);
        final String _tmpIsBuy;
        if (_cursor.isNull(_cursorIndexOfIsBuy)) {
          _tmpIsBuy = null;
        } else {
          _tmpIsBuy = _cursor.getString(_cursorIndexOfIsBuy);
        }
        _item.setIsBuy(_tmpIsBuy);
        // Rows are appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is closed and _statement.release() is called
      // once the cursor exists.
      _cursor.close();
      _statement.release();
    }
  }

  // count(*) returns one row even for an empty table, where getInt gives 0. The else branch also
  // yields 0 if no row arrives at all.
  @Override
  public int size() {
    final String _sql = "SELECT count(*) FROM music";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 holds the count; with 5 stored songs this returns 5.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one song by primary key and returns null when none matches.
  @Override
  public Music findById(final String id) {
    // LIMIT 1 caps the result at one row; since id is the primary key, at most one row can match
    // anyway.
    final String _sql = "SELECT * FROM music WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because `id = NULL` matches no row, findById(null) returns
    // null rather than throwing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Same name-based index lookup as getAll(). It runs before moveToFirst(), so a missing
      // column throws even when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniacid = CursorUtil.getColumnIndexOrThrow(_cursor, "uniacid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfDisplayorder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayorder");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfSignerName = CursorUtil.getColumnIndexOrThrow(_cursor, "signerName");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "commentNum");
      final int _cursorIndexOfLrcUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lrcUrl");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuy");
      final Music _result;
      // Only the first row is read. An empty cursor gives null, which MusicDao.MusicInserter
      // treats as meaning the song is absent.
      if (_cursor.moveToFirst()) {
        _result = new Music();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUniacid;
        if (_cursor.isNull(_cursorIndexOfUniacid)) {
          _tmpUniacid = null;
        } else {
          _tmpUniacid = _cursor.getString(_cursorIndexOfUniacid);
        }
        _result.setUniacid(_tmpUniacid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _result.setSubtitle(_tmpSubtitle);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _result.setLink(_tmpLink);
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        _result.setDuration(_tmpDuration);
        final String _tmpThumb;
        if (_cursor.isNull(_cursorIndexOfThumb)) {
          _tmpThumb = null;
        } else {
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        }
        _result.setThumb(_tmpThumb);
        final String _tmpDisplayorder;
        if (_cursor.isNull(_cursorIndexOfDisplayorder)) {
          _tmpDisplayorder = null;
        } else {
          _tmpDisplayorder = _cursor.getString(_cursorIndexOfDisplayorder);
        }
        _result.setDisplayorder(_tmpDisplayorder);
        final String _tmpEnabled;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _cursor.getString(_cursorIndexOfEnabled);
        }
        _result.setEnabled(_tmpEnabled);
        final String _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
        }
        _result.setDeleted(_tmpDeleted);
        final String _tmpCreatetime;
        if (_cursor.isNull(_cursorIndexOfCreatetime)) {
          _tmpCreatetime = null;
        } else {
          _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
        }
        _result.setCreatetime(_tmpCreatetime);
        final String _tmpSignerName;
        if (_cursor.isNull(_cursorIndexOfSignerName)) {
          _tmpSignerName = null;
        } else {
          _tmpSignerName = _cursor.getString(_cursorIndexOfSignerName);
        }
        _result.setSignerName(_tmpSignerName);
        final String _tmpIsVideo;
        if (_cursor.isNull(_cursorIndexOfIsVideo)) {
          _tmpIsVideo = null;
        } else {
          _tmpIsVideo = _cursor.getString(_cursorIndexOfIsVideo);
        }
        _result.setIsVideo(_tmpIsVideo);
        final String _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getString(_cursorIndexOfIsFavorite);
        }
        _result.setIsFavorite(_tmpIsFavorite);
        final String _tmpCommentNum;
        if (_cursor.isNull(_cursorIndexOfCommentNum)) {
          _tmpCommentNum = null;
        } else {
          _tmpCommentNum = _cursor.getString(_cursorIndexOfCommentNum);
        }
        _result.setCommentNum(_tmpCommentNum);
        final String _tmpLrcUrl;
        if (_cursor.isNull(_cursorIndexOfLrcUrl)) {
          _tmpLrcUrl = null;
        } else {
          _tmpLrcUrl = _cursor.getString(_cursorIndexOfLrcUrl);
        }
        _result.setLrcUrl(_tmpLrcUrl);
        final String _tmpIsBuy;
        if (_cursor.isNull(_cursorIndexOfIsBuy)) {
          _tmpIsBuy = null;
        } else {
          _tmpIsBuy = _cursor.getString(_cursorIndexOfIsBuy);
        }
        // isBuy completes the 17 columns, mirroring the getAll() mapping field for field.
        _result.setIsBuy(_tmpIsBuy);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // As in getAll(), the cursor is closed and the query released on every path once the cursor
      // is open, including the null return.
      _cursor.close();
      _statement.release();
    }
  }
}
