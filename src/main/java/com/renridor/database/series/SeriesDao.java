/*
 * Declares the series queries and table writes as abstract methods; replaceAll is the only
 * concrete method and is built from deleteAll followed by insertAll.
 */
package com.renridor.database.series;

import io.reactivex.Single;

import com.renridor.model.Series;

import java.util.List;

public abstract class SeriesDao {

    abstract Single<List<Series>> queryByCategory(String categoryId);

    abstract Single<List<Series>> queryAll();

    abstract Single<List<Series>> queryLatest();

    abstract Single<List<Series>> queryByName(String query);

    // Clears the table, then stores the given series.
    void replaceAll(List<Series> series) {
        // Deleting first means the table afterwards holds only the given list; an empty list
        // leaves it empty.
        deleteAll();
        insertAll(series);
    }

    abstract void insertAll(List<Series> series);

    abstract void deleteAll();
}
