/*
 * Gives callers series reads and a full replace by passing each call straight to the held
 * SeriesDao. It adds no caching or mapping, and the read methods return the dao's Single
 * unchanged. Despite implementing SeriesSource, it gains no contract from it.
 */
package com.renridor.database.series;

import com.renridor.model.Series;

import io.reactivex.Single;

import java.util.List;

public class SeriesRepository implements SeriesSource {
    private final SeriesDao dao;

    public SeriesRepository(SeriesDao dao) {
        this.dao = dao;
    }

    public Single<List<Series>> queryAll() {
        return dao.queryAll();
    }

    public Single<List<Series>> queryByCategory(String categoryId){
        return dao.queryByCategory(categoryId);
    }

    public void replaceAll(List<Series> series) {
        dao.replaceAll(series);
    }

    public Single<List<Series>> queryLatest(){
        return dao.queryLatest();
    }

    public Single<List<Series>> queryByName(String query) {
        return dao.queryByName(query);
    }
}
