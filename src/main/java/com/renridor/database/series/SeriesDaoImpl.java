/*
 * Reads and writes Series rows in series_table through a RoomDatabase. Each write (insertAll,
 * deleteAll, replaceAll) runs inside one transaction that is marked successful only if its work
 * returns without throwing, so a failure rolls the whole write back. Each read binds its
 * parameters right away and returns a Single wrapping a separate callable class, so the SQL runs
 * only when the Single is subscribed. The insertion adapter and the delete statement are built
 * once in the constructor and shared by every call.
 */
package com.renridor.database.series;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.Series;

import io.reactivex.Single;

import java.util.List;

public final class SeriesDaoImpl extends SeriesDao {
  private final SharedSQLiteStatement deleteAllStatement;
  /**
   * Package-visible so the query callables can run their statements against it.
   */
  final RoomDatabase database;
  private final EntityInsertionAdapter<Series> insertionAdapter;

  public SeriesDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new SeriesInsertionAdapter(this, database);
    this.deleteAllStatement = new SeriesDeleteAllStatement(this, database);
  }

  @Override
  void insertAll(List<Series> series) {
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(series);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after the
    // transaction ends, so it goes back for reuse even when the delete throws.
    SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(stmt);
    }
  }

  @Override
  void replaceAll(List<Series> series) {
    this.database.beginTransaction();
    try {
      // Wrapping the superclass logic in one transaction makes all of its steps commit or roll
      // back together.
      super.replaceAll(series);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  Single<List<Series>> queryByCategory(String categoryId) {
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from series_table where categoryId=? ORDER BY lastModified desc", 1);
    // A null id is bound as NULL, and categoryId=NULL is never true in SQL, so that case yields an
    // empty list.
    if (categoryId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, categoryId);
    }
    return Single.fromCallable(new SeriesQueryByCategory(this, statement));
  }

  @Override
  Single<List<Series>> queryAll() {
    return Single.fromCallable(new SeriesQueryAll(this, RoomSQLiteQuery.acquire("SELECT * from series_table ORDER BY lastModified desc", 0)));
  }

  @Override
  Single<List<Series>> queryLatest() {
    return Single.fromCallable(new SeriesQueryLatest(this, RoomSQLiteQuery.acquire("SELECT * from series_table ORDER BY lastModified desc limit 10", 0)));
  }

  @Override
  Single<List<Series>> queryByName(String query) {
    // The bound text is wrapped in % on both sides, so it can match anywhere in the name: "dark"
    // matches "The Dark Hour", since SQLite's default LIKE ignores ASCII case.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from series_table where name LIKE '%'|| ? || '%'", 1);
    if (query == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, query);
    }
    return Single.fromCallable(new SeriesQueryByName(this, statement));
  }
}
