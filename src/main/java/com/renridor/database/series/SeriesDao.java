package com.renridor.database.series;

import e.a.v;

import com.renridor.model.Series;

import java.util.List;

public abstract class SeriesDao {

    abstract v<List<Series>> queryByCategory(String categoryId);

    abstract v<List<Series>> queryAll();

    abstract v<List<Series>> queryLatest();

    abstract v<List<Series>> queryByName(String query);

    // Clears the table, then stores the given series.
    void replaceAll(List<Series> series) {
        deleteAll();
        insertAll(series);
    }

    abstract void insertAll(List<Series> series);

    abstract void deleteAll();
}
