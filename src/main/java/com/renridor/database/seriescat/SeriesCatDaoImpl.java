/*
 * Implements category storage on a Room database, wiring a shared delete statement and an
 * insertion adapter at construction. Each write runs inside a database transaction. replaceAll
 * opens an outer transaction around the inherited delete-then-insert, so the inner transactions of
 * deleteAll and insert nest inside it. getAll builds a fresh query and returns a Single that runs
 * it through a callable only when subscribed.
 */
package com.renridor.database.seriescat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.List;

import com.renridor.model.SeriesCategory;

public final class SeriesCatDaoImpl extends SeriesCatDao {

    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public SeriesCatDaoImpl(RoomDatabase mDatabase) {
        this.database = mDatabase;
        this.insertionAdapter = new SeriesCatInsertionAdapter(this, mDatabase);
        this.deleteStatement = new SeriesCatDeleteStatement(this, mDatabase);
    }

    @Override
    void insert(final List<SeriesCategory> categories) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    void deleteAll() {
        // The pooled statement is acquired outside the transaction and released in finally, so it
        // goes back to the pool even if the delete throws.
        final SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }

    @Override
    void replaceAll(final List<SeriesCategory> categories) {
        // Because inner transactions nest, a failed insert leaves this outer one unmarked, and the
        // delete before it is rolled back as well.
        this.database.beginTransaction();
        try {
            super.replaceAll(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    Single<List<SeriesCategory>> getAll() {
        final RoomSQLiteQuery mStatement = RoomSQLiteQuery.acquire("SELECT * from seriesCat_table ORDER BY id asc", 0);
        return Single.fromCallable(new SeriesCatQueryCallable(this, mStatement));
    }
}
