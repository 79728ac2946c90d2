package com.renridor.database.live;

import b.p.d_2;
import b.p.h_2;
import b.q.a.f_2;

import com.renridor.model.Channel;

 class LiveInsertAdapter extends d_2<Channel> {
  final LiveDatabase database;
  LiveInsertAdapter(LiveDatabase liveDatabase, h_2 roomDatabase) {
    super(roomDatabase);
    this.database = liveDatabase;
  }

  @Override
  public String c() {
    return "INSERT OR REPLACE INTO `live_table`(`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`favorite`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(f_2 statement, Channel entity) {
    statement.a(1, entity.getId());
    if (entity.getNum() == null) {
      statement.a(2);
    } else {
      statement.a(2, entity.getNum());
    }
    if (entity.getName() == null) {
      statement.a(3);
    } else {
      statement.a(3, entity.getName());
    }
    if (entity.getStreamType() == null) {
      statement.a(4);
    } else {
      statement.a(4, entity.getStreamType());
    }
    if (entity.getStreamId() == null) {
      statement.a(5);
    } else {
      statement.a(5, entity.getStreamId());
    }
    if (entity.getStreamIcon() == null) {
      statement.a(6);
    } else {
      statement.a(6, entity.getStreamIcon());
    }
    if (entity.getEpgChannelId() == null) {
      statement.a(7);
    } else {
      statement.a(7, entity.getEpgChannelId());
    }
    if (entity.getAdded() == null) {
      statement.a(8);
    } else {
      statement.a(8, entity.getAdded());
    }
    if (entity.getCategoryId() == null) {
      statement.a(9);
    } else {
      statement.a(9, entity.getCategoryId());
    }
    if (entity.getCustomSid() == null) {
      statement.a(10);
    } else {
      statement.a(10, entity.getCustomSid());
    }
    if (entity.getTvArchive() == null) {
      statement.a(11);
    } else {
      statement.a(11, entity.getTvArchive());
    }
    if (entity.getDirectSource() == null) {
      statement.a(12);
    } else {
      statement.a(12, entity.getDirectSource());
    }
    if (entity.getTvArchiveDuration() == null) {
      statement.a(13);
    } else {
      statement.a(13, entity.getTvArchiveDuration());
    }
    final int _tmp;
    _tmp = entity.isFavorite() ? 1 : 0;
    statement.a(14, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.isLocked() ? 1 : 0;
    statement.a(15, _tmp_1);
  }
}
