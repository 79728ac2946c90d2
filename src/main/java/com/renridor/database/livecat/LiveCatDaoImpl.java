/*
 * Stores and reads Category rows in liveCat_table through one RoomDatabase: the constructor builds
 * the insert, update and delete-all helpers against it, and each write runs in a transaction that
 * commits only when setTransactionSuccessful is reached before endTransaction. getAll returns a
 * Single that runs its query only on subscription.
 */
package com.renridor.database.livecat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renridor.model.Category;
import io.reactivex.Single;

import java.util.List;

@SuppressWarnings("unchecked")
public final class LiveCatDaoImpl extends LiveCatDao {

    /**
     * Package-private, so same-package helpers handed this DAO can reach the database through it.
     */
    final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter updateAdapter;

    private final SharedSQLiteStatement deleteAllQuery;


    public LiveCatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new LiveCatInsertAdapter(this, database);
        this.updateAdapter = new LiveCatUpdateAdapter(this, database);
        this.deleteAllQuery = new LiveCatDeleteAllQuery(this, database);
    }

    @Override
    void deleteAll() {
        // The compiled statement is borrowed from the shared helper and handed back in finally, so
        // a later deleteAll can reuse it even if this one throws.
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // If an exception skips this call, endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllQuery.release(_stmt);
        }
    }

    @Override
    void insertAll(List<Category> categories) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Goes through the insert-or-replace statement: a stored category is replaced by its id.
    @Override
    void insert(Category category) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(category);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    Single<List<Category>> getAll() {
        final String _sql = "SELECT * from liveCat_table ORDER BY orderId";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql,0);
        // Nothing runs here; fromCallable defers the query until subscription, and each
        // subscription runs it again.
        return Single.fromCallable(new LiveCatQueryCallable(this,statement));
    }


    @Override
    void replaceAll(List<Category> list) {
        database.beginTransaction();
        try {
            // Any steps the parent replaceAll performs share this one transaction, so they commit
            // together or not at all.
            super.replaceAll(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }
}
