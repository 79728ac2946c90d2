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
    this.insertionAdapter = new VodInsertionAdapter(this, database);
    this.deletionAdapter = new VodDeletionOrUpdateAdapter(this, database);
    this.deleteAllQuery = new VodDeleteAllQuery(this, database);
  }

  @Override
  void insertAll(List<LiveStream> list) {
    database.b();
    try {
      insertionAdapter.a(list);
      database.k();
    } finally {
      database.e();
    }
  }

  @Override
  void deleteAll() {
    final SupportSQLiteStatement stmt = deleteAllQuery.a();
    database.b();
    try {
      stmt.l();
      database.k();
    } finally {
      database.e();
      deleteAllQuery.release(stmt);
    }
  }

  @Override
  void replaceAll(List<LiveStream> list) {
    database.b();
    try {
      super.replaceAll(list);
      database.k();
    } finally {
      database.e();
    }
  }

  @Override
  Single<List<LiveStream>> getByCategory(String catId) {
    final String _sql = "SELECT * from vod_table where categoryId=? ORDER BY added desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    return Single.fromCallable(new VodsByCategoryCallable(this, _statement));
  }

  @Override
  Single<List<LiveStream>> getByName(String name) {
    final String _sql = "SELECT * from vod_table where name LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return Single.fromCallable(new VodsByNameCallable(this, _statement));
  }

  @Override
  Single<LiveStream> getLatest() {
    final String _sql = "SELECT * from vod_table ORDER BY added desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new LatestVodCallable(this, _statement));
  }

  @Override
  Single<List<LiveStream>> getRecent() {
    final String _sql = "SELECT * from vod_table ORDER BY added desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new RecentVodsCallable(this, _statement));
  }
}
