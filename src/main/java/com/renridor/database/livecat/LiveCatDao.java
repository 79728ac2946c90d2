/*
 * Declares category table operations for a subclass to implement. replaceAll runs deleteAll before
 * insertAll, so afterwards the table holds only the given list.
 */
package com.renridor.database.livecat;

import com.renridor.model.Category;
import io.reactivex.Single;

import java.util.List;

public abstract class LiveCatDao {

    abstract Single<List<Category>> getAll();

    abstract void deleteAll();

    abstract void insertAll(List<Category> categories);

    abstract void insert(Category category);

    void replaceAll(List<Category> categories) {
        deleteAll();
        insertAll(categories);
    }

}
