package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.data.Category;
import com.renridor.data.ChannelItem;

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
        if (channels != null) {
            for (ChannelItem channel : channels) {
                for (Category item : (List<Category>) items) {
                    if (channel.getId().equals(item.getId())
                            && channel.getType() == 2) {
                        item.setProgress(channel.getProgress());
                        item.setTimestamp(channel.getTimestamp());
                    }
                }
            }
        }
        activity.settingsViewModel.setItems(items);
    }
}
