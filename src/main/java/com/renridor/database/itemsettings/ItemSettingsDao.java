/*
 * Runs the item-settings table's SQL through a RoomDatabase: counting rows for an entityId and
 * origin, loading one origin's rows as a lazy Single, updating order and flags, and inserting
 * rows. The insert adapter and shared statements are built once in the constructor and reused on
 * every call. The count and each write run in their own transaction, and upsert and upsertAll put
 * the base class's count-then-write logic inside one outer transaction so the check and the writes
 * commit together.
 */
package com.renridor.database.itemsettings;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.ChannelItem;

import io.reactivex.Single;

import java.util.List;

public final class ItemSettingsDao extends ItemSettingsDaoBase {

  /**
   * Package-visible so ItemSettingsCallable can run its query through this same RoomDatabase.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<ChannelItem> insertAdapter;

  private final SharedSQLiteStatement orderUpdate;

  private final SharedSQLiteStatement lockUpdate;

  private final SharedSQLiteStatement deleteStatement;

  public ItemSettingsDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new ItemSettingsInsertAdapter(this, database);
    this.orderUpdate = new ItemSettingsOrderUpdate(this, database);
    this.lockUpdate = new ItemSettingsLockUpdate(this, database);
    this.deleteStatement = new ItemSettingsDeleteStatement(this, database);
  }


  /**
   * A null entityId is bound as SQL NULL, and since "entityId = NULL" never matches in SQL, such a
   * call returns 0. Placeholder 1 is entityId and 2 is origin, in the order they appear in the
   * SQL.
   */
  @Override
  int count(final String entityId, final int origin) {
    final String _sql = "SELECT COUNT(*) from item_settings_table WHERE entityId = ? AND origin=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, origin);
    this.database.beginTransaction();
    try {
      final Cursor _cursor = database.query(_statement);
      try {
        final int _result;
        // COUNT(*) returns one row; the moveToFirst check still yields 0 if the cursor comes back
        // empty.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and pooled query are freed before the outer finally ends the transaction,
        // which commits only if setTransactionSuccessful was reached.
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  Single<List<ChannelItem>> loadByOrigin(final int origin) {
    final String _sql = "SELECT * from item_settings_table where origin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, origin);
    // Nothing runs yet: the query executes on each subscription, inside ItemSettingsCallable.call.
    return Single.fromCallable(new ItemSettingsCallable(this,_statement));
  }

  @Override
  void updateLock(final int order, final boolean isLocked, final String entityId,
      final int origin) {
    final SupportSQLiteStatement _stmt = lockUpdate.acquire();
    this.database.beginTransaction();
    try {
      // Positions are order, the lock flag as 1 or 0, origin, then entityId; they must match the
      // placeholders of the lock statement.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, order);
      _argIndex = 2;
      final int _tmp;
      _tmp = isLocked ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, origin);
      _argIndex = 4;
      if (entityId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, entityId);
      }
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      lockUpdate.release(_stmt);
    }
  }

  @Override
  void updateSettings(final int order, final boolean isFavorite, final boolean isLocked,
      final String entityId, final int origin) {
    final SupportSQLiteStatement _stmt = orderUpdate.acquire();
    this.database.beginTransaction();
    try {
      // Positions follow the UPDATE in ItemSettingsOrderUpdate: itemOrder, isFavorite, isLocked,
      // then origin and entityId from its WHERE clause.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, order);
      _argIndex = 2;
      final int _tmp;
      _tmp = isFavorite ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 3;
      final int _tmp_1;
      _tmp_1 = isLocked ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_1);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, origin);
      _argIndex = 5;
      if (entityId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, entityId);
      }
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      orderUpdate.release(_stmt);
    }
  }

  @Override
  void insertItem(final ChannelItem channelItem) {
    this.database.beginTransaction();
    try {
      insertAdapter.insert(channelItem);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  void upsertAll(final List<ChannelItem> items) {
    // The outer transaction makes the list one unit: transactions begun inside count, insertItem
    // and updateLock nest in it, and an exception on any item rolls back every item's write.
    this.database.beginTransaction();
    try {
      super.upsertAll(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  void upsert(final ChannelItem item) {
    this.database.beginTransaction();
    try {
      super.upsert(item);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

}
