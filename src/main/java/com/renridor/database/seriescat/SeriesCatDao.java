/*
 * Defines series-category storage operations: a deferred read of every category, a bulk insert, a
 * delete-all, and a replace that deletes before it inserts.
 */
package com.renridor.database.seriescat;

import com.renridor.model.SeriesCategory;

import io.reactivex.Single;

import java.util.List;

public abstract class SeriesCatDao {

    abstract Single <List<SeriesCategory>> getAll();

    abstract void insert(List<SeriesCategory> categories);

    abstract void deleteAll();

    void replaceAll(List<SeriesCategory> categories) {
        deleteAll();
        insert(categories);
    }
}
