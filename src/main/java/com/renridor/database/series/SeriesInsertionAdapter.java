package com.renridor.database.series;

import b.p.d_2;
import b.p.h_2;
import b.q.a.f_2;

import com.renridor.model.Series;

class SeriesInsertionAdapter extends d_2<Series> {
  final SeriesDaoImpl dao;

  SeriesInsertionAdapter(SeriesDaoImpl dao, h_2 database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    return "INSERT OR REPLACE INTO `series_table`(`id`,`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(f_2 statement, Series series) {
    statement.a(1, series.getId());
    if (series.getNum() == null) {
      statement.a(2);
    } else {
      statement.a(2, series.getNum().intValue());
    }
    if (series.getName() == null) {
      statement.a(3);
    } else {
      statement.a(3, series.getName());
    }
    if (series.getSeriesId() == null) {
      statement.a(4);
    } else {
      statement.a(4, series.getSeriesId().intValue());
    }
    if (series.getCover() == null) {
      statement.a(5);
    } else {
      statement.a(5, series.getCover());
    }
    if (series.getPlot() == null) {
      statement.a(6);
    } else {
      statement.a(6, series.getPlot());
    }
    if (series.getCast() == null) {
      statement.a(7);
    } else {
      statement.a(7, series.getCast());
    }
    if (series.getDirector() == null) {
      statement.a(8);
    } else {
      statement.a(8, series.getDirector());
    }
    if (series.getGenre() == null) {
      statement.a(9);
    } else {
      statement.a(9, series.getGenre());
    }
    if (series.getReleaseDate() == null) {
      statement.a(10);
    } else {
      statement.a(10, series.getReleaseDate());
    }
    if (series.getLastModified() == null) {
      statement.a(11);
    } else {
      statement.a(11, series.getLastModified());
    }
    if (series.getRating() == null) {
      statement.a(12);
    } else {
      statement.a(12, series.getRating());
    }
    if (series.getRating5based() == null) {
      statement.a(13);
    } else {
      statement.a(13, series.getRating5based().doubleValue());
    }
    if (series.getYoutubeTrailer() == null) {
      statement.a(14);
    } else {
      statement.a(14, series.getYoutubeTrailer());
    }
    if (series.getEpisodeRunTime() == null) {
      statement.a(15);
    } else {
      statement.a(15, series.getEpisodeRunTime());
    }
    if (series.getCategoryId() == null) {
      statement.a(16);
    } else {
      statement.a(16, series.getCategoryId());
    }
  }
}
