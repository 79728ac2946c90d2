package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.model.Category;
import com.renridor.model.ChannelItem;

import java.util.List;

class MainDataObserver implements Observer<List<ChannelItem>> {
    final MainActivity activity;
    final List items;
    // the list the shared LiveData held when this observer was made (the other origin's, or none)
    final List<ChannelItem> staleItems;

    MainDataObserver(MainActivity activity, List list) {
        this.activity = activity;
        this.items = list;
        this.staleItems = activity.categoryViewModel.getItems().getValue();
    }

    @Override
    public void onChanged(final List<ChannelItem> channels) {
        // handle only a fresh list of live category settings (origin 2), and only once
        if (channels == staleItems || (channels != null && !channels.isEmpty() && channels.get(0).getOrigin() != 2)) return;
        activity.categoryViewModel.getItems().removeObserver(this);

        if (channels != null) {
            for (ChannelItem channel : channels) {
                for (Category item : (List<Category>) items) {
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
