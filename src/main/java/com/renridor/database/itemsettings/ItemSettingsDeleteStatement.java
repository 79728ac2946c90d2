/*
 * Holds a reusable DELETE for item-settings rows matching an origin and entityId; placeholder 1
 * takes the origin and 2 the entityId, so callers must bind them in that order.
 */
package com.renridor.database.itemsettings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

 class ItemSettingsDeleteStatement extends SharedSQLiteStatement {
  final ItemSettingsDao database;
  ItemSettingsDeleteStatement(ItemSettingsDao itemSettingsDao, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.database = itemSettingsDao;
  }

  @Override
  public String createQuery() {
    return "DELETE from item_settings_table where origin = ? AND EntityId =?";
  }
}
