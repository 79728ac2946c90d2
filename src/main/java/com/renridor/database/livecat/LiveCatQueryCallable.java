/*
 * Runs a prepared category query against the DAO's database and turns each cursor row into a
 * Category, keeping cursor order. Column positions are found by name once, before the row loop.
 * The cursor is closed whether mapping finishes or throws.
 */
package com.renridor.database.livecat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.renridor.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class LiveCatQueryCallable implements Callable<List<Category>> {

    final LiveCatDaoImpl dao;
    final RoomSQLiteQuery statement;
    LiveCatQueryCallable(LiveCatDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Category> call() throws Exception {
        final Cursor cursor = dao.database.query(statement);
        try {
            // getColumnIndexOrThrow throws at once if the query result lacks any of these columns,
            // before any row is read.
            final int idIndex = cursor.getColumnIndexOrThrow("id");
            final int categoryIdIndex = cursor.getColumnIndexOrThrow("categoryId");
            final int categoryNameIndex = cursor.getColumnIndexOrThrow("categoryName");
            final int parentIdIndex = cursor.getColumnIndexOrThrow("parentId");
            final int lockedIndex = cursor.getColumnIndexOrThrow("locked");
            final int orderIdIndex = cursor.getColumnIndexOrThrow("orderId");
            // The list is sized from the row count up front. A query with no rows yields an empty
            // list, never null.
            final List<Category> result = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                final Category item;
                final int tmpId;
                tmpId = cursor.getInt(idIndex);
                final String tmpCategoryId;
                tmpCategoryId = cursor.getString(categoryIdIndex);
                final String tmpCategoryName;
                tmpCategoryName = cursor.getString(categoryNameIndex);
                final Integer tmpParentId;
                // isNull is checked first because getInt would not return null for a NULL value.
                // This way a missing parent stays null instead of becoming a number.
                if (cursor.isNull(parentIdIndex)) {
                    tmpParentId = null;
                } else {
                    tmpParentId = cursor.getInt(parentIdIndex);
                }
                final boolean tmpLocked;
                // Any non-zero stored value reads as locked: 1 gives true and 0 gives false.
                tmpLocked = cursor.getInt(lockedIndex) != 0;
                final int tmpOrderId;
                tmpOrderId = cursor.getInt(orderIdIndex);
                item = new Category(tmpId,tmpCategoryId,tmpCategoryName,tmpParentId,tmpLocked,tmpOrderId);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        statement.release();
    }
}
