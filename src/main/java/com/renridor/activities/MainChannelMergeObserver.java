/*
 * Observes stored channel items and copies their favourite and locked flags onto the matching
 * channels in a list given at construction. It then saves that list through the activity's user
 * view model. The save also runs when the observed list is null, and the channels are then saved
 * unchanged.
 */
package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.model.Channel;
import com.renridor.model.ChannelItem;

import java.util.Iterator;
import java.util.List;

class MainChannelMergeObserver implements Observer<List<ChannelItem>> {
    final MainActivity activity;
    final java.util.List channels;

    MainChannelMergeObserver(MainActivity activity, java.util.List channels) {
        this.activity = activity;
        this.channels = channels;
    }

    @Override
    public void onChanged(List<ChannelItem> items) {
        if(items != null) {
            Iterator itemIterator = items.iterator();

            // Copy the saved flags onto the matching channels
            while(itemIterator.hasNext()) {
                ChannelItem item = (ChannelItem)itemIterator.next();
                Iterator channelIterator = this.channels.iterator();

                while(channelIterator.hasNext()) {
                    Channel channel = (Channel)channelIterator.next();
                    // A match needs the item's entity id to equal the channel's stream id as text,
                    // and an origin of 1. For example, item "42" with origin 1 matches stream 42.
                    // Every item scans every channel, so cost grows as items times channels.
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
