/*
 * Binds a ChannelItem's fields into an INSERT OR REPLACE on item_settings_table;
 * ItemSettingsDao.insertItem runs it inside a transaction.
 */
package com.renridor.database.itemsettings;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.ChannelItem;

 class ItemSettingsInsertAdapter extends EntityInsertionAdapter<ChannelItem> {
  final ItemSettingsDao database;
  ItemSettingsInsertAdapter(ItemSettingsDao itemSettingsDao, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.database = itemSettingsDao;
  }

  @Override
  public String createQuery() {
    // nullif turns a bound id of 0 into NULL, so a new item with id 0 does not write 0 as its id;
    // with OR REPLACE, a row clashing on a unique key is replaced rather than the insert failing.
    return "INSERT OR REPLACE INTO `item_settings_table`(`id`,`entityId`,`itemOrder`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ChannelItem entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getEntityId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getEntityId());
    }
    statement.bindLong(3, entity.getItemOrder());
    final int _tmp;
    // Flags go in as 1 or 0, matching how ItemSettingsCallable reads them back.
    _tmp = entity.isFavorite() ? 1 : 0;
    statement.bindLong(4, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.isLocked() ? 1 : 0;
    statement.bindLong(5, _tmp_1);
    statement.bindLong(6, entity.getOrigin());
  }
}
