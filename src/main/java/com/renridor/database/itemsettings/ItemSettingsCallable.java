/*
 * Maps each row of a prepared Room query into a ChannelItem. The DAO's loadByOrigin binds the
 * query and wraps this callable in a Single, so the query runs only when call() is invoked, on the
 * subscribing thread. The bound query is kept until the object is finalized, so every call reuses
 * it.
 */
package com.renridor.database.itemsettings;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.renridor.model.ChannelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

 class ItemSettingsCallable implements Callable<List<ChannelItem>> {
  final RoomSQLiteQuery statement;

  final ItemSettingsDao database;

  ItemSettingsCallable(ItemSettingsDao itemSettingsDao, RoomSQLiteQuery statement) {
    this.database = itemSettingsDao;
    this.statement = statement;
  }

  @Override
  public List<ChannelItem> call() throws Exception {
    final Cursor cursor = database.database.query(statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any row is read, and the finally still closes the
      // cursor.
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEntityId = cursor.getColumnIndexOrThrow("entityId");
      final int _cursorIndexOfOrder = cursor.getColumnIndexOrThrow("itemOrder");
      final int _cursorIndexOfIsFavorite = cursor.getColumnIndexOrThrow("isFavorite");
      final int _cursorIndexOfIsLocked = cursor.getColumnIndexOrThrow("isLocked");
      final int _cursorIndexOfOrigin = cursor.getColumnIndexOrThrow("origin");
      // getCount sizes the list up front; an empty result gives an empty list, never null.
      final List<ChannelItem> _result = new ArrayList<ChannelItem>(cursor.getCount());
      while (cursor.moveToNext()) {
        final ChannelItem _item;
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final String _tmpEntityId;
        _tmpEntityId = cursor.getString(_cursorIndexOfEntityId);
        final int _tmpOrder;
        _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
        // Flags are stored as integers: 0 reads as false and any other value, such as 1, as true.
        _tmpIsFavorite = _tmp != 0;
        final boolean _tmpIsLocked;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp_1 != 0;
        final int _tmpOrigin;
        _tmpOrigin = cursor.getInt(_cursorIndexOfOrigin);
        _item = new ChannelItem(_tmpId,_tmpEntityId,_tmpOrder,_tmpIsFavorite,_tmpIsLocked,_tmpOrigin);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // The query is returned only at garbage collection, which is what lets repeated subscriptions
    // rerun call() with the same bound statement.
    statement.release();
  }
}
