/*
 * Declares the live channel queries, which return RxJava Singles, along with the insert and delete
 * writes. replaceAll combines deleteAll and insertAll.
 */
package com.renridor.database.live;

import com.renridor.model.Channel;

import io.reactivex.Single;

import java.util.List;

public abstract class LiveDaoBase {

    abstract Single<List<Channel>> loadAll();

    abstract Single<List<Channel>> loadByCategory(String categoryId);

    abstract Single<List<Channel>> loadFavorites();

    abstract Single<List<Channel>> searchByName(String text);

    abstract void insertChannel(Channel channel);

    abstract void insertAll(List<Channel> channelList);

    abstract void deleteAll();

    void replaceAll(List<Channel> args) {
        // The delete runs first, so rows absent from args are gone after the insert.
        deleteAll();
        insertAll(args);
    }


}
