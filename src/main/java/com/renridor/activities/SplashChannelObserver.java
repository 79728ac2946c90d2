/*
 * Runs when the saved channel flags arrive on the splash screen: copies favorite and locked flags
 * onto the loaded channels, saves those channels through the live view model, then opens the main
 * activity and closes the splash.
 */
package com.renridor.activities;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.renridor.model.Channel;
import com.renridor.model.ChannelItem;

import java.util.Iterator;
import java.util.List;

class SplashChannelObserver implements Observer<List<ChannelItem>> {
    final SplashScreen screen;
    /**
     * A raw list whose elements are cast to Channel, so any other element type throws.
     */
    final java.util.List channels;

    SplashChannelObserver(SplashScreen screen, java.util.List channels) {
        this.screen = screen;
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
                    // An item applies only when its origin is 1 and its entity id equals the
                    // channel's stream id as text; every item is checked against every channel.
                    if(item.getEntityId().equals(channel.getStreamId().toString()) && item.getOrigin() == 1) {
                        channel.setFavorite(item.getFavorite());
                        channel.setLocked(item.getLocked());
                    }
                }
            }
        }

        // Also runs when items is null, so the channels are saved without flags and navigation
        // still happens.
        this.screen.liveViewModel.saveChannels(this.channels);
        Intent intent = new Intent(this.screen, MainActivity.class);
        this.screen.startActivity(intent);
        this.screen.finish();
    }
}
