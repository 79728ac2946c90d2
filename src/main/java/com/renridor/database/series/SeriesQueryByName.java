/*
 * Runs a prepared Room query against the dao's database and turns each result row into a Series,
 * returned as a list. The dao supplies only the database, and the statement carries the SQL and
 * its bound arguments. Column positions are looked up once, before the loop, and each row is then
 * read by position.
 */
package com.renridor.database.series;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.renridor.model.Series;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SeriesQueryByName implements Callable<List<Series>> {
  final SeriesDaoImpl dao;
  final RoomSQLiteQuery statement;

  SeriesQueryByName(SeriesDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // Releases the query statement once this callable is collected.
  @Override
  protected void finalize() {
    this.statement.release();
  }

  @Override
  public List<Series> call() throws Exception {
    // The statement is kept after the call; it is released only in finalize, so call can run again
    // with the same statement.
    Cursor query = dao.database.query(this.statement);
    List<Series> arrayList;
    try {
      // getColumnIndexOrThrow throws if a name is absent, so a result lacking any of these sixteen
      // columns fails before any row is read.
      int idIndex = query.getColumnIndexOrThrow("id");
      int numIndex = query.getColumnIndexOrThrow("num");
      int nameIndex = query.getColumnIndexOrThrow("name");
      int seriesIdIndex = query.getColumnIndexOrThrow("seriesId");
      int coverIndex = query.getColumnIndexOrThrow("cover");
      int plotIndex = query.getColumnIndexOrThrow("plot");
      int castIndex = query.getColumnIndexOrThrow("cast");
      int directorIndex = query.getColumnIndexOrThrow("director");
      int genreIndex = query.getColumnIndexOrThrow("genre");
      int releaseDateIndex = query.getColumnIndexOrThrow("releaseDate");
      int lastModifiedIndex = query.getColumnIndexOrThrow("lastModified");
      int ratingIndex = query.getColumnIndexOrThrow("rating");
      int rating5basedIndex = query.getColumnIndexOrThrow("rating5based");
      int youtubeTrailerIndex = query.getColumnIndexOrThrow("youtubeTrailer");
      int episodeRunTimeIndex = query.getColumnIndexOrThrow("episodeRunTime");
      int categoryIdIndex = query.getColumnIndexOrThrow("categoryId");
      // Sizing to the row count avoids regrowth; zero rows yields an empty list, never null.
      arrayList = new ArrayList<>(query.getCount());
      while (query.moveToNext()) {
        // id becomes a primitive int with no isNull check, unlike num and seriesId.
        int id = query.getInt(idIndex);
        // Nullable numeric columns are checked with isNull first, because getInt and getDouble
        // return primitives that cannot represent NULL.
        Integer num = query.isNull(numIndex) ? null : Integer.valueOf(query.getInt(numIndex));
        // String columns are read directly, with no isNull check.
        String name = query.getString(nameIndex);
        Integer seriesId = query.isNull(seriesIdIndex) ? null : Integer.valueOf(query.getInt(seriesIdIndex));
        String cover = query.getString(coverIndex);
        String plot = query.getString(plotIndex);
        String cast = query.getString(castIndex);
        String director = query.getString(directorIndex);
        String genre = query.getString(genreIndex);
        String releaseDate = query.getString(releaseDateIndex);
        String lastModified = query.getString(lastModifiedIndex);
        String rating = query.getString(ratingIndex);
        Double rating5based = query.isNull(rating5basedIndex) ? null : Double.valueOf(query.getDouble(rating5basedIndex));
        String youtubeTrailer = query.getString(youtubeTrailerIndex);
        String episodeRunTime = query.getString(episodeRunTimeIndex);
        String categoryId = query.getString(categoryIdIndex);
        // Arguments follow the Series constructor's positional order, so swapping two String
        // columns here would silently misplace fields.
        arrayList.add(new Series(id, num, name, seriesId, cover, plot, cast, director, genre, releaseDate, lastModified, rating, rating5based, youtubeTrailer, episodeRunTime, categoryId));
      }
    } finally {
      // Runs whether the loop finishes or throws, so the cursor is never left open.
      query.close();
    }
    return arrayList;
  }
}
