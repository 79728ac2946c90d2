/*
 * Maps one Series onto the sixteen parameters of an INSERT OR REPLACE into series_table, for use
 * by the DAO's insertAll. createQuery supplies the SQL once and bind fills it for each entity, so
 * the column list in the SQL and the parameter positions in bind must stay in the same order.
 */
package com.renridor.database.series;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.Series;

class SeriesInsertionAdapter extends EntityInsertionAdapter<Series> {
  final SeriesDaoImpl dao;

  SeriesInsertionAdapter(SeriesDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores an id of 0 as NULL, while any other id is written as given. OR REPLACE
    // makes a row that clashes on a unique or key column overwrite the stored row instead of
    // failing.
    return "INSERT OR REPLACE INTO `series_table`(`id`,`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Series series) {
    // Positions are 1-based and follow the column list above. id is a primitive and is always
    // bound as a number. Every other field is checked first and bound as NULL when it is absent.
    statement.bindLong(1, series.getId());
    if (series.getNum() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, series.getNum());
    }
    if (series.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, series.getName());
    }
    if (series.getSeriesId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, series.getSeriesId());
    }
    if (series.getCover() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, series.getCover());
    }
    if (series.getPlot() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, series.getPlot());
    }
    if (series.getCast() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, series.getCast());
    }
    if (series.getDirector() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, series.getDirector());
    }
    if (series.getGenre() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, series.getGenre());
    }
    if (series.getReleaseDate() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, series.getReleaseDate());
    }
    if (series.getLastModified() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, series.getLastModified());
    }
    if (series.getRating() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, series.getRating());
    }
    // rating5based is bound as a double, while rating at position 12 is bound as text, so the two
    // columns hold different types.
    if (series.getRating5based() == null) {
      statement.bindNull(13);
    } else {
      statement.bindDouble(13, series.getRating5based());
    }
    if (series.getYoutubeTrailer() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, series.getYoutubeTrailer());
    }
    if (series.getEpisodeRunTime() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, series.getEpisodeRunTime());
    }
    if (series.getCategoryId() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, series.getCategoryId());
    }
  }
}
