/*
 * Forwards category reads and full replacements straight to the DAO, adding no caching or
 * threading; replaceAll runs on the caller's thread.
 */
package com.renridor.database.category;

import com.renridor.model.VodCategory;

import io.reactivex.Single;

import java.util.List;

public class CategoryRepositoryImpl implements CategoryRepository {

    private final CategoryDao dao;

    public CategoryRepositoryImpl(CategoryDao dao) {
      this.dao = dao;
    }

    public Single<List<VodCategory>> getAll() {
         return dao.getAll();
    }

    public void replaceAll(List<VodCategory> vodCategories) {
        dao.replaceAll(vodCategories);
    }
}
