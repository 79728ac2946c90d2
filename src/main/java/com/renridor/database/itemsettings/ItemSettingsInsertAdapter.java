package com.renridor.database.itemsettings;

import b.p.d_2;
import b.p.h_2;
import b.q.a.f_2;

import com.renridor.model.ChannelItem;

 class ItemSettingsInsertAdapter extends d_2<ChannelItem> {
  final ItemSettingsDao database;
  ItemSettingsInsertAdapter(ItemSettingsDao itemSettingsDao, h_2 roomDatabase) {
    super(roomDatabase);
    this.database = itemSettingsDao;
  }

  @Override
  public String c() {
    return "INSERT OR REPLACE INTO `item_settings_table`(`id`,`entityId`,`itemOrder`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void a(f_2 statement, ChannelItem entity) {
    statement.a(1, entity.getId());
    if (entity.getEntityId() == null) {
      statement.a(2);
    } else {
      statement.a(2, entity.getEntityId());
    }
    statement.a(3, entity.getItemOrder());
    final int _tmp;
    _tmp = entity.isFavorite() ? 1 : 0;
    statement.a(4, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.isLocked() ? 1 : 0;
    statement.a(5, _tmp_1);
    statement.a(6, entity.getOrigin());
  }
}
