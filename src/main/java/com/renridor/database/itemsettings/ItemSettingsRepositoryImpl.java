/*
 * Passes item-settings calls straight to an ItemSettingsDaoBase. loadByOrigin returns the DAO's
 * lazy Single, while upsert and upsertAll write synchronously on the calling thread.
 */
package com.renridor.database.itemsettings;

import com.renridor.model.ChannelItem;

import io.reactivex.Single;

import java.util.List;

public class ItemSettingsRepositoryImpl implements ItemSettingsRepository {

    private final ItemSettingsDaoBase dao;

    public ItemSettingsRepositoryImpl(final ItemSettingsDaoBase dao) {
        this.dao = dao;
    }

    public Single<List<ChannelItem>> loadByOrigin(int origin) {
        return dao.loadByOrigin(origin);
    }

    public void upsert(final ChannelItem item) {
        dao.upsert(item);
    }

    public void upsertAll(final List<ChannelItem> channelItems) {
        dao.upsertAll(channelItems);
    }
}
