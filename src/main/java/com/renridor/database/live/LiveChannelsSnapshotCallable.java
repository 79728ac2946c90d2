/*
 * Maps each row of a prepared Room query into a Channel. Like ItemSettingsCallable, it queries
 * through the RoomDatabase held by its owning LiveDaoImpl and closes the cursor whatever happens.
 * It returns the query only when the object is finalized, so every call reruns the same bound
 * statement.
 */
package com.renridor.database.live;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.renridor.model.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

 class LiveChannelsSnapshotCallable implements Callable<List<Channel>> {
  final RoomSQLiteQuery statement;

  final LiveDaoImpl database;

  LiveChannelsSnapshotCallable(LiveDaoImpl liveDatabase, RoomSQLiteQuery statement) {
    this.database = liveDatabase;
    this.statement = statement;
  }

  @Override
  public List<Channel> call() throws Exception {
    final Cursor cursor = database.database.query(statement);
    try {
      // All fifteen column indexes are resolved by name up front; if the query lacks any of them,
      // getColumnIndexOrThrow throws before a row is read.
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = cursor.getColumnIndexOrThrow("streamType");
      final int _cursorIndexOfStreamId = cursor.getColumnIndexOrThrow("streamId");
      final int _cursorIndexOfStreamIcon = cursor.getColumnIndexOrThrow("streamIcon");
      final int _cursorIndexOfEpgChannelId = cursor.getColumnIndexOrThrow("epgChannelId");
      final int _cursorIndexOfAdded = cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCategoryId = cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCustomSid = cursor.getColumnIndexOrThrow("customSid");
      final int _cursorIndexOfTvArchive = cursor.getColumnIndexOrThrow("tvArchive");
      final int _cursorIndexOfDirectSource = cursor.getColumnIndexOrThrow("directSource");
      final int _cursorIndexOfTvArchiveDuration = cursor.getColumnIndexOrThrow("tvArchiveDuration");
      final int _cursorIndexOfFavorite = cursor.getColumnIndexOrThrow("favorite");
      final int _cursorIndexOfLocked = cursor.getColumnIndexOrThrow("locked");
      // Capacity comes from getCount; no rows gives an empty list.
      final List<Channel> _result = new ArrayList<Channel>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Channel _item;
        final int _tmpId;
        _tmpId = cursor.getInt(_cursorIndexOfId);
        final Integer _tmpNum;
        // Integer columns that may be NULL are checked with isNull first, because getInt returns a
        // primitive and cannot express NULL; this keeps a missing num as null instead of a number.
        if (cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpName;
        _tmpName = cursor.getString(_cursorIndexOfName);
        final String _tmpStreamType;
        _tmpStreamType = cursor.getString(_cursorIndexOfStreamType);
        final Integer _tmpStreamId;
        // streamId, tvArchive and tvArchiveDuration use the same check, giving four nullable
        // Integer fields in all.
        if (cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = cursor.getInt(_cursorIndexOfStreamId);
        }
        final String _tmpStreamIcon;
        _tmpStreamIcon = cursor.getString(_cursorIndexOfStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = cursor.getString(_cursorIndexOfEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = cursor.getString(_cursorIndexOfAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCustomSid;
        _tmpCustomSid = cursor.getString(_cursorIndexOfCustomSid);
        final Integer _tmpTvArchive;
        if (cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = cursor.getInt(_cursorIndexOfTvArchive);
        }
        final String _tmpDirectSource;
        _tmpDirectSource = cursor.getString(_cursorIndexOfDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfFavorite);
        // favorite and locked are read as integers without a null check: 0 becomes false and
        // anything else true, so a stored 1 reads as true.
        _tmpFavorite = _tmp != 0;
        final boolean _tmpLocked;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_1 != 0;
        // Arguments follow the order the columns were resolved in; swapping two of the same type,
        // such as name and streamType, would still compile but store each value in the other's
        // field.
        _item = new Channel(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpEpgChannelId,_tmpAdded,_tmpCategoryId,_tmpCustomSid,_tmpTvArchive,_tmpDirectSource,_tmpTvArchiveDuration,_tmpFavorite,_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // The query is returned only at garbage collection, which lets a repeated call reuse the bound
    // statement.
    statement.release();
  }
}
