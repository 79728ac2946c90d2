package com.renridor.database.itemsettings;

import android.database.Cursor;

import b.p.d_2;
import b.p.h_2;
import b.p.k;
import b.p.l;
import b.q.a.f_2;

import com.renridor.model.ChannelItem;

import e.a.v;

import java.util.List;

public final class ItemSettingsDao extends ItemSettingsDaoBase {

  final h_2 database;

  private final d_2<ChannelItem> insertAdapter;

  private final l orderUpdate;

  private final l lockUpdate;

  private final l deleteStatement;

  public ItemSettingsDao(h_2 database) {
    this.database = database;
    this.insertAdapter = new ItemSettingsInsertAdapter(this, database);
    this.orderUpdate = new ItemSettingsOrderUpdate(this, database);
    this.lockUpdate = new ItemSettingsLockUpdate(this, database);
    this.deleteStatement = new ItemSettingsDeleteStatement(this, database);
  }


  @Override
  int count(final String entityId, final int origin) {
    final String _sql = "SELECT COUNT(*) from item_settings_table WHERE entityId = ? AND origin=?";
    final k _statement = k.a(_sql, 2);
    int _argIndex = 1;
    if (entityId == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, entityId);
    }
    _argIndex = 2;
    _statement.a(_argIndex, origin);
    this.database.b();
    try {
      final Cursor _cursor = database.a(_statement);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        this.database.k();
        return _result;
      } finally {
        _cursor.close();
        _statement.b();
      }
    } finally {
      this.database.e();
    }
  }

  @Override
  v<List<ChannelItem>> loadByOrigin(final int origin) {
    final String _sql = "SELECT * from item_settings_table where origin = ?";
    final k _statement = k.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, origin);
    return v.a(new ItemSettingsCallable(this,_statement));
  }

  @Override
  void updateLock(final int order, final boolean isLocked, final String entityId,
      final int origin) {
    final f_2 _stmt = lockUpdate.a();
    this.database.b();
    try {
      int _argIndex = 1;
      _stmt.a(_argIndex, order);
      _argIndex = 2;
      final int _tmp;
      _tmp = isLocked ? 1 : 0;
      _stmt.a(_argIndex, _tmp);
      _argIndex = 3;
      _stmt.a(_argIndex, origin);
      _argIndex = 4;
      if (entityId == null) {
        _stmt.a(_argIndex);
      } else {
        _stmt.a(_argIndex, entityId);
      }
      _stmt.l();
      this.database.k();
    } finally {
      this.database.e();
      lockUpdate.a(_stmt);
    }
  }

  @Override
  void updateSettings(final int order, final boolean isFavorite, final boolean isLocked,
      final String entityId, final int origin) {
    final f_2 _stmt = orderUpdate.a();
    this.database.b();
    try {
      int _argIndex = 1;
      _stmt.a(_argIndex, order);
      _argIndex = 2;
      final int _tmp;
      _tmp = isFavorite ? 1 : 0;
      _stmt.a(_argIndex, _tmp);
      _argIndex = 3;
      final int _tmp_1;
      _tmp_1 = isLocked ? 1 : 0;
      _stmt.a(_argIndex, _tmp_1);
      _argIndex = 4;
      _stmt.a(_argIndex, origin);
      _argIndex = 5;
      if (entityId == null) {
        _stmt.a(_argIndex);
      } else {
        _stmt.a(_argIndex, entityId);
      }
      _stmt.l();
      this.database.k();
    } finally {
      this.database.e();
      orderUpdate.a(_stmt);
    }
  }

  @Override
  void insertItem(final ChannelItem channelItem) {
    this.database.b();
    try {
      insertAdapter.a(channelItem);
      this.database.k();
    } finally {
      this.database.e();
    }
  }

  @Override
  void upsertAll(final List<ChannelItem> items) {
    this.database.b();
    try {
      super.upsertAll(items);
      this.database.k();
    } finally {
      this.database.e();
    }
  }

  @Override
  void upsert(final ChannelItem item) {
    this.database.b();
    try {
      super.upsert(item);
      this.database.k();
    } finally {
      this.database.e();
    }
  }

}
