package com.renridor.database.live;

import com.renridor.model.Channel;

import e.a.v;

import java.util.List;

public abstract class LiveDaoBase {

    abstract v<List<Channel>> loadAll();

    abstract v<List<Channel>> loadByCategory(String categoryId);

    abstract v<List<Channel>> loadAllOrdered();

    abstract v<List<Channel>> searchByName(String text);

    abstract void insertChannel(Channel channel);

    abstract void insertAll(List<Channel> channelList);

    abstract void deleteAll();

    void replaceAll(List<Channel> args) {
        deleteAll();
        insertAll(args);
    }


}
