/*
 * Exposes VOD stream queries by passing each call directly to the DAO.
 */
package com.renridor.database.vod;

import com.renridor.model.LiveStream;

import io.reactivex.Single;

import java.util.List;

public class VodRepositoryImpl implements VodRepository {

    private final VodDao dao;

    public VodRepositoryImpl(VodDao dao) {
        this.dao = dao;
    }

    public Single<LiveStream> getLatest() {
        return dao.getLatest();
    }

    public Single<List<LiveStream>> getByCategory(String key) {
        return dao.getByCategory(key);
    }

    /**
     * insert calls the DAO's replaceAll, not an insert method; VodDaoImpl runs that inside a
     * single transaction.
     */
    public void insert(List<LiveStream> livestreams) {
          dao.replaceAll(livestreams);
    }

    public Single<List<LiveStream>> getRecent() {
        return dao.getRecent();
    }

    /**
     * Maps to getByName's substring LIKE match.
     */
    public Single<List<LiveStream>> searchByName(String name) {
       return dao.getByName(name);
    }
}
