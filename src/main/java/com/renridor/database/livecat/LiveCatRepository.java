/*
 * Passes category reads and writes straight to the DAO. insertAll maps to replaceAll, so the
 * stored categories become exactly the given list instead of being added to.
 */
package com.renridor.database.livecat;

import com.renridor.model.Category;
import io.reactivex.Single;

import java.util.List;

public class LiveCatRepository implements LiveCatSource {

    private final LiveCatDao dao;

    public LiveCatRepository(LiveCatDao dao) {
        this.dao = dao;

    }
    
    public Single<List<Category>> getAll() {
        return dao.getAll();
    }

    public void insert(Category category) {
        dao.insert(category);
    }

    public void insertAll(List<Category> category) {
        dao.replaceAll(category);
    }

}
