/*
 * Writes a Category into liveCat_table by binding its six fields, in column order, to one INSERT
 * OR REPLACE statement. Room's insertion adapter prepares the statement from createQuery and calls
 * bind once for each entity.
 */
package com.renridor.database.livecat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.Category;

class LiveCatInsertAdapter extends EntityInsertionAdapter<Category> {

    final LiveCatDaoImpl dao;

    LiveCatInsertAdapter(LiveCatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Category value) {
        // Placeholders are 1-based and follow the column list in createQuery. Nullable fields get
        // an explicit NULL, and locked is stored as 1 for true and 0 for false.
        statement.bindLong(1, (long)value.getId());
        if (value.getCategoryId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getCategoryName());
        }
        if (value.getParentId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, value.getParentId());
        }
        statement.bindLong(5, (long)(value.isLocked() ? 1 : 0));
        statement.bindLong(6, (long)value.getOrderId());
    }

    @Override
    public String createQuery() {
        // nullif binds an id of 0 as NULL instead. A row that clashes on a unique key is replaced
        // rather than making the insert fail.
        return "INSERT OR REPLACE INTO `liveCat_table`(`id`,`categoryId`,`categoryName`,`parentId`,`locked`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
