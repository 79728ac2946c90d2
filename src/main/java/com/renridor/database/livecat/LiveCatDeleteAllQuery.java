/*
 * A reusable statement, tied to one Room database, that removes every row of liveCat_table each
 * time it is executed.
 */
package com.renridor.database.livecat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LiveCatDeleteAllQuery extends SharedSQLiteStatement {

    final LiveCatDaoImpl dao;
    LiveCatDeleteAllQuery(LiveCatDaoImpl dao, RoomDatabase database) {
        super(database);this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE from liveCat_table";
    }
}
