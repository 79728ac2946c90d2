/*
 * Gives Room's shared statement mechanism a single SQL delete that empties series_table.
 */
package com.renridor.database.series;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SeriesDeleteAllStatement extends SharedSQLiteStatement {
  final SeriesDaoImpl dao;

  SeriesDeleteAllStatement(SeriesDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // There is no WHERE clause, so every row is removed.
    return "DELETE from series_table";
  }
}
