package com.renridor.database.series;

import b.p.h_2;
import b.p.l;

class SeriesDeleteAllStatement extends l {
  final SeriesDaoImpl dao;

  SeriesDeleteAllStatement(SeriesDaoImpl dao, h_2 database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    return "DELETE from series_table";
  }
}
