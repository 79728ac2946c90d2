/*
 * Holds a reusable UPDATE that sets itemOrder, isFavorite and isLocked on rows matching an origin
 * and entityId; ItemSettingsDao.updateSettings binds its five placeholders in exactly that order.
 */
package com.renridor.database.itemsettings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

 class ItemSettingsOrderUpdate extends SharedSQLiteStatement {
  final ItemSettingsDao database;
  ItemSettingsOrderUpdate(ItemSettingsDao itemSettingsDao, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.database = itemSettingsDao;
  }

  @Override
  public String createQuery() {
    return "UPDATE item_settings_table SET itemOrder=?, isFavorite =?, isLocked=? where origin = ? AND EntityId =?";
  }
}
