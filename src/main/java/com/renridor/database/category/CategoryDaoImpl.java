/*
 * Implements the category DAO over a Room database, running each write inside a transaction and
 * returning reads as deferred Singles. The insertion adapter and the shared delete statement are
 * built once in the constructor and reused by every call. getAll hands a pooled query to
 * CategoryListCallable, which runs it only when the Single is subscribed.
 */
package com.renridor.database.category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.VodCategory;

import io.reactivex.Single;

import java.util.List;

public final class CategoryDaoImpl extends CategoryDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter<VodCategory> insertionAdapter;

  private final SharedSQLiteStatement deleteAllQuery;

  public CategoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new CategoryInsertionAdapter(this, database);
    this.deleteAllQuery = new CategoryDeleteAllQuery(this, database);
  }

  @Override
  void insertAll(List<VodCategory> list) {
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
      // Release only after the transaction ends, so the statement goes back to its shared slot for
      // the next deleteAll.
      deleteAllQuery.release(stmt);
    }
  }

  @Override
  void replaceAll(List<VodCategory> list) {
    // The delete and insert transactions nest inside this one, so a failing insert rolls back the
    // delete too and the old categories stay.
    database.beginTransaction();
    try {
      super.replaceAll(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  Single<List<VodCategory>> getAll() {
    final String _sql = "SELECT * from vodCat_table ORDER BY id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new CategoryListCallable(this, _statement));
  }
}
