/*
 * Turns the rows of the category query into VodCategory objects each time the Single subscribes.
 * Column indexes are looked up by name once per run, so a missing column throws before any row is
 * read, and the cursor is closed whether reading succeeds or fails.
 */
package com.renridor.database.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.renridor.model.VodCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CategoryListCallable implements Callable<List<VodCategory>> {
  final RoomSQLiteQuery query;
  final CategoryDaoImpl dao;

  CategoryListCallable(CategoryDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected void finalize() {
    query.release();
  }

  @Override
  public List<VodCategory> call() throws Exception {
    final Cursor _cursor = dao.database.query(query);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      // Sized to the cursor's row count so the list need not grow while filling.
      final List<VodCategory> _result = new ArrayList<VodCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VodCategory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final Integer _tmpParentId;
        // parentId is nullable: a NULL column becomes a null Integer instead of the 0 that getInt
        // would give.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item = new VodCategory(_tmpId,_tmpCategoryId,_tmpCategoryName,_tmpParentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
