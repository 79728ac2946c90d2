/*
 * Watches a live list of channel entries, copies each matching entry's order and locked flag onto
 * the categories given at construction, and then writes the whole category list through the
 * activity's settings view model.
 */
package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.model.Category;
import com.renridor.model.ChannelItem;

import java.util.List;

class MainDataObserver implements Observer<List<ChannelItem>> {
    final MainActivity activity;
    final List items;

    MainDataObserver(MainActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void onChanged(final List<ChannelItem> channels) {
        // A null update skips the matching, but the categories are still stored unchanged below.
        if (channels != null) {
            for (ChannelItem channel : channels) {
                for (Category item : (List<Category>) items) {
                    // Only entries of type 2 whose entity id equals the category id count; if
                    // several match, the last one in the channel list wins.
                    if (channel.getEntityId().equals(item.getCategoryId())
                            && channel.getType() == 2) {
                        item.setOrderId(channel.getItemOrder());
                        item.setLocked(channel.isLocked());
                    }
                }
            }
        }
        activity.settingsViewModel.insertAll(items);
    }
}
