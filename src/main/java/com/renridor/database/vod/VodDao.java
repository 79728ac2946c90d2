package com.renridor.database.vod;

import com.renridor.model.LiveStream;
import e.a.v;

import java.util.List;

public abstract class VodDao {

    abstract v<List<LiveStream>> getAll();

    abstract v<List<LiveStream>> getByName(String name);

    abstract v<List<LiveStream>> getByCategory(String id);

    abstract v<LiveStream> getFirst();

    abstract void deleteAll();

    abstract void insertAll(List<LiveStream> liveStreams);

    void replaceAll(List<LiveStream> liveStreams) {
        deleteAll();
        insertAll(liveStreams);
    }
}
