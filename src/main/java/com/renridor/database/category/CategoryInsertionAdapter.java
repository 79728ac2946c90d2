/*
 * Turns a VodCategory into an insert-or-replace row for vodCat_table: Room's insertion adapter
 * takes the SQL from createQuery and calls bind for each entity to fill its four placeholders,
 * binding SQL NULL for any null field.
 */
package com.renridor.database.category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.VodCategory;

/*package*/ class CategoryInsertionAdapter extends EntityInsertionAdapter<VodCategory> {
  final CategoryDaoImpl dao;

  CategoryInsertionAdapter(CategoryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL in place of an id of 0; OR REPLACE overwrites any existing row that
    // clashes on a unique key.
    return "INSERT OR REPLACE INTO `vodCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, VodCategory value) {
    stmt.bindLong(1, value.getId());
    if (value.getCategoryId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCategoryId());
    }
    if (value.getCategoryName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCategoryName());
    }
    if (value.getParentId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getParentId());
    }
  }
}
