/*
 * Runs a prepared LiveStream query against the DAO's database and maps every cursor row to a
 * LiveStream, keeping cursor order. All fourteen column positions are resolved by name once,
 * before the row loop, and each row is then read through them into the constructor. The cursor is
 * closed in finally whether mapping completes or throws, and finalize releases the query object.
 */
package com.renridor.database.vod;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.renridor.model.LiveStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class VodListQueryB implements Callable<List<LiveStream>> {

    final VodDaoImpl dao;
    final RoomSQLiteQuery statement;
    VodListQueryB(VodDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<LiveStream> call() throws Exception {
        final Cursor cursor = dao.database.query(statement);
        try {
            // getColumnIndexOrThrow throws as soon as the result lacks a named column, so a query
            // that selects fewer columns fails before any row is read.
            final int idIndex = cursor.getColumnIndexOrThrow("id");
            final int numIndex = cursor.getColumnIndexOrThrow("num");
            final int nameIndex = cursor.getColumnIndexOrThrow("name");
            final int streamTypeIndex = cursor.getColumnIndexOrThrow("streamType");
            final int streamIdIndex = cursor.getColumnIndexOrThrow("streamId");
            final int streamIconIndex = cursor.getColumnIndexOrThrow("streamIcon");
            final int ratingIndex = cursor.getColumnIndexOrThrow("rating");
            final int rating5basedIndex = cursor.getColumnIndexOrThrow("rating5based");
            final int addedIndex = cursor.getColumnIndexOrThrow("added");
            final int categoryIdIndex = cursor.getColumnIndexOrThrow("categoryId");
            final int containerExtensionIndex = cursor.getColumnIndexOrThrow("containerExtension");
            final int customSidIndex = cursor.getColumnIndexOrThrow("customSid");
            final int directSourceIndex = cursor.getColumnIndexOrThrow("directSource");
            final int favoriteIndex = cursor.getColumnIndexOrThrow("favorite");
            // Capacity comes from the row count. A query that matches no rows returns an empty
            // list, never null.
            final List<LiveStream> result = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                final LiveStream item;
                final int tmpId;
                tmpId = cursor.getInt(idIndex);
                final Integer tmpNum;
                // num and streamId are the nullable integer columns, so isNull is checked before
                // getInt, which would not return null. A stored NULL stays null instead of
                // becoming a number.
                if (cursor.isNull(numIndex)) {
                    tmpNum = null;
                } else {
                    tmpNum = cursor.getInt(numIndex);
                }
                final String tmpName;
                tmpName = cursor.getString(nameIndex);
                final String tmpStreamType;
                tmpStreamType = cursor.getString(streamTypeIndex);
                final Integer tmpStreamId;
                if (cursor.isNull(streamIdIndex)) {
                    tmpStreamId = null;
                } else {
                    tmpStreamId = cursor.getInt(streamIdIndex);
                }
                final String tmpStreamIcon;
                tmpStreamIcon = cursor.getString(streamIconIndex);
                final String tmpRating;
                tmpRating = cursor.getString(ratingIndex);
                final String tmpRating5based;
                tmpRating5based = cursor.getString(rating5basedIndex);
                final String tmpAdded;
                tmpAdded = cursor.getString(addedIndex);
                final String tmpCategoryId;
                tmpCategoryId = cursor.getString(categoryIdIndex);
                final String tmpContainerExtension;
                tmpContainerExtension = cursor.getString(containerExtensionIndex);
                final String tmpCustomSid;
                tmpCustomSid = cursor.getString(customSidIndex);
                final String tmpDirectSource;
                tmpDirectSource = cursor.getString(directSourceIndex);
                final boolean tmpFavorite;
                // Any non-zero value counts as a favorite: 1 gives true and 0 gives false.
                tmpFavorite = cursor.getInt(favoriteIndex) != 0;
                // Arguments are passed in the same order in which VodInsertAdapter binds the
                // columns. Swapping two arguments of the same type still compiles but puts the
                // values in the wrong fields.
                item = new LiveStream(tmpId,tmpNum,tmpName,tmpStreamType,tmpStreamId,tmpStreamIcon,tmpRating,tmpRating5based,tmpAdded,tmpCategoryId,tmpContainerExtension,tmpCustomSid,tmpDirectSource,tmpFavorite);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Release is left to finalization, so the same query stays usable for every run of call.
        statement.release();
    }
}
