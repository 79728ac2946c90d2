package com.renridor.database.series;

import b.p.d_2;
import b.p.h_2;
import b.p.k;
import b.p.l;
import b.q.a.f_2;

import com.renridor.model.Series;

import e.a.v;

import java.util.List;

public final class SeriesDaoImpl extends SeriesDao {
  private final l deleteAllStatement;
  final h_2 database;
  private final d_2<Series> insertionAdapter;

  public SeriesDaoImpl(h_2 database) {
    this.database = database;
    this.insertionAdapter = new SeriesInsertionAdapter(this, database);
    this.deleteAllStatement = new SeriesDeleteAllStatement(this, database);
  }

  @Override
  void insertAll(List<Series> series) {
    this.database.b();
    try {
      this.insertionAdapter.a(series);
      this.database.k();
    } finally {
      this.database.e();
    }
  }

  @Override
  void deleteAll() {
    f_2 deleteAllStatement = this.deleteAllStatement.a();
    this.database.b();
    try {
      deleteAllStatement.l();
      this.database.k();
    } finally {
      this.database.e();
      this.deleteAllStatement.a(deleteAllStatement);
    }
  }

  @Override
  void replaceAll(List<Series> series) {
    this.database.b();
    try {
      super.replaceAll(series);
      this.database.k();
    } finally {
      this.database.e();
    }
  }

  @Override
  v<List<Series>> queryByCategory(String categoryId) {
    k statement = k.a("SELECT * from series_table where categoryId=? ORDER BY lastModified desc", 1);
    if (categoryId == null) {
      statement.a(1);
    } else {
      statement.a(1, categoryId);
    }
    return v.a(new SeriesQueryByCategory(this, statement));
  }

  @Override
  v<List<Series>> queryAll() {
    return v.a(new SeriesQueryAll(this, k.a("SELECT * from series_table ORDER BY lastModified desc", 0)));
  }

  @Override
  v<List<Series>> queryLatest() {
    return v.a(new SeriesQueryLatest(this, k.a("SELECT * from series_table ORDER BY lastModified desc limit 10", 0)));
  }

  @Override
  v<List<Series>> queryByName(String query) {
    k statement = k.a("SELECT * from series_table where name LIKE '%'|| ? || '%'", 1);
    if (query == null) {
      statement.a(1);
    } else {
      statement.a(1, query);
    }
    return v.a(new SeriesQueryByName(this, statement));
  }
}
