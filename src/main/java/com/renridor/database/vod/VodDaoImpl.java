/*
 * Implements the VOD stream DAO over a Room database. Writes run synchronously inside
 * transactions, while each query binds its arguments into a pooled statement and returns a Single
 * whose callable runs the SQL only on subscription. The adapters and the shared delete statement
 * are created once in the constructor and reused by every call; replaceAll wraps the inherited
 * replaceAll in one transaction so its steps commit or roll back together.
 */
package com.renridor.database.vod;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.LiveStream;

import io.reactivex.Single;

import java.util.List;

public final class VodDaoImpl extends VodDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final SharedSQLiteStatement deleteAllQuery;

  public VodDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new VodInsertAdapter(this, database);
    this.deletionAdapter = new VodUpdateAdapter(this, database);
    this.deleteAllQuery = new VodDeleteAllQuery(this, database);
  }

  @Override
  void insertAll(List<LiveStream> list) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  void deleteAll() {
    final SupportSQLiteStatement stmt = deleteAllQuery.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllQuery.release(stmt);
    }
  }

  @Override
  void replaceAll(List<LiveStream> list) {
    // Transactions opened inside super.replaceAll nest in this one; if any ends without success,
    // the whole replacement rolls back.
    database.beginTransaction();
    try {
      super.replaceAll(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  Single<List<LiveStream>> getByCategory(String catId) {
    final String _sql = "SELECT * from vod_table where categoryId=? ORDER BY added desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catId binds NULL, and categoryId = NULL is never true in SQL, so the query then
    // returns no rows.
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    return Single.fromCallable(new VodListQueryA(this, _statement));
  }

  @Override
  Single<List<LiveStream>> getByName(String name) {
    // Matches names containing the argument anywhere, e.g. "star" matches "Lone Star" because
    // SQLite's LIKE ignores ASCII case; a null name makes the whole pattern NULL, so nothing
    // matches.
    final String _sql = "SELECT * from vod_table where name LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return Single.fromCallable(new VodListQueryB(this, _statement));
  }

  @Override
  Single<LiveStream> getLatest() {
    final String _sql = "SELECT * from vod_table ORDER BY added desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new LatestVodCallable(this, _statement));
  }

  @Override
  Single<List<LiveStream>> getRecent() {
    // Ten newest rows by added, newest first; fewer if the table holds fewer.
    final String _sql = "SELECT * from vod_table ORDER BY added desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new VodListQueryC(this, _statement));
  }
}
