package com.renridor.database.live;

import b.p.h_2;
import b.p.l;

 class LiveDeleteStatement extends l {
  final LiveDatabase database;
  LiveDeleteStatement(LiveDatabase liveDatabase, h_2 roomDatabase) {
    super(roomDatabase);
    this.database = liveDatabase;
  }

  @Override
  public String c() {
    return "DELETE from live_table";
  }
}
