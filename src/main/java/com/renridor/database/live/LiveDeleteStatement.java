/*
 * Holds a reusable DELETE with no parameters that removes every row of live_table; the shared
 * statement is compiled once and reused across acquire and release.
 */
package com.renridor.database.live;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

 class LiveDeleteStatement extends SharedSQLiteStatement {
  final LiveDaoImpl database;
  LiveDeleteStatement(LiveDaoImpl liveDatabase, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.database = liveDatabase;
  }

  @Override
  public String createQuery() {
    return "DELETE from live_table";
  }
}
