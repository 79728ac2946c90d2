/*
 * Declares the category table operations; replaceAll deletes every stored category and then
 * inserts the given list, in that order.
 */
package com.renridor.database.category;

import com.renridor.model.VodCategory;

import io.reactivex.Single;

import java.util.List;

public abstract  class CategoryDao {

    abstract Single<List<VodCategory>> getAll();

    abstract void insertAll(List<VodCategory> movieCategories);

    abstract void deleteAll();

    void replaceAll(List<VodCategory> movieCategories) {
        deleteAll();
        insertAll(movieCategories);
    }

}
