package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.model.Channel;
import com.renridor.model.ChannelItem;

import java.util.Iterator;
import java.util.List;

class MainChannelMergeObserver implements Observer<List<ChannelItem>> {
    final MainActivity activity;
    final java.util.List channels;
    // the list the shared LiveData held when this observer was made (the other origin's, or none)
    final List<ChannelItem> staleItems;

    MainChannelMergeObserver(MainActivity activity, java.util.List channels) {
        this.activity = activity;
        this.channels = channels;
        this.staleItems = activity.categoryViewModel.getItems().getValue();
    }

    @Override
    public void onChanged(List<ChannelItem> items) {
        // handle only a fresh list of live channel settings (origin 1), and only once
        if (items == staleItems || (items != null && !items.isEmpty() && items.get(0).getOrigin() != 1)) return;
        this.activity.categoryViewModel.getItems().removeObserver(this);

        if(items != null) {
            Iterator itemIterator = items.iterator();

            // Copy the saved flags onto the matching channels
            while(itemIterator.hasNext()) {
                ChannelItem item = (ChannelItem)itemIterator.next();
                Iterator channelIterator = this.channels.iterator();

                while(channelIterator.hasNext()) {
                    Channel channel = (Channel)channelIterator.next();
                    if(item.getEntityId().equals(channel.getStreamId().toString()) && item.getOrigin() == 1) {
                        channel.setFavorite(item.getFavorite());
                        channel.setLocked(item.getLocked());
                    }
                }
            }
        }

        this.activity.userViewModel.saveChannels(this.channels);
    }
}
