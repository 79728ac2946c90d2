/*
 * A reusable statement, bound to one Room database, that removes every row of vod_table each time
 * it is executed.
 */
package com.renridor.database.vod;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class VodDeleteAllQuery extends SharedSQLiteStatement {

    final VodDaoImpl dao;
    VodDeleteAllQuery(VodDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE from vod_table";
    }
}
