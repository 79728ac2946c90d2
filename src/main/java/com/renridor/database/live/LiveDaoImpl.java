/*
 * Room access to the live_table channels. Each write runs synchronously on the caller's thread
 * inside a transaction that commits only if the work returns without throwing; otherwise
 * endTransaction in the finally block rolls it back. Each read binds its arguments into a
 * RoomSQLiteQuery at call time and returns a Single that runs it through a callable when
 * subscribed. The adapters and the delete statement are built once in the constructor and shared
 * by every call.
 */
package com.renridor.database.live;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.Channel;

import io.reactivex.Single;

import java.util.List;

public final class LiveDaoImpl extends LiveDaoBase {
  final RoomDatabase database;

  private final EntityInsertionAdapter<Channel> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Channel> updateAdapter;

  private final SharedSQLiteStatement deleteAllQuery;

  public LiveDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new LiveInsertAdapter(this, database);
    this.updateAdapter = new LiveUpdateAdapter(this, database);
    this.deleteAllQuery = new LiveDeleteStatement(this, database);
  }

  @Override
  void insertAll(List<Channel> list) {
    // setTransactionSuccessful is reached only when the whole list was inserted, so a failure part
    // way leaves none of it stored.
    database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Goes through the update-or-replace statement: a stored channel is updated by its id.
  @Override
  void insertChannel(Channel channel) {
    database.beginTransaction();
    try {
      updateAdapter.handle(channel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  void deleteAll() {
    // The shared statement is taken before the transaction and handed back in the finally block,
    // after the transaction ends, so it returns for reuse even when the delete throws.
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
  void replaceAll(List<Channel> list) {
    database.beginTransaction();
    try {
      // The base implementation runs inside this one transaction, so all that it writes commits
      // together or, if it throws, not at all.
      super.replaceAll(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  Single<List<Channel>> loadAll() {
    final String _sql = "SELECT * from live_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new LiveChannelsCallable(this, _statement));
  }

  @Override
  Single<List<Channel>> loadByCategory(String categoryId) {
    final String _sql = "SELECT * from live_table where categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and categoryId=NULL is never true, so the query then matches no
    // rows.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return Single.fromCallable(new LiveChannelsCallable(this, _statement));
  }

  @Override
  Single<List<Channel>> loadFavorites() {
    // the Favorite pseudo-category ("-1"): the channels marked favourite, in channel order
    final String _sql = "SELECT * from live_table where favorite=1 ORDER BY num asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new LiveChannelsSnapshotCallable(this, _statement));
  }

  @Override
  Single<List<Channel>> searchByName(String text) {
    // Substring match: the argument is wrapped in % on both sides, so "news" matches any name
    // containing it; a null argument makes the pattern NULL, which matches no rows.
    final String _sql = "SELECT * from live_table where name LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    return Single.fromCallable(new LiveChannelsCallable(this, _statement));
  }
}
