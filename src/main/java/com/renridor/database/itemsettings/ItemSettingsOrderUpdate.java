package com.renridor.database.itemsettings;

import b.p.h_2;
import b.p.l;

 class ItemSettingsOrderUpdate extends l {
  final ItemSettingsDao database;
  ItemSettingsOrderUpdate(ItemSettingsDao itemSettingsDao, h_2 roomDatabase) {
    super(roomDatabase);
    this.database = itemSettingsDao;
  }

  @Override
  public String c() {
    return "UPDATE item_settings_table SET itemOrder=?, isFavorite =?, isLocked=? where origin = ? AND EntityId =?";
  }
}
