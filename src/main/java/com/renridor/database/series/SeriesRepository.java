package com.renridor.database.series;

import com.renridor.model.Series;

import e.a.v;

import java.util.List;

public class SeriesRepository implements SeriesSource {
    private final SeriesDao dao;

    public SeriesRepository(SeriesDao dao) {
        this.dao = dao;
    }

    public v<List<Series>> queryAll() {
        return dao.queryAll();
    }

    public v<List<Series>> queryByCategory(String categoryId){
        return dao.queryByCategory(categoryId);
    }

    public void replaceAll(List<Series> series) {
        dao.replaceAll(series);
    }

    public v<List<Series>> queryLatest(){
        return dao.queryLatest();
    }

    public v<List<Series>> queryByName(String query) {
        return dao.queryByName(query);
    }
}
