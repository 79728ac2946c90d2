/*
 * Declares the item-settings DAO operations and builds upsert on top of them: each item is matched
 * by entityId and origin, updated when a matching row exists and inserted otherwise.
 * ItemSettingsDao supplies the SQL and wraps both upsert methods in a transaction.
 */
package com.renridor.database.itemsettings;

import com.renridor.model.ChannelItem;

import io.reactivex.Single;

import java.util.List;

public abstract class ItemSettingsDaoBase {

    abstract Single<List<ChannelItem>> loadByOrigin(int origin);

    //Create
    abstract void insertItem(ChannelItem channelItem);

    //Update
    abstract void updateSettings(int order, boolean isFavorite, boolean isLocked, String entityId, int origin);

    abstract void updateLock(int order, boolean isLocked, String entityId, int origin);

    //Count
    abstract int count(String entityId, int origin);

    //Upsert
    void upsertAll(List<ChannelItem> items) {
        // An empty list does nothing.
        for (ChannelItem item : items) {
            int ret = count(item.getEntityId(), item.getOrigin());
            // The list path updates only order and the lock flag, so an existing row keeps its
            // stored favorite value; the single-item upsert below also writes the favorite flag.
            if (ret > 0) {
                //update
                updateLock(item.getItemOrder(), item.isLocked(), item.getEntityId(), item.getOrigin());
            } else {
                //insert
                insertItem(item);
            }
        }
    }

    void upsert(ChannelItem item) {
        int ret = count(item.getEntityId(), item.getOrigin());
        if (ret > 0) {
            //update
            updateSettings(item.getItemOrder(), item.isFavorite(), item.isLocked(), item.getEntityId(), item.getOrigin());
        } else {
            //insert
            insertItem(item);

        }
    }


}
