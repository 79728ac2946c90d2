/*
 * Runs a prepared Room query on the VodDaoImpl's database and maps the first row of its cursor
 * into a LiveStream. Column positions are looked up by name before reading, nullable integer
 * columns are checked with isNull, and the cursor is closed whether mapping succeeds or throws. An
 * empty result raises EmptyResultSetException instead of returning null.
 */
package com.renridor.database.vod;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.renridor.model.LiveStream;

import java.util.concurrent.Callable;

class LatestVodCallable implements Callable<LiveStream> {
  /**
   * Kept for the object's whole life, so each call to call runs the same query again.
   */
  final RoomSQLiteQuery query;
  final VodDaoImpl dao;

  LatestVodCallable(VodDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected void finalize() {
    // The query is released to Room only when this object is garbage collected, not at the end of
    // call.
    query.release();
  }

  @Override
  public LiveStream call() throws Exception {
    LiveStream _result = null;
    final Cursor _cursor = dao.database.query(query);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the query lacks any of these
      // columns, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("streamType");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("streamId");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("streamIcon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("containerExtension");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("customSid");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("directSource");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      // Only the first row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpNum;
        // num and streamId are boxed Integers so a NULL column stays null instead of reading as 0.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        final String _tmpRating5based;
        _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        final boolean _tmpFavorite;
        // favorite is read as an integer: any nonzero value, for example 1, maps to true and 0
        // maps to false.
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
        _result = new LiveStream(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
      }
    } finally {
      // Closed here, before the empty check, so the cursor is freed on both the throwing and the
      // returning path.
      _cursor.close();
    }
    // _result is null only when moveToFirst found no row, since a constructed LiveStream is never
    // null.
    if(_result == null) {
      throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
    }
    return _result;
  }
}
