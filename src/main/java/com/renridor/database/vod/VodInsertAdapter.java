/*
 * Writes a LiveStream into vod_table by binding its fourteen fields, in column order, to one
 * INSERT OR REPLACE statement. Room's insertion adapter prepares the statement from createQuery
 * and calls bind once for each entity.
 */
package com.renridor.database.vod;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.LiveStream;

class VodInsertAdapter extends EntityInsertionAdapter<LiveStream> {

    final VodDaoImpl dao;

    VodInsertAdapter(VodDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, LiveStream value) {
        // Indexes are 1-based and must match the column list in createQuery; for example, index 10
        // is categoryId. Reordering only one side shifts values into the wrong columns.
        statement.bindLong(1, (long)value.getId());
        // Every nullable field gets an explicit bindNull, so a null value is stored as SQL NULL.
        // num and streamId are bound as integers when present.
        if (value.getNum() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, (long)value.getNum());
        }
        if (value.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getName());
        }
        if (value.getStreamType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getStreamType());
        }
        if (value.getStreamId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, (long)value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getStreamIcon());
        }
        if (value.getRating() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getRating());
        }
        if (value.getRating5based() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getRating5based());
        }
        if (value.getAdded() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getAdded());
        }
        if (value.getCategoryId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getCategoryId());
        }
        if (value.getContainerExtension() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getContainerExtension());
        }
        if (value.getCustomSid() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.getCustomSid());
        }
        if (value.getDirectSource() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getDirectSource());
        }
        // Stored as 1 for a favorite and 0 otherwise.
        statement.bindLong(14, (long)(value.isFavorite() ? 1 : 0));
    }

    @Override
    public String createQuery() {
        // nullif binds an id of 0 as NULL instead. A row that clashes on a unique key is replaced
        // rather than making the insert fail.
        return "INSERT OR REPLACE INTO `vod_table`(`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
