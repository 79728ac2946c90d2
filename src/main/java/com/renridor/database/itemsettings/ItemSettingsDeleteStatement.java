package com.renridor.database.itemsettings;

import b.p.h_2;
import b.p.l;

 class ItemSettingsDeleteStatement extends l {
  final ItemSettingsDao database;
  ItemSettingsDeleteStatement(ItemSettingsDao itemSettingsDao, h_2 roomDatabase) {
    super(roomDatabase);
    this.database = itemSettingsDao;
  }

  @Override
  public String c() {
    return "DELETE from item_settings_table where origin = ? AND EntityId =?";
  }
}
