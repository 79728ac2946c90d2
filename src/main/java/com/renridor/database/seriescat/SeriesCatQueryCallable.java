/*
 * Runs the category query on the DAO's database and maps each cursor row to a SeriesCategory,
 * keeping the query's ascending id order. The DAO's getAll wraps this in Single.fromCallable, so
 * the query runs once per subscription on the subscribing thread.
 */
package com.renridor.database.seriescat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.renridor.model.SeriesCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SeriesCatQueryCallable implements Callable<List<SeriesCategory>> {
    final SeriesCatDaoImpl dao;
    final RoomSQLiteQuery query;

    SeriesCatQueryCallable(final SeriesCatDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<SeriesCategory> call() throws Exception {
        final Cursor cursor = dao.database.query(query);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws rather than reading the wrong field.
            final int idIndex = cursor.getColumnIndexOrThrow("id");
            final int categoryIdIndex = cursor.getColumnIndexOrThrow("categoryId");
            final int categoryNameIndex = cursor.getColumnIndexOrThrow("categoryName");
            final int parentIdIndex = cursor.getColumnIndexOrThrow("parentId");
            // The row count pre-sizes the list, and an empty table yields an empty list, not null.
            final List <SeriesCategory> mItems = new ArrayList<SeriesCategory>(cursor.getCount());
            while (cursor.moveToNext()) {
                final SeriesCategory mCats;
                final int tmpId;
                tmpId = cursor.getInt(idIndex);
                final String tmpCatId;
                tmpCatId = cursor.getString(categoryIdIndex);
                final String tmpCatName;
                tmpCatName = cursor.getString(categoryNameIndex);
                final Integer tmpParentId;
                // getInt would read NULL as 0, so this check keeps an absent parent distinct from
                // a parent id of 0.
                if (cursor.isNull(parentIdIndex)) {
                    tmpParentId = null;
                } else {
                    tmpParentId = cursor.getInt(parentIdIndex);
                }
                mCats = new SeriesCategory(tmpId,tmpCatId,tmpCatName,tmpParentId);
                mItems.add(mCats);
            }
            return mItems;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
