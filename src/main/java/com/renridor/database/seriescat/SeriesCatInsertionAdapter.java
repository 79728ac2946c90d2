/*
 * Binds each category's fields into an insert-or-replace statement that the DAO runs over a whole
 * list.
 */
package com.renridor.database.seriescat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.SeriesCategory;

class SeriesCatInsertionAdapter extends EntityInsertionAdapter<SeriesCategory> {
    final SeriesCatDaoImpl dao;

    SeriesCatInsertionAdapter(final SeriesCatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL while other ids pass through (7 stays 7), and OR
        // REPLACE overwrites any row whose key conflicts.
        return "INSERT OR REPLACE INTO `seriesCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final SeriesCategory value) {
        stmt.bindLong(1, value.getId());
        // Each nullable field is bound as SQL NULL when absent, and parentId is widened from its
        // int value to a long.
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
            stmt.bindLong(4, value.getParentId().intValue());
        }
    }
}
