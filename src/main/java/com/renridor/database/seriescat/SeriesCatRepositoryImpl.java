/*
 * Forwards category reads and replacements to the DAO it is given, so replaceAll gets the DAO's
 * delete-then-insert and getAll its deferred Single.
 */
package com.renridor.database.seriescat;

import com.renridor.model.SeriesCategory;

import io.reactivex.Single;

import java.util.List;

public class SeriesCatRepositoryImpl implements SeriesCatRepository {

    private final SeriesCatDao dao;

    public SeriesCatRepositoryImpl(SeriesCatDao seriesCatDao){
        this.dao = seriesCatDao;
    }

    public Single<List<SeriesCategory>> getAll() {
        return dao.getAll();
    }

    public void replaceAll(List<SeriesCategory> categories) {
        this.dao.replaceAll(categories);
    }
}
