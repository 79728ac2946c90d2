/*
 * Supplies the SQL for a reusable statement that removes every row of the category table; the DAO
 * acquires and releases it for each delete.
 */
package com.renridor.database.seriescat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SeriesCatDeleteStatement extends SharedSQLiteStatement {
    final SeriesCatDaoImpl dao;

    SeriesCatDeleteStatement(final SeriesCatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE from seriesCat_table";
    }
}
