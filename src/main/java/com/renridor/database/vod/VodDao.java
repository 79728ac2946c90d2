/*
 * Declares queries and writes over stored LiveStream rows for a subclass to implement. replaceAll
 * runs deleteAll before insertAll, so the table ends up holding only the given list.
 */
package com.renridor.database.vod;

import com.renridor.model.LiveStream;
import io.reactivex.Single;

import java.util.List;

public abstract class VodDao {

    abstract Single<List<LiveStream>> getRecent();

    abstract Single<List<LiveStream>> getByName(String name);

    abstract Single<List<LiveStream>> getByCategory(String id);

    abstract Single<LiveStream> getLatest();

    abstract void deleteAll();

    abstract void insertAll(List<LiveStream> liveStreams);

    void replaceAll(List<LiveStream> liveStreams) {
        deleteAll();
        insertAll(liveStreams);
    }
}
