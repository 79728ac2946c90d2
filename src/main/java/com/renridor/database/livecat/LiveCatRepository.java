package com.renridor.database.livecat;

import com.renridor.model.Category;
import e.a.v;

import java.util.List;

public class LiveCatRepository implements LiveCatSource {

    private final LiveCatDao dao;

    public LiveCatRepository(LiveCatDao dao) {
        this.dao = dao;

    }
    
    public v<List<Category>> getAll() {
        return dao.getAll();
    }

    public void insert(Category category) {
        dao.insert(category);
    }

    public void insertAll(List<Category> category) {
        dao.replaceAll(category);
    }

}
