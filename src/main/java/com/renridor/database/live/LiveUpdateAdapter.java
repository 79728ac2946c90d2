/*
 * Writes every column of a Channel back to its live_table row, matched by id. bind fills sixteen
 * placeholders: positions 1 to 15 follow the SET list, and 16 repeats the id for the WHERE clause,
 * so the row keeps its id.
 */
package com.renridor.database.live;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.Channel;

 class LiveUpdateAdapter extends EntityDeletionOrUpdateAdapter<Channel> {
  final LiveDaoImpl database;
  LiveUpdateAdapter(LiveDaoImpl liveDatabase, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.database = liveDatabase;
  }

  @Override
  public String createQuery() {
    // OR REPLACE means that if the new values clash with a unique constraint held by another row,
    // SQLite deletes that other row instead of failing the update.
    return "UPDATE OR REPLACE `live_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`epgChannelId` = ?,`added` = ?,`categoryId` = ?,`customSid` = ?,`tvArchive` = ?,`directSource` = ?,`tvArchiveDuration` = ?,`favorite` = ?,`locked` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Channel entity) {
    statement.bindLong(1, entity.getId());
    // Each nullable field is bound as SQL NULL when absent, since bindLong and bindString need a
    // value.
    if (entity.getNum() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.getNum());
    }
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    if (entity.getStreamType() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getStreamType());
    }
    if (entity.getStreamId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getStreamId());
    }
    if (entity.getStreamIcon() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getStreamIcon());
    }
    if (entity.getEpgChannelId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getEpgChannelId());
    }
    if (entity.getAdded() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getAdded());
    }
    if (entity.getCategoryId() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getCategoryId());
    }
    if (entity.getCustomSid() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getCustomSid());
    }
    if (entity.getTvArchive() == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, entity.getTvArchive());
    }
    if (entity.getDirectSource() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getDirectSource());
    }
    if (entity.getTvArchiveDuration() == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, entity.getTvArchiveDuration());
    }
    final int _tmp;
    // Flags are stored as 1 or 0, so favorite true and locked false bind 1 at position 14 and 0 at
    // 15, which the snapshot callable reads back as true and false.
    _tmp = entity.isFavorite() ? 1 : 0;
    statement.bindLong(14, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.isLocked() ? 1 : 0;
    statement.bindLong(15, _tmp_1);
    // Binding the id again selects the row to change; if no row has this id, nothing is updated.
    statement.bindLong(16, entity.getId());
  }
}
