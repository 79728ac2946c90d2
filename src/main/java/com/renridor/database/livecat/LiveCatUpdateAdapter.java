/*
 * Updates one stored Category, matched by its id, with all six field values. Room's update adapter
 * prepares createQuery and calls bind once for each entity.
 */
package com.renridor.database.livecat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.Category;

class LiveCatUpdateAdapter extends EntityDeletionOrUpdateAdapter<Category> {

    final LiveCatDaoImpl dao;

    LiveCatUpdateAdapter(LiveCatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Category value) {
        // Placeholders 1 to 6 fill the SET list in column order, and placeholder 7 fills the WHERE
        // clause. Both ids come from getId, so the row keeps its id.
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
        statement.bindLong(7, (long)value.getId());
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a unique-key conflict caused by the update removes the clashing row
        // instead of failing the update.
        return "UPDATE OR REPLACE `liveCat_table` SET `id` = ?,`categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`orderId` = ? WHERE `id` = ?";
    }
}
