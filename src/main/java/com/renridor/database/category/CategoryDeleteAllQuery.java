/*
 * Supplies the SQL for a reusable statement that removes every row of vodCat_table; the DAO
 * acquires and releases it around each delete.
 */
package com.renridor.database.category;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/*package*/ class CategoryDeleteAllQuery extends SharedSQLiteStatement {
  final CategoryDaoImpl dao;

  CategoryDeleteAllQuery(CategoryDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE from vodCat_table";
  }
}
